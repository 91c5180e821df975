// Replaces the store billing library's logging helper.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class u {
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
