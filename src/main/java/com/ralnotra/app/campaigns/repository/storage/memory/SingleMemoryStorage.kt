package com.ralnotra.app.campaigns.repository.storage.memory

import com.ralnotra.app.campaigns.repository.debug.DataLayerDebug
import com.ralnotra.app.campaigns.repository.storage.SingleDataStorage

/**
 * In Memory Storage which contains a reference of a cached object
 */
open class SingleMemoryStorage<T>(private val identifier: String) :
    SingleDataStorage<T> {
    /**
     * Holds one value at a time; null means nothing is cached.
     */
    @Volatile
    private var memoryCache: T? = null

    /**
     * Deletes the stored object from memory
     */
    @Synchronized
    override fun delete() {
        DataLayerDebug.d("Start deleting data from memory: $identifier")
        memoryCache = null
        DataLayerDebug.d("End deleting data from memory: $identifier")
    }

    /**
     * Returns the object stored in the memory
     *
     * @return stored object from memory
     */
    @Synchronized
    override fun read(): T? {
        DataLayerDebug.d("Start reading data from memory: $identifier")
        val data = memoryCache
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
    override fun write(data: T) {
        DataLayerDebug.d("Start writing data to memory: $identifier")
        memoryCache = data
        DataLayerDebug.d("End writing data to memory: $identifier")
    }
}
