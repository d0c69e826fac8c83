/*
 * Stores string data in one file per identifier inside the content folder. Each call builds a
 * fresh FileHandler and logs before and after it. Every method is synchronized on this storage
 * instance, so calls through one instance never overlap, but separate instances do not lock each
 * other out.
 */
package com.ralnotra.app.campaigns.repository.storage.file

import android.text.TextUtils
import com.ralnotra.app.campaigns.repository.debug.DataLayerDebug
import com.ralnotra.app.campaigns.repository.storage.MultipleDataStorage

/**
 * DataStorage implementation based on files
 */
open class MultipleFileStorage : MultipleDataStorage<String> {

    @Synchronized
    override fun write(identifier: String, data: String) {
        val fileHandler = FileHandler(identifier)
        DataLayerDebug.d("Start writing file: ${fileHandler.fileName}")
        fileHandler.saveToFile(data)
        DataLayerDebug.d("End writing file: ${fileHandler.fileName}")
    }

    @Synchronized
    override fun read(identifier: String): String {
        val fileHandler = FileHandler(identifier)
        DataLayerDebug.d("Start reading file: ${fileHandler.fileName}")
        val data = fileHandler.readFromFile()
        // A missing file, an unreadable one and an empty one all read back as an empty string, so
        // all three are logged as not cached.
        DataLayerDebug.d("End reading file: ${fileHandler.fileName}. " + if (TextUtils.isEmpty(data)) "No file cached." else "Found cached file.")
        return data
    }

    @Synchronized
    override fun delete(identifier: String) {
        val fileHandler = FileHandler(identifier)
        DataLayerDebug.d("Start deleting file: ${fileHandler.fileName}")
        fileHandler.deleteFile()
        DataLayerDebug.d("End deleting file: ${fileHandler.fileName}")
    }
}
