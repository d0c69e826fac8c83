/*
 * Holds a restaurant's per-channel menu data as a Realm object and pulls two kinds of conditional
 * menu modifications out of it. Both lookups first pick the channel whose name matches exactly.
 * They then scan that channel's lookup entries, reading only the first nested modification of
 * each. Wrap-of-the-day options are decoded from JSON, while sugar levy values come from nested
 * key/data pairs.
 */
package com.ralnotra.multiplatform.models

import com.ralnotra.multiplatform.data.JsonUtils
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import kotlinx.serialization.serializer

open class ChannelMenusRealm : RealmObject {
    var restaurantId: Int = 0
    var pricing: String = ""
    var currency: CurrencyRealm? = CurrencyRealm()
    var localizations: RealmList<LocalizationRealm> = realmListOf()
    var channels: RealmList<ChannelRealm> = realmListOf()

    /**
     * Returns a map keyed by lookupId, which is empty when no channel has the given name.
     */
    internal fun getAllWrapOfTheDay(channelName: String): HashMap<Long, RichWrapOfTheDay> {
        val sugarList = HashMap<Long, RichWrapOfTheDay>()
        val channelRealm = channels.find { it.channelName == channelName }
        channelRealm?.let {
            // An entry qualifies if any of its nested modifications carries WRAP_OF_THE_DAY. Only
            // the first nested one is read below, and entries with no replacement option add
            // nothing.
            val wrapLookup = channelRealm.conditionalMenuModificationsLookup.filter {
                it.conditionalMenuModification.any {
                    it.additionalData.any { it.stringLookup == "WRAP_OF_THE_DAY" }
                }
            }
            wrapLookup.forEach {
                val modification = it.conditionalMenuModification.firstOrNull() ?: return@forEach
                val lookupId = it.lookupId
                val wrapOfTheDay = modification.replacementItemOption
                wrapOfTheDay?.let {
                    // Malformed JSON makes the decode throw, which ends the whole call with no
                    // partial map.
                    val json = JsonUtils.json.decodeFromString(
                        serializer<ItemOptionSerializable>(), it
                    )
                    // A missing preselect flag is treated as false.
                    val singleData = RichWrapOfTheDay(
                        modification.isActive,
                        replacementOptionId = json.id,
                        price = json.price,
                        minEnergy = json.minEnergy,
                        maxEnergy = json.maxEnergy,
                        preselected = json.preselect ?: false,
                    )
                    // If two entries share a lookupId, the later one replaces the earlier.
                    sugarList[lookupId] = singleData
                }
            }
            return sugarList
        } ?: return sugarList
    }

    internal fun getSugarLevyFromId(id: Long, channelName: String): RichSugarLevy? {
        val channel = this.channels.find { it.channelName == channelName } ?: return null
        val conditionalModification = channel.conditionalMenuModificationsLookup.find { it.lookupId == id } ?: return null
        // the actual modification is within the nested object.
        val conditionalModification2 = conditionalModification.conditionalMenuModification.firstOrNull() ?: return null
        val sugarData = conditionalModification2.additionalData.find { it.stringLookup == "SUGAR_LEVY" } ?: return null
        // A missing AMOUNT gives null, but non-numeric text makes toInt throw.
        val amountSugar = sugarData.innerData.find { it.stringLookup == "AMOUNT" }?.data?.toInt() ?: return null
        // DISCLAIMER is optional, so the levy may carry a null disclaimer.
        val disclaimer = sugarData.innerData.find { it.stringLookup == "DISCLAIMER" }?.data?.toInt()
        return RichSugarLevy(
            isActive = conditionalModification2.isActive,
            amount = amountSugar,
            disclaimer = disclaimer,
        )
    }
}
