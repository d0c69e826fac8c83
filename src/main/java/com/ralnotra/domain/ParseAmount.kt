/*
 * Removes parentheses, then parses an Int; "(150)" gives 150, and non-numbers throw.
 */
package com.ralnotra.domain

fun String.parseAmount() : Int {
    return this.filter { !"()".contains(it) }.toInt()
}
