package com.ralnotra.app.campaigns.data

/**
 * The Monopoly win list page item.
 */
class MonopolyWinList : CampaignPageItem(CampaignPageItemType.winList)
