/*
 * Lists the preference keys of known flags; FlagManager reports only keys in allKeys.
 */
package com.ralnotra.justflip.model

class FlagManagerKey {
    companion object {
        var order2: String = "GMAP8244_order2"
        var allKeys: Array<String> = arrayOf(order2)
    }
}
