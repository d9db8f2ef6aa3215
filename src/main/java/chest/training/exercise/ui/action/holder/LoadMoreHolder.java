/*
 * Holder for the load-more footer row. It only exposes the bottom layout container bound from that
 * row.
 */
package chest.training.exercise.ui.action.holder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

public class LoadMoreHolder extends BaseViewHolder {

    @BindView(R.id.common_loading_bottom_layout)
    public RelativeLayout mRelativeLayout;

    public LoadMoreHolder(View itemView) {
        super(itemView);
    }
}
