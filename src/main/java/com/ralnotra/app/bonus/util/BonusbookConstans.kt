/*
 * Holds shared string constants: an offer property ID key and two app deep-link URIs, one for
 * registration and one for deal details.
 */
package com.ralnotra.app.bonus.util

class BonusbookConstans {
    
    companion object {
        const val OFFER_PROP_ID_KEY = "offerPropID"
        const val DEAL_DETAIL_REGISTRATION = "mcdmobileapp://register"
        const val DEAL_DETAIL_NAVIGATION = "mcdmobileapp://deal/dealDetails"
    }
}
