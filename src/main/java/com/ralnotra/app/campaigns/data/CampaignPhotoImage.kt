package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

class CampaignPhotoImage : CampaignPageItem(CampaignPageItemType.photoImage) {
	/**
	 * Both fields stay null unless the JSON supplies them.
	 */
	var url: String? = null

	var titleText: String? = null


	override fun getLayout(): Int {
		return R.layout.campaign_photo_image
	}
}
