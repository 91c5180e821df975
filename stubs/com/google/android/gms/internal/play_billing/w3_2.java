// Replaces the store billing library's log event.
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.a_2;

public final class w3_2 {
    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public w3_2(int reason, int operation, a_2 result) {
        this.reason = reason;
        this.operation = operation;
        responseCode = result.responseCode;
        debugMessage = result.debugMessage;
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ": " + responseCode + " " + debugMessage;
    }
}
