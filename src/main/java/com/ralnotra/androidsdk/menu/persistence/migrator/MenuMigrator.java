/*
 * Realm migration hook for the menu store that changes no schema and only logs the old and new
 * version numbers.
 */
package com.ralnotra.androidsdk.menu.persistence.migrator;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.MigrationManager;

import io.realm.DynamicRealm;

public final class MenuMigrator implements MigrationManager {
  public MenuMigrator() {
  }

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    McDLog.debug("MenuMigrator", "oldVersion: ", oldVersion, " newVersion: ", newVersion);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MenuMigrator;
  }

  /**
   * The constant hash matches equals, which treats every MenuMigrator as equal to every other.
   */
  @Override
  public int hashCode() {
    return 1893654524;
  }
}
