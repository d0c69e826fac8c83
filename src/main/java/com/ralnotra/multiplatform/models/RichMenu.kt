/*
 * Describes a menu with schedules, categories, groups and localization, and flattens it into a
 * product lookup keyed by id.
 */
package com.ralnotra.multiplatform.models

data class RichMenu(
        var id: Long,
        var schedule: List<RichSchedule>,
        var groups: List<RichCategory>,
        var items: List<RichGroup>,
        var localization: RichLocalization
) {

    fun getAllLightProducts(): HashMap<Long, LightProduct> {

        val map = hashMapOf<Long, LightProduct>()
        this.items.forEach {
            it.options.forEach {
                // A later option with the same id replaces the earlier one.
                map[it.id] = it
            }
        }

        this.groups.forEach {
            it.getAllLightProducts(map)
        }

        return map
    }

}
