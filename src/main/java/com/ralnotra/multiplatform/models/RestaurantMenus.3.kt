package com.ralnotra.multiplatform.models

import com.ralnotra.multiplatform.data.JsonUtils
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.encodeToString

@Serializable
class RestaurantMenus {

    val restaurantId: Int

    companion object {
        fun fromJsonString(json: String): RestaurantMenus{
            // Unknown keys are ignored, so fields added to the payload later do not make decoding
            // fail. A new Json instance is built on every call.
            val format = Json { ignoreUnknownKeys = true }
            // Malformed JSON, or a missing field that has no default, throws a
            // SerializationException instead of returning null.
            return format.decodeFromString(serializer(), json)
        }
    }


    @Serializable
    class Settings {

    }

    @Serializable
    class ChannelMenus {

        val restaurantId: Int
        val pricing: PricingType
        val currency: Currency
        val localizations: Map<String, Localization>
        val channels: Map<String, Channel>

        private fun toLocalizationRealm(
            localizations: Map<String, Localization>
        ): RealmList<LocalizationRealm> {
            return localizations.entries.map {
                LocalizationRealm().apply {
                    //Language Name
                    this.language = it.key
                    // Null strings are stored as an empty list, so null and empty cannot be told
                    // apart after conversion.
                    this.strings = it.value.strings?.toRealmList() ?: realmListOf()
                    this.lookup = toLookupRealm(it.value.lookup)
                }

            }.toRealmList()

        }
        private fun toLookupRealm(
            lookup: Map<Long, Localization.LookupItem>
        ): RealmList<LookupItemRealm> {
            return lookup.entries.map {
                LookupItemRealm().apply {
                    // A RealmList has no keys, so the map key is kept in idLookup. Lookups by id
                    // have to search this field.
                    this.idLookup = it.key
                    this.genericName = it.value.genericName
                    this.sizeName = it.value.sizeName
                    this.name = it.value.name
                    this.imageName = it.value.imageName
                    this.sizeSymbol = it.value.sizeSymbol
                }
            }.toRealmList()
        }

        private fun toProductLookupRealm(productLookup: Map<Long, Channel.ProductLookup>): RealmList<ProductLookupRealm> {
            return productLookup.entries.map {
                ProductLookupRealm().apply {
                    this.lookupId = it.key
                    this.id = it.value.id
                    // The enum is stored by its constant name, so renaming a constant leaves older
                    // stored rows unmatched.
                    this.type = it.value.type.name
                    this.base = it.value.base.toRealmList()
                    // Customizations and choices are stored as one JSON string each, not as Realm
                    // child objects. Readers must decode that string back into a list of the
                    // converted types.
                    this.customizations = JsonUtils.instance.json.encodeToString(
                        it.value.customizations.map { custom ->
                            custom.toCustomizationRealm()
                        }
                    )
                    this.choices = JsonUtils.instance.json.encodeToString(
                        it.value.choices.map { choice ->
                            choice.toChoiceRealm()
                        }
                    )
                    this.basePrice = it.value.basePrice
                    this.baseEnergy = it.value.baseEnergy
                }
            }.toRealmList()
        }

        private fun toChoiceMenuLookupRealm(choiceMenuLookup: Map<Long, Channel.ChoiceMenu>): RealmList<ChoiceMenuLookupRealm> {
            return choiceMenuLookup.entries.map {
                ChoiceMenuLookupRealm().apply {
                    this.lookupId = it.key
                    this.id = it.value.id
                    this.items = it.value.items.toRealmList()
                    this.groups = it.value.groups.map { group ->
                        group.toChoiceMenuRealm()
                    }.toRealmList()
                    this.minQuantity = it.value.minQuantity
                    this.maxQuantity = it.value.maxQuantity
                    this.defaultQuantity = it.value.defaultQuantity
                }
            }.toRealmList()
        }

        private fun toCMMLRealm(conditionalMenuModificationsLookup: Map<Long, List<Channel.ConditionalMenuModification>>): RealmList<ConditionalMenuModificationLookupRealm> {
            return conditionalMenuModificationsLookup.entries.map {
                ConditionalMenuModificationLookupRealm().apply {
                    this.lookupId = it.key
                    this.conditionalMenuModification = it.value?.map { cmm ->
                        AdditionalDataHolderRealm().apply {
                            this.active = cmm.isActive
                            this.replacementItemOption = cmm.replacementItemOption?.toItemOptionRealm()
                            // Absent additional data is stored as an empty list rather than null.
                            this.additionalData = cmm.additionalData?.let { ad -> toAdditionalDataRealm(ad) } ?: realmListOf()
                        }
                    }?.toRealmList() ?: realmListOf()
                    this.lookupId
                }
            }.toRealmList()
        }

        /**
         * Each map entry becomes one ChannelRealm, with its key in channelName. List order follows
         * the map's iteration order.
         */
        private fun toChannelRealm(channels: Map<String, Channel>): RealmList<ChannelRealm> {
            return channels.entries.map {
                ChannelRealm().apply {
                   this.channelName = it.key
                   this.menus = it.value.menus?.map { menu ->
                       menu.toMenuRealm()
                   }?.toRealmList<MenuRealm>() ?: realmListOf()
                   this.conditionalMenuModificationsLookup = toCMMLRealm(it.value.conditionalMenuModificationsLookup)
                   this.productLookup = toProductLookupRealm(it.value.productLookup)
                   this.choiceMenuLookup = toChoiceMenuLookupRealm(it.value.choiceMenuLookup)
                   // Null fees, deposits or donations become empty lists, so the Realm fields are
                   // never null.
                   this.fees = it.value.fees?.map{ fees ->
                       fees.toFeeRealm()
                   }?.toRealmList() ?: realmListOf()
                   this.deposits = it.value.deposits?.map { deposits ->
                       deposits.toDepositRealm()
                   }?.toRealmList() ?: realmListOf()
                   this.donations = it.value.donations?.map { donations ->
                       donations.toDepositRealm()
                   }?.toRealmList() ?: realmListOf()
                }

            }.toRealmList()

        }

        private fun toAdditionalDataInnerRealm(additionalData: Map<String, String>): RealmList<AdditionalDataInnerRealm> {
            return additionalData.entries.map {
                AdditionalDataInnerRealm().apply {
                    this.stringLookup = it.key
                    this.data = it.value
                }
            }.toRealmList()
        }

        /**
         * The two-level map is flattened into nested lists. The outer key goes to stringLookup,
         * and each inner pair becomes one AdditionalDataInnerRealm.
         */
        private fun toAdditionalDataRealm(additionalData: Map<String, Map<String, String>>): RealmList<AdditionalDataRealm> {
            return additionalData.entries.map {
                AdditionalDataRealm().apply {
                    this.stringLookup = it.key
                    this.innerData = toAdditionalDataInnerRealm(it.value)
                }
            }.toRealmList()

        }

        constructor(
            restaurantId: Int,
            pricing: PricingType,
            currency: Currency,
            localizations: Map<String, Localization>,
            channels: Map<String, Channel>
        ) {
            this.restaurantId = restaurantId
            this.pricing = pricing
            this.currency = currency
            this.localizations = localizations
            this.channels = channels
        }

        /**
         * Builds an unmanaged object graph. Nothing is persisted until a caller copies the result
         * into a realm.
         */
        internal fun toChannelMenusRealm(): ChannelMenusRealm {
            return ChannelMenusRealm().apply {
                this.restaurantId = this@ChannelMenus.restaurantId
                // Pricing is stored by enum name, for the same reason as the product type.
                this.pricing = this@ChannelMenus.pricing.name
                this.currency = this@ChannelMenus.currency.toCurrencyRealm()
                this.localizations = toLocalizationRealm(this@ChannelMenus.localizations)
                this.channels = toChannelRealm(this@ChannelMenus.channels)

            }
        }

    }
}
