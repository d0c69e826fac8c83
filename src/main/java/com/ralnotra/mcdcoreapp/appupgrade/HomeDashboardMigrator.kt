package com.ralnotra.mcdcoreapp.appupgrade

/** Brings the nearest-store ids that home shows from Int to Long. */
class HomeDashboardMigrator {

    fun migrate() {
        MigrationManager.migrateIntToLong(arrayOf("CACHE_KEY_NEAREST_STORE_ID", "LAST_GEO_DISTANCE_STORE"))
    }
}
