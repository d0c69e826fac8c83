/*
 * Brings a stored Cart schema up to date by adding six String columns, each only when it is
 * missing. Running it again on an upgraded schema therefore changes nothing, and a realm without a
 * Cart class is left untouched. The old and new version numbers are only logged and choose no
 * steps. All instances compare equal and share one hash code.
 */
package com.ralnotra.androidsdk.channelmenu.persistence.migrator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.MigrationManager;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Realm migration for the Cart schema.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CartMigrator implements MigrationManager {

    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        McDLog.debug("CartMigrator", "oldVersion: ", oldVersion, " newVersion: ", newVersion);
        RealmSchema schema = realm.getSchema();
        // Null when the realm has no Cart class, which skips every step below.
        RealmObjectSchema cartSchema = schema.get("Cart");

        if (cartSchema != null) {
            if (!cartSchema.hasField("cartUUID")) {
                // Added String columns are nullable, so existing Cart rows hold null in each new
                // column.
                cartSchema.addField("cartUUID", String.class);
            }
            if (!cartSchema.hasField("items")) {
                cartSchema.addField("items", String.class);
            }
            if (!cartSchema.hasField("fee_choices")) {
                cartSchema.addField("fee_choices", String.class);
            }
            if (!cartSchema.hasField("discount_choices")) {
                cartSchema.addField("discount_choices", String.class);
            }
            if (!cartSchema.hasField("deposit_choices")) {
                cartSchema.addField("deposit_choices", String.class);
            }
            if (!cartSchema.hasField("donation_choices")) {
                cartSchema.addField("donation_choices", String.class);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof CartMigrator;
    }

    @Override
    public int hashCode() {
        return 222098621;
    }
}
