package client.hudumamkononi.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of buy_bundles: the phone number that the free data bundles go to.
 */
public class SendBundles {

    @SerializedName("phone")
    private String phone;

    public SendBundles(String phone) {
        this.phone = phone;
    }
}
