package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.core.network.factory.RootStorage

/**
 * Marks a class that keeps one kind of stored object (its [AbstractRealmSaver] does the storing).
 */
interface RealmSaver<T : RootStorage>
