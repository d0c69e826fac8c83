/*
 * Builds a one-line locality string for a restaurant by filling a placeholder template with its
 * city, state and postal code. The template comes from server configuration, or a built-in one
 * when that is empty. Fields are substituted in the order city, state, postal code, and trailing
 * delimiters are then stripped.
 */
package com.ralnotra.app.formatter

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.helper.interfaces.AddressFormatterInteractor

open class AddressDelimiterFormatter : AddressFormatterInteractor {

    /**
     * Example with the built-in template, city Springfield, state IL and an empty postal code:
     * substitution gives "Springfield, IL-", then the state delimiter is stripped, leaving
     * "Springfield, IL".
     */
    override fun formatAddressWithZipCode(restaurant: Restaurant): String {
        var string = getAddressFormat()
        var cityDelimiter = getCityDelimiter()
        var stateDelimiter = getStateDelimiter()
        var postalCodeDelimiter = getPostalCodeDelimiter()
        var cityPlaceHolder = getCityPlaceHolder()
        var statePlaceHolder = getStatePlaceHolder()
        var postalCodePlaceHolder = getPostalCodePlaceHolder()

        // No configured format: fall back to the built-in format and its placeholders and delimiters
        if (AppCoreUtils.isEmpty(string)) {
            string = "[city], [state]-[postalCode]"
            cityDelimiter = ", "
            stateDelimiter = "-"
            cityPlaceHolder = "[city]"
            statePlaceHolder = "[state]"
            postalCodePlaceHolder = "[postalCode]"
            postalCodeDelimiter = ""
        }

        // By this point string holds either the configured template that passed the emptiness
        // check or the built-in one.
        string = replace(string!!, cityPlaceHolder, restaurant.address.cityTown, cityDelimiter)
        string = replace(string, statePlaceHolder, restaurant.address.stateProvince, stateDelimiter)
        string = replace(string, postalCodePlaceHolder, restaurant.address.postalZip, postalCodeDelimiter)

        // Each delimiter is stripped at most once, in this order; an empty delimiter matches any
        // string, but removing it changes nothing.
        if (string.endsWith(cityDelimiter)) {
            string = string.removeSuffix(cityDelimiter)
        }

        if (string.endsWith(stateDelimiter)) {
            string = string.removeSuffix(stateDelimiter)
        }

        if (string.endsWith(postalCodeDelimiter)) {
            string = string.removeSuffix(postalCodeDelimiter)
        }

        return string
    }

    // Puts the value in for the placeholder; an empty value drops the placeholder together with its delimiter
    private fun replace(sourceString: String, placeholder: String?, value: String?, delimiter: String?): String {
        var string = sourceString

        // The state getter returns an empty placeholder, so in a configured template the state is
        // left as written.
        if (AppCoreUtils.isEmpty(placeholder)) {
            return string
        }

        string = if (AppCoreUtils.isEmpty(value)) {
            sourceString.replace(placeholder + delimiter, "")
        } else {
            // Whitespace and control characters are trimmed from both ends of the value, and every
            // occurrence of the placeholder is replaced.
            sourceString.replace(placeholder!!, value!!.trim { it <= ' ' })
        }

        return string
    }

    private fun getAddressFormat(): String? {
        return ServerConfig.getSharedInstance().getValueForKey("user_interface.store_status.addressFormat.address_format") as String?
    }

    private fun getCityDelimiter(): String {
        return ""
    }

    private fun getCityPlaceHolder(): String {
        return "[city]"
    }

    private fun getPostalCodeDelimiter(): String {
        return ""
    }

    private fun getPostalCodePlaceHolder(): String {
        return "[postalCode]"
    }

    private fun getStateDelimiter(): String {
        return ""
    }

    private fun getStatePlaceHolder(): String {
        return ""
    }
}
