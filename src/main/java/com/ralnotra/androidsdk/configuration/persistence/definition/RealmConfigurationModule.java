package com.ralnotra.androidsdk.configuration.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module of the configuration's stored classes, stored with the shared key values.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class RealmConfigurationModule {

    /**
     * Schema version handed to the storage builder.
     */
    private static final int VERSION = 1;

    private RealmConfigurationModule() {
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        final StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        // Both modules go into one configuration, so the stored Configuration parts and the shared
        // key values open in the same Realm at this version.
        builder.setVersion(VERSION).setModules(new RealmConfigurationModule(), new SharedRealmModule());
        return builder;
    }
}
