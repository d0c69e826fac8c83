package com.ralnotra.homedashboard.model

/**
 * The user's city, state and zip code, stored when the regional heroes are fetched.
 */
class RegionalHeroUserData {
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
}
