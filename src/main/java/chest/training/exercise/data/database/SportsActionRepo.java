/*
 * Gives the action DAO from the sports database and looks up action names and descriptions by
 * index in string-array resources.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.local.gen.SportsActionDao;

public final class SportsActionRepo {

  public static SportsActionDao dao() {
    return ChestApplication.getInstance().getSportsDb().sportsActionDao;
  }

  /**
   * An out-of-range index or failed lookup is swallowed and yields "".
   */
  public static String getActionName(int index){
    String result = "";
    try {
        result = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_action_name)[index];
    }catch (Exception e){

    }
    return result;
  }

  /**
   * Same error handling as getActionName, on the description array.
   */
  public static String getActionDescription(int index){
    String result = "";
    try {
      result = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_action_description)[index];
    }catch (Exception e){

    }
    return result;
  }

}
