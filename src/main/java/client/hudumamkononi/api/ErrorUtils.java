package client.hudumamkononi.api;

import android.content.Context;
import android.widget.Toast;

/**
 * Error Utils
 * Shows the message of an error as a toast
 */

public class ErrorUtils {

    /**
     * Must run on the main thread, since it creates a toast directly.
     */
    public static void logError(Context ctx, Throwable error) {
        Toast.makeText(ctx, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
