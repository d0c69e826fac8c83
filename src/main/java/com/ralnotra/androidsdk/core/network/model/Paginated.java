package com.ralnotra.androidsdk.core.network.model;

/**
 * A page of items of type {@code T} (the cached result type of a paged request).
 *
 * @param <T> item type.
 */
public interface Paginated<T> {
}
