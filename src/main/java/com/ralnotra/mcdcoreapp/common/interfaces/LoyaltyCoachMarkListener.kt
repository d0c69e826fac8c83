package com.ralnotra.mcdcoreapp.common.interfaces

/** Hears the tap on the loyalty dashboard's coach mark. */
interface LoyaltyCoachMarkListener {
    fun coachMarkClicked()
}
