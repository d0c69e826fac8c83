/*
 * Interface for showing an error either as a dialog with a message or by an error code.
 */
package com.ralnotra.app.fragments;

public interface ErrorDisplayer {
    void showErrorDialog(String errorMessage);

    void showError(String errorCode);
}
