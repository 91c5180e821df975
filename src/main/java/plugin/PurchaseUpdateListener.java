/*
 * Forwards purchase updates to the Flutter side as ListResultData.
 */
package plugin;

import com.android.billingclient.api.BillingResult;

import java.util.Collections;
import java.util.List;

public final class PurchaseUpdateListener {
    public final PluginMessages.Result<PluginMessages.ListResultData> result;

    public PurchaseUpdateListener(PluginMessages.Result<PluginMessages.ListResultData> result) {
        this.result = result;
    }

    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // A null purchase list becomes an empty one, so the Flutter side always gets a list; code
        // 0 then reads "0  []".
        result.success(new PluginMessages.ListResultData(ResultConverter.convert(billingResult),
                purchases == null ? Collections.emptyList() : purchases));
    }
}
