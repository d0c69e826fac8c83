/*
 * Closed set of six customization kinds that code can switch over exhaustively.
 */
package com.ralnotra.orderv2.ui.model

enum class CustomizationType {
    NLR,
    NRE,
    NLRE,
    TOGGLE,
    FIXED,
    NULL_OR_EMPTY
}
