package com.ralnotra.app.campaigns.lipton

/**
 * The Lipton campaign's answer to an uploaded code.
 */
class LiptonCodeResponse : LiptonResponse() {
    /** The prizes won with the code (one expected). */
    @JvmField
    var prizes: List<LiptonPrize> = ArrayList()
}
