/*
 * Runs one deferred step picked by an integer kind, casting its stored source and holder to the
 * types that kind needs. Kinds 0, 1 and 3 log a billing service timeout and report it to a plugin
 * callback. Kind 2 forwards a billing result to the broadcast manager's purchases listener. Kind 4
 * times out one pending IPC request under the connection lock. Kind 5 completes a sign-in by
 * giving an account accessor and scopes to a service connector, then disconnects the sign-in
 * client. Any other kind delivers a successful async value to a success listener.
 */
package billing.task;

import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.play_billing.LogEvent;

import java.util.Set;

public final class MessageTask implements Runnable {
    /**
     * Selects the case in run; any value without its own case goes to deliverResult.
     */
    public final int kind;
    public final Object source;
    public final Object holder;

    /**
     * Source comes first and holder last here, the reverse of the second constructor; both store
     * the same three fields.
     */
    public MessageTask(Object source, int kind, Object holder) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }

    /**
     * Reads the listener under the entry's lock and passes it the result's value; a null listener
     * drops the value without a log.
     */
    private final void deliverResult() {
        synchronized (((tasks.SuccessListenerEntry) holder).lock) {
            tasks.SuccessCallback listener = ((tasks.SuccessListenerEntry) holder).listener;
            if (listener != null) {
                listener.handleSuccess(((tasks.AsyncResult) source).getValue());
            }
        }
    }

    // Each kind expects its own pair of source and holder types.
    @Override
    public final void run() {
        // Stays null unless kind 5 finds an account binder; only that case reads it.
        IAccountAccessor accessor = null;
        switch (kind) {
            case 0:
                {
                    PlayBillingClient client = (PlayBillingClient) source;
                    plugin.ResultCallback callback = (plugin.ResultCallback) holder;
                    BillingLogger logger = client.logger;
                    com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_TIMEOUT;
                    LogEvent event = LogEvents.failure(24, 14, result);
                    logger.log(event);
                    // The timeout goes to onServiceResult, the same method ServiceVersionCall uses
                    // when its service call throws.
                    callback.onServiceResult(result);
                    return;
                }
            case 1:
                {
                    PlayBillingClient client = (PlayBillingClient) source;
                    plugin.MethodCallback callback = (plugin.MethodCallback) holder;
                    BillingLogger logger = client.logger;
                    com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_TIMEOUT;
                    LogEvent event = LogEvents.failure(24, 11, result);
                    logger.log(event);
                    // The response carries no payload, only the timeout result.
                    callback.onResponse(result, null);
                    return;
                }
            case 2:
                {
                    PlayBillingClient client = (PlayBillingClient) source;
                    // For this kind the holder is the BillingResult itself, not a callback, and
                    // nothing is logged.
                    com.android.billingclient.api.BillingResult result = (com.android.billingclient.api.BillingResult) holder;
                    if (client.broadcastManager.listener != null) {
                        // The purchase list is passed as null.
                        client.broadcastManager.listener.onPurchasesUpdated(result, null);
                    } else {
                        Log.w("BillingClient",
                                "No valid listener is set in BroadcastManager");
                    }
                    return;
                }
            case 3:
                {
                    PlayBillingClient client = (PlayBillingClient) source;
                    plugin.MethodCallback callback = (plugin.MethodCallback) holder;
                    BillingLogger logger = client.logger;
                    com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_TIMEOUT;
                    LogEvent event = LogEvents.failure(24, 16, result);
                    logger.log(event);
                    // getClass() serves only as a null check: a null callback throws here, before
                    // any conversion is done.
                    callback.getClass();
                    // The timeout is converted to the plugin's message form and sent through the
                    // callback's result channel as a success, so the caller reads the failure from
                    // the data.
                    plugin.PluginMessages.BillingResultData value = plugin.ResultConverter.convert(result);
                    callback.result.success(value);
                    return;
                }
            case 4:
                {
                    ipc.IpcConnection connection = (ipc.IpcConnection) source;
                    // Only the id is taken from the holder; the request is looked up again under
                    // the lock, so a request that was already completed and removed is left alone.
                    int requestId = ((ipc.PendingRequest) holder).id;
                    synchronized (connection) {
                        ipc.PendingRequest request = connection.pendingRequests.get(requestId);
                        if (request != null) {
                            Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                            // The request is removed before it is failed, so it cannot be timed
                            // out twice, and stopIfIdle then sees the map without it.
                            connection.pendingRequests.remove(requestId);
                            request.fail(new errors.ServiceException("Timed out waiting for response", null));
                            connection.stopIfIdle();
                        }
                    }
                    return;
                }
            case 5:
                {
                    SignInCoordinator coordinator = (SignInCoordinator) holder;
                    signin.SignInReply reply = (signin.SignInReply) source;
                    connection.ConnectionStatus connectionResult = reply.connectionResult;
                    int errorCode = connectionResult.errorCode;
                    // Only errorCode 0 counts as success. Any other status fails the connector
                    // directly.
                    if (errorCode == 0) {
                        com.google.android.gms.common.internal.ResolveAccountResponse accountResponse = reply.accountResponse;
                        // checkNotNull throws if a reply with status 0 has no account response.
                        common.Checks.checkNotNull(accountResponse);
                        // The outer status is replaced by the account response's own status, which
                        // decides the next branch and is the one reported if it failed.
                        connectionResult = accountResponse.connectionResult;
                        if (connectionResult.errorCode == 0) {
                            IBinder accountBinder = accountResponse.accountBinder;
                            if (accountBinder != null) {
                                // asInterface turns the binder into an IAccountAccessor; a null
                                // binder leaves accessor null, which later fails the connector.
                                accessor = IAccountAccessor.Stub.asInterface(accountBinder);
                            }
                            clients.ServiceConnector connector = (clients.ServiceConnector) coordinator.listener;
                            connector.getClass();
                            Set scopes;
                            // Both the accessor and the scope set must be present. Otherwise the
                            // connector fails with status 4.
                            if (accessor != null && (scopes = coordinator.scopes) != null) {
                                connector.accessor = accessor;
                                connector.scopes = scopes;
                                // The remote service is requested only if the connector is already
                                // connected; otherwise the accessor and scopes are just stored on
                                // it.
                                if (connector.connected) {
                                    connector.client.getRemoteService(accessor, scopes);
                                }
                            } else {
                                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                                connector.fail(new connection.ConnectionStatus(4));
                            }
                        } else {
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + connectionResult, new Exception());
                            ((clients.ServiceConnector) coordinator.listener).fail(connectionResult);
                        }
                    } else {
                        ((clients.ServiceConnector) coordinator.listener).fail(connectionResult);
                    }
                    // Every branch above, success or failure, ends by disconnecting the sign-in
                    // client.
                    coordinator.client.disconnect();
                    return;
                }
            default:
                deliverResult();
                return;
        }
    }

    /**
     * Holder comes first and kind last, the reverse of the first constructor.
     */
    public MessageTask(Object holder, Object source, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.source = source;
    }
}
