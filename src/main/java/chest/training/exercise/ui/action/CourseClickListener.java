/*
 * Handles a tap on a course row by putting the chosen course into the shared SessionActionCache
 * and then opening WorkoutDetailsActivity from the hosting fragment. On Lollipop and later the
 * course image, training time and course name views become shared elements of a scene transition,
 * and older devices get a plain start.
 */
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

final class CourseClickListener implements ExerciseHomeAdapter.OnCourseClickListener {
  private final TrainFragment fragment;

  CourseClickListener(TrainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCourseClick(View view, SportsCourse course) {
    // The intent carries no extras, so this cache entry is the only place the course is handed
    // over here, and it must be set before the activity starts.
    SessionActionCache.getInstance().course = course;
    Intent intent = new Intent(fragment.getActivity(), WorkoutDetailsActivity.class);
    // Scene transitions and View.getTransitionName need API 21, so below that the else branch
    // starts the activity with no animation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      View ivCourse = view.findViewById(R.id.fiv_course);
      View tvTrainingTime = view.findViewById(R.id.tv_training_time);
      View tvCourseName = view.findViewById(R.id.tv_course_name);
      String ivCourseTrans = ivCourse.getTransitionName();
      String tvTrainingTimeTrans = tvTrainingTime.getTransitionName();
      String tvCourseNameTrans = tvCourseName.getTransitionName();
      // Each pair links a view in the tapped row to its transition name, and the destination
      // layout must give the matching views the same names for the shared-element animation to
      // connect.
      Pair<View, String> ivCoursePair = new Pair<>(ivCourse, ivCourseTrans);
      Pair<View, String> tvTrainingTimePair = new Pair<>(tvTrainingTime, tvTrainingTimeTrans);
      Pair<View, String> tvCourseNamePair = new Pair<>(tvCourseName, tvCourseNameTrans);

      ActivityOptions options =
              ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(),
                      ivCoursePair, tvTrainingTimePair, tvCourseNamePair);
      fragment.startActivity(intent, options.toBundle());
    } else {
      fragment.startActivity(intent);
    }
  }
}
