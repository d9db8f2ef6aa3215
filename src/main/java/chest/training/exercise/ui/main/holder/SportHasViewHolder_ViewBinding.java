/*
 * Butter Knife binding for SportHasViewHolder: the constructor finds the stage RecyclerView in
 * source and assigns it to the package-private mStageList, which it can reach because it sits in
 * the same package; unbind nulls that field.
 */
package chest.training.exercise.ui.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.training.exercise.R;

public class SportHasViewHolder_ViewBinding implements Unbinder {
   private SportHasViewHolder target;

   @UiThread
   public SportHasViewHolder_ViewBinding(SportHasViewHolder target, View source) {
      this.target = target;
      target.mStageList = Utils.findRequiredViewAsType(source, R.id.stage_list, "field 'mStageList'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SportHasViewHolder target = this.target;
      if(target == null) {
         // A second unbind throws because target was already cleared.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mStageList = null;
      }
   }
}
