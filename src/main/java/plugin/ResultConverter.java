/*
 * Copies a BillingResult's response code and debug message into a BillingResultData for the
 * Flutter side.
 */
package plugin;

import com.android.billingclient.api.BillingResult;

public final class ResultConverter {
    public static PluginMessages.BillingResultData convert(BillingResult result) {
        return new PluginMessages.BillingResultData(result.responseCode, result.debugMessage);
    }
}
