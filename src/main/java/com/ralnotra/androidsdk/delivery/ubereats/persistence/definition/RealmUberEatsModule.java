/*
 * Declares a Realm library module that covers every model class of this library, and builds the
 * storage configuration that opens it. getConfig returns a new builder on each call. The builder
 * is set to schema version 15 and joined with the shared delivery and ordering modules. It also
 * carries an UberEatsMigrator that brings older files up to the current schema.
 */
package com.ralnotra.androidsdk.delivery.ubereats.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.delivery.persistence.definition.SharedRealmDeliveryModule;
import com.ralnotra.androidsdk.delivery.ubereats.persistence.migrator.UberEatsMigrator;
import com.ralnotra.androidsdk.ordering.persistence.definition.SharedRealmOrderingModule;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Stored class and field names follow these naming policies, PascalCase for classes and camelCase
 * for fields. UberEatsMigrator uses names in that form when it looks classes and fields up by
 * string.
 */
@RealmModule(
        allClasses = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE,
        library = true)
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RealmUberEatsModule {

    /**
     * Handed to schemaVersion below. A schema change in these modules goes together with a higher
     * number here and matching steps in UberEatsMigrator.
     */
    private static final int VERSION = 15;

    public static final String TAG = "RealmDeliveryModule";

    private RealmUberEatsModule() {
        // Empty constructor.
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.info(TAG, "Generating config for storage with version", VERSION);
        // A fresh builder is made per call, so callers that change it do not affect each other.
        final StorageConfiguration.Builder storageConfiguration = new StorageConfiguration.Builder();
        storageConfiguration.schemaVersion(VERSION)
                .modules(new RealmUberEatsModule(), new SharedRealmDeliveryModule(), new SharedRealmOrderingModule());
        McDLog.info(TAG, "MigrationManager added");
        storageConfiguration.migration(new UberEatsMigrator());
        return storageConfiguration;
    }
}
