package plugin;

import com.android.billingclient.api.a_2;

public final class MethodCallback {
    public final PluginMessages.Result<PluginMessages.BillingResultData> result;

    public MethodCallback(PluginMessages.Result<PluginMessages.BillingResultData> result) {
        this.result = result;
    }

    public void onResponse(a_2 billingResult, Object details) {
        result.success(ResultConverter.convert(billingResult));
    }
}
