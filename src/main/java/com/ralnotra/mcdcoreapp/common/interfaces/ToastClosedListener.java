package com.ralnotra.mcdcoreapp.common.interfaces;

/**
 * Told when the in-app notification (the toast at the top of the screen) has closed.
 */
public interface ToastClosedListener {

    void onToastClosedOperation();
}
