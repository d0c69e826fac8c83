package com.ralnotra.multiplatform.models

data class RichCategory (
    val id: Long,
    val localization: RichLocalization,
    val carousel: List<Long>,
    val groups: List<RichCategory>,
    val items: List<RichGroup>
){
    /**
     * Adds item options from the current group to the provided slate.
     *
     * @param currentGroup The current group from which item options should be gathered.
     * @param slate The set to which the gathered item options should be added.
     */
    private fun addItemsFromCurrentGroup(currentGroup: RichCategory, slate: MutableSet<LightProduct>) {
        for (item in currentGroup.items) {
            val itemAllItemsForGroup = item.getAllItemsForGroup()
            slate.addAll(itemAllItemsForGroup)
        }
    }

    /**
     * Adds item options from sub-groups of the current group to the provided slate.
     *
     * @param currentGroup The current group from which item options should be gathered.
     * @param slate The set to which the gathered item options should be added.
     */
    private fun addItemsFromSubGroups(currentGroup: RichCategory, slate: MutableSet<LightProduct>) {
        // Only direct sub-groups are visited; groups nested below them are not collected.
        for (group in currentGroup.groups) {
            for (item in group.items) {
                val itemAllItemsForGroup = item.getAllItemsForGroup()
                slate.addAll(itemAllItemsForGroup)
            }
        }
    }
    /**
     * Fills productMap depth-first, this category's options before sub-categories'. A repeated id
     * keeps the last one written, so a sub-category's entry wins.
     */
    internal fun getAllLightProducts(productMap: HashMap<Long, LightProduct>) {

            for (group in items) {
                for (item in group.options) {
                    productMap[item.id] = item
                }
            }

        for (it in groups) {
            it.getAllLightProducts(productMap)
        }
    }

    /**
     * Once a category matches, its subtree is not searched further. Sibling subtrees are still
     * visited, so every category with this id contributes. The set drops equal products.
     */
    internal fun traverseGroupsWhileCollectingLightProducts(slate: MutableSet<LightProduct>, categoryId: Long) {
        if (id == categoryId) {
            addItemsFromCurrentGroup(this,slate)
            addItemsFromSubGroups(this,slate)
        } else {
            for (group in groups) {
                group.traverseGroupsWhileCollectingLightProducts(slate,categoryId)
            }
        }
    }
}
