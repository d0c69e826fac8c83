/*
 * Wraps a raw URL string so callers can append query arguments, read its host and split its query
 * into a map. Each member reparses the stored string through extractUri. A string that
 * java.net.URI rejects therefore yields an empty string, a null host or an empty map instead of an
 * exception.
 */
package com.ralnotra.app.campaigns.ui

import java.net.URISyntaxException

class UrlQueryHelper private constructor(private val mUrl: String?) {

    private val extractUri: java.net.URI?
        get() {
            try {
                return java.net.URI(mUrl)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

            return null
        }

    /**
     * Concatenates onto the raw string without encoding, choosing '?' when the parsed URI has no
     * query and '&' otherwise.
     */
    fun appendArgument(name: String?, value: String?): String {
        val uri = extractUri
        if (uri != null) {
            if (uri.query == null) {
                // append first arg
                return "$mUrl?$name$NAME_VALUE_SEPARATOR$value"
            } else {
                // already has one or more args
                return "$mUrl&$name$NAME_VALUE_SEPARATOR$value"
            }
        }
        return ""
    }

    fun getIdentifierName(): String? {
        val uri = extractUri
        return uri?.host
    }

    /**
     * Uses the decoded query. For 'a=1&b&c=' it maps a to 1, and b and c to null. For 'a=1=2' it
     * keeps only the second part, 1. A repeated key keeps its last value.
     */
    val queryValues: HashMap<String, String?>
        get() {
            val args = HashMap<String, String?>()
            val uri = extractUri
            val query = uri?.query
            if (query != null) {
                // an empty string splits into itself, as String.split does in Java
                val values = if (query.isEmpty()) arrayOf(query)
                else query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (value in values) {
                    val keyValue = if (value.isEmpty()) arrayOf(value)
                    else value.split(NAME_VALUE_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (keyValue.isNotEmpty()) {
                        if (keyValue.size > 1) {
                            args[keyValue[0]] = keyValue[1]
                        } else {
                            args[keyValue[0]] = null
                        }
                    }
                }
            }

            return args
        }

    companion object {

        private val NAME_VALUE_SEPARATOR = "="

        @JvmStatic
        fun ofUrl(fullURL: String?): UrlQueryHelper {
            return UrlQueryHelper(fullURL)
        }
    }

}
