/*
 * Records what sign-in left for one ApiClient: the accessor and scopes, or the ConnectionStatus
 * given to fail.
 */
package clients;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class ServiceConnector implements SignInListener {
    public IAccountAccessor accessor;
    public Set scopes;
    // Set by the caller when its client connects.
    public boolean connected;
    public final ApiClient client;
    /**
     * Null until fail is called; a later call replaces the earlier status.
     */
    public connection.ConnectionStatus failure;

    public ServiceConnector(ApiClient client) {
        this.client = client;
    }

    public void fail(connection.ConnectionStatus status) {
        failure = status;
    }
}
