/*
 * Turns campaign wallet data and API item lists into StickerDisplayView arrays, and provides small
 * string, URL and profile helpers. getGeneralStickers counts the user's items per normalized key,
 * using getUserStickerWithCount and getStickerIdentifier. It then marks each wallet sticker active
 * with its count, or inactive. getSpecialStickers starts from an array of blank placeholders and
 * overwrites their images in order with normalized color names.
 */
package com.ralnotra.app.util

import android.text.TextUtils
import com.ralnotra.androidsdk.account.network.model.CustomerEmail
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignMonopolyStreetWallet
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.data.CampaignSticker
import com.ralnotra.app.campaigns.data.StickerDisplayView
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import java.util.Locale

class CampaignUtils() {

    companion object {
        /**
         * Puts a fresh blank, inactive view in every slot, so getSpecialStickers can set imgUrl
         * without meeting null entries.
         */
        private fun fillSpecialPanelArray(stickers: Array<StickerDisplayView?>) {
            for (count in stickers.indices) {
                stickers[count] = StickerDisplayView("blank", false, 0, null)
            }
        }

        @JvmStatic
        fun getDefaultError(): String {
            return ApplicationContext.getContext().getString(R.string.campaign_error_generic)
        }

        @JvmStatic
        fun getExternalUrl(url: String?): String? {
            if (AppCoreUtils.isEmpty(url)) {
                return null
            }

            var newUrl: String? = url as String
            if (!newUrl?.startsWith("browser://")!!)
                newUrl = "browser://" + newUrl.trim()
            return newUrl
        }

        @JvmStatic
        fun getFormId(campaignPage: CampaignPage?): String {
            return if (campaignPage?.identifier != null) {
                campaignPage.identifier!!
            } else ""
        }

        /**
         * Transforms the API data into a list of [StickerDisplayView]
         * @param data Response data from API
         * @param streetWallet Current CampaignMonopolyStreet data
         */
        @JvmStatic
        fun getGeneralStickers(data: List<CampaignMonopolyStreetWallet.ItemRenderData>?,
                               streetWallet: CampaignMonopolyStreetWallet): Array<StickerDisplayView?>? {
            when {
                streetWallet.numberOfStickers == 0 -> return null
                // Returns null, not an empty array, when the wallet declares zero stickers or has
                // no sticker list.
                ListUtils.isEmpty(streetWallet.stickers) -> return null
                else -> {
                    val toReturn = arrayOfNulls<StickerDisplayView>(streetWallet.numberOfStickers)
                    val userSticker = getUserStickerWithCount(data)
                    // Stops at the shorter of the sticker list and the array. For example, 8
                    // stickers and 10 slots fill indices 0 to 7 and leave slots 8 and 9 null.
                    for (indexOfStickers in 0..minOf(streetWallet.stickers!!.size, toReturn.size) -1) {
                        val campaignSticker = streetWallet.stickers!![indexOfStickers] as CampaignSticker
                        // The key joins the sticker name with the panel identifier, while user
                        // items join their name with their color. An item therefore counts toward
                        // a sticker only when these strings match after normalization.
                        val identifier = getStickerIdentifier(campaignSticker.getName(), streetWallet.getPanelIdentifier())

                        if (userSticker.containsKey(identifier)) {
                            toReturn[indexOfStickers] = StickerDisplayView(
                                    campaignSticker.getActiveImageUrl(),
                                    true,
                                    userSticker[identifier] as Int,
                                    campaignSticker.getInactiveImageUrl())
                            // Removing the key gives the count to the first matching sticker only.
                            // A later sticker with the same key shows as inactive.
                            userSticker.remove(identifier)
                        } else {
                            toReturn[indexOfStickers] = StickerDisplayView(
                                    campaignSticker.getInactiveImageUrl(),
                                    false,
                                    0,
                                    campaignSticker.getInactiveImageUrl())
                        }
                    }

                    return toReturn
                }
            }
        }

        @JvmStatic
        fun getOrEmpty(value: String?): String {
            return if (value == null) "" else value
        }

        /**
         * @param data Response data from API
         * @param streetWallet Current CampaignMonopolyStreet data
         */
        @JvmStatic
        fun getSpecialStickers(data: List<CampaignMonopolyStreetWallet.ItemRenderData>?,
                               streetWallet: CampaignMonopolyStreetWallet): Array<StickerDisplayView?> {
            val stickers = arrayOfNulls<StickerDisplayView>(streetWallet.numberOfStickers)
            fillSpecialPanelArray(stickers)
            var index = 0
            // With no data, every slot keeps its blank placeholder.
            if (data == null || ListUtils.isEmpty(data)) {
                return stickers
            }
            for (itemData in data) {
                // Items with an empty color are skipped without using up a slot. The loop ends
                // once all numberOfStickers slots are filled.
                if (index == streetWallet.numberOfStickers) {
                    break
                }
                if (!TextUtils.isEmpty(itemData.getColor())) {
                    // For example, a color of "Dark Blue " becomes "dark_blue", lowercased in the
                    // default locale.
                    stickers[index]?.imgUrl = itemData.getColor()!!.trim().replace(" ", "_").lowercase(Locale.getDefault())
                    ++index
                }
            }

            return stickers
        }

        private fun getStickerIdentifier(name: String,
                                         itemName: String): String {
            val stickerIdentifier = String.format("%s%s", name.trim(), itemName.trim())
            // Removes every character that is not an ASCII letter, including spaces, digits and
            // hyphens, and then lowercases in Locale.US. For example, "Park Place" with "Blue-1"
            // gives "parkplaceblue".
            return stickerIdentifier.trim().replace("[^A-Za-z]".toRegex(), "")
                    .lowercase(Locale.US)
        }

        @JvmStatic
        fun getUserEmailAddress(): String? {
            val profile = DataSourceHelper.getAccountProfileInteractor().profile
            // Returns the first stored email's address, or "" when there is no profile or no
            // emails.
            return if (profile == null || profile.email == null || profile.email.isEmpty()) {
                ""
            } else (profile.email[0] as CustomerEmail).emailAddress
        }

        private fun getUserStickerWithCount(data: List<CampaignMonopolyStreetWallet.ItemRenderData>?): MutableMap<String, Int> {
            val stickerCount = HashMap<String, Int>()
            if (data != null && !ListUtils.isEmpty(data)) {
                for (itemData in data) {
                    // The item name must not be null because of the non-null assertion, and a null
                    // color counts as "". For example, two "Boardwalk" items with color "Blue"
                    // give {"boardwalkblue": 2}.
                    val identifier = getStickerIdentifier(itemData.name!!, getOrEmpty(itemData.getColor()))
                    if (stickerCount.containsKey(identifier)) {
                        stickerCount[identifier] = (stickerCount[identifier] as Int) + 1
                    } else {
                        stickerCount[identifier] = 1
                    }
                }
            }
            return stickerCount
        }

        @JvmStatic
        fun getWeight(noOfStickers: Int): Float {
            // Only a count of exactly ten gets 0.1f; every other count, zero included, gets
            // 0.148f.
            return if (noOfStickers == 10) 0.1f else 0.148f
        }
    }

}
