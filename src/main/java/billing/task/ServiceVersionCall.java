/*
 * Asks the billing service, as a Callable, to check this library's version for the app's package,
 * passing the reply to a ServiceResponseCallback built from the listener and the client's logger.
 * If the request throws, it logs SERVICE_DISCONNECTED and reports that result to the listener
 * instead. The return value is always null.
 */
package billing.task;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.BillingService;
import com.google.android.gms.internal.play_billing.LogEvent;

import java.util.concurrent.Callable;

public final class ServiceVersionCall implements Callable {

    public final PlayBillingClient client;
    public final plugin.ResultCallback listener;

    @Override
    public final Object call() {
        // getClass() throws on a null client before the try block, so that case is not turned into
        // SERVICE_DISCONNECTED.
        client.getClass();
        try {
            BillingService service = client.service;
            String packageName = client.context.getPackageName();
            String version = client.libraryVersion;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", version);
            // Any exception here, including a null service, is caught below and reported as
            // SERVICE_DISCONNECTED instead.
            service.checkLibraryVersion(packageName, bundle, new ServiceResponseCallback(listener, client.logger));
        } catch (Exception ex) {
            BillingLogger logger = client.logger;
            com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_DISCONNECTED;
            LogEvent event = LogEvents.failure(69, 14, result);
            logger.log(event);
            listener.onServiceResult(result);
        }
        return null;
    }

    public ServiceVersionCall(PlayBillingClient billingClient, plugin.ResultCallback listener) {
        client = billingClient;
        this.listener = listener;
    }
}
