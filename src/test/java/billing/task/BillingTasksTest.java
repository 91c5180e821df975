/*
 * Runs billing tasks under Robolectric with a Result that appends every answer to a list, then
 * compares the answers and the log lines. The first test covers timeout answers and their logging,
 * the second the purchases listener and what happens without one, and the third the service
 * version check against a StoreService built with and without version 1.0, and against no service
 * at all.
 */
package billing.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> answers = new ArrayList<>();
    /**
     * Every Flutter-side answer lands in answers in call order, so a single toString comparison
     * checks them all.
     */
    private final plugin.PluginMessages.Result result = answers::add;

    /**
     * Collects, in order, the messages Robolectric captured for one log tag.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(log -> messages.add(log.msg));
        return messages;
    }

    @Test
    public void timeoutsAreLoggedAndAnswered() {
        // No service and no purchases listener: every task here is expected to answer with the
        // timeout result.
        PlayBillingClient client = new PlayBillingClient(app, null, null);
        new CallbackTask(client, 0, new plugin.ListResultCallback(result)).run();
        new CallbackTask(client, 1, new plugin.ResultCallback(result)).run();
        new CallbackTask(client, 2, new plugin.ListResultCallback(result)).run();
        new MessageTask(client, 0, new plugin.ResultCallback(result)).run();
        new MessageTask(client, 1, new plugin.MethodCallback(result)).run();
        new MessageTask(client, 3, new plugin.MethodCallback(result)).run();

        String timeout = "-3 The billing service timed out.";
        // Only the first ListResultCallback answers with an empty list; the one run as kind 2 gets
        // the plain result, as onResult sends it.
        assertEquals(List.of(timeout + " []", timeout, timeout, timeout, timeout, timeout).toString(), answers.toString());
        List<String> expected = new ArrayList<>();
        // One log line per task in run order, each with reason 24 and its own operation number.
        for (int operation : new int[] {9, 13, 15, 14, 11, 16}) {
            expected.add("reason 24, operation " + operation + ": " + timeout);
        }
        assertEquals(expected, logged("BillingLogger"));
    }

    @Test
    public void purchasesUpdateReachesTheListenerOrIsLogged() {
        BillingResult purchased = new BillingResult(0, "");
        // With a listener the purchase result reaches answers as "0  []"; without one, nothing is
        // answered and only a BillingClient warning is written.
        new MessageTask(new PlayBillingClient(app, null, new plugin.PurchaseUpdateListener(result)), 2, purchased).run();
        new MessageTask(new PlayBillingClient(app, null, null), 2, purchased).run();

        assertEquals("[0  []]", answers.toString());
        assertEquals(List.of("No valid listener is set in BroadcastManager"), logged("BillingClient"));
    }

    @Test
    public void serviceVersionCallAsksTheServiceOrReportsItUnreachable() {
        plugin.ResultCallback listener = new plugin.ResultCallback(result);
        // call returns null in each case; the answer reaches the listener instead.
        assertNull(new ServiceVersionCall(new PlayBillingClient(app, new standin.StoreService(Set.of("1.0")), null), listener).call());
        // With an empty version set the service rejects version 1.0 with code 3, which is answered
        // and logged with reason 23.
        new ServiceVersionCall(new PlayBillingClient(app, new standin.StoreService(Set.of()), null), listener).call();
        // With no service at all the answer is the disconnected result, code -1, logged with
        // reason 69.
        assertNull(new ServiceVersionCall(new PlayBillingClient(app, null, null), listener).call());

        // org.robolectric.default is the package name of Robolectric's default application, so the
        // message names the calling app.
        String unsupported = "Library version 1.0 is not supported for org.robolectric.default";
        assertEquals(List.of("0 ", "3 " + unsupported, "-1 The billing service could not be reached.").toString(), answers.toString());
        // The successful first call logs nothing; only the two failures appear.
        assertEquals(List.of("reason 23, operation 14: 3 " + unsupported,
                "reason 69, operation 14: -1 The billing service could not be reached."), logged("BillingLogger"));
    }
}
