/*
 * Holds the background image, level image, state text and title text of one selection item;
 * SelectHolder_ViewBinding assigns them from the item view.
 */
package chest.training.exercise.ui.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

public class SelectHolder extends BaseViewHolder {
   @BindView(R.id.select_bg_img)
   public ImageView mBgImg;
   @BindView(R.id.select_level_img)
   public ImageView mLevelImg;
   @BindView(R.id.select_state_tv)
   public TextView mStateTv;
   @BindView(R.id.select_title_tv)
   public TextView mTitleTv;

   public SelectHolder(View view) {
      super(view);
   }
}
