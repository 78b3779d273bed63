package com.ryan.rv_gallery.util;

import android.util.Log;

/**
 * Stand-in for the rv_gallery library's logger (no registry here serves it).
 */
public class DLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
