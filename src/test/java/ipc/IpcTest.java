/*
 * Checks IpcConnection through the tasks that act on it: a CallbackTask of kind 3 connects with a
 * binder, and a MessageTask of kind 4 times out one request. A real Messenger on the main looper
 * plays the remote side, and a one-thread scheduled executor receives the timeout tasks.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IpcTest {
    @Test
    public void connectingSendsTheWaitingRequests() throws Exception {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        IpcConnection connection = new IpcConnection(new IpcClient(executor));
        PendingRequest request = new PendingRequest(7, Message.obtain(null, 42));
        connection.waitingRequests.add(request);
        List<Integer> received = new ArrayList<>();
        // The Handler records the what of each message that reaches the remote side.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), message -> received.add(message.what)));

        // Connecting with the service's binder is expected to set state 2 and send the queued
        // request.
        new billing.task.CallbackTask(connection, 3, service.getBinder()).run();
        // Blocks until the single thread has run every task that was due before this empty one.
        executor.submit(() -> {}).get();
        // Runs the main looper's queued messages so the Handler sees the sent one.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, connection.state);
        assertEquals(List.of(42), received);
        assertSame(request, connection.pendingRequests.get(7));
        assertEquals(1, executor.getQueue().size()); // its timeout
        executor.shutdownNow();
    }

    /**
     * Queues one waiting request and one pending one, connects with the given binder, checks that
     * the connection closed and both requests got the same error, then returns that message.
     */
    private static String failedConnecting(IBinder binder) {
        IpcConnection connection = new IpcConnection(new IpcClient(null));
        PendingRequest waiting = new PendingRequest(1, Message.obtain());
        PendingRequest pending = new PendingRequest(2, Message.obtain());
        connection.waitingRequests.add(waiting);
        connection.pendingRequests.put(2, pending);
        new billing.task.CallbackTask(connection, 3, binder).run();
        assertEquals(3, connection.state);
        assertEquals(waiting.result.getError().getMessage(), pending.result.getError().getMessage());
        return waiting.result.getError().getMessage();
    }

    @Test
    public void failedConnectingFailsEveryRequest() {
        // A null binder and a binder without the IMessenger descriptor both fail every request.
        assertEquals("Null service connection", failedConnecting(null));
        assertEquals("Invalid interface descriptor: null", failedConnecting(new Binder()));
    }

    @Test
    public void timeoutFailsARequestStillPending() {
        IpcConnection connection = new IpcConnection(new IpcClient(null));
        // Set straight to connected so the timeout path runs without a real connection.
        connection.state = 2;
        PendingRequest first = new PendingRequest(7, Message.obtain());
        PendingRequest second = new PendingRequest(8, Message.obtain());
        connection.pendingRequests.put(7, first);
        connection.pendingRequests.put(8, second);

        new billing.task.MessageTask(connection, 4, first).run();
        // The request fails, but the connection stays open while request 8 is still pending.
        assertEquals("Timed out waiting for response", first.result.getError().getMessage());
        assertEquals(2, connection.state);
        // A second timeout of request 7 logs nothing, as it is no longer pending; timing out 8
        // leaves nothing outstanding, and the connection closes.
        new billing.task.MessageTask(connection, 4, first).run();
        new billing.task.MessageTask(connection, 4, second).run();
        assertEquals(3, connection.state);
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("MessengerIpcClient").forEach(log -> logged.add(log.msg));
        assertEquals(List.of("Timing out request: 7", "Timing out request: 8"), logged);
    }
}
