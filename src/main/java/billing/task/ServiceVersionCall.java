package billing.task;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.BillingService;
import com.google.android.gms.internal.play_billing.LogEvent;

import java.util.concurrent.Callable;

/**
 * Asks the service for its version state. The outcome is reported only through the listener, and
 * call() always returns null.
 */
public final class ServiceVersionCall implements Callable {

    public final PlayBillingClient client;
    public final plugin.ResultCallback listener;

    @Override
    public final Object call() {
        PlayBillingClient billingClient = client;
        plugin.ResultCallback callbackListener = this.listener;
        // Throws if client is null. This happens before the try, so that case is never reported to
        // the listener.
        billingClient.getClass();
        try {
            BillingService service = billingClient.service;
            String packageName = billingClient.context.getPackageName();
            String version = billingClient.libraryVersion;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", version);
            service.checkLibraryVersion(packageName, bundle, new ServiceResponseCallback(callbackListener, billingClient.logger));
        } catch (Exception ex) {
            BillingLogger logger = billingClient.logger;
            com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_DISCONNECTED;
            LogEvent event = LogEvents.failure(69, 14, result);
            logger.log(event);
            callbackListener.onServiceResult(result);
        }
        return null;
    }

    public ServiceVersionCall(PlayBillingClient billingClient, plugin.ResultCallback listener) {
        client = billingClient;
        this.listener = listener;
    }
}
