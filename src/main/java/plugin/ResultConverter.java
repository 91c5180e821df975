package plugin;

import com.android.billingclient.api.a_2;

public final class ResultConverter {
    public static PluginMessages.BillingResultData convert(a_2 result) {
        return new PluginMessages.BillingResultData(result.responseCode, result.debugMessage);
    }
}
