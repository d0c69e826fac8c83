package com.ralnotra.order.activity

import android.os.Bundle
import android.widget.ImageView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.R
import com.ralnotra.order.fragment.OrderFragment

/**
 * The order screen, opened through the order module and the activity factory as "ORDER". Its
 * content goes in its fragment container.
 */
class OrderActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_screen

    override fun getFragmentContainerId(): Int = R.id.order_screen_container

    override fun getNavigationActivity(): String = "ORDER"

    /** The order wall (OrderFragment) fills the container, with the launch's extras as its arguments. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = OrderFragment()
            fragment.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction()
                .replace(getFragmentContainerId(), fragment, OrderFragment::class.java.simpleName)
                .commitNow()
        }
    }

    /** Back (the system's, or the toolbar's arrow through slideBackClicked) closes an open bag first. */
    override fun onBackPressed() {
        if (closeBasketIfOpened()) super.onBackPressed()
    }

    /** Turns the accessibility of the hosted fragments' views on or off (e.g. under a dialog). */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }

    /**
     * Once the order is checked out it can't be changed here any more: the screen then keeps only
     * what shows the order (restrictUI).
     */
    fun restrictUIIfRequired() {
        if (DataSourceHelper.getFoundationalOrderManagerHelper().currentCheckedOutOrder != null) {
            restrictUI()
        }
    }

    // What the order wall (OrderFragment) asks of its activity.

    /** The order wall has drawn its menu once; until then the screen is not ready. */
    var isReady = false

    private var orderWallActive = true

    private var orderInProgress = false

    private var toolbarExpanded = true

    /** The basket's icon in the base layout's basket bar (its image view; guess). */
    val basketIcon: ImageView?
        get() = findViewById(com.ralnotra.mcdcoreapp.R.id.basket_error)

    fun onMenuLoaded() {
        isReady = true
    }

    fun onCategoryOpened() {
        orderWallActive = false
    }

    fun setOrderWallActive(active: Boolean) {
        orderWallActive = active
    }

    fun updateOrderInProgressState(inProgress: Boolean) {
        orderInProgress = inProgress
    }

    fun setOrderFlag(inProgress: Boolean) {
        orderInProgress = inProgress
    }

    fun resetOrder() {
        orderInProgress = false
        isReady = false
    }

    /** Shows the basket bar again with the order's current total. */
    fun refreshOrder() {
        refreshBasketLayout()
    }

    fun updateBasketLayout() {
        refreshBasketLayout()
    }

    fun updateToolbar() {
        setToolbarTitleAccessibilityEvent()
    }

    fun setToolbarExpanded(expanded: Boolean) {
        toolbarExpanded = expanded
    }

    fun expandAppBar(expanded: Boolean) {
        setToolbarExpanded(expanded)
    }

    /** Back from adding bonus points: the wall is shown again with the basket bar refreshed. */
    fun onReturnFromAddBonusPoint() {
        intent.removeExtra("IS_FROM_ADD_BONUS_POINT")
        refreshBasketLayout()
    }

    fun showNotificationBanner(title: String?, showArrow: Boolean, message: String?) {
        if (message != null) {
            showCommonNotification(message, R.drawable.exclamation, AlertType.INFO)
        }
    }
}
