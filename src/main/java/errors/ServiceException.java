/*
 * Checked exception with a message and cause; IpcConnection.fail builds one with no cause.
 */
package errors;

public final class ServiceException extends Exception {
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
