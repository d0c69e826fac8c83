/*
 * Turns a version name into an upgrade status code through ConfigurationManager, reads that code
 * as an optional (1) or forced (2) upgrade, and keeps two migration-done flags in the local cache
 * data source. getAppUpgradeStatus should come before the two status checks, which only interpret
 * its result.
 */
package com.ralnotra.mcdcoreapp.appupgrade.util

import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

import java.util.regex.Pattern

object AppUpgradeUtil {

    /**
     * Extracts the dotted numeric version from the given version name, or null if none is found.
     */
    private fun getCurrentAppVersion(versionName: String): String? {
        // The lazy prefix makes group 1 the first run of digits, with any dotted parts after it:
        // "Release 4.12.3-beta" gives "4.12.3", and "v2 build 5.1" gives "2".
        val matcher = Pattern.compile("^.*?([0-9]+(\\.[0-9]+)*).*\$").matcher(versionName)
        var currentAppVersion: String? = null
        // A name with no digit fails to match, so null is returned and passed on as the current
        // version.
        if (matcher.matches()) {
            currentAppVersion = matcher.group(1)
        }
        return currentAppVersion
    }

    @JvmStatic
    fun getAppUpgradeStatus(versionName: String, versionConfig: String?): Int {
        val currentAppVersion = getCurrentAppVersion(versionName)
        // A null config is sent as an empty string, while a null current version is passed through
        // unchanged.
        return ConfigurationManager.getVersionCheckResult(currentAppVersion, versionConfig ?: "")
    }

    /**
     * True when the status reports an optional (1) or forced (2) upgrade.
     */
    @JvmStatic
    fun isAppUpgradeRequired(appUpgradeStatus: Int): Boolean {
        return appUpgradeStatus == 1 || appUpgradeStatus == 2
    }

    /**
     * True only when the status reports a forced (2) upgrade.
     */
    @JvmStatic
    fun isForceUpgradeRequired(appUpgradeStatus: Int): Boolean {
        return appUpgradeStatus == 2
    }


    @JvmStatic
    fun isIntToLongMigrationComplete(): Boolean {
        // With no stored value this returns false, so the migration counts as not yet done.
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("INT_TO_LONG_MIGRATION_COMPLETE", false)
    }

    @JvmStatic
    fun setIntToLongMigrationComplete(isMigrationComplete: Boolean) {
        // The key must stay the same as the one read in isIntToLongMigrationComplete.
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("INT_TO_LONG_MIGRATION_COMPLETE", isMigrationComplete)
    }

    @JvmStatic
    fun isOptinLoyaltyBonusMigrationComplete(): Boolean {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("OPTIN_LOYALTY_BONUS_MIGRATION", false)
    }

    @JvmStatic
    fun setOptinLoyaltyBonusMigrationComplete(isMigrationComplete: Boolean) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("OPTIN_LOYALTY_BONUS_MIGRATION", isMigrationComplete)
    }

}
