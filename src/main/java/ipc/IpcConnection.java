/*
 * Holds one connection's messenger and state, and two request sets: waitingRequests, queued before
 * sending, and pendingRequests, sent and keyed by id. fail completes every request in both with
 * one ServiceException and closes; stopIfIdle closes only a connected connection with nothing
 * outstanding. Both lock the connection, as ConnectionRunnable does.
 */
package ipc;

import android.util.SparseArray;

import java.util.ArrayDeque;

/** A connection to a remote service reached through an android.os.Messenger. */
public final class IpcConnection {
    public MessengerHandle messenger;
    // 0: not connected, 2: connected, 3: closed.
    public int state;
    public final IpcClient client;
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final ArrayDeque<PendingRequest> waitingRequests = new ArrayDeque<>();

    public IpcConnection(IpcClient client) {
        this.client = client;
    }

    public synchronized void fail(int errorCode, String message) {
        errors.ServiceException error = new errors.ServiceException(message, null);
        for (PendingRequest request : waitingRequests) {
            request.fail(error);
        }
        waitingRequests.clear();
        // SparseArray is walked by index with valueAt, because it is not Iterable.
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).fail(error);
        }
        pendingRequests.clear();
        // Closing sets state 3 and drops the messenger, which stops ConnectionRunnable at its next
        // check.
        close();
    }

    public synchronized void stopIfIdle() {
        if (state == 2 && waitingRequests.isEmpty() && pendingRequests.size() == 0) {
            close();
        }
    }

    private void close() {
        state = 3;
        messenger = null;
    }
}
