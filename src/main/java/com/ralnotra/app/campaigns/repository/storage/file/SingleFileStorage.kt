/*
 * Keeps string data in the single file named at construction. One FileHandler is kept for the
 * instance's whole life, and each call is logged before and after. Each write replaces the file's
 * whole content, and read errors are swallowed so the result is an empty string.
 */
package com.ralnotra.app.campaigns.repository.storage.file

import android.text.TextUtils
import com.ralnotra.app.campaigns.repository.debug.DataLayerDebug
import com.ralnotra.app.campaigns.repository.storage.SingleDataStorage

/**
 * DataStorage implementation based on files.
 *
 * @param fileName the name of the file to read from/write to/delete
 */
open class SingleFileStorage(fileName: String) : SingleDataStorage<String> {
    /**
     * Created once, so every call targets the same file in the content folder.
     */
    private val fileHandler = FileHandler(fileName)

    /**
     * The lock is on this instance only, so two storages given the same file name do not block
     * each other.
     */
    @Synchronized
    override fun write(data: String) {
        DataLayerDebug.d("Start writing file: ${fileHandler.fileName}")
        fileHandler.saveToFile(data)
        DataLayerDebug.d("End writing file: ${fileHandler.fileName}")
    }

    @Synchronized
    override fun read(): String {
        DataLayerDebug.d("Start reading file: ${fileHandler.fileName}")
        val data = fileHandler.readFromFile()
        DataLayerDebug.d("End reading file: ${fileHandler.fileName}. " + if (TextUtils.isEmpty(data)) "No file cached." else "Found cached file.")
        return data
    }

    @Synchronized
    override fun delete() {
        DataLayerDebug.d("Start deleting file: ${fileHandler.fileName}")
        fileHandler.deleteFile()
        DataLayerDebug.d("End deleting file: ${fileHandler.fileName}")
    }
}
