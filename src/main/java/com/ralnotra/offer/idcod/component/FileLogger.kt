package com.ralnotra.offer.idcod.component

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps a trace of the ID at COD monitoring (store lookups, location updates, code refreshes) in a
 * file of the app's private storage: one line per message, with the time it was written.
 */
class FileLogger private constructor() {

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /** The log file, in the app's files folder. */
    fun getLogFile(): File = File(ApplicationContext.getAppContext().filesDir, LOG_FILE_NAME)

    @Synchronized
    fun log(message: String) {
        try {
            FileWriter(getLogFile(), true).use { writer ->
                writer.append(timeFormat.format(Date())).append(' ').append(message).append('\n')
            }
        } catch (e: IOException) {
            McDLog.e(TAG, e.message)
        }
    }

    companion object {
        private const val TAG = "FileLogger"
        private const val LOG_FILE_NAME = "idcod_log.txt"

        private val sharedInstance: FileLogger by lazy { FileLogger() }

        @JvmStatic
        fun getInstance(): FileLogger = sharedInstance
    }
}
