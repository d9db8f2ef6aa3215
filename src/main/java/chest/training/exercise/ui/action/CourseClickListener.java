package chest.training.exercise.ui.action;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import chest.training.exercise.R;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.ui.action.adapter.ExerciseHomeAdapter;
import chest.training.exercise.ui.action.session.SessionActionCache;

/**
 * Opens WorkoutDetailsActivity for the tapped course. The course goes through SessionActionCache,
 * not the intent, so it is set before the activity starts.
 */
final class CourseClickListener implements ExerciseHomeAdapter.OnCourseClickListener {
  private final TrainFragment fragment;

  CourseClickListener(TrainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCourseClick(View view, SportsCourse course) {
    SessionActionCache.getInstance().course = course;
    Intent intent = new Intent(fragment.getActivity(), WorkoutDetailsActivity.class);
    // Shared-element transitions exist only from Lollipop. Each row view is paired with its own
    // transition name, which the target screen must match. The three ids must be in the row view.
    // Older versions start without the animation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      View ivCourse = view.findViewById(R.id.fiv_course);
      View tvTrainingTime = view.findViewById(R.id.tv_training_time);
      View tvCourseName = view.findViewById(R.id.tv_course_name);
      String ivCourse2 = ivCourse.getTransitionName();
      String tvTrainingTime2 = tvTrainingTime.getTransitionName();
      String tvCourseName2 = tvCourseName.getTransitionName();
      Pair<View, String> ivCourse1 = new Pair<>(ivCourse, ivCourse2);
      Pair<View, String> tvTrainingTime1 = new Pair<>(tvTrainingTime, tvTrainingTime2);
      Pair<View, String> tvCourseName1 = new Pair<>(tvCourseName, tvCourseName2);

      ActivityOptions options =
              ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(),
                      ivCourse1, tvTrainingTime1, tvCourseName1);
      fragment.startActivity(intent, options.toBundle());
    } else {
      fragment.startActivity(intent);
    }
  }
}
