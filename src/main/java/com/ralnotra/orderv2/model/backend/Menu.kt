/*
 * Describes a menu tree read through Jackson: each Menu may nest child Menu groups and Product
 * items, plus a weekly schedule and carousel ids, so the structure can nest to any depth.
 */
package com.ralnotra.orderv2.model.backend

import com.fasterxml.jackson.annotation.JsonProperty

class Menu(
    @JsonProperty("ID")         var id: Long,
    @JsonProperty("schedule")   var schedule: ScheduleDays? = null,
    @JsonProperty("carousel")   var carousel: List<Long>? = null,
    @JsonProperty("groups")     var groups: List<Menu>? = null,
    @JsonProperty("items")      var items: List<Product>? = null
){
    /**
     * Every weekday key is a required non-null list, and none of them has a default.
     */
    data class ScheduleDays(
        @JsonProperty("SUNDAY")     var sunday: List<DayPart>,
        @JsonProperty("MONDAY")     var monday: List<DayPart>,
        @JsonProperty("TUESDAY")    var tuesday: List<DayPart>,
        @JsonProperty("WEDNESDAY")  var wednesday: List<DayPart>,
        @JsonProperty("THURSDAY")   var thursday: List<DayPart>,
        @JsonProperty("FRIDAY")     var friday: List<DayPart>,
        @JsonProperty("SATURDAY")   var saturday: List<DayPart>
    )

    /**
     * With no JsonProperty here, keys match the property names; from and to stay raw strings, and
     * nextDay may be absent.
     */
    data class DayPart(
        var from: String,
        var to: String,
        var nextDay: Boolean? = null
    )

    data class Product(
        @JsonProperty("ID")         val id: Long,
        @JsonProperty("type")       val type: String,
        @JsonProperty("options")    val options: List<Options>? = null
    )

    /**
     * Unset numeric fields default to 0, and preselect defaults to false.
     */
    data class Options(
        @JsonProperty("ID")         var id: Long,
        @JsonProperty("price")      var price: Int = 0,
        @JsonProperty("minEnergy")  var minEnergy: Int = 0,
        @JsonProperty("maxEnergy")  var maxEnergy: Int = 0,
        @JsonProperty("preselect")  var preselect: Boolean = false
    )
}
