/*
 * Upgrades an existing favorites Realm through its dynamic schema. Each step first checks whether
 * its target already exists, so migrate leaves a file unchanged when it already has the field or
 * class. The version numbers are only logged and never choose a step.
 */
package com.ralnotra.androidsdk.favorite.persistence.migrator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.MigrationManager;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FavoriteMigrator implements MigrationManager {
    private static final String TAG = "FavoriteMigrator";

    /**
     * Every FavoriteMigrator counts as equal, and hashCode returns one fixed value to match, so
     * separate instances compare and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FavoriteMigrator;
    }

    @Override
    public int hashCode() {
        return -1751058631;
    }

    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        McDLog.debug(TAG, "oldVersion: " , oldVersion , " newVersion: " , newVersion);
        RealmSchema schema = realm.getSchema();
        final RealmObjectSchema tokenInfoSchema = schema.get("TokenInfo");

        // TokenInfo may be absent from the schema, and then the refreshToken step is skipped.
        if (tokenInfoSchema != null && !tokenInfoSchema.hasField("refreshToken")) {
            tokenInfoSchema.addField("refreshToken", String.class);
        }
        if (schema.get("FavoriteCartItem") == null) {
            final RealmObjectSchema favoriteCartItem = schema
                    .create("FavoriteCartItem");
            // The primitive long fields are required, while the boxed Long resourceId and the
            // String fields accept null; id is the primary key.
            favoriteCartItem.addField("createdOn", long.class);
            favoriteCartItem.addField("maxAge", long.class);
            favoriteCartItem.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
            favoriteCartItem.addField("resourceId", Long.class);
            favoriteCartItem.addField("type", String.class);
            favoriteCartItem.addField("name", String.class);
            favoriteCartItem.addField("details", String.class);
        }
    }
}
