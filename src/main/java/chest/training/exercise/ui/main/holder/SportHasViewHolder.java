/*
 * Holds a RecyclerView of stages, assigned by SportHasViewHolder_ViewBinding.
 */
package chest.training.exercise.ui.main.holder;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

public class SportHasViewHolder extends BaseViewHolder {
   @BindView(R.id.stage_list)
   RecyclerView mStageList;

   /**
    * Passes null as the item view to BaseViewHolder.
    */
   protected SportHasViewHolder() {
      super(null);
   }
}
