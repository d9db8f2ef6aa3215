/*
 * Butter Knife binding for DayViewHolder: the constructor looks up the day text, the day layout
 * and the completion icon inside source and stores them on the holder, and unbind drops the holder
 * and clears those fields again.
 */
package chest.training.exercise.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class DayViewHolder_ViewBinding implements Unbinder {
   private DayViewHolder target;

   @UiThread
   public DayViewHolder_ViewBinding(DayViewHolder target, View source) {
      this.target = target;
      // A missing id or a view of another type makes Butter Knife throw, naming the field in the
      // message.
      target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
      target.dayLayout = Utils.findRequiredView(source, R.id.day_layout, "field 'dayLayout'");
      target.dayCompleteIv = Utils.findRequiredViewAsType(source, R.id.iv_home_completes, "field 'dayCompleteIv'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DayViewHolder target = this.target;
      // unbind works once; a second call throws because target was already cleared.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.dayTv = null;
         target.dayLayout = null;
         target.dayCompleteIv = null;
      }
   }
}
