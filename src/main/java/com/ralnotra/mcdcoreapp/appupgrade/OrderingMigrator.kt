package com.ralnotra.mcdcoreapp.appupgrade

/** Brings the ordering's stored store ids from Int to Long. */
class OrderingMigrator {

    fun migrate() {
        MigrationManager.migrateIntToLong(arrayOf("STORE_ID", "ORDER_FULFILLMENT_STORE_ID", "CHECKED_OUT_STORE_ID"))
    }
}
