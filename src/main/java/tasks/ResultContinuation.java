/*
 * Computes a follow-on value from a finished source result, possibly throwing.
 */
package tasks;

public interface ResultContinuation {
    Object apply(AsyncResult source) throws Exception;
}
