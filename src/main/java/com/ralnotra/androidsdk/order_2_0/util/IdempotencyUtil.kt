package com.ralnotra.androidsdk.order_2_0.util

import com.ralnotra.androidsdk.order_2_0.network.internal.IdempotencyRealmImpl
import com.ralnotra.androidsdk.order_2_0.persistence.model.IdempotencyMap

import java.util.UUID

internal class IdempotencyUtil {

    /**
     * This function generates uuid to be used as idempotency key
     * @return UUID idempotencyKey
     */
    fun generateKey(): UUID {
        // The key is stored before it is returned, so it survives a process restart until
        // saveIdempotencyMap clears it.
        val idempotencyKey = UUID.randomUUID()
        IdempotencyPreferencesUtil.currentIdempotencyKey = idempotencyKey.toString()
        return idempotencyKey
    }

    /**
     * This function stores the Idempotency key for Order Id
     * @param orderId id of the order
     * @param idempotencyKey idempotency key to map with order
     */
    @Throws(Exception::class)
    fun saveIdempotencyMap(orderId: String, idempotencyKey: String) {
        val idempotencyRealm = IdempotencyRealmImpl()
        val idempotencyMap = IdempotencyMap()
        idempotencyMap.orderId = orderId
        idempotencyMap.idempotencyKey = idempotencyKey
        idempotencyRealm.saveIdempotencyMap(idempotencyMap)
        // The key is cleared only after idempotencyRealm.saveIdempotencyMap returns. If that call
        // throws, the pending key stays stored.
        IdempotencyPreferencesUtil.currentIdempotencyKey = null
    }

}
