/*
 * Light and dark interface modes, each with its lowercase string value.
 */
package com.ralnotra.dsl.library.model

enum class DSLInterfaceMode(val value: String) {
        Light("light"),
        Dark("dark");
}
