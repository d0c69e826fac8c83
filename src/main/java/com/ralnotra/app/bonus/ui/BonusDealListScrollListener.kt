/*
 * Scrolls the deal list only when the requested item lies beyond the last completely visible row,
 * leaving earlier items where they are.
 */
package com.ralnotra.app.bonus.ui

internal class BonusDealListScrollListener(val fragment: BonusDealListFragment) :
    BonusDealsAdapter.ItemScrollRequestListener {

    override fun scrollToPosition(position: Int) {
        if (position > fragment.getLinearLayoutManager().findLastCompletelyVisibleItemPosition()) {
            fragment.getLinearLayoutManager().scrollToPosition(position)
        }
    }
}
