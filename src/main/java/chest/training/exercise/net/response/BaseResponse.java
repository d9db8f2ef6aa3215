/*
 * Serializable base of the JSON response envelopes, mapping code, msg and count. The subclasses
 * here add their own payload field, and toString prints just these three shared fields.
 */
package chest.training.exercise.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    private String message;

    @SerializedName("count")
    private int count;


    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", count=" + count +
                '}';
    }
}
