/*
 * Hears share results; BLExtendTest expects a call after each share that runs.
 */
package org.telmefen.sharesdk;

public interface ShareInitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
