/*
 * Plain carriers passed to Result.success; tests compare their toString forms, so code -3 with
 * "The billing service timed out." reads "-3 The billing service timed out.", and a ListResultData
 * adds a space and its list.
 */
package plugin;

import java.util.List;

/** The messages between this library and its Flutter side. */
public final class PluginMessages {
    public static final class BillingResultData {
        public final int responseCode;
        public final String debugMessage;

        public BillingResultData(int responseCode, String debugMessage) {
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
        }

        @Override
        public String toString() {
            // An empty message leaves a trailing space: code 0 with "" gives "0 ".
            return responseCode + " " + debugMessage;
        }
    }

    public static final class ListResultData {
        public final BillingResultData billingResult;
        public final List items;

        public ListResultData(BillingResultData billingResult, List items) {
            this.billingResult = billingResult;
            this.items = items;
        }

        @Override
        public String toString() {
            // Code 0, an empty message and an empty list give "0  []", with two spaces.
            return billingResult + " " + items;
        }
    }

    /** Implemented by the Flutter side. */
    public interface Result<T> {
        void success(T result);
    }
}
