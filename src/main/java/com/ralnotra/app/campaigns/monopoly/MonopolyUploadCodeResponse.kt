/*
 * Holds the result of uploading a campaign code. Each prize kind is a nullable field, isValid
 * checks that at least one is set, and the reveal video URL is passed on as a page variable.
 */
package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.campaigns.campaignnetworking.CampaignResponse

class MonopolyUploadCodeResponse : CampaignResponse() {

    companion object {
        private const val FIELD_REVEAL_VIDEO_URL = "revealVideoUrl"
    }

    val collection: List<MonopolyCollection>? = null
    val collectionPrize: MonopolyStreetCollectionPrize? = null
    val instantFood: InstantFood? = null
    val instantNonFood: MonopolyInstantNonFood? = null
    val jackpot: MonopolyJackpot? = null
    val revealVideoUrl: String? = null
    val streetPrize: InstantPrize? = null
    val streetWallet: MonopolyStreet? = null

    /**
     * True if any prize field is set; revealVideoUrl alone does not count.
     */
    fun isValid(): Boolean {
        return instantFood != null || instantNonFood != null || streetWallet != null || jackpot != null || streetPrize != null || collectionPrize != null || collection != null
    }

    // The reveal video URL may be absent; it is stored as-is, null included.
    @Suppress("UNCHECKED_CAST")
    override fun pageVariableFields(): HashMap<String, String> {
        val pageVariableFields = HashMap<String, String?>()
        pageVariableFields[FIELD_REVEAL_VIDEO_URL] = revealVideoUrl
        // The unchecked cast lets the map hold a null value despite its non-null type, so callers
        // may read null for this key.
        return pageVariableFields as HashMap<String, String>
    }
}
