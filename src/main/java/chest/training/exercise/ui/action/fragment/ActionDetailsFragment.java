/*
 * Shows the workout's current action: its name, its description and an index-of-total counter.
 * `initView` copies the action and its position from the `WorkoutState` singleton into fields, and
 * `initData` writes them to the bound views, so `initData` depends on `initView` having run first.
 * The bottom banner is placed in `mBannerLayout` either at once, when the host activity reports it
 * ready, or later, when a "TYPE_SHOW_BANNER" string arrives on the Otto bus. Pressing back posts a
 * restart event and leaves the back press unconsumed.
 */
package chest.training.exercise.ui.action.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.ActionListFragment;
import chest.training.exercise.base.MvpContract.Presenter;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.RestartWorkoutEvent;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.ui.action.WorkoutMainActivity;
import chest.training.exercise.ui.action.presenter.ActionSummaryPresenter;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.ui.action.session.WorkoutViewUtils;
import chest.training.exercise.util.CommonUtils;
import chest.training.exercise.util.Logger;

import com.fragment.back.handler.BackHandler;
import com.squareup.otto.Subscribe;
import chest.training.exercise.ui.action.contract.ActionPlanView;

public class ActionDetailsFragment extends ActionListFragment implements ActionPlanView, BackHandler {
    /**
     * These views are assigned by `ActionDetailsFragment_ViewBinding` and set to null again by its
     * `unbind`.
     */
    @BindView(R.id.image_animation)
    ImageView mActionAnimIv;
    @BindView(R.id.txt_action_count)
    TextView mActionCountTv;
    @BindView(R.id.txt_action_title)
    TextView mActionTitleTv;
    @BindView(R.id.txt_action_desc)
    TextView mActionDescTv;
    @BindView(R.id.btn_action_switch_last)
    View mLastView;
    @BindView(R.id.btn_action_switch_next)
    View mNextView;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * A snapshot taken from `WorkoutState` in `initView`; nothing in this class refreshes it
     * afterwards.
     */
    private SportsAction currentAction;
    private int currentIndex = 0;
    private int totalCount = 0;
    private AnimationDrawable animation;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_exercise_details;
    }

    @Override
    protected final void initView() {
        super.initView();

        // The position and total shown come from round and actionCount of the workout state.
        currentIndex = WorkoutState.getInstance().round;
        totalCount = WorkoutState.getInstance().actionCount;

        currentAction = WorkoutState.getInstance().currentAction;
    }

    @Override
    protected final void initData() {

        // With no current action the method returns early, so the views keep their inflated
        // content and the banner is not placed.
        if (!CommonUtils.isNotNull(currentAction)) return;
        Logger.log(className, currentAction);

        WorkoutViewUtils.setFormattedText(mActionTitleTv, currentAction.getActionId());
        WorkoutViewUtils.setParagraphText(mActionDescTv, currentAction.getActionId());
        WorkoutViewUtils.setActionCount(mActionCountTv, currentIndex, totalCount);

        // The enabled states are still computed, but both switch buttons are hidden right after,
        // so neither is visible on this screen.
        WorkoutViewUtils.updateSwitchButtons(mLastView, mNextView, currentIndex, totalCount);
        mLastView.setVisibility(View.GONE);
        mNextView.setVisibility(View.GONE);

        //显示广告
        if (((WorkoutMainActivity) getActivity()) != null &&
                ((WorkoutMainActivity) getActivity()).isBannerReady()) {
            ((WorkoutMainActivity) getActivity()).setBottomContainer(mBannerLayout);
        }
    }

    @Override
    protected final Presenter createPresenter() {
        return new ActionSummaryPresenter();
    }

    /**
     * Closing through the toolbar goes through the activity's back handling, which reaches this
     * fragment's `onBackPressed` as a `BackHandler`.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onClose() {
        ((WorkoutMainActivity) getActivity()).onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The animation is stopped before `super.onDestroy`, and only when one was set and is
        // still running.
        if (CommonUtils.isNotNull(animation) && animation.isRunning()) {
            animation.stop();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onBackPressed() {
        // Back is not consumed here, since the method returns false. A RestartWorkoutEvent(2) is
        // posted on the bus instead.
        EventBus.post(new RestartWorkoutEvent(2));
        return false;
    }

    @Override
    public final Context getViewContext() {
        // This is the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    /**
     * Any String posted on the bus reaches this method, but only "TYPE_SHOW_BANNER" moves the
     * banner into this screen's container.
     */
    @Subscribe
    public void onShowBanner(String type) {
        if (TextUtils.equals(type, "TYPE_SHOW_BANNER")) {
            ((WorkoutMainActivity) getActivity()).setBottomContainer(mBannerLayout);
        }
    }
}
