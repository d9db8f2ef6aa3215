/*
 * Gson-mapped, serializable ad configuration. It holds integer frequencies for app events such as
 * opening, quitting, completing, shuffling, pausing and the banner screens, plus two interstitial
 * settings. A static helper turns a percentage into a random pass or fail.
 */
package chest.training.exercise.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsConfigModel implements Serializable {

    @SerializedName("openapp_frequency")
    public int openappFrequency;

    @SerializedName("quitapp_frequency")
    public int quitappFrequency;

    @SerializedName("complete_frequency")
    public int completeFrequency;

    @SerializedName("shuffle_frequency")
    public int shuffleFrequency;

    @SerializedName("trainingdetailsreturn_frequency")
    public int trainingdetailsreturnFrequency;

    @SerializedName("pause_frequency")
    public int pauseFrequency;

    @SerializedName("bannertrainrecord_frequency")
    public int bannertrainrecordFrequency;

    @SerializedName("bannertraining_frequency")
    public int bannertrainingFrequency;

    @SerializedName("bannertraindetails_frequency")
    public int bannertraindetailsFrequency;

    @SerializedName("return_app_inter")
    public int returnAppInter;

    @SerializedName("click_button_inter")
    public int clickButtonInter;

    /**
     * Draws a whole number from 0 to 99 by truncating Math.random() * 100 and passes when it is
     * below percentage, so 30 passes on 30 of the 100 values, 0 or less never passes and 100 or
     * more always passes.
     */
    public static boolean passesPercentChance(int percentage) {

        int randInt = (int) (Math.random() * 100);
        return randInt < percentage;
    }

    @Override
    public String toString() {
        // Labels follow the JSON keys, except the last two, which use the field names.
        return "AdsConfigModel{" +
                "openapp_frequency=" + openappFrequency +
                ", quitapp_frequency=" + quitappFrequency +
                ", complete_frequency=" + completeFrequency +
                ", shuffle_frequency=" + shuffleFrequency +
                ", trainingdetailsreturn_frequency=" + trainingdetailsreturnFrequency +
                ", pause_frequency=" + pauseFrequency +
                ", bannertrainrecord_frequency=" + bannertrainrecordFrequency +
                ", bannertraining_frequency=" + bannertrainingFrequency +
                ", bannertraindetails_frequency=" + bannertraindetailsFrequency +
                ", returnAppInter=" + returnAppInter +
                ", clickButtonInter=" + clickButtonInter +
                '}';
    }
}
