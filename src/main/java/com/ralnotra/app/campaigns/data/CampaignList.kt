package com.ralnotra.app.campaigns.data

/**
 * A list page item (for example a FAQ list): its entries, each a titled text; a FAQ entry's text
 * (the answer) opens under its title (the question).
 */
class CampaignList : CampaignPageItem(CampaignPageItemType.list) {
    var items: List<CampaignLinkText>? = null
}
