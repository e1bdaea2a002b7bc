/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): receives the
 * outcome of a QQ sign-in or share: done, failed or cancelled.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object result);

    void onError(UiError error);

    void onCancel();
}
