/*
 * Reports the init outcome: success, or failure with a code and message.
 */
package org.telmefen.data;

public interface BLInitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
