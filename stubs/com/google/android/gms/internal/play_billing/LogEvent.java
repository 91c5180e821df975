// Replaces the store billing library's log event.
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.BillingResult;

public final class LogEvent {
    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public LogEvent(int reason, int operation, BillingResult result) {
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
