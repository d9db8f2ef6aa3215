/*
 * Shows the paused state of a workout. On setup it reads the shared WorkoutState singleton for the
 * current action, elapsed seconds, round and tick count, renders them, and puts the pause ad into
 * the native layout. The close and restore icons both go through the activity's back press, which
 * reaches onBackPressed here. That method posts a RestartWorkoutEvent, which the ready screen
 * handles as a resume. A bus message can ask for the pause ad again, and destruction reloads the
 * ad if the activity flagged it as closed.
 */
package chest.training.exercise.ui.action.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.ActionListFragment;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.RestartWorkoutEvent;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.ui.action.WorkoutMainActivity;
import chest.training.exercise.ui.action.contract.ActionProgressView;
import chest.training.exercise.ui.action.presenter.ActionProgressPresenterImpl;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.ui.action.session.WorkoutViewUtils;
import chest.training.exercise.ui.action.widget.ProgressLine;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.DateUtils;

import com.fragment.back.handler.BackHandler;
import com.squareup.otto.Subscribe;

public class ExercisePauseFragment extends ActionListFragment implements ActionProgressView, BackHandler {
    @BindView(R.id.tv_workout_pause_time)
    TextView mPauseTimeTv;
    @BindView(R.id.tv_workout_title)
    TextView mTitleTv;
    @BindView(R.id.progressline)
    ProgressLine mProgressLine;
    @BindView(R.id.native_layout)
    FrameLayout mNativeLayout;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_exer_pause;
    }

    @Override
    protected final void initData() {
        SportsAction action = WorkoutState.getInstance().currentAction;

        // When no action is current, every step below is skipped and the views keep their layout
        // defaults, including the pause ad slot.
        if (CommonUtils.isNotNull(action)) {
            // The pause label shows the shared elapsedSeconds, formatted as a duration.
            mPauseTimeTv.setText(DateUtils.formatDuration(WorkoutState.getInstance().elapsedSeconds));

            WorkoutViewUtils.setFormattedText(mTitleTv, action.getActionId());
            // This uses the same progress-line call and WorkoutState values as the ready screen,
            // so the line matches what was shown before pausing.
            WorkoutViewUtils.updateProgressLine(mProgressLine, WorkoutState.getInstance().round,
                                                WorkoutState.getInstance().tickCount,
                                                action.getTime());
            ((WorkoutMainActivity) getActivity()).showPauseAd(mNativeLayout);
        }
    }

    @Override
    protected final MvpContract.Presenter createPresenter() {
        return new ActionProgressPresenterImpl();
    }

    /**
     * Close and restore do the same thing: both trigger the activity's back press, so both resume
     * the workout through onBackPressed.
     */
    @OnClick(R.id.ic_pause_close)
    public void onClose() {
        ((WorkoutMainActivity) getActivity()).onBackPressed();
    }

    @Subscribe
    public void onShowNative(String message) {
        // Only the exact TYPE_SHOW_NATIVE string shows the ad here. Other String messages on the
        // bus, such as the ready screen's banner messages, are ignored.
        if (TextUtils.equals(message, "TYPE_SHOW_NATIVE")) {
            ((WorkoutMainActivity) getActivity()).showPauseAd(mNativeLayout);
        }
    }

    @OnClick(R.id.ic_pause_restore)
    public void onPauseRestore() {
        ((WorkoutMainActivity) getActivity()).onBackPressed();
    }


    @Override
    public final boolean onBackPressed() {
        // RestartWorkoutEvent value 1 is handled by ExerciseReadyFragment.onRestartWorkoutEvent as a resume
        // of the current action.
        EventBus.post(new RestartWorkoutEvent(1));
        // Returning false reports the press as not handled by this fragment, so back handling
        // continues after the resume event is posted.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        WorkoutMainActivity activity = (WorkoutMainActivity) getActivity();

        // The reload runs once per close because the flag is cleared straight after it.
        if (activity.pauseAdClosed) {
            activity.pauseAdHelper.reload();
            activity.pauseAdClosed = false;
        }
    }

    @Override
    public final Context getViewContext() {
        return getActivity();
    }
}
