/*
 * Pairs a currency code with its display symbol, and only the US entry exists.
 */
package com.ralnotra.domain.channelmenu

enum class CurrencySymbols(val code: String, val symbol: String) {
    US("US$", "$");
}
