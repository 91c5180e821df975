/*
 * Runs one deferred step chosen by an integer kind, casting its two stored objects to whatever
 * that kind expects. Kinds 0 to 2 log a billing service timeout and then report it to a plugin
 * callback. Kind 3 finishes binding an IPC connection under that connection's lock. Kind 5 applies
 * a continuation to a finished async result and chains the next result into a listener entry.
 * Every other kind, including 4, passes a stored error to a failure listener.
 */
package billing.task;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.LogEvent;

public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run; a value with no case of its own falls through to reportException.
     */
    public final int kind;
    /**
     * Cast per kind to a plugin callback, an IBinder or a ListenerEntry; a kind paired with the
     * wrong object fails with ClassCastException when run.
     */
    public final Object holder;

    /**
     * Cast per kind to the billing client, an IPC connection or the finished AsyncResult.
     */
    public final Object source;

    /**
     * Holder comes first and kind last here, the reverse of the other constructor; the typed
     * arguments match the casts made by the default branch.
     */
    public CallbackTask(tasks.FailureListenerEntry holder, tasks.AsyncResult source, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.source = source;
    }

    /**
     * Reads the listener while holding the entry's subject lock. A null listener means nothing is
     * reported, and a null error makes checkNotNull throw before the listener is called.
     */
    private final void reportException() {
        synchronized (((tasks.ListenerEntry) holder).subject) {
            tasks.FailureCallback listener = (tasks.FailureCallback) ((tasks.ListenerEntry) holder).delegate;
            if (listener != null) {
                Exception error = ((tasks.AsyncResult) source).getError();
                common.Checks.checkNotNull(error);
                listener.handleFailure(error);
            }
        }
    }

    // Each kind expects its own pair of source and holder types.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    PlayBillingClient client = (PlayBillingClient) source;
                    plugin.ListResultCallback callback = (plugin.ListResultCallback) holder;
                    BillingLogger logger = client.logger;
                    com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_TIMEOUT;
                    // Cases 0 to 2 share one shape: log the failure for SERVICE_TIMEOUT first, then hand
                    // that same result to the callback. Only the second argument to
                    // LogEvents.failure and the callback method differ.
                    LogEvent event = LogEvents.failure(24, 9, result);
                    logger.log(event);
                    // The list callback gets an empty list rather than null alongside the timeout.
                    callback.onListResult(result, java.util.Collections.emptyList());
                    return;
                }
            case 1:
                {
                    PlayBillingClient client = (PlayBillingClient) source;
                    plugin.ResultCallback callback = (plugin.ResultCallback) holder;
                    BillingLogger logger = client.logger;
                    com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_TIMEOUT;
                    LogEvent event = LogEvents.failure(24, 13, result);
                    logger.log(event);
                    callback.onResult(result);
                    return;
                }
            case 2:
                {
                    PlayBillingClient client = (PlayBillingClient) source;
                    plugin.ListResultCallback callback = (plugin.ListResultCallback) holder;
                    BillingLogger logger = client.logger;
                    com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_TIMEOUT;
                    LogEvent event = LogEvents.failure(24, 15, result);
                    logger.log(event);
                    // Unlike case 0, this ListResultCallback is called through onResult, with no
                    // list argument.
                    callback.onResult(result);
                    return;
                }
            case 3:
                {
                    ipc.IpcConnection connection = (ipc.IpcConnection) source;
                    IBinder binder = (IBinder) holder;
                    synchronized (connection) {
                        l1: {
                            String message;
                            l2: {
                                // A null binder skips the messenger setup and fails with a fixed
                                // message.
                                if (binder != null) {
                                    try {
                                        connection.messenger = new ipc.MessengerHandle(binder);
                                    } catch (RemoteException e1) {
                                        // A RemoteException while wrapping the binder becomes the
                                        // failure message; break l2 skips the success steps and
                                        // goes straight to fail.
                                        message = e1.getMessage();
                                        break l2;
                                    }
                                    // state is set to 2 before the ConnectionRunnable is queued.
                                    // Both happen inside the connection lock.
                                    connection.state = 2;
                                    connection.client.executor.execute(new ipc.ConnectionRunnable(0, connection));
                                    // break l1 skips connection.fail, so fail runs only for a null
                                    // binder or a RemoteException.
                                    break l1;
                                }
                                message = "Null service connection";
                            }
                            // Both failure paths arrive here with code 0 and their own message.
                            connection.fail(0, message);
                        }
                    }
                    return;
                }
            case 5:
                {
                    tasks.AsyncResult result;
                    l3: {
                        Exception error;
                        tasks.ListenerEntry owner;
                        tasks.CompletableResult target;
                        try {
                            // The continuation is the entry's subject and receives the finished
                            // source result; what it returns is the next AsyncResult to follow.
                            result = (tasks.AsyncResult) ((tasks.ResultContinuation) ((tasks.ListenerEntry) holder).subject).apply((tasks.AsyncResult) source);
                            break l3;
                        } catch (tasks.ExecutionFailure wrapped) {
                            error = wrapped;
                            boolean causeIsException = error.getCause() instanceof Exception;
                            owner = (tasks.ListenerEntry) holder;
                            if (causeIsException) {
                                target = (tasks.CompletableResult) owner.delegate;
                                error = (Exception) error.getCause();
                                target.setError(error);
                                return;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            owner = (tasks.ListenerEntry) holder;
                        }
                        // Every catch path that has not already returned ends here and fails the
                        // entry's delegate result.
                        target = (tasks.CompletableResult) owner.delegate;
                        target.setError(error);
                        return;
                    }
                    tasks.ListenerEntry owner = (tasks.ListenerEntry) holder;
                    // A continuation that returns null is reported as a NullPointerException
                    // through the entry's own failure handler instead of being chained.
                    if (result == null) {
                        owner.handleFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        tasks.CallbackExecutor executor = tasks.ExecutorHolder.defaultExecutor;
                        // The entry is registered for success, failure and cancellation on the
                        // default executor, so it hears the outcome of the returned result
                        // whichever way it ends.
                        result.whenSucceeded(executor, owner);
                        result.whenFailed(executor, owner);
                        result.whenCanceled(executor, owner);
                    }
                    return;
                }
            default:
                reportException();
                return;
        }
    }

    /**
     * Takes plain Objects, so any kind can be built with it; the caller must pass objects that
     * match that kind's casts.
     */
    public CallbackTask(Object source, int kind, Object holder) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }
}
