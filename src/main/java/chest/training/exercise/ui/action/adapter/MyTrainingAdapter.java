/*
 * Lists the courses held in its public courses field, one card per course. getItemCount follows
 * that list, and onCreateViewHolder inflates item_my_training_item. onBindViewHolder writes the
 * course name and minutes, sizes the image from the screen width, then decodes the course asset at
 * exactly that size and rounds its corners.
 */
package chest.training.exercise.ui.action.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.data.update.IconPath;
import chest.training.exercise.util.AppInstallChecker;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DisplayUtils;
import chest.training.exercise.view.RoundedBitmapDrawable;

import java.util.List;

public final class MyTrainingAdapter extends ItemClickAdapter {
    /**
     * Read on every count and bind; null is treated as an empty list by getItemCount.
     */
    public List<SportsCourse> courses;

    @Override
    public final int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyTrainingViewHolder myTrainingViewHolder = (MyTrainingViewHolder) holder;
        super.onBindViewHolder(myTrainingViewHolder, position);
        SportsCourse sportsCourse = courses.get(position);
        myTrainingViewHolder.mCourseName.setText(SportsCourseRepo.getCourseName(sportsCourse.getCourseType()));
        // Course time is divided by 60 and truncated to an int before the apostrophe is appended,
        // so 450 shows as 7'.
        myTrainingViewHolder.mTrainingTime.setText(String.valueOf((int) (sportsCourse.getCourseTime() / 60)).concat("'"));
        //计算出view的宽高
        ViewGroup.LayoutParams layoutParams = myTrainingViewHolder.mContainer.getLayoutParams();
        // The image is 200/360 of the screen width wide and half that high, so a 1080-pixel screen
        // gives 600 by 300. Multiplying before dividing keeps integer division from losing the
        // fraction.
        layoutParams.width = AppInstallChecker.getScreenWidth(ChestApplication.getInstance()) * 200 / 360;
        layoutParams.height = layoutParams.width / 2;
        myTrainingViewHolder.mContainer.setLayoutParams(layoutParams);
        //设置Bitmap
        Bitmap srcBitmap = CommonUtils.decodeScaledAsset(IconPath.iconPath(sportsCourse.getImagePath()), layoutParams.width, layoutParams.height);

        //rounding corner
        RoundedBitmapDrawable resource = new RoundedBitmapDrawable(srcBitmap, DisplayUtils.getDensity() * 2, DisplayUtils.getDensity() * 2);
        // The asset was decoded at the computed width and height, then wrapped with rounded
        // corners of twice DisplayUtils.getDensity() before being set as the image.
        myTrainingViewHolder.mContainer.setImageDrawable(resource);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyTrainingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_training_item, parent, false));
    }

    /**
     * Its fields are filled by MyTrainingAdapter$MyTrainingViewHolder_ViewBinding; the constructor
     * only passes the row to BaseViewHolder.
     */
    static class MyTrainingViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_training_time)
        TextView mTrainingTime;

        @BindView(R.id.tv_course_name)
        TextView mCourseName;

        @BindView(R.id.fiv_course)
        ImageView mContainer;

        public MyTrainingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
