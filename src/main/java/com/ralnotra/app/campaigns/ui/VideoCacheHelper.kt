package com.ralnotra.app.campaigns.ui

import com.ralnotra.mcdcoreapp.common.ApplicationContext
import java.io.File

class VideoCacheHelper {

    companion object {
        private const val URL_CAMPAIGNS = "campaigns"

        /**
         * Maps a remote URL to a file in the cache directory, keeping the URL's path
         * from the campaigns segment up to the file name as subdirectories.
         */
        fun getCachedFileFromURL(url: String): File {
            val start = url.lastIndexOf("/")
            val directoryPath = ApplicationContext.getContext().cacheDir.absolutePath
            val name = url.substring(start + 1)
            // The URL must contain "campaigns" after at least one character, or substring throws;
            // the slash before it is kept.
            val subdirectoryPath = url.substring(url.lastIndexOf(URL_CAMPAIGNS) - 1)
            val subdirectory = subdirectoryPath.substring(0, subdirectoryPath.lastIndexOf("/"))
            // For ".../x/campaigns/a/v.mp4" this gives cacheDir/campaigns/a/v.mp4.
            val baseDir = File(directoryPath, subdirectory)
            if (!baseDir.exists()) {
                baseDir.mkdirs()
            }
            return File(baseDir, name)
        }
    }

}
