// Replaces Play services' resolve-account response.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public final class f_2 {
    public final IBinder g;
    public final connection.ConnectionStatus h;

    public f_2(IBinder g, connection.ConnectionStatus h) {
        this.g = g;
        this.h = h;
    }
}
