/*
 * Realm migration for the notification store that adds a String refreshToken field to the
 * TokenInfo schema when the field is missing. Equality is by type, with a matching constant hash.
 */
package com.ralnotra.androidsdk.notification.persistence.migrator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.MigrationManager;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NotificationMigrator implements MigrationManager {

  @Override
  public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
    McDLog.debug("NotificationMigrator", "oldVersion: ", oldVersion, " newVersion: ", newVersion);
    RealmObjectSchema tokenInfoSchema = realm.getSchema().get("TokenInfo");

    // Both checks make the step repeatable whatever the version numbers are: a store without
    // TokenInfo is skipped, and a schema that already has the field is left alone.
    if (tokenInfoSchema != null && !tokenInfoSchema.hasField("refreshToken")) {
      tokenInfoSchema.addField("refreshToken", String.class);
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NotificationMigrator;
  }

  @Override
  public int hashCode() {
    return 845801352;
  }
}
