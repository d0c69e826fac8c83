/*
 * Declares the Realm library module for the offer classes and builds the storage configuration
 * that opens them together with the shared core module. allClasses takes in every model class of
 * this library, stored with PascalCase class names and camelCase field names.
 */
package com.ralnotra.androidsdk.offer.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module of the offer models (deals, deal stack, redemptions, loyalty), stored with the shared core classes.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class RealmOfferModule {
    public static final String TAG = "RealmOfferModule";

    /**
     * Schema version handed to the configuration builder; getConfig logs it on each call.
     */
    private static final int VERSION = 1;

    private RealmOfferModule() {
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.debug(TAG, "Generating config for storage with version", VERSION);
        final StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        // Registers this module and the shared core module together, so the core classes are part
        // of the same schema. getConfig creates the module instance itself because the constructor
        // is private.
        builder.setVersion(VERSION).setModules(new RealmOfferModule(), new SharedRealmModule());
        // Returned unbuilt, so the caller can add settings before building.
        return builder;
    }
}
