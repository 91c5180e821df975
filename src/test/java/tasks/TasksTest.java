/*
 * Tests AsyncResult listeners and continuations. The executor in listen records "executor" before
 * each command, so heard shows both which callbacks ran and that each went through its executor.
 * continueWith chains a ResultContinuation onto a source through a CallbackTask of kind 5 and
 * returns the delegate, which the continuation's returned result completes.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final List<Object> heard = new ArrayList<>();

    private void listen(AsyncResult result, String name) {
        Executor executor = command -> {
            heard.add("executor");
            command.run();
        };
        result.whenSucceeded(executor, value -> heard.add(name + " value " + value));
        result.whenFailed(executor, error -> heard.add(name + " error " + error.getMessage()));
        result.whenCanceled(executor, () -> heard.add(name + " canceled"));
    }

    private static CompletableResult continueWith(AsyncResult source, ResultContinuation continuation) {
        CompletableResult delegate = new CompletableResult();
        new billing.task.CallbackTask(source, 5, new ListenerEntry(continuation, delegate)).run();
        return delegate;
    }

    @Test
    public void listenersHearTheirOwnOutcomeOnce() {
        // Listeners added before and after the error both hear only the error; the late setValue
        // changes nothing.
        CompletableResult failed = new CompletableResult();
        listen(failed, "before");
        failed.setError(new Exception("boom"));
        failed.setValue("late");
        listen(failed, "after");
        // Here only the value listener fires, and a listener added after cancel hears the cancel
        // at once.
        CompletableResult succeeded = new CompletableResult();
        listen(succeeded, "before");
        succeeded.setValue("v");
        CompletableResult canceled = new CompletableResult();
        canceled.cancel();
        listen(canceled, "after");

        // Each callback line follows its own executor line, and no listener fires for an outcome
        // other than its own.
        assertEquals(List.of("executor", "before error boom", "executor", "after error boom",
                "executor", "before value v", "executor", "after canceled"), heard);
    }

    @Test
    public void continuationPassesOnWhatItsResultReaches() {
        CompletableResult source = new CompletableResult();
        Exception error = new Exception("boom");
        source.setError(error);
        // Each delegate ends as its returned result does, though the source itself failed.
        CompletableResult[] returned = {new CompletableResult(), new CompletableResult(), new CompletableResult()};
        // Each continuation checks that it got the source: a null return would fail its delegate.
        CompletableResult succeeding = continueWith(source, given -> given == source ? returned[0] : null);
        CompletableResult failing = continueWith(source, given -> given == source ? returned[1] : null);
        listen(continueWith(source, given -> given == source ? returned[2] : null), "delegate");
        // Completed after chaining, so each delegate waits for its returned result, not for the
        // source.
        returned[0].setValue("v");
        returned[1].setError(error);
        returned[2].cancel();
        assertEquals("v", succeeding.getValue());
        assertSame(error, failing.getError());
        assertEquals(List.of("executor", "delegate canceled"), heard);

        // A thrown exception becomes the delegate's error as it is.
        assertSame(error, continueWith(source, given -> { throw error; }).getError());
        // getValue() of the failed source throws an ExecutionFailure wrapping the error.
        assertSame(error, continueWith(source, AsyncResult::getValue).getError());
        // Returning null where a result is needed fails the delegate instead of giving a null
        // value.
        Exception nullReturn = continueWith(source, given -> null).getError();
        assertEquals(NullPointerException.class, nullReturn.getClass());
        assertEquals("Continuation returned null", nullReturn.getMessage());
    }
}
