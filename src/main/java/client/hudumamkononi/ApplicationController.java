/*
 * Application subclass whose startup only runs the default platform initialization.
 */
package client.hudumamkononi;

import android.app.Application;

public class ApplicationController extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
