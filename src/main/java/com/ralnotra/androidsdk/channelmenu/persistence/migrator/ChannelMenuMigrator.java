/*
 * Adds the String columns that the response parsers fill with raw JSON: restaurantJson on
 * ChannelMenu and cartTotalJson on cartTotal. Each class is handled on its own, so a realm lacking
 * one still gets the other, and a column that is already present is never re-added. The versions
 * are only logged, and all instances compare equal.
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
 * Realm migration for the ChannelMenu and cartTotal schemas.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ChannelMenuMigrator implements MigrationManager {

    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        McDLog.debug("ChannelMenuMigrator", "oldVersion: ", oldVersion, " newVersion: ", newVersion);
        RealmSchema schema = realm.getSchema();

        RealmObjectSchema channelMenuSchema = schema.get("ChannelMenu");
        if (channelMenuSchema != null) {
            if (!channelMenuSchema.hasField("restaurantJson")) {
                channelMenuSchema.addField("restaurantJson", String.class);
            }
        }

        // The class name is looked up exactly as written, in lower camel case, unlike
        // "ChannelMenu" above.
        RealmObjectSchema cartTotalSchema = schema.get("cartTotal");
        if (cartTotalSchema != null) {
            if (!cartTotalSchema.hasField("cartTotalJson")) {
                cartTotalSchema.addField("cartTotalJson", String.class);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof ChannelMenuMigrator;
    }

    @Override
    public int hashCode() {
        return -187451297;
    }
}
