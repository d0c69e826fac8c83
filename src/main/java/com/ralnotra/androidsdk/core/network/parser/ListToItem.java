package com.ralnotra.androidsdk.core.network.parser;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Maps the list that a request emits to its first item. An empty list is an error.
 *
 * @param <T> item type.
 */
public class ListToItem<T> implements Function<List<T>, T> {

    @NonNull
    @Override
    public T apply(@NonNull final List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("The response holds no item");
        }
        return list.get(0);
    }
}
