/*
 * Loading-indicator and message hooks that request code calls on a page.
 */
package com.milatec.frame.ui;

public interface BaseView {

    void showProgress();

    void removeProgress();

    void showToast(String message);
}
