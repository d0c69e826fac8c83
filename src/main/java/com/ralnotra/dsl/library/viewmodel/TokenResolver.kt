package com.ralnotra.dsl.library.viewmodel

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.dsl.library.model.DSLInterfaceMode
import com.ralnotra.dsl.library.model.DesignTokenDataModel
import com.ralnotra.dsl.library.model.DesignTokenType
import com.ralnotra.dsl.library.model.TokenSetType
import com.ralnotra.dsl.library.model.TypographyTokenDataModel

interface TokenResolver {
    /**
     * Returns dsl token for given name, desired mode. Fallbacks to other existing token
     * set when token not found in desired mode and logs the fallback.
     * Returns null and logs an error only when token doesnt exist in any desired or backup mode.
     */
    fun resolve(tokenName: String, mode: DSLInterfaceMode, type: DesignTokenType): DesignTokenDataModel? {
        // Lookup order in Light mode is light, then global, then dark. In every other mode it is
        // dark, then global, then light.
        val tokenValue = when (mode) {
            // light color resolving fallback
            DSLInterfaceMode.Light -> {
                getValueOrLog(TokenSetType.Light, tokenName, DSLInterfaceMode.Light, type) ?: run {
                    // fallbackMapType marks this as a fallback. A Global fallback is logged as
                    // debug, and a fallback to the opposite mode as error.
                    getValueOrLog(TokenSetType.Global, tokenName, DSLInterfaceMode.Light, type, TokenSetType.Light) ?: run {
                        // return@run leaves only the inner run, so its value becomes the result
                        // just as the final expression would.
                        return@run getValueOrLog(TokenSetType.Dark, tokenName, DSLInterfaceMode.Light, type, TokenSetType.Global)
                    }
                }
            }
            // dark color resolving fallback
            else -> {
                getValueOrLog(TokenSetType.Dark, tokenName, DSLInterfaceMode.Dark, type) ?: run {
                    getValueOrLog(TokenSetType.Global, tokenName, DSLInterfaceMode.Dark, type, TokenSetType.Dark) ?: run {
                        getValueOrLog(TokenSetType.Light, tokenName, DSLInterfaceMode.Dark, type, TokenSetType.Global)
                    }
                }
            }
        }

        // Logged once, and only after all three token sets have missed.
        if (tokenValue == null) {
            DSL.logger?.error("Requested non-existing $type token, name: $tokenName")
        }

        return tokenValue
    }

    /**
     * Get token named [tokenName] of [tokenType] from the [mapType] values map
     * and log where it was taken from.
     *
     * @param mapType determines type of values map which is being looked into.
     * Acceptable values are mapped from [TokenSetType].
     * @param tokenName name of the token to search for.
     * @param interfaceMode [DSLInterfaceMode].
     * @param tokenType fetched [DesignTokenType].
     * @param fallbackMapType set when this lookup is a fallback; decides how the found token is logged.
     */
    @VisibleForTesting
    fun getValueOrLog(
        mapType: TokenSetType,
        tokenName: String,
        interfaceMode: DSLInterfaceMode,
        tokenType: DesignTokenType,
        fallbackMapType: TokenSetType? = null
    ): DesignTokenDataModel? {
        // Null before a successful setup. When one name holds tokens of several types, the first
        // with the requested type wins.
        return DSL.valuesMapViewModel?.valuesMap?.get(mapType.value)?.get(tokenName)?.firstOrNull {
            it.type == tokenType
        }?.also { tokenDataModel ->
            DSL.logger?.let {
                if (fallbackMapType != null) {
                    if (mapType == TokenSetType.Global) {
                        it.debug(message = "Fallback to ${tokenDataModel.value ?: tokenDataModel.complexValue?.toLinkedTreeMap()} from $mapType for requested $tokenType token, name: $tokenName mode: $interfaceMode")

                    } else {
                        it.error(message = "Fallback to ${tokenDataModel.value ?: tokenDataModel.complexValue?.toLinkedTreeMap()} from $mapType for requested $tokenType token, name: $tokenName mode: $interfaceMode")
                    }
                } else {
                    it.debug(message = "${tokenDataModel.value ?: tokenDataModel.complexValue?.toLinkedTreeMap()} from $mapType for requested $tokenType token, name: $tokenName mode: $interfaceMode")
                }
            }
        }
    }

    /**
     * Transform custom data into [LinkedTreeMap] instance
     */
    private fun Any.toLinkedTreeMap(): LinkedTreeMap<*, *> {
        // Used only to print complexValue in log messages.
        return when (this) {
            is TypographyTokenDataModel -> {
                val map = LinkedTreeMap<String, Any>()
                map["fontWeight"] = fontWeight
                map["fontSize"] = fontSize

                map
            }   // other structures are converted through a Gson round trip
            else -> {
                Gson().let {
                    // A Gson round trip turns any object into a map of its serialised fields.
                    it.fromJson(it.toJson(this), LinkedTreeMap::class.java)
                }
            }
        }
    }
}
