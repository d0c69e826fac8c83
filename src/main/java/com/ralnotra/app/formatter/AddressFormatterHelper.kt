package com.ralnotra.app.formatter

import com.ralnotra.mcdcoreapp.helper.interfaces.AddressFormatterInteractor

/**
 * The store address formatter the app installs: the delimiter formatter, which follows the
 * configured address format.
 */
object AddressFormatterHelper {

    @JvmStatic
    fun getAddressFormatter(): AddressFormatterInteractor {
        return AddressDelimiterFormatter()
    }
}
