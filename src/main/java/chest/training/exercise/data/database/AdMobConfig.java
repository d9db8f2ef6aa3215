/*
 * Reads a preference stored as "network,unit" under the given key and returns the unit part only
 * for the ADMOB network.
 */
package chest.training.exercise.data.database;

import android.text.TextUtils;

import chest.training.exercise.ads.AdNetwork;
import chest.training.exercise.util.PrefsManager;

public final class AdMobConfig {

	public static String resolveAdUnit(String key) {
		String result;
		if(TextUtils.isEmpty(key)){
			result = "";
		}else {
			String adCombo = PrefsManager.getInstance().getString(key, "");
			if (TextUtils.isEmpty(adCombo)) {
				result = "";
			}else{
				String[] array = adCombo.split(",");
				// Needs exactly two parts: "ADMOB,abc" gives "abc", while "ADMOB,a,b" gives "".
				if((array.length == 2)&&array[0].equals(AdNetwork.ADMOB.name())){
					result = array[1];
				}else{
					result = "";
				}
			}
		}
		return result;
	}
}
