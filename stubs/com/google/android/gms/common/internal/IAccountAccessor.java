// Replaces Play services' account accessor interface.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface IAccountAccessor extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    final class Stub {
        public static IAccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAccountAccessor) {
                return (IAccountAccessor) local;
            }
            // A remote binder gets an object whose only method returns that binder, so no calls
            // are forwarded over it.
            return () -> binder;
        }
    }
}
