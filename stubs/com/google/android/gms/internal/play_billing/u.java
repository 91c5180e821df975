// Replaces the store billing library's logging helper.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class u {
    // The billing API version this library speaks.
    public static final int a = 1;

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
