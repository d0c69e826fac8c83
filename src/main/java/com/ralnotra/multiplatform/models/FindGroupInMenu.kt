/*
 * Searches categories depth-first for the group whose own id, or any option's id, matches.
 */
package com.ralnotra.multiplatform.models

fun List<RichCategory>.findGroupInMenu(id: Long): RichGroup? {
    for (category in this) {
        for (group in category.items) {
            if (group.id == id || group.options.any { it.id == id }) {
                return group
            }
        }
        // Nested categories are searched before later siblings, so the first match wins; otherwise
        // null.
        val result = category.groups.findGroupInMenu(id)
        if (result != null) {
            return result
        }
    }

    return null
}
