/*
 * Realm schema migration for the nutrition store. Each run adds three String fields to
 * NutritionItem and a refreshToken String field to TokenInfo. A field is added only when its class
 * exists and lacks it, so the result does not depend on oldVersion or newVersion, which are only
 * logged.
 */
package com.ralnotra.androidsdk.nutrition.persistence.migrator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.MigrationManager;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NutritionMigrator implements MigrationManager {

  @Override
  public void migrate(@NonNull DynamicRealm dynamicRealm, long oldVersion, long newVersion) {
    McDLog.debug("NutritionMigrator", "oldVersion: ", oldVersion, " newVersion: ", newVersion);
    RealmSchema schema = dynamicRealm.getSchema();

    // A null schema means the class is not in this Realm, so its fields are skipped rather than
    // added to a missing class.
    RealmObjectSchema tInfo = schema.get("NutritionItem");
    if (tInfo != null) {
      // Each hasField check lets a repeated run pass over fields that already exist instead of
      // adding them a second time.
      if (!tInfo.hasField("itemAllergen")) {
        tInfo.addField("itemAllergen", String.class);
      }
      if (!tInfo.hasField("itemAdditionalAllergen")) {
        tInfo.addField("itemAdditionalAllergen", String.class);
      }
      if (!tInfo.hasField("itemAdditionalIngredient")) {
        tInfo.addField("itemAdditionalIngredient", String.class);
      }
    }

    RealmObjectSchema tInfos = schema.get("TokenInfo");
    if (tInfos != null) {
      if (!tInfos.hasField("refreshToken")) {
        tInfos.addField("refreshToken", String.class);
      }
    }
  }

  /**
   * Equality is by type alone; any other type, and null, compare unequal.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof NutritionMigrator;
  }

  // All instances are equal, so they share one fixed hash.
  @Override
  public int hashCode() {
    return -1572476683;
  }

}
