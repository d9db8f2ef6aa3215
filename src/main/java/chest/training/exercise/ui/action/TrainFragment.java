/*
 * Home training list. The presenter pushes a summary, completed courses and planned courses into
 * one ExerciseHomeAdapter, and each update redraws the whole list. Item clicks are routed by view
 * type: the summary opens the training record, a recommended course is stored in
 * SessionActionCache and opened in WorkoutDetailsActivity, and the plan opens
 * MakingTrainingPlansActivity. String events on the bus trigger reloads of the week progress or
 * completed courses.
 */
package chest.training.exercise.ui.action;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import chest.training.exercise.R;
import chest.training.exercise.base.ActivityLauncher;
import chest.training.exercise.base.BaseMvpFragment;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.ui.action.adapter.ExerciseHomeAdapter;
import chest.training.exercise.ui.action.adapter.TrainingSeparatorDecoration;
import chest.training.exercise.ui.action.contract.CourseListContract;
import chest.training.exercise.ui.action.dialog.UpgradeDialog;
import chest.training.exercise.ui.action.model.TrainingSummary;
import chest.training.exercise.ui.action.presenter.CourseListPresenterImpl;
import chest.training.exercise.ui.action.session.SessionActionCache;
import chest.training.exercise.util.DisplayUtils;

import java.util.List;

public class TrainFragment extends BaseMvpFragment implements ItemClickAdapter.OnItemClickListener, CourseListContract.CourseListUi {
	/**
	 * Created in initData; the show methods dereference it, so they must not run before initData.
	 */
	private ExerciseHomeAdapter adapter;

	@BindView(R.id.rv_train_content)
	RecyclerView mTrainList;

	@BindView(R.id.textView)
	TextView mTitle;

	@Override
	public final void showLevelUp(final int level) {

		// Nothing is shown while the fragment is detached from its activity.
		if (getActivity() != null) {
			UpgradeDialog dialog = UpgradeDialog.newInstance(getActivity().getSupportFragmentManager())
					.cancelable();
			// Title is set after creation and before showDialog, filled with the new level.
			dialog.title = DisplayUtils.getFormattedString(R.string.exp_upgrade_tips, level);
			dialog.showDialog();
		}
	}

	@Override
	public final void onItemClick(final int type, final int position, final View child) {
		// Summary and recommended courses are handled here and the plan in the second switch; any
		// other type does nothing.
		switch (type) {
			case ExerciseHomeAdapter.VIEW_SUMMARY:
				ActivityLauncher.startActivity(getActivity(), TrainRecordingActivity.class, null);
				break;
			case ExerciseHomeAdapter.VIEW_RECOMMEND:
				final int headerCount = adapter.getHeaderCount();
				// Adapter positions include header rows, so with 2 headers position 5 maps to
				// course index 3.
				final int index = position - headerCount;
				final SportsCourse course = ((CourseListContract.CourseListPresenter) presenter).getCourseAt(index);
				// The course travels to WorkoutDetailsActivity through the shared cache, not as an
				// intent extra.
				SessionActionCache.getInstance().course = course;
				final Intent intent = new Intent(getActivity(), WorkoutDetailsActivity.class);
				// On Lollipop and later, five views of the tapped row become shared elements;
				// their transition names must match views in the target layout for the animation
				// to pair them.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					final View bgIv = child.findViewById(R.id.img_course_bg);
					final View nameTv = child.findViewById(R.id.tv_course_name);
					final View timeTv = child.findViewById(R.id.tv_course_time);
					final View kCalTv = child.findViewById(R.id.tv_course_k_cal);
					final View levelTv = child.findViewById(R.id.tv_level);
					final String bgTrans = bgIv.getTransitionName();
					final String nameTrans = nameTv.getTransitionName();
					final String timeTrans = timeTv.getTransitionName();
					final String kCalTrans = kCalTv.getTransitionName();
					final String levelTrans = levelTv.getTransitionName();
					final Pair<View, String> bgPair = new Pair<>(bgIv, bgTrans);
					final Pair<View, String> namePair = new Pair<>(nameTv, nameTrans);
					final Pair<View, String> timePair = new Pair<>(timeTv, timeTrans);
					final Pair<View, String> kCalPair = new Pair<>(kCalTv, kCalTrans);
					final Pair<View, String> levelPair = new Pair<>(levelTv, levelTrans);
					startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), bgPair,
							namePair, timePair, kCalPair, levelPair).toBundle());
				} else {
					startActivity(intent);
				}
				break;
		}
		switch (type) {
			case ExerciseHomeAdapter.VIEW_PLAN:
				// A null initializer starts the activity without extras.
				ActivityLauncher.startActivity(getActivity(), MakingTrainingPlansActivity.class, null);
				break;
		}
	}

	@Override
	public final void showSummary(final TrainingSummary summary) {
		// notifyDataSetChanged rebinds every row, not just the summary.
		adapter.statistics = summary;
		adapter.notifyDataSetChanged();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_train;
	}

	@Override
	public final void showCompletedCourses(final List<SportsCourse> courses) {
		adapter.myCourses = courses;
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void showPlannedCourses(final List<SportsCourse> courses) {
		adapter.recommendedCourses = courses;
		adapter.notifyDataSetChanged();
	}

	@Override
	protected final void initData() {
		mTitle.setText(R.string.work_out);
		// Sets up the list and its adapter before any show method can update it.
		mTrainList.setLayoutManager(new LinearLayoutManager(getActivity()));
		mTrainList.addItemDecoration(new TrainingSeparatorDecoration());
		adapter = new ExerciseHomeAdapter();
		mTrainList.setAdapter(adapter);
		// Two separate hooks: CourseClickListener wraps this fragment, and listener receives
		// onItemClick with the view type.
		adapter.clickListener = new CourseClickListener(this);
		adapter.listener = this;
	}

	@Override
	protected final MvpContract.Presenter createPresenter() {
		return new CourseListPresenterImpl();
	}

	@Override
	public final Context getViewContext() {
		// Returns null while the fragment is detached.
		return getActivity();
	}

	@Subscribe
	public void receive(final String data) {
		// Bus events arrive as plain strings: a saved weekly plan refreshes the week progress, and
		// joining a course reloads the completed courses.
		if (TextUtils.equals(data, "WEEK_PLAN_CHANGE")) {
			((CourseListContract.CourseListPresenter) presenter).refreshWeekProgress();
		}

		// Otto delivers every posted String to this method, so the checks run independently and a
		// string matching neither is ignored.
		if (TextUtils.equals(data, "PARTICIPATE_COURSE")) {
			((CourseListContract.CourseListPresenter) presenter).loadCompletedCourses();
		}
	}
}
