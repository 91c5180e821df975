// Replaces the store billing library's holder of an empty immutable list.
package com.google.android.gms.internal.play_billing;

public final class g_2 {
    public static final e_2 g = new e_2() {};
}
