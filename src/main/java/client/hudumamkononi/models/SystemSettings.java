/*
 * Gson model of the system settings response, with two feature flags and a subscription amount.
 * Keys missing from the JSON leave the flags false and the amount zero, because Gson only sets the
 * fields it finds.
 */
package client.hudumamkononi.models;

import com.google.gson.annotations.SerializedName;

public class SystemSettings {
    @SerializedName("isProfessionalSubscriptionEnabled")
    private boolean isProfessionalSubscriptionEnabled;
    @SerializedName("subscriptionAmount")
    private int subscriptionAmount;

    @SerializedName("isBundlesPromoEnabled")
    private boolean isBundlesPromoEnabled;

    public boolean getIsBundlesPromoEnabled() {
        return isBundlesPromoEnabled;
    }

    public boolean getIsProfessionalSubscriptionEnabled() {
        return isProfessionalSubscriptionEnabled;
    }

    public int getSubscriptionAmount() {
        return subscriptionAmount;
    }
}
