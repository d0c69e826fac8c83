package com.ralnotra.app.campaigns.monopoly

/**
 * Base class for instant items. Subclasses expose their
 * page variable fields through [pageVariableFields].
 */
abstract class BaseInstantItem(){

    /**
     * Maps null to an empty string, so callers always get a non-null value.
     */
    fun forceEmpty(input: String?): String {
        return input ?: ""
    }

    abstract fun pageVariableFields(): Map<String, String>?
}
