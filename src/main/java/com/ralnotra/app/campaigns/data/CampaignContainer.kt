/*
 * A container page item whose renderable children are its whole items list, returned as the only
 * group of contained item lists.
 */
package com.ralnotra.app.campaigns.data

open class CampaignContainer : CampaignPageItemContainer(CampaignPageItemType.container) {
    override fun getItemsToRender(): List<CampaignPageItem>? {
        return items
    }

    override fun getAllContainingItemsList(): List<List<CampaignPageItem>?>? {
        val listOfListOfCampaignItem = arrayListOf<List<CampaignPageItem>?>()
        // The outer list always has one element, which is null when items is null.
        listOfListOfCampaignItem.add(getItemsToRender())
        return listOfListOfCampaignItem
    }
}
