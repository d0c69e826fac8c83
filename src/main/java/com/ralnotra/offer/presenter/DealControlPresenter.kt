package com.ralnotra.offer.presenter

/**
 * The deal-control screen's presenter: whether deals are on again, the time left until then, and
 * which waiting text the screen shows.
 */
interface DealControlPresenter {
    val textCycleCounter: Int

    fun iterateTextCycleCounter()

    fun checkAreDealsEnabled(): Boolean

    fun updateRemainingTime()
}
