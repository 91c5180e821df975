package plugin;

import com.android.billingclient.api.a_2;

import java.util.List;

public final class ListResultCallback extends ResultCallback {
    public ListResultCallback(PluginMessages.Result result) {
        super(result);
    }

    public void onListResult(a_2 billingResult, List list) {
        result.success(new PluginMessages.ListResultData(ResultConverter.convert(billingResult), list));
    }
}
