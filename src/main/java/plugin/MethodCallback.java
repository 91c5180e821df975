/*
 * Answers a method call with only the BillingResult, turned into BillingResultData, which prints
 * as its code and message.
 */
package plugin;

import com.android.billingclient.api.BillingResult;

public final class MethodCallback {
    public final PluginMessages.Result<PluginMessages.BillingResultData> result;

    public MethodCallback(PluginMessages.Result<PluginMessages.BillingResultData> result) {
        this.result = result;
    }

    public void onResponse(BillingResult billingResult, Object details) {
        result.success(ResultConverter.convert(billingResult));
    }
}
