package billing.task;

import com.google.android.gms.internal.play_billing.w3_2;

public final class LogEvents {
    public static w3_2 failure(int reason, int operation, com.android.billingclient.api.a_2 result) {
        return new w3_2(reason, operation, result);
    }
}
