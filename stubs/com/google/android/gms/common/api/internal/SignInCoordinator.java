// Replaces Play services' sign-in coordinator.
package com.google.android.gms.common.api.internal;

import java.util.Set;

public final class SignInCoordinator {
    public final clients.SignInListener listener;
    public final Set scopes;
    public final clients.ApiClient client;

    public SignInCoordinator(clients.SignInListener listener, Set scopes, clients.ApiClient client) {
        this.listener = listener;
        this.scopes = scopes;
        this.client = client;
    }
}
