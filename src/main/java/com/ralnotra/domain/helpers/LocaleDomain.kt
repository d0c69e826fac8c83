/*
 * Contract for reading the current locale and its language tag.
 */
package com.ralnotra.domain.helpers

import java.util.Locale

interface LocaleDomain {
    fun getLanguageTag(): String
    fun getLocale(): Locale
}
