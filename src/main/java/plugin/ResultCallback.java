package plugin;

import com.android.billingclient.api.a_2;

public class ResultCallback {
    public final PluginMessages.Result result;

    public ResultCallback(PluginMessages.Result result) {
        this.result = result;
    }

    public void onResult(a_2 billingResult) {
        result.success(ResultConverter.convert(billingResult));
    }

    public void onServiceResult(a_2 billingResult) {
        onResult(billingResult);
    }
}
