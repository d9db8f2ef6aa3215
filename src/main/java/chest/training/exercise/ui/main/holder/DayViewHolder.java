/*
 * Holds the views of one day item plus the optional click listener that DayClickHandler calls with
 * the item's position.
 */
package chest.training.exercise.ui.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;

public class DayViewHolder extends BaseViewHolder {
   /**
    * Public and null until a caller assigns it; DayClickHandler checks for null before calling it.
    */
   public OnDayClickListener listener;
   @BindView(R.id.iv_home_completes)
   public ImageView dayCompleteIv;
   @BindView(R.id.day_layout)
   public View dayLayout;
   @BindView(R.id.day_tv)
   public TextView dayTv;

   public DayViewHolder(View view) {
      super(view);
   }

   public interface OnDayClickListener {
      void onDayClick(int position);
   }
}
