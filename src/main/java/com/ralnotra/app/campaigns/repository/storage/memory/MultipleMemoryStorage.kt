package com.ralnotra.app.campaigns.repository.storage.memory

import com.ralnotra.app.campaigns.repository.debug.DataLayerDebug
import com.ralnotra.app.campaigns.repository.storage.MultipleDataStorage
import java.util.concurrent.ConcurrentHashMap

/**
 * In Memory Storage which contains references of cached objects by identifier
 */
open class MultipleMemoryStorage<T> :
    MultipleDataStorage<T> {
    /**
     * ConcurrentHashMap rejects null keys and values, so writing a null data throws
     * NullPointerException rather than caching it.
     */
    @Volatile
    private var memoryCache = ConcurrentHashMap<String, T>()

    /**
     * Deletes the stored object from memory
     */
    @Synchronized
    override fun delete(identifier: String) {
        DataLayerDebug.d("Start deleting from memory: $identifier")
        memoryCache.remove(identifier)
        DataLayerDebug.d("End deleting from memory: $identifier")
    }

    /**
     * Returns the object stored in the memory
     *
     * @return stored object from memory
     */
    @Synchronized
    override fun read(identifier: String): T? {
        DataLayerDebug.d("Start reading from memory: $identifier")
        val data = memoryCache[identifier]
        DataLayerDebug.d(
            "End reading data from memory: $identifier. ${
                if (data == null) "No value cached." else "Found cached value."
            }"
        )
        return data
    }

    /**
     * Saves the passed object in the memory
     *
     * @param data Data object which is to be saved in memory
     */
    @Synchronized
    override fun write(identifier: String, data: T) {
        DataLayerDebug.d("Start writing to memory: $identifier")

        memoryCache[identifier] = data

        DataLayerDebug.d("End writing to memory: $identifier")
    }
}
