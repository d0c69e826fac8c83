/*
 * Names three token sets, each holding its lowercase string in value.
 */
package com.ralnotra.dsl.library.model

import androidx.annotation.VisibleForTesting

@VisibleForTesting
enum class TokenSetType(val value: String) {
    Global("global"),
    Light("light"),
    Dark("dark")
}
