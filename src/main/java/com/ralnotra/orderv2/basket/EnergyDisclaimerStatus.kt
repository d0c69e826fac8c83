/*
 * Defines three constants, TOP, BOTTOM and NONE, with no other members.
 */
package com.ralnotra.orderv2.basket

enum class EnergyDisclaimerStatus {
    TOP, BOTTOM, NONE
}
