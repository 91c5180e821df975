/*
 * Client that takes an account accessor and scopes for its remote service, and can disconnect.
 */
package clients;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ApiClient {
    void getRemoteService(IAccountAccessor accessor, Set scopes);

    void disconnect();
}
