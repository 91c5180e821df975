// Stand-in for the store's billing service: answers at once and grants no purchase.
package standin;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.BillingService;

import java.util.Set;

public final class StoreService implements BillingService {
    public final Set<String> supportedVersions;

    public StoreService(Set<String> supportedVersions) {
        this.supportedVersions = supportedVersions;
    }

    @Override
    public void checkLibraryVersion(String packageName, Bundle extras, billing.task.ServiceResponseCallback callback) {
        String version = extras.getString("playBillingLibraryVersion");
        Bundle answer = new Bundle();
        if (supportedVersions.contains(version)) {
            answer.putInt("RESPONSE_CODE", 0);
        } else {
            // 3: billing unavailable.
            answer.putInt("RESPONSE_CODE", 3);
            answer.putString("DEBUG_MESSAGE", "Library version " + version + " is not supported for " + packageName);
        }
        callback.onAnswer(answer);
    }
}
