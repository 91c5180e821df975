// Replaces the store billing library's fixed results.
package com.android.billingclient.api;

public final class d_2 {
    public static final a_2 k = new a_2(-3, "The billing service timed out.");
    public static final a_2 h = new a_2(-1, "The billing service could not be reached.");
}
