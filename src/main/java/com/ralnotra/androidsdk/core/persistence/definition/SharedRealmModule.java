package com.ralnotra.androidsdk.core.persistence.definition;

import com.ralnotra.androidsdk.core.network.model.Pagination;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;
import com.ralnotra.androidsdk.core.persistence.model.KeyValueStore;

import io.realm.annotations.RealmModule;

/**
 * <p>Realm module of the core's own stored classes, which every module's storage may hold beside
 * its own.</p>
 */
@RealmModule(library = true, classes = {KeyValueStore.class, TokenInfo.class, Pagination.class})
public class SharedRealmModule {
}
