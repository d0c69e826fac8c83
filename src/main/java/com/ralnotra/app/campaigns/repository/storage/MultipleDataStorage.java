package com.ralnotra.app.campaigns.repository.storage;

/**
 * Storage of several values (in memory or in files), each under its identifier. read() gives null
 * when nothing is stored under the identifier (the file storage gives "" instead).
 */
public interface MultipleDataStorage<T> {
    void write(String identifier, T data);

    T read(String identifier);

    void delete(String identifier);
}
