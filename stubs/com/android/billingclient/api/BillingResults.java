// Replaces the store billing library's fixed results.
package com.android.billingclient.api;

public final class BillingResults {
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "The billing service timed out.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "The billing service could not be reached.");
}
