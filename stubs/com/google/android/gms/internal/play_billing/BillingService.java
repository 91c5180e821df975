// Replaces the store billing service's interface.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface BillingService {
    void checkLibraryVersion(String packageName, Bundle extras, billing.task.ServiceResponseCallback callback) throws RemoteException;
}
