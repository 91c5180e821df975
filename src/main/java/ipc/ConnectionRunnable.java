/*
 * Moves each queued request into pendingRequests under its id, schedules its 30-second timeout and
 * then sends it; the bookkeeping runs under the connection's lock, the send outside it.
 */
package ipc;

import android.os.RemoteException;

import java.util.concurrent.TimeUnit;

/** Kind 0, the only kind: sends each request that waited for the connection. */
public final class ConnectionRunnable implements Runnable {
    public final int kind;
    public final IpcConnection connection;

    public ConnectionRunnable(int kind, IpcConnection connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void run() {
        while (true) {
            PendingRequest request;
            MessengerHandle messenger;
            synchronized (connection) {
                // Checked again on every pass, so a fail or close from another call ends the loop,
                // as an empty queue does.
                if (connection.state != 2 || (request = connection.waitingRequests.poll()) == null) {
                    return;
                }
                messenger = connection.messenger;
                connection.pendingRequests.put(request.id, request);
                connection.client.executor.schedule(new billing.task.MessageTask(connection, 4, request), 30, TimeUnit.SECONDS);
            }
            try {
                messenger.send(request.message);
            } catch (RemoteException e) {
                // fail also fails this request, now pending, and closes the connection, so the
                // next check returns.
                connection.fail(2, e.getMessage());
            }
        }
    }
}
