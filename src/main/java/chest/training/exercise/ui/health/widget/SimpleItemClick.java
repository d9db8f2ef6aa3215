package chest.training.exercise.ui.health.widget;

import android.view.View;

import chest.training.exercise.base.ItemClickAdapter;

/**
 * Item click listener that drops the click type and hands on the view and the position.
 */
public abstract class SimpleItemClick implements ItemClickAdapter.OnItemClickListener {

    @Override
    public final void onItemClick(int clickType, int position, View view) {
        onItemClick(view, position);
    }

    public abstract void onItemClick(View view, int position);
}
