/*
 * Screen for setting a weekly training goal: the start day of the week and the number of training
 * days. The presenter fills the current plan through showWeekPlan, and the two pickers are opened
 * at the current values, with listeners that receive this activity. Save hands the chosen values
 * to the presenter, posts the WEEK_PLAN_CHANGE string on the bus and closes. A FinishEvent on the
 * bus also closes it.
 */
package chest.training.exercise.ui.action;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.model.WeekPlan;
import chest.training.exercise.ui.action.contract.WeekPlanContract;
import chest.training.exercise.ui.action.presenter.WeekPlanPresenterImpl;
import chest.training.exercise.ui.action.widget.DaysPicker;
import chest.training.exercise.ui.action.widget.WeeksPicker;
import chest.training.exercise.view.Toolbar;

public class MakingTrainingPlansActivity extends BaseMvpActivity implements WeekPlanContract.WeekPlanUi {
	/**
	 * Index into weekDayNames; showWeekPlan needs it inside that array's range or setText fails.
	 */
	int startDay;
	/**
	 * One-based count of training days; the days picker works zero-based, so 3 days opens it at
	 * position 2.
	 */
	int trainingDays;

	/**
	 * Format string filled with trainingDays in showWeekPlan; it must accept an int argument.
	 */
	String dayCountFormat;

	String[] weekDayNames;

	@BindView(R.id.tv_week_days) TextView mTrainingDays;

	@BindView(R.id.tv_days) TextView mStartDays;

	@BindView(R.id.tool_bar) Toolbar mToolbar;

	private WeeksPicker weeksPicker;

	private DaysPicker daysPicker;

	@Override
	protected final int getLayoutId() {
		// getLayoutId also prepares the window: Lollipop and later get a transparent status bar
		// drawn over full-screen content, and KitKat gets a translucent one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		return R.layout.activity_making_training_plans;
	}

	@Override
	public final void showWeekPlan(final WeekPlan weekPlan) {
		startDay = weekPlan.getStartDay();
		mStartDays.setText(weekDayNames[startDay]);
		trainingDays = weekPlan.getDays();
		mTrainingDays.setText(String.format(dayCountFormat, trainingDays));
	}

	@Override
	protected final void initView() {
		dayCountFormat = getResources().getString(R.string.common_num_day);
		// Read from the application's resources, not from this activity's.
		String[] days = ChestApplication.getInstance().getResources().getStringArray(R.array.week);
		weekDayNames = days;

		// The toolbar's back action finishes this screen.
		mToolbar.setFinishListener(this::finish);
		mToolbar.setBackVisible(true);
		mToolbar.setTitle(R.string.set_weekly_goal);
		weeksPicker = new WeeksPicker();
		// Each picker listener is given this activity.
		weeksPicker.listener = new WeeksPickerListener(this);
		daysPicker = new DaysPicker();
		daysPicker.listener = new DaysPickerListener(this);
	}

	@Override
	public final Context getViewContext() {
		return this;
	}

	@Override
	protected final MvpContract.Presenter createPresenter() {
		return new WeekPlanPresenterImpl();
	}

	@OnClick({R.id.tv_week_days, R.id.tv_days, R.id.tv_save})
	void onClick(final View view) {
		switch (view.getId()) {
			case R.id.tv_week_days:
				// Converts the one-based day count to the picker's zero-based position.
				daysPicker.initialPosition = trainingDays - 1;
				// Shown with an empty fragment tag.
				daysPicker.show(getSupportFragmentManager(), "");
				break;
			case R.id.tv_days:
				weeksPicker.initialPosition = startDay;
				weeksPicker.show(getSupportFragmentManager(), "");
				break;
			case R.id.tv_save:
				// The cast works because createPresenter returns WeekPlanPresenterImpl, which must
				// implement WeekPlanPresenter.
				final WeekPlanContract.WeekPlanPresenter presenter = (WeekPlanContract.WeekPlanPresenter) this.presenter;
				// Saves first, then posts the string that TrainFragment listens for to refresh its
				// week progress, then closes.
				presenter.onDayPlanSelected(this.startDay, this.trainingDays);
				EventBus.post("WEEK_PLAN_CHANGE");
				finish();
				break;
		}
	}

	@Subscribe
	public void onFinishReceive(final FinishEvent event) {
		finish();
	}
}
