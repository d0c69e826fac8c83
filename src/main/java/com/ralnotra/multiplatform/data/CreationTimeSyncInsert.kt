/*
 * Copies the preset CreationTimeRealm into the MutableRealm passed to each call, using
 * UpdatePolicy.ALL, and returns the managed copy.
 */
package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.CreationTimeRealm

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

private class CreationTimeSyncInsert : Function1<MutableRealm, CreationTimeRealm> {
    /**
     * Must be assigned before invoke runs; otherwise reading it throws.
     */
    lateinit var creationTimeRealm: CreationTimeRealm
    
    override operator fun invoke(mutableRealm: MutableRealm): CreationTimeRealm {
        with(creationTimeRealm) {
            return mutableRealm.copyToRealm(creationTimeRealm, UpdatePolicy.ALL)
        }
    }
}
