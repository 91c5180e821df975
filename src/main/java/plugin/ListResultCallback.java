/*
 * Answers with a billing result and a list together as one ListResultData; the inherited onResult
 * and onServiceResult still send the result alone.
 */
package plugin;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class ListResultCallback extends ResultCallback {
    public ListResultCallback(PluginMessages.Result result) {
        super(result);
    }

    public void onListResult(BillingResult billingResult, List list) {
        result.success(new PluginMessages.ListResultData(ResultConverter.convert(billingResult), list));
    }
}
