/*
 * Photo image page item holding an optional url and title, shown through the campaign_photo_image
 * layout.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

class CampaignPhotoImage : CampaignPageItem(CampaignPageItemType.photoImage) {
	var url: String? = null

	var titleText: String? = null


	override val layout: Int get() {
		return R.layout.campaign_photo_image
	}
}
