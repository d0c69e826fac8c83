package com.ralnotra.app.campaigns.lipton

import java.io.Serializable

/**
 * A prize the Lipton campaign gave for a code: the page that shows it, and the day it was won
 * (prizes are listed in the order of that day).
 */
class LiptonPrize : Serializable, Comparable<LiptonPrize> {
    @JvmField
    var url: String? = null
    @JvmField
    var date: String? = null

    override fun compareTo(other: LiptonPrize): Int = (date ?: "").compareTo(other.date ?: "")
}
