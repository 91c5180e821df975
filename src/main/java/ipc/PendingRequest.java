/*
 * One request: its id, its Message and a CompletableResult that fail completes with the error; any
 * outcome after the first is ignored.
 */
package ipc;

import android.os.Message;

public final class PendingRequest {
    public final int id;
    public final Message message;
    public final tasks.CompletableResult result = new tasks.CompletableResult();

    public PendingRequest(int id, Message message) {
        this.id = id;
        this.message = message;
    }

    public void fail(errors.ServiceException error) {
        result.setError(error);
    }
}
