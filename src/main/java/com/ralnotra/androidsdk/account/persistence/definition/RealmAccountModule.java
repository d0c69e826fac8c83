package com.ralnotra.androidsdk.account.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;


import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module covering every model class of this module, stored with the shared core
 * classes. Class names are stored in PascalCase and fields in camelCase.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class RealmAccountModule {
    public static final String TAG = "RealmAccountModule";

    private static final int VERSION = 1;

    private RealmAccountModule() {
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.debug(TAG, "Generating config for storage with version", VERSION);
        final StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        builder.setVersion(VERSION).setModules(new RealmAccountModule(), new SharedRealmModule());

        return builder;
    }
}
