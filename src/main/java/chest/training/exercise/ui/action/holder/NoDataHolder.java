/*
 * Holder for the empty-state row. It exposes the row's container layout, its image and its message
 * text to whoever binds the row.
 */
package chest.training.exercise.ui.action.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

public class NoDataHolder extends BaseViewHolder {

    @BindView(R.id.common_no_data_layout)
    public RelativeLayout mRelativeLayout;

    @BindView(R.id.common_no_data_img)
    public ImageView mImageView;

    @BindView(R.id.common_no_data_txt)
    public TextView mTextView;

    public NoDataHolder(View itemView) {
        super(itemView);
    }
}
