/*
 * Shows the order in which a caller makes its calls: build one PlayBillingClient with a context, a
 * StoreService holding version 1.0 and a purchases listener; check the service version; run a
 * method task; deliver a purchase update; then complete a CompletableResult. Setting
 * ShadowLog.stream prints every log line next to the Flutter-side answers.
 */
package example;

import billing.task.PlayBillingClient;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Runs a few jobs as a caller would, under Robolectric: mvn -B test -Dtest=BillingExample */
@RunWith(RobolectricTestRunner.class)
public class BillingExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        plugin.PluginMessages.Result flutterSide = answer -> System.out.println("Flutter side got: " + answer);
        PlayBillingClient client = new PlayBillingClient(RuntimeEnvironment.getApplication(),
                new standin.StoreService(Set.of("1.0")), new plugin.PurchaseUpdateListener(flutterSide));

        new billing.task.ServiceVersionCall(client, new plugin.ResultCallback(flutterSide)).call();
        new billing.task.MessageTask(client, 1, new plugin.MethodCallback(flutterSide)).run();
        new billing.task.MessageTask(client, 2, new com.android.billingclient.api.BillingResult(0, "purchased")).run();
        tasks.CompletableResult result = new tasks.CompletableResult();
        // Registered before setValue, so it waits in the queue and runs on this thread through
        // CallbackExecutor when "done" is set.
        result.whenSucceeded(tasks.ExecutorHolder.defaultExecutor, value -> System.out.println("Listener heard: " + value));
        result.setValue("done");
    }
}
