/*
 * Forwards a click on one day item to the listener of its DayViewHolder, passing the position
 * fixed when the handler was created.
 */
package chest.training.exercise.ui.main.holder;

import android.view.View;

public final class DayClickHandler implements View.OnClickListener {
   private final DayViewHolder holder;
   private final int position;

   public DayClickHandler(DayViewHolder holder, int position) {
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // The listener is read at click time, so one assigned later is still used, and a null one
      // drops the click.
      if(holder.listener != null) {
         holder.listener.onDayClick(position);
      }

   }
}
