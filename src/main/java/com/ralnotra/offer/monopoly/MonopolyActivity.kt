/*
 * An activity that creates its presenter and hands it the stored profile as soon as it is created.
 * It puts the screen's progress view and basket count on screen for that presenter. Progress is a
 * single view that the show, hide, dismiss and loader calls all switch. The presenter is dropped
 * on destroy, before the base class tears down.
 */
package com.ralnotra.offer.monopoly

import android.os.Bundle
import android.view.View
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The game screen. As its profile loads, the presenter checks whether the age and the game's terms
 * need accepting again, and shows the progress while they do.
 */
@AndroidEntryPoint
open class MonopolyActivity : Hilt_MonopolyActivity(), MonopolyActivityView {

    private var presenter: MonopolyActivityPresenter? = null
    private var basketClickListener: BasketClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built after super.onCreate has run. It gets the profile the account
        // interactor holds right away, without waiting for a new load.
        presenter = MonopolyActivityPresenterImpl(this).also {
            it.onProfileLoaded(DataSourceHelper.getAccountProfileInteractor().profile)
        }
    }

    override fun onDestroy() {
        // The presenter is told while the activity still exists. The null-safe call also covers a
        // destroy that comes before onCreate has set the presenter.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_monopoly

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "MONOPOLY"

    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        // The container is looked up on each call. If it is absent, the call does nothing.
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }

    override fun showAlert(alertMessage: String, isCancelable: Boolean, shouldFinishOnDismiss: Boolean, alertType: AlertType) {
        showErrorNotification(alertMessage, isCancelable, shouldFinishOnDismiss, alertType)
    }

    override fun setBasketClickListener(basketClickListener: BasketClickListener?) {
        this.basketClickListener = basketClickListener
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<View>(R.id.monopolyProgress).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * True only for VISIBLE. INVISIBLE and GONE both give false.
     */
    override fun isProgressVisible(): Boolean = findViewById<View>(R.id.monopolyProgress).visibility == View.VISIBLE

    override fun dismissDialog() {
        // dismissDialog and hideLoader both only hide the progress view. No other view changes.
        setProgressVisible(false)
    }

    override fun hideLoader() {
        setProgressVisible(false)
    }

    override fun setBasketCount(count: Int) {
        val basketCount = findViewById<com.ralnotra.mcduikit.widget.McDTextView>(R.id.monopolyBasketCount)
        basketCount.text = getString(R.string.monopoly_basket_count, count)
        // For example, a count of 3 shows the formatted text. A count of 0 or less hides the view,
        // though its text is still set.
        basketCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
