package com.ralnotra.androidsdk.core.persistence.factory;

import androidx.annotation.NonNull;

import io.realm.RealmConfiguration;

/**
 * <p>How a module's storage is opened: the Realm configuration of a named store, with the
 * module's schema version, Realm modules and migration.</p>
 */
public final class StorageConfiguration {

    @NonNull
    private final String name;

    @NonNull
    private final RealmConfiguration realmConfiguration;

    StorageConfiguration(@NonNull final String name, @NonNull final RealmConfiguration realmConfiguration) {
        this.name = name;
        this.realmConfiguration = realmConfiguration;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }

    /**
     * <p>Settings of a module's storage, shared by all the stores the module opens; each store is
     * built under its own name with {@link #build(String)}.</p>
     */
    public static class Builder extends RealmConfiguration.Builder {

        @NonNull
        public Builder setVersion(final long version) {
            schemaVersion(version);
            return this;
        }

        @NonNull
        public Builder setModules(@NonNull final Object baseModule, @NonNull final Object... additionalModules) {
            modules(baseModule, additionalModules);
            return this;
        }

        @NonNull
        public Builder setMigrationManager(@NonNull final MigrationManager migrationManager) {
            migration(migrationManager);
            return this;
        }

        /**
         * @param storageName name of the store, e.g. "account".
         * @return the configuration of that store.
         */
        @NonNull
        public synchronized StorageConfiguration build(@NonNull final String storageName) {
            name(storageName + ".realm");
            return new StorageConfiguration(storageName, build());
        }
    }
}
