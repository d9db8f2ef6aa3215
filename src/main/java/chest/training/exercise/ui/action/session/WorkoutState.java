/*
 * Mutable singleton holding the running workout, which the workout fragments read and write
 * directly. `getFragmentClass` records a stage number and maps it to the fragment class that shows
 * it. `reset` first stores the best completion ratio seen in preferences, then returns every field
 * to its starting value for the next session.
 */
package chest.training.exercise.ui.action.session;

import chest.training.exercise.base.BaseMvpFragment;
import chest.training.exercise.data.model.CourseRecord;
import chest.training.exercise.data.model.SportsAction;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.ui.action.fragment.ActionDetailsFragment;
import chest.training.exercise.ui.action.fragment.ExerciseCompleteFragment;
import chest.training.exercise.ui.action.fragment.ExercisePauseFragment;
import chest.training.exercise.ui.action.fragment.ExerciseReadyFragment;
import chest.training.exercise.ui.action.fragment.ExerciseRestFragment;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.PrefsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 锻炼流程状态管理
 *
 * 管理锻炼流程的可变状态，
 * 包括当前锻炼阶段、进度、计数器等
 */
public class WorkoutState {
    private static WorkoutState sInstance;

    public CourseRecord courseRecord;
    public int courseCalories = 0;
    public int courseSeconds = 0;
    public SportsAction currentAction;
    public SportsAction nextAction;

    public int stage;

    /**
     * `round` starts at 1, and `ActionDetailsFragment` shows it as the current position out of
     * `actionCount`.
     */
    public int round = 1;
    public int actionCount = 0;
    public int restSeconds = 0;
    public int tickCount = 0;

    public int elapsedSeconds = 0;
    public int burnedCalories = 0;
    public int finishedActions = 0;
    public int continuousDays = 0;

    public boolean weekGoalReached = false;
    public SportsCourse course;
    /**
     * `WorkoutViewUtils.updateProgressLine` hands this same list to the progress line as its
     * segment weights.
     */
    public ArrayList<Float> progressValues = new ArrayList<>();

    public static WorkoutState getInstance() {
        if (sInstance == null) {
            synchronized (WorkoutState.class) {
                if (sInstance == null) {
                    sInstance = new WorkoutState();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param stage 当前的状态
     */
    public final Class<? extends BaseMvpFragment> getFragmentClass(int stage) {
        // The stage is stored even when no fragment matches it.
        this.stage = stage;

        Class<? extends BaseMvpFragment> fragment = null;
        switch (stage) {
            // Stages 1 to 3 all show `ExerciseReadyFragment` and stage 7 shows
            // `ActionDetailsFragment`; any value outside 1 to 7 returns null.
            case 1:
                fragment = ExerciseReadyFragment.class;
                break;
            case 2:
                fragment = ExerciseReadyFragment.class;
                break;
            case 3:
                fragment = ExerciseReadyFragment.class;
                break;
            case 4:
                fragment = ExerciseRestFragment.class;
                break;
            case 5:
                fragment = ExercisePauseFragment.class;
                break;
            case 6:
                fragment = ExerciseCompleteFragment.class;
                break;
            case 7:
                fragment = ActionDetailsFragment.class;
                break;
            default:
                break;
        }

        return fragment;
    }

    /**
     * 重置状态
     */
    public final void reset() {
        // This step is skipped when courseSeconds is 0, so no ratio is computed against a zero
        // divisor.
        if (courseSeconds != 0) {
            //记录训练进度百分比，临时切换为US区域以保证小数点格式可被解析
            Locale aDefault = Locale.getDefault();
            // `Locale.setDefault` changes the default for the whole process until the next line
            // restores it. For example, 90 elapsed seconds of a 120-second course gives 0.75,
            // which is formatted as "0.8".
            Locale.setDefault(Locale.US);
            DecimalFormat myFormatter = new DecimalFormat("0.0");
            String res = myFormatter.format((float) elapsedSeconds / courseSeconds);
            Locale.setDefault(aDefault);
            Logger.log("totoro", "res" + res);

            //记录锻炼百分比
            float complete = PrefsManager.getInstance().getFloat("key_complete_percent");
            // The stored value is only ever raised, so the key always holds the highest ratio
            // recorded.
            if (Float.parseFloat(res) > complete) {
                PrefsManager.getInstance().putFloat("key_complete_percent", Float.parseFloat(res));
            }
        }
        // Reset all fields
        courseCalories = 0;
        courseSeconds = 0;
        stage = 0;
        round = 1;
        actionCount = 0;
        restSeconds = 0;
        elapsedSeconds = 0;
        burnedCalories = 0;
        finishedActions = 0;
        continuousDays = 0;
        tickCount = 0;
        weekGoalReached = false;
        nextAction = null;
        currentAction = null;
        courseRecord = null;
        course = null;
        // The list is cleared in place, so a progress line that holds this list as its weights
        // sees it become empty.
        progressValues.clear();
    }
}
