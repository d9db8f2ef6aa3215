/*
 * Edits one workout reminder: a time, a course chosen from three, and a checked flag for each
 * weekday. initView reads the reminder id from the intent and asks the presenter for its details.
 * showDetails fills the screen only from a list of exactly seven entries, Sunday first, and later
 * checkbox changes and course picks write straight into that same list. Saving copies the time
 * into every entry and either updates the stored reminder row or first inserts a new one, whose id
 * is then stamped on the details. The delete icon removes the reminder and its detail rows.
 */
package chest.training.exercise.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.database.ReminderClassRepo;
import chest.training.exercise.data.database.ReminderDetailRepo;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;
import chest.training.exercise.ui.setting.contract.ReminderDetailContracts;
import chest.training.exercise.ui.setting.presenter.ReminderDetailPresenter;
import chest.training.exercise.ui.setting.widget.TimePickFragment;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.ViewAnimations;
import chest.training.exercise.view.SmoothCheckBox;

import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 运动时间提醒界面
 */

public class WRemindActivity extends BaseMvpActivity implements ReminderDetailContracts.ReminderDetailView, SmoothCheckBox.OnCheckedChangeListener {

    @BindView(R.id.tv_time) TextView mTime;
    @BindView(R.id.tv_repeat) TextView mRepeat;
    @BindView(R.id.ll_sunday) ViewGroup mGroupSunday;
    @BindView(R.id.ll_monday) ViewGroup mGroupMonday;
    @BindView(R.id.ll_tuesday) ViewGroup mGroupTuesday;
    @BindView(R.id.ll_wednesday) ViewGroup mGroupWednesday;
    @BindView(R.id.ll_thursday) ViewGroup mGroupThursday;
    @BindView(R.id.ll_friday) ViewGroup mGroupFriday;
    @BindView(R.id.ll_saturday) ViewGroup mGroupSaturday;
    @BindView(R.id.fl_font) FrameLayout mFont;
    @BindView(R.id.ll_time) ViewGroup timeGroup;
    @BindView(R.id.cb_sunday) SmoothCheckBox mSunday;
    @BindView(R.id.cb_monday) SmoothCheckBox mMonday;
    @BindView(R.id.cb_tuesday) SmoothCheckBox mTuesday;
    @BindView(R.id.cb_wednesday) SmoothCheckBox mWednesday;
    @BindView(R.id.cb_thursday) SmoothCheckBox mThursday;
    @BindView(R.id.cb_friday) SmoothCheckBox mFriday;
    @BindView(R.id.cb_saturday) SmoothCheckBox mSaturday;
    @BindView(R.id.current_movement_name) TextView mCurrentMovementName;
    @BindView(R.id.select_sports_root) LinearLayout mSelectSportsRoot;
    @BindView(R.id.iv_arrow) ImageView mArrow;
    @BindView(R.id.iv_delete) ImageView mDelete;
    @BindView(R.id.select_one_tv) TextView mOneTv;
    @BindView(R.id.select_two_tv) TextView mTwoTv;
    @BindView(R.id.select_three_tv) TextView mThreeTv;
    /**
     * -1 marks a reminder that is not yet stored; saveData replaces it with the id returned by
     * insertReminder.
     */
    private long reminderId;
    /**
     * hour and minute start from the first detail entry and are overwritten by the time picker.
     * saveData copies them to every entry and to the reminder row.
     */
    private int hour;
    private int minute;
    /**
     * Holds entries indexed 0 for Sunday to 6 for Saturday and is set only by showDetails. It is
     * null until then, and onCheckedChanged ignores changes while it is null.
     */
    private List<ReminderDetail> reminderDetails;
    /**
     * A course index from 0 to 2; it stays 0 until showDetails reads it from the first entry.
     */
    private int courseId;

    @Override protected MvpContract.Presenter createPresenter() {
        return new ReminderDetailPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_work_reminder;
    }

    @Override protected void initView() {
        // A missing extra gives -1, so the screen then edits a new reminder.
        reminderId = getIntent().getLongExtra("KEY_REMINDER_ID", -1);
        // The delete icon stays hidden for a new reminder and whenever at most one reminder
        // exists. For example, if loadAll returns one row, that reminder cannot be deleted from
        // here.
        if (ReminderClassRepo.loadAll().size() <= 1 || reminderId == -1) mDelete.setVisibility(View.GONE);
        ((ReminderDetailContracts.ReminderDetailPresenter) presenter).loadDetails(reminderId);
        mSunday.setOnCheckedChangeListener(this);
        mMonday.setOnCheckedChangeListener(this);
        mTuesday.setOnCheckedChangeListener(this);
        mWednesday.setOnCheckedChangeListener(this);
        mThursday.setOnCheckedChangeListener(this);
        mFriday.setOnCheckedChangeListener(this);
        mSaturday.setOnCheckedChangeListener(this);
        // The three option labels come from course indexes 0, 1 and 2, the same indexes that
        // selectCourse receives for these labels.
        mOneTv.setText(SportsCourseRepo.getCourseName(0));
        mTwoTv.setText(SportsCourseRepo.getCourseName(1));
        mThreeTv.setText(SportsCourseRepo.getCourseName(2));
        setStatusBarStyle(true);
    }

    @Override public Context getViewContext() {
        return this;
    }

    /**
     * As on the settings screen, any FinishEvent delivered on the bus closes this screen.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @OnClick({
            R.id.training_program_back, R.id.reminders_for, R.id.select_one_tv, R.id.select_two_tv, R.id.select_three_tv,
            R.id.iv_delete
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.training_program_back:
                finish();
                break;
            case R.id.reminders_for: {
                // The course list toggles. When it is hidden, the arrow turns from 0 to 90 degrees
                // and the list replaces the current course name; when it is shown,
                // hideSportsSelector reverses both.
                if (mSelectSportsRoot.getVisibility() != View.VISIBLE) {
                    ViewAnimations.rotate(mArrow, 0F, 90F).start();
                    mCurrentMovementName.setVisibility(View.GONE);
                    mSelectSportsRoot.setVisibility(View.VISIBLE);

                }
                else {
                    hideSportsSelector();
                }
                break;
            }
            case R.id.select_one_tv: {
                selectCourse(0);
                break;
            }
            case R.id.select_two_tv: {
                selectCourse(1);
                break;
            }
            case R.id.select_three_tv: {
                selectCourse(2);
                break;
            }
            case R.id.iv_delete: {
                // The click does nothing unless the reminder row exists. Otherwise the reminder
                // row is removed, then every detail row carrying its id, and the screen closes.
                if (null != ReminderClassRepo.findById(reminderId)) {
                    // Only the first reminder row with a matching id is deleted, hence the break.
                    // The detail loop below has no break because one reminder may own several
                    // detail rows.
                    List<ReminderClass> list = ReminderClassRepo.loadAll();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == reminderId) {
                            ReminderClassRepo.dao().delete(list.get(i));
                            break;
                        }
                    }
                    List<ReminderDetail> details = ReminderDetailRepo.loadAll();
                    for (int i = 0; i < details.size(); i++) {
                        if (details.get(i).getRemindId() == reminderId) {
                            ReminderDetailRepo.dao().delete(details.get(i));
                        }
                    }
                    Toast.makeText(WRemindActivity.this, getString(R.string.common_success), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 选择运动
     */
    private void selectCourse(int index) {
        // Picking the course that is already set skips the loop. Otherwise every entry gets the
        // new course id, so the course is stored per day as well as on the reminder row. The label
        // update and the closing of the list happen either way.
        if (courseId != index) {
            courseId = index;
            for (ReminderDetail reminderDetail : reminderDetails) {
                reminderDetail.setCourseId(courseId);
            }
        }
        mCurrentMovementName.setText(ReminderClassRepo.getCourseName(index));
        hideSportsSelector();
    }

    private void hideSportsSelector() {
        // Turns the arrow from 90 back to 0 degrees, undoing the rotation made when the list
        // opened.
        ViewAnimations.rotate(mArrow, 90F, 0F).start();
        mSelectSportsRoot.setVisibility(View.GONE);
        mCurrentMovementName.setVisibility(View.VISIBLE);
    }

    /**
     * 选择提醒时间
     */
    @OnClick({
            R.id.ll_time
    }) void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // The picker opens at the current hour and minute. Its callback gets them as
                // strings, shows them joined by a colon exactly as given, stores them as ints
                // through parseInt and posts the EVENT_REMINDER string on the bus. Nothing reaches
                // the database until saveData.
                TimePickFragment pickFragment = new TimePickFragment();
                pickFragment.hourIndex = hour;
                pickFragment.minuteIndex = minute;
                pickFragment.listener = new TimePickFragment.TimeSelectListener() {
                    @Override public void onTimeSelected(String hour, String minute) {
                        mTime.setText(hour.concat(":").concat(minute));
                        WRemindActivity.this.hour = Integer.parseInt(hour);
                        WRemindActivity.this.minute = Integer.parseInt(minute);
                        EventBus.post("EVENT_REMINDER");
                    }
                };
                pickFragment.show(getSupportFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    @Override public void showDetails(List<ReminderDetail> details) {
        // A list whose size is not seven is ignored, which leaves reminderDetails null on the
        // first load. Entry 0 supplies course, hour and minute for the whole reminder, and entries
        // 0 to 6 map Sunday to Saturday.
        if (details.size() == 7) {
            this.reminderDetails = details;
            courseId = details.get(0).getCourseId();
            mCurrentMovementName.setText(ReminderClassRepo.getCourseName(courseId));
            hour = details.get(0).getHour();
            minute = details.get(0).getMinute();
            mSunday.setChecked(details.get(0).getIsChecked());
            mMonday.setChecked(details.get(1).getIsChecked());
            mTuesday.setChecked(details.get(2).getIsChecked());
            mWednesday.setChecked(details.get(3).getIsChecked());
            mThursday.setChecked(details.get(4).getIsChecked());
            mFriday.setChecked(details.get(5).getIsChecked());
            mSaturday.setChecked(details.get(6).getIsChecked());
            String paddedHour, paddedMinute;
            String hourText = String.valueOf(hour);
            String minuteText = String.valueOf(minute);
            // Single-digit values get a leading zero: hour 7 and minute 5 give 07:05, while 18 and
            // 30 give 18:30.
            paddedHour = hourText.length() < 2 ? "0".concat(hourText) : hourText;
            paddedMinute = minuteText.length() < 2 ? "0".concat(minuteText) : minuteText;
            mTime.setText(paddedHour.concat(":").concat(paddedMinute));
        }
    }

    @OnClick(R.id.tv_save) public void saveData(View view) {
        try {
            // isRest stays true only if no weekday is checked, and the reminder row stores its
            // inverse, so a reminder with all days cleared is saved as unchecked. If
            // reminderDetails is still null, this loop throws and the catch below handles it.
            boolean isRest = true;
            for (ReminderDetail detail : reminderDetails) {
                if (detail.getIsChecked()) isRest = false;
            }
            // For a stored reminder, the details are saved first; then the reminder row is looked
            // up and updated with the same course, time and checked state.
            if (reminderId != -1) {
                for (ReminderDetail detail : reminderDetails) {
                    detail.setHour(hour);
                    detail.setMinute(minute);
                }
                ((ReminderDetailContracts.ReminderDetailPresenter) presenter).saveDetails(reminderDetails);
                ReminderClass aClass = ReminderClassRepo.findById(reminderId);
                aClass.setCourseId(courseId);
                aClass.setMinute(minute);
                aClass.setHour(hour);
                aClass.setIsChecked(!isRest);
                ((ReminderDetailContracts.ReminderDetailPresenter) presenter).saveReminder(aClass);
            }
            else {
                // For a new reminder, the row must be inserted first, because the id it returns is
                // written into each detail as remindId before the details are saved.
                ReminderClass reminderClass = new ReminderClass();
                reminderClass.setCourseId(courseId);
                reminderClass.setMinute(minute);
                reminderClass.setHour(hour);
                reminderClass.setIsChecked(!isRest);
                reminderId = ((ReminderDetailContracts.ReminderDetailPresenter) presenter).insertReminder(reminderClass);
                for (ReminderDetail detail : reminderDetails) {
                    detail.setRemindId(reminderId);
                    detail.setHour(hour);
                    detail.setMinute(minute);
                }
                ((ReminderDetailContracts.ReminderDetailPresenter) presenter).saveDetails(reminderDetails);
            }
        } catch (Exception e) {
            // A failure is logged and the screen stays open, without the success toast.
            Logger.logError(e);
            return;
        }
        Toast.makeText(WRemindActivity.this, getString(R.string.common_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Checkbox ids map to list positions 0 (Sunday) through 6 (Saturday). The change stays in
     * memory until saveData.
     */
    @Override public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        if (reminderDetails != null && reminderDetails.size() == 7) {
            switch (checkBox.getId()) {
                case R.id.cb_sunday:
                    reminderDetails.get(0).setIsChecked(isChecked);
                    break;
                case R.id.cb_monday:
                    reminderDetails.get(1).setIsChecked(isChecked);
                    break;
                case R.id.cb_tuesday:
                    reminderDetails.get(2).setIsChecked(isChecked);
                    break;
                case R.id.cb_wednesday:
                    reminderDetails.get(3).setIsChecked(isChecked);
                    break;
                case R.id.cb_thursday:
                    reminderDetails.get(4).setIsChecked(isChecked);
                    break;
                case R.id.cb_friday:
                    reminderDetails.get(5).setIsChecked(isChecked);
                    break;
                case R.id.cb_saturday:
                    reminderDetails.get(6).setIsChecked(isChecked);
                    break;
            }
        }
    }

}
