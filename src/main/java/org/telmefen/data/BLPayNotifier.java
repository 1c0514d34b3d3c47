/*
 * Reports a payment's outcome by order id: success, failure or cancel.
 */
package org.telmefen.data;

public interface BLPayNotifier {
    void onSuccess(String orderId, String pCode, String pName);

    void onFailed(String orderId, String pCode, String pName);

    void onCancel(String orderId);
}
