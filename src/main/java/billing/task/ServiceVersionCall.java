package billing.task;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.a5_2;
import com.google.android.gms.internal.play_billing.w3_2;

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
            a5_2 service = billingClient.service;
            String packageName = billingClient.context.getPackageName();
            String version = billingClient.libraryVersion;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", version);
            service.x0(packageName, bundle, new ServiceResponseCallback(callbackListener, billingClient.logger));
        } catch (Exception ex) {
            BillingLogger logger = billingClient.logger;
            com.android.billingclient.api.a_2 result = com.android.billingclient.api.d_2.h;
            w3_2 event = LogEvents.failure(69, 14, result);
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
