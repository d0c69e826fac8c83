/*
 * Gson exclusion rule that keeps every class but drops any field named exactly _createdOn or
 * _maxAge, in whichever class declares it.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

internal class CustomExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }

    override fun shouldSkipField(field: FieldAttributes): Boolean {
        return field.name == "_createdOn" || field.name == "_maxAge"
    }
}
