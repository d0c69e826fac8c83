package com.ralnotra.app.campaigns.repository.storage;

/**
 * Storage of one value (in memory or in a file): write, read and delete it. read() gives null when
 * nothing is stored (the file storage gives "" instead).
 */
public interface SingleDataStorage<T> {
    void write(T data);

    T read();

    void delete();
}
