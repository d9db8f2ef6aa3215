/*
 * Lists the actions of a course in a recycler view built on HeaderFooterLoadingAdapter.
 * onCreateDefaultViewHolder inflates the base class's layoutResId into a WorkoutActionHolder,
 * whose views ButterKnife binds. convert then fills that holder from one SportsAction. Both the
 * item and the holder are cast without checks, so every item must be a SportsAction and every
 * holder a WorkoutActionHolder.
 */
package chest.training.exercise.ui.action.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.update.IconPath;
import chest.training.exercise.recyclerview.BaseItemHolder;
import chest.training.exercise.recyclerview.HeaderFooterLoadingAdapter;
import chest.training.exercise.ui.action.session.WorkoutViewUtils;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.util.Logger;

public final class ExerciseActionAdapter extends HeaderFooterLoadingAdapter {
    public ExerciseActionAdapter(Context context) {
        super(context);
    }

    @Override
    protected final BaseItemHolder onCreateDefaultViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new WorkoutActionHolder(itemView);
    }

    @Override
    protected final void convert(BaseItemHolder holder, Object item) {
        WorkoutActionHolder actionHolder = (WorkoutActionHolder) holder;
        SportsAction action = (SportsAction) item;
        Logger.info(TAG, action.toString());

        // The action's image path is mapped through IconPath to an asset path, and that asset is
        // decoded into the bitmap shown in the row.
        String resUri = IconPath.iconPath(action.getImagePath());
        Bitmap srcBitmap = CommonUtils.decodeAsset(resUri);
        actionHolder.actionCourseFiv.setImageBitmap(srcBitmap);

        WorkoutViewUtils.setFormattedText(actionHolder.actionTitleTv, action.getActionId());

        // Actions with a non-blank unit show the ic_course_time drawable plus the time and unit
        // through the action_unit_second format. Actions without a unit show the time as a count
        // prefixed with X, so a time of 12 reads X12.
        if (CommonUtils.isNotBlank(action.getUnit())) {
            Drawable drawable = ChestApplication.getInstance().getResources().getDrawable(R.drawable.ic_course_time);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the drawable would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            actionHolder.actionTimeTv.setCompoundDrawables(drawable, null, null, null);
            actionHolder.actionTimeTv.setText(DisplayUtils.getFormattedString(R.string.action_unit_second, String.valueOf(action.getTime()), action.getUnit()));
        } else {
            // Clears any drawable left from an earlier bind, because recycled rows keep the
            // previous row's compound drawables.
            actionHolder.actionTimeTv.setCompoundDrawables(null, null, null, null);
            actionHolder.actionTimeTv.setText("X" + action.getTime());
        }
    }

    public class WorkoutActionHolder extends BaseItemHolder {
        @BindView(R.id.fiv_action)
        ImageView actionCourseFiv;

        @BindView(R.id.tv_action_title)
        TextView actionTitleTv;

        @BindView(R.id.tv_action_time)
        TextView actionTimeTv;

        public WorkoutActionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
