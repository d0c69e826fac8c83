package com.ralnotra.multiplatform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class RestaurantMenus {
    @Serializable
    class ChannelMenus{
        @Serializable
        class Channel {
            @Serializable
            class Menu(private val id: Long) {

                /**
                 * The type and options keys have no defaults, so both must appear in the JSON;
                 * options may be null but not absent.
                 */
                @Serializable
                data class Item (
                    @SerialName("ID") val id: Long? = null,
                    val type: OptionType,
                    val options: List<Options>?
                ) {
                    @Serializable
                    data class Options(
                        @SerialName("ID") val id: Long? = null,
                        val price: Int? = null,
                        val minEnergy: Int? = null,
                        val maxEnergy: Int? = null,
                        val preselect: Boolean? = null
                    ) {
                        /**
                         * Nulls carry over unchanged into the copy.
                         */
                        internal fun toItemOptionRealm(): ItemOptionSerializable {
                            return ItemOptionSerializable().apply {
                                this.id = this@Options.id
                                this.price =this@Options.price
                                this.minEnergy = this@Options.minEnergy
                                this.maxEnergy= this@Options.maxEnergy
                                this.preselect = this@Options.preselect
                            }
                        }
                    }
                }
            }
        }
    }
    companion object{
        /**
         * Default Json settings reject keys not declared in these classes and throw on malformed
         * input, so any extra field in the payload fails the whole decode.
         */
        fun fromJsonString(json: String): RestaurantMenus = Json { }.decodeFromString(json)
    }
}
