/*
 * Wraps a connection error code; for code 8, toString gives "ConnectionStatus{errorCode=8}", as
 * sign-in logs show.
 */
package connection;

public final class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionStatus{errorCode=" + errorCode + "}";
    }
}
