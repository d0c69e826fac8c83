package com.ralnotra.app.campaigns.lipton

/**
 * The Lipton campaign's answer about the user's state.
 */
class LiptonUserStateResponse : LiptonResponse() {
    /** The prizes the user has won so far. */
    @JvmField
    var prizes: List<LiptonPrize>? = null
}
