package com.ralnotra.androidsdk.ordering.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module of the ordering models, shared by the stores that hold carts and orders.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class SharedRealmOrderingModule {
}
