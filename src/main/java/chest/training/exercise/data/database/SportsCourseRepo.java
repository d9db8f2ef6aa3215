/*
 * Combines several sources. Course lookups come from the sports database. Icon resource ids come
 * from three fixed three-element tables. Course names and difficulties come from string-array
 * resources. Per-course continuous-day counters live in preferences. findCourse matches on both
 * main level and sub-level. The icon getters index their tables with no bounds check. String
 * lookups turn any failure into "". saveContinuousDays and getContinuousDays share the same three
 * preference keys and handle only course indexes 0 to 2.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.local.gen.SportsCourseDao;
import chest.training.exercise.data.model.SportsCourse;
import chest.training.exercise.util.PrefsManager;

import java.util.List;

public final class SportsCourseRepo {

  /**
   * Valid indexes for all three tables are 0 to 2.
   */
  private static int[] recordLevelIcons = new int[] {
          R.drawable.img_training_record_leve1
          , R.drawable.img_training_record_leve2
          , R.drawable.img_training_record_leve3
  };

  private static int[] mainLevelIcons = new int[] {
          R.drawable.img_main_lev1
          , R.drawable.img_main_lev2
          , R.drawable.img_main_lev3
  };

  private static int[] courseLevelIcons = new int[] {
          R.drawable.ic_course_lv1
          , R.drawable.ic_course_lv2
          , R.drawable.ic_course_lv3
  };

  private static SportsCourseDao dao() {
    return ChestApplication.getInstance().getSportsDb().sportsCourseDao;
  }

  /**
   * Both levels must match. If nothing matches, the result is null.
   */
  public static SportsCourse findCourse(int mainLevel, int subLevel) {
    return dao().queryBuilder()
        .where(SportsCourseDao.Properties.Level.eq(subLevel)
            , SportsCourseDao.Properties.MainLevel.eq(mainLevel)).build().unique();
  }

  public static List<SportsCourse> loadAll() {
    return dao().loadAll();
  }

  public static List<SportsCourse> findByLevel(int level) {
    return dao().queryBuilder().where(SportsCourseDao.Properties.Level.eq(level)).build().list();
  }

  /**
   * Steps back by one but stops at zero: 3 gives 2, and 0 gives 0.
   */
  public static int toPreviousIndex(int index) {
      if(index == 0) {
          return index;
      }
        else {
          return index-1;
      }
  }

    /**
     * Reads the same resource array as ReminderClassRepo.getCourseName.
     */
    public static String getCourseName(int index){
        String result = "";
        try {
            result = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[index];
        }catch (Exception e){

        }
        return result;
    }

    public static String getCourseDifficulty(int index){
        String result = "";
        try {
            result = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_course_difficulty)[index];
        }catch (Exception e){

        }
        return result;
    }

    /**
     * An index outside 0 to 2 matches no case and writes nothing.
     */
    public static void saveContinuousDays(int courseIndex,int value){
        switch (courseIndex){
            case 0:
                PrefsManager.getInstance().putInt("FIRST_COURSE_CONTINUOUS_DAYS", value);
                break;
            case 1:
                PrefsManager.getInstance().putInt("SECOND_COURSE_CONTINUOUS_DAYS", value);
                break;
            case 2:
                PrefsManager.getInstance().putInt("THIRD_COURSE_CONTINUOUS_DAYS", value);
                break;
        }
    }

    /**
     * An index of 3 or -1 throws ArrayIndexOutOfBoundsException.
     */
    public static int getMainLevelIcon(int mainLevel){
        return mainLevelIcons[mainLevel];
    }

    public static int getLevelImage(int level){
        return recordLevelIcons[level];
    }

    public static int getCourseLevelIcon(int courseLevel){
        return courseLevelIcons[courseLevel];
    }

    /**
     * Returns 0 when nothing has been saved or the index is outside 0 to 2.
     */
    public static int getContinuousDays(int courseIndex){
        int continuousDay = 0;
        switch (courseIndex){
            case 0:
                continuousDay = PrefsManager.getInstance().getInt("FIRST_COURSE_CONTINUOUS_DAYS", 0);
                break;
            case 1:
                continuousDay = PrefsManager.getInstance().getInt("SECOND_COURSE_CONTINUOUS_DAYS", 0);
                break;
            case 2:
                continuousDay = PrefsManager.getInstance().getInt("THIRD_COURSE_CONTINUOUS_DAYS", 0);
                break;
        }

        return continuousDay;
    }
}
