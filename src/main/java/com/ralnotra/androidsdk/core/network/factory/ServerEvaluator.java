package com.ralnotra.androidsdk.core.network.factory;

import androidx.annotation.NonNull;

/**
 * <p>Runs on a response that came from the server (not from the cache): {@link #evaluate()} does
 * the work that the response calls for (for example updating stored data) and tells whether the
 * response is to be transformed; {@link #transform(Object)} gives the result to emit.</p>
 *
 * @param <S> server response type.
 * @param <R> result type.
 */
public interface ServerEvaluator<S, R> {

    /**
     * @return true to pass the response through {@link #transform(Object)}.
     */
    default boolean evaluate() {
        return true;
    }

    @NonNull
    R transform(@NonNull S response) throws Exception;
}
