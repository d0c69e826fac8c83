package com.ralnotra.androidsdk.delivery.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module of the delivery models, shared by the stores that hold deliveries.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class SharedRealmDeliveryModule {
}
