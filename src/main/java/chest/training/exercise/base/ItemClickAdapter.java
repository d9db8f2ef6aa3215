/*
 * RecyclerView adapter base that routes clicks on any item to one listener, passing the item's
 * view type and position.
 */
package chest.training.exercise.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemClickAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements View
        .OnClickListener {

    public ItemClickAdapter.OnItemClickListener listener;

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Subclasses that override onBindViewHolder must call super, or the item gets neither the
        // tag nor the click listener.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (listener != null) {
            // The position is the one recorded at bind time.
            listener.onItemClick(getItemViewType(position), position, v);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int clickType, int position, View view);
    }
}
