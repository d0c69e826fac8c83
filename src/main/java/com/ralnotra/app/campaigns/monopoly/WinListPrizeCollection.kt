/*
 * Holds one prize entry's name, description, button label and link, identifier, address-upload
 * flag and image link, each a mutable nullable property that starts as null.
 */
package com.ralnotra.app.campaigns.monopoly

class WinListPrizeCollection {
    var name : String? = null
    var description : String? = null
    var prizeButtonText : String? = null
    var prizeButtonUrl : String? = null
    var prizeId : String? = null
    // Backing field is named isAddressUploaded; accessors are getAddressUploaded/setAddressUploaded
    @get:JvmName("getAddressUploaded")
    @set:JvmName("setAddressUploaded")
    var isAddressUploaded : Boolean? = null
    var imageUrl : String? = null
}
