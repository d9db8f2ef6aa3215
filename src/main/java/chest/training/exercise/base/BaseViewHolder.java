/*
 * View holder base that binds the item view's annotated fields with ButterKnife as soon as it is
 * constructed.
 */
package chest.training.exercise.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<DATA> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
