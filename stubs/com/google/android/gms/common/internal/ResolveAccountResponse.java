// Replaces Play services' resolve-account response.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public final class ResolveAccountResponse {
    public final IBinder accountBinder;
    public final connection.ConnectionStatus connectionResult;

    public ResolveAccountResponse(IBinder accountBinder, connection.ConnectionStatus connectionResult) {
        this.accountBinder = accountBinder;
        this.connectionResult = connectionResult;
    }
}
