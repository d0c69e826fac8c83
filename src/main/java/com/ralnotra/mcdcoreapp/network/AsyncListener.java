package com.ralnotra.mcdcoreapp.network;

/**
 * Receives the answer of an asynchronous step of the app.
 */
public interface AsyncListener<T> {
    void onResponse(T response);
}
