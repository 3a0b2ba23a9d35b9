// Stand-in for the Hyphenate helpdesk SDK's Callback: the result of a login or a message send.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
