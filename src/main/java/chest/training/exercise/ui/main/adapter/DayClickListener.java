/*
 * Relays a day click from DayViewHolder to the adapter's dayClickListener, which is read at click
 * time.
 */
package chest.training.exercise.ui.main.adapter;

import chest.training.exercise.ui.main.holder.DayViewHolder;

final class DayClickListener implements DayViewHolder.OnDayClickListener {
    private final DayPlanAdapter adapter;

    DayClickListener(DayPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDayClick(int pos) {
        // With no listener set, the click is dropped.
        if (adapter.dayClickListener != null) {
            adapter.dayClickListener.onDayClick(pos);
        }
    }
}
