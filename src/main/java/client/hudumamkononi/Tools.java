package client.hudumamkononi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a phone number to the dialer or to the SMS screen.
 */
public class Tools {

    public static void dialPhoneNumber(String phone, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void dialPhoneSMS(String phone, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
    }
}
