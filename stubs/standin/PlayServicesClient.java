// Stand-in for Play services' side of a client: keeps what it was asked for.
package standin;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class PlayServicesClient implements clients.ApiClient {
    public IAccountAccessor accessor;
    public Set scopes;
    public boolean connected = true;

    @Override
    public void getRemoteService(IAccountAccessor accessor, Set scopes) {
        this.accessor = accessor;
        this.scopes = scopes;
    }

    @Override
    public void disconnect() {
        connected = false;
    }
}
