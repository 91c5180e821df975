// Replaces Play services' sign-in coordinator.
package com.google.android.gms.common.api.internal;

import java.util.Set;

public final class zact {
    public final clients.SignInListener r;
    public final Set o;
    public final clients.ApiClient q;

    public zact(clients.SignInListener r, Set o, clients.ApiClient q) {
        this.r = r;
        this.o = o;
        this.q = q;
    }
}
