/*
 * Declares a class whose empty companion object can act as a receiver for extension members.
 */
package com.ralnotra.orderv2.customization.components

class CustomizationTestTags {
    companion object
}
