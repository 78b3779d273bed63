package client.hudumamkononi.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of buy_bundles: a message for the user.
 */
public class SimpleResponse {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
