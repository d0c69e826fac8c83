/*
 * Two bag-fee modes: offer every option, or apply the default.
 */
package com.ralnotra.domain

enum class BagFeeConfiguration {
    ALL_OPTIONS,
    USE_DEFAULT
}
