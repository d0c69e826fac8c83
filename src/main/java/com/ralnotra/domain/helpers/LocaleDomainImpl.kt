/*
 * Reads the device-wide locale from Android system resources and exposes it either as a Locale or
 * as its BCP 47 language tag.
 */
package com.ralnotra.domain.helpers

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

class LocaleDomainImpl : LocaleDomain {

    override fun getLanguageTag(): String {
        return getLocale().toLanguageTag()
    }

    override fun getLocale(): Locale {
        // System resources reflect the device setting, not any app-level locale override.
        val config: Configuration = Resources.getSystem().configuration
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                config.getLocales().get(0)
            }
            else -> {
                config.locale
            }
        }
    }
}
