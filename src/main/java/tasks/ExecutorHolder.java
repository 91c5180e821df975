/*
 * One shared CallbackExecutor, so listeners run on the completing thread.
 */
package tasks;

public final class ExecutorHolder {
    public static final CallbackExecutor defaultExecutor = new CallbackExecutor();
}
