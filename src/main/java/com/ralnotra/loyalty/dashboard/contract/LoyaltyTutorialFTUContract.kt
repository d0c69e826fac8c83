package com.ralnotra.loyalty.dashboard.contract

/**
 * The loyalty tour's screens (LoyaltyTutorialFTUFragment) and their presenter.
 */
interface LoyaltyTutorialFTUContract {

    interface LoyaltyFTUView {
        fun setDataForFirstScreen()

        fun setDataForSecondScreen()

        fun setDataForThirdScreen()

        fun setDataForFourthScreen()

        /** Adds a button with the text of the string resource named [text] that sends [action]. */
        fun setButtonData(text: String, action: String, index: Int)
    }

    interface LoyaltyFTUPresenter {
        fun loadScreen(screenIndex: Int)

        fun onScreenDisplayed(screenIndex: Int)

        /** "signin", "register" or "addPointsFromReceipt" tapped on the screen at [screenIndex]. */
        fun handleAction(screenIndex: Int, action: String)

        fun onGotItClicked()

        fun detachView()
    }
}
