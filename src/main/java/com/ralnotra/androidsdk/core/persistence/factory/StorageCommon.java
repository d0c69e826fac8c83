package com.ralnotra.androidsdk.core.persistence.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.reactivex.Observable;
import io.realm.RealmQuery;

import java.util.Collection;
import java.util.List;

/**
 * <p>An open unit of work on a store: queries, writes that last once {@link #commit()} is called,
 * and {@link #close()}, which drops the writes that were not committed.</p>
 */
public interface StorageCommon {

    @NonNull
    <E> RealmQuery<E> query(@NonNull Class<E> clazz);

    /**
     * @return the first stored object of the class whose string field has the value, or null.
     */
    @Nullable
    <E> E findFirst(@NonNull String fieldName, @Nullable String value, @NonNull Class<E> clazz);

    void insert(@NonNull RootStorage object);

    void insertOrUpdate(@NonNull RootStorage object);

    /**
     * Inserts the objects when subscribed; emits true once they are inserted.
     */
    @NonNull
    Observable<Boolean> insertAll(@NonNull Collection<? extends RootStorage> objects);

    /**
     * Inserts the object, or updates the stored one with the same primary key.
     *
     * @return true if it was written.
     */
    boolean save(@NonNull RootStorage object);

    /**
     * Deletes the given stored objects.
     */
    void delete(@NonNull Iterable<? extends RootStorage> objects);

    /**
     * Deletes every stored object at once (this write needs no commit).
     */
    void deleteAll();

    /**
     * @return a copy of a stored object that is no longer tied to the store.
     */
    @NonNull
    <E> E copyFromRealm(@NonNull E object);

    @NonNull
    <E> E detach(@NonNull E object);

    @NonNull
    <E> List<E> detachAll(@NonNull Iterable<E> objects);

    /**
     * @return true if the store was compacted.
     */
    boolean compact();

    void commit();

    void close();
}
