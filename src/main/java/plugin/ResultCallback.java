/*
 * Sends a BillingResult to the Flutter side as BillingResultData; onServiceResult goes through
 * onResult, so a subclass that overrides onResult changes both paths.
 */
package plugin;

import com.android.billingclient.api.BillingResult;

public class ResultCallback {
    public final PluginMessages.Result result;

    public ResultCallback(PluginMessages.Result result) {
        this.result = result;
    }

    public void onResult(BillingResult billingResult) {
        result.success(ResultConverter.convert(billingResult));
    }

    public void onServiceResult(BillingResult billingResult) {
        onResult(billingResult);
    }
}
