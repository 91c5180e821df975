/*
 * Stores one outcome and runs the listeners registered for it. Each when method registers a
 * runnable through listen: before completion it is queued, afterwards it runs at once, and
 * complete runs the queued ones outside the lock. Each runnable checks the stored outcome and
 * hands its callback to the caller's executor only when it is the outcome that callback waits for.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result that completes once: with a value, an error, or canceled. */
public class AsyncResult {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object value;
    private Exception error;

    /**
     * Throws an ExecutionFailure around a failed result's error; gives null for a canceled result
     * or one not yet complete.
     */
    public final synchronized Object getValue() {
        if (error != null) {
            throw new ExecutionFailure(error);
        }
        return value;
    }

    public final synchronized Exception getError() {
        return error;
    }

    public final void whenSucceeded(Executor executor, SuccessCallback callback) {
        SuccessListenerEntry entry = new SuccessListenerEntry(callback);
        listen(() -> {
            // Success means no error and no cancel, so a completed setValue(null) still counts.
            if (error == null && !canceled) {
                executor.execute(new billing.task.MessageTask(entry, this, 6));
            }
        });
    }

    public final void whenFailed(Executor executor, FailureCallback callback) {
        FailureListenerEntry entry = new FailureListenerEntry(callback);
        listen(() -> {
            if (error != null) {
                executor.execute(new billing.task.CallbackTask(entry, this, 4));
            }
        });
    }

    public final void whenCanceled(Executor executor, CancelCallback callback) {
        listen(() -> {
            if (canceled) {
                // Cancel listeners get no entry object; the callback itself goes to the executor.
                executor.execute(callback::onCanceled);
            }
        });
    }

    // The listener runs once the result is complete: now, or on completion.
    private void listen(Runnable listener) {
        synchronized (this) {
            // Testing complete and adding under the same lock complete takes means every listener
            // is either queued before completion or run after it, never lost.
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    final void complete(Object value, Exception error, boolean canceled) {
        List<Runnable> waiting;
        synchronized (this) {
            // Only the first completion counts; a setValue after setError is dropped, as TasksTest
            // checks.
            if (complete) {
                return;
            }
            complete = true;
            this.value = value;
            this.error = error;
            this.canceled = canceled;
            // Copying and clearing under the lock, then running outside it, keeps listeners and
            // their executors from running while the lock is held.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }
}
