package com.ralnotra.app

import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

/**
 * The configurations shipped with the app, one per environment name (for example
 * "production"): the JSON of assets/configurations/<name>.json, read once and kept.
 */
class AutoLoadedConfigurations private constructor() {

    private val loaded = HashMap<String, String?>()

    /** The configuration's JSON, or null when the app ships none under that name. */
    @Synchronized
    fun get(name: String): String? {
        return loaded.getOrPut(name) { AppCoreUtils.readJsonFromFile("configurations/$name.json") }
    }

    companion object {
        private val sharedInstance = AutoLoadedConfigurations()

        @JvmStatic
        fun getSharedInstance(): AutoLoadedConfigurations {
            return sharedInstance
        }
    }
}
