/*
 * Holds one instant food prize and turns it into a string map of page variables by overriding
 * pageVariableFields from BaseInstantItem. Outside code can read the properties but not assign
 * them.
 */
package com.ralnotra.app.campaigns.monopoly

open class InstantFood : BaseInstantItem() {
    var prizeUrl: String? = null
        private set
    var description: String? = null
        private set
    var couponId: String? = null
        private set
    var name: String? = null
        private set
    var imageUrl: String? = null
        private set
    var code: String? = null
        private set
    var headline: String? = null
        private set
    var isAddressFormSent: Boolean = false
        private set
    var prizeId: String? = null
        private set
    var prizeButtonText: String? = null
        private set

    override fun pageVariableFields(): HashMap<String, String>? {
        // headline counts toward this emptiness test but is never written to the map, so a food
        // with only a headline still gets a map back.
        if (headline == null && name == null && description == null && imageUrl == null) {
            return null
        }

        // Values may be null, as the fields are read unchanged
        val map = HashMap<String, String?>()
        map["name"] = name
        map["description"] = description
        map["imageUrl"] = imageUrl
        map["prizeUrl"] = prizeUrl
        // In this class prizeCode is always published as an empty string.
        map["prizeCode"] = ""
        map["prizeId"] = prizeId
        map["prizeButtonText"] = forceEmpty(prizeButtonText)
        // The boolean goes in under the key isAddressUploaded as "true" or "false".
        map["isAddressUploaded"] = isAddressFormSent.toString()
        @Suppress("UNCHECKED_CAST")
        return map as HashMap<String, String>
    }
}
