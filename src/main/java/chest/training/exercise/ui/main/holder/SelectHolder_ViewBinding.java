/*
 * Butter Knife binding for SelectHolder: the constructor resolves each of the four views by id in
 * source and writes it into the holder's public fields, and unbind drops the holder and nulls
 * those fields.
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

public class SelectHolder_ViewBinding implements Unbinder {
   private SelectHolder target;

   @UiThread
   public SelectHolder_ViewBinding(SelectHolder target, View source) {
      this.target = target;
      // Each lookup throws if the id is absent or the view has another type, so the item layout
      // must contain all four views.
      target.mBgImg = Utils.findRequiredViewAsType(source, R.id.select_bg_img, "field 'mBgImg'", ImageView.class);
      target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.select_title_tv, "field 'mTitleTv'", TextView.class);
      target.mLevelImg = Utils.findRequiredViewAsType(source, R.id.select_level_img, "field 'mLevelImg'", ImageView.class);
      target.mStateTv = Utils.findRequiredViewAsType(source, R.id.select_state_tv, "field 'mStateTv'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SelectHolder target = this.target;
      // Clearing target on the first call makes any later unbind fail with IllegalStateException.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mBgImg = null;
         target.mTitleTv = null;
         target.mLevelImg = null;
         target.mStateTv = null;
      }
   }
}
