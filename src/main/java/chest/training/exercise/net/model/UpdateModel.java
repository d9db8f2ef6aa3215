/*
 * Gson-mapped, serializable description of an available app update: message text, forced and
 * latest version strings, whether and how often to show a dialog, and a path.
 */
package chest.training.exercise.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateModel implements Serializable {

    @SerializedName("content")
    public String content;

    @SerializedName("force_version")
    public String forceVersion;//force version update

    @SerializedName("latest_version")
    public String latestVersion;

    @SerializedName("show_dialog")
    public boolean showDialog;

    @SerializedName("path")
    public String path;

    @SerializedName("count_dialog")
    public int countDialog;


    /**
     * Parses latestVersion as a decimal integer and is true only from 7 upward; a null, empty or
     * dotted value such as "1.2" throws NumberFormatException.
     */
    public final boolean isVersionAboveSix() {
        return 6 < Integer.valueOf(latestVersion);
    }

    @Override
    public String toString() {
        return "UpdateModel{" +
                "content='" + content + '\'' +
                ", force_version='" + forceVersion + '\'' +
                ", latest_version='" + latestVersion + '\'' +
                ", show_dialog=" + showDialog +
                ", path='" + path + '\'' +
                ", count_dialog=" + countDialog +
                '}';
    }
}
