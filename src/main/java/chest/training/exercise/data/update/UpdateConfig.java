/*
 * Stores an update description as JSON in preferences and reads it back. When nothing is stored,
 * it falls back to a default built in code with localized content.
 */
package chest.training.exercise.data.update;

import android.text.TextUtils;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.net.model.UpdateModel;
import chest.training.exercise.util.PrefsManager;

import com.google.gson.Gson;

public final class UpdateConfig {
	public static UpdateModel loadConfig(){
		String json = PrefsManager.getInstance().getString(
				"UPDATE_CONFIG", "");
		UpdateModel result;
		// For an empty or missing value, the default gives equal latest and force versions and an
		// empty path.
		if (TextUtils.isEmpty(json)) {
			result = new UpdateModel();
			result.content = ChestApplication.getInstance().getString(
					R.string.update_dialog_content);
			result.latestVersion = "6";
			result.forceVersion = "6";
			result.path = "";
		} else {
			result = new Gson().fromJson(json, UpdateModel.class);
		}
		return result;
	}
	/**
	 * Overwrites the same key that loadConfig reads.
	 */
	public static void saveConfig(UpdateModel config) {
		PrefsManager.getInstance().putString("UPDATE_CONFIG",
				new Gson().toJson(config));
	}
}
