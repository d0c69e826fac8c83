package com.ralnotra.app.campaigns.repository.storage.file

import com.ralnotra.app.campaigns.repository.debug.DataLayerDebug
import com.ralnotra.app.util.FileDownloadService
import java.io.File
import java.io.IOException
import okio.buffer
import okio.sink
import okio.source

/**
 * This class is responsible for reading to/from an existing file,
 * writing to a new file and deleting a specific file.
 *
 * @param fileName name of the file to be read from/ written to/ deleted
 */
class FileHandler(val fileName: String) {

    /**
     * Writes data to a file. If the file does not exist, it will be created.
     *
     * @param data the data to be written to the file
     */
    fun saveToFile(data: String) {
        try {
            val file = File(FileDownloadService.contentFolderPath, fileName)
            // Returns false when the file already exists; the sink below truncates it anyway, so
            // each write replaces the whole content.
            file.createNewFile()
            val sink = file.sink()
            val buffer = sink.buffer()
            // Closing flushes the buffered bytes to disk; without it the data may never be
            // written.
            buffer.use { it.writeUtf8(data) }
        } catch (e: IOException) {
            // Failures are only logged, so callers cannot tell a failed write from a successful
            // one.
            DataLayerDebug.d("Error while writing file: $fileName", e)
        }
    }

    /**
     * Reads all the data from a file
     *
     * @return the data from the file
     */
    fun readFromFile(): String {
        try {
            val file = File(FileDownloadService.contentFolderPath, fileName)
            return file.source().buffer().use { it.readUtf8() }
        } catch (e: IOException) {
            DataLayerDebug.d("Error while reading file: $fileName", e)
        }

        // A missing or unreadable file yields "", the same as an empty file.
        return ""
    }

    /**
     * Deletes a file
     */
    fun deleteFile() {
        try {
            val file = File(FileDownloadService.contentFolderPath, fileName)
            // The boolean result is ignored, so deleting a missing file is silent.
            file.delete()
        } catch (e: Exception) {
            DataLayerDebug.d("Error while deleting file: $fileName", e)
        }
    }
}
