/*
 * Profile tab that shows the user's growth score, the current and next level, and progress toward
 * the next level, along with links to settings, reminders, records and the BIMActivity screen. On
 * each resume it asks the presenter to load the profile, which arrives through showUser. showUser
 * also stores the growth value that the records link forwards. A new-item dot is shown through
 * setNewBadgeVisible, either from the presenter or when the string UPDATE_SHOW is posted on the
 * bus.
 */
package chest.training.exercise.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.ActivityLauncher;
import chest.training.exercise.base.BaseMvpFragment;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.action.TrainRecordingActivity;
import chest.training.exercise.ui.health.BIMActivity;
import chest.training.exercise.ui.setting.contract.UserProfileContracts;
import chest.training.exercise.ui.setting.presenter.FitnessPresenter;
import chest.training.exercise.util.LevelTable;

import com.squareup.otto.Subscribe;

/**
 * 个人中心.
 */
public class ProfileFragment extends BaseMvpFragment implements UserProfileContracts.UserProfileView {

    @BindView(R.id.tv_score)
    TextView mScore;
    @BindView(R.id.tv_low_level)
    TextView mLowLevel;
    @BindView(R.id.tv_hight_level)
    TextView mHeightLevel;
    @BindView(R.id.tv_level_start)
    TextView mLevelStart;
    @BindView(R.id.tv_level_end)
    TextView mLevelEnd;
    @BindView(R.id.tv_level_lack)
    TextView mLevelLack;
    @BindView(R.id.pl_progress)
    ProgressBar mProgress;
    @BindView(R.id.textView)
    TextView mTitle;
    @BindView(R.id.rl_group)
    ViewGroup mGroup;
    @BindView(R.id.img_new_point)
    ImageView mPoint;
    /**
     * Last growth value from showUser. It stays 0 until the first profile loads and is sent to the
     * records screen under GROWTH_RECORD_VITALITY.
     */
    private int vitality;

    @Override
    public void showUser(FitnessUser user) {

        vitality = user.getGrowth();

        int growth = user.getGrowth();
        // The score is shortened by integer division: 9999 stays 9999, 25600 becomes 25K, and
        // 3400000 becomes 3M.
        String score = growth < 10000 ? String.valueOf(growth) : growth < 1000000 ? String.valueOf(growth / 1000) + "K" :
                String.valueOf(growth / 1000000) + "M";
        mScore.setText(score);
        String format = ChestApplication.getInstance().getString(R.string.sports_course_level_desc);
        // The same level format is filled once with the current level and once with the next one.
        mLowLevel.setText(String.format(format, user.getLevel()));
        mHeightLevel.setText(String.format(format, user.getLevel() + 1));
        // levelEnd and levelStart are the total points for the next and the current level. The bar
        // spans levelEnd - levelStart, and the missing amount shown is levelEnd - growth.
        int levelEnd = LevelTable.totalPoints(user.getLevel() + 1);
        int levelStart = LevelTable.totalPoints(user.getLevel());
        mLevelStart.setText(String.valueOf(levelStart));
        mLevelEnd.setText(String.valueOf(levelEnd));
        format = ChestApplication.getInstance().getString(R.string.lack_worse_upgrade);
        mLevelLack.setText(String.format(format, levelEnd -
                user.getGrowth()));
        mProgress.setMax(levelEnd - levelStart);
        // Small progress is lifted by 3% of the level range so the bar stays visible.
        int offset = (int) ((levelEnd - levelStart) * 0.03);
        // When growth is below levelStart, progress is negative and the offset is still added: -10
        // with an offset of 15 shows as 5.
        int progress = user.getGrowth() - levelStart;
        // Example: a range of 500 gives an offset of 15. Growth 4 above levelStart is shown as 19,
        // while 20 above levelStart is shown as 20.
        if (progress < offset) {
            progress += offset;
        }
        mProgress.setProgress(progress);
    }

    @Override
    public void setNewBadgeVisible(boolean visible) {
        // GONE also removes the space the dot takes in the layout.
        mPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {

        return new FitnessPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {

        mTitle.setText(R.string.profile);
    }

    @OnClick({R.id.tv_setting, R.id.tv_workout_recording, R.id.tv_recoding, R.id.tv_reaminder, R.id.tv_physical, R
            .id.img_new_point})
    void onClick(View view) {
        // After settings is launched, the presenter is asked to refresh the new-item dot.
        switch (view.getId()) {
            case R.id.tv_setting:
                ActivityLauncher.startActivity(getActivity(), SettingActivity.class, null);
                ((UserProfileContracts.UserProfilePresenter) presenter).refreshNewBadge();

                break;
            case R.id.tv_reaminder:
                ActivityLauncher.startActivity(getActivity(), WRemindActivity.class, null);
                break;
            case R.id.tv_recoding:
                // The records screen gets the growth value stored by the last showUser rather than
                // loading it again.
                Intent intent = new Intent(getActivity(), DevelopmentRecordingActivity.class);
                intent.putExtra("GROWTH_RECORD_VITALITY", vitality);
                startActivity(intent);

                break;
            case R.id.tv_workout_recording:

                ActivityLauncher.startActivity(getActivity(), TrainRecordingActivity.class, null);
                break;
            case R.id.tv_physical:
                ActivityLauncher.startActivity(getActivity(), BIMActivity.class, null);
                break;
            // Tapping the dot is bound, but it does nothing.
            case R.id.img_new_point:

                break;
        }
    }

    /**
     * Loading on every resume means that coming back from the other screens shows current values.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((UserProfileContracts.UserProfilePresenter) presenter).loadProfile();
    }

    @Subscribe
    public void receive(String event) {
        // TextUtils.equals accepts a null event. The dot is only shown once a presenter exists.
        if (TextUtils.equals(event, "UPDATE_SHOW")) {
            if (presenter != null) {
                setNewBadgeVisible(true);
            }
        }
    }
}
