/*
 * Migrates the Realm schema for the address module. It adds missing nullable String fields to
 * CustomerAddress and TokenInfo, and removes three delivery-related fields from TokenInfo. Each
 * step checks the current schema instead of the version numbers, so running it again, or from any
 * old version, changes only what is still missing or left over.
 */
package com.ralnotra.androidsdk.address.persistence.migrator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.MigrationManager;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Database migration class for address module
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AddressMigrator implements MigrationManager {

    @Override
    public void migrate(@NonNull final DynamicRealm realm, long oldVersion, long newVersion) {
        // The versions are only logged; no step below depends on them.
        McDLog.b("AddressMigrator", "oldVersion: ", oldVersion, " newVersion: ", newVersion);

        RealmSchema schema = realm.getSchema();
        // Either class may be absent from the schema, in which case get returns null and every
        // step for that class is skipped.
        RealmObjectSchema customerAddressSchema = schema.get("CustomerAddress");
        RealmObjectSchema tokenInfoSchema = schema.get("TokenInfo");
        if (customerAddressSchema != null && !customerAddressSchema.hasField("phoneNumber")) {
            // Rows that already exist get null in each field added here, because a String field
            // added this way is nullable.
            customerAddressSchema.addField("phoneNumber", String.class);
        }

        if (customerAddressSchema != null && !customerAddressSchema.hasField("placeProvider")) {
            customerAddressSchema.addField("placeProvider", String.class);
        }

        if (tokenInfoSchema != null && !tokenInfoSchema.hasField("refreshToken")) {
            // Only refreshToken is added to TokenInfo; the other TokenInfo steps remove fields.
            tokenInfoSchema.addField("refreshToken", String.class);
        }

        if (customerAddressSchema != null && !customerAddressSchema.hasField("deliveryType")) {
            // deliveryType, deliveryInstructions and businessName are added to CustomerAddress
            // here and removed from TokenInfo further down; the stored values are not copied from
            // one class to the other.
            customerAddressSchema.addField("deliveryType", String.class);
        }

        if (customerAddressSchema != null && !customerAddressSchema.hasField("deliveryInstructions")) {
            customerAddressSchema.addField("deliveryInstructions", String.class);
        }

        if (customerAddressSchema != null && !customerAddressSchema.hasField("businessName")) {
            customerAddressSchema.addField("businessName", String.class);
        }

        // Each removal is guarded by hasField, so the migration still runs when a field is already
        // gone.
        if (tokenInfoSchema != null) {
            if (tokenInfoSchema.hasField("deliveryType")) {
                tokenInfoSchema.removeField("deliveryType");
            }
            if (tokenInfoSchema.hasField("deliveryInstructions")) {
                tokenInfoSchema.removeField("deliveryInstructions");
            }
            if (tokenInfoSchema.hasField("businessName")) {
                tokenInfoSchema.removeField("businessName");
            }
        }
    }

    @Override
    public int hashCode() {
        // A fixed value, so every instance hashes the same, matching equals.
        return 1626957137;
    }

    @Override
    public boolean equals(Object o) {
        // Any two AddressMigrator instances compare equal, so configurations that hold different
        // instances of this migration count as the same.
        return o instanceof AddressMigrator;
    }

}
