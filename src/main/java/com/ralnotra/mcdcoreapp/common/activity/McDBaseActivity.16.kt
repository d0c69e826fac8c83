package com.ralnotra.mcdcoreapp.common.activity

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.subscriptions.GDPRPresenter
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.ProgressStateTracker
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Base activity for toolbar, basket bag, bottom navigation and progress handling. Every public
 * operation below runs through an AspectLogging advice with a join point built for that call.
 */
abstract class McDBaseActivity : McDBaseActivityExtended(),
        NavigationBarView.OnItemSelectedListener
        , SaveStateCallback {

    //region Variables
    private var mBasketChangeListener: OrderBasketChangeListener? = null
    private var mBasketEntryAnimationListener: Animation.AnimationListener? = null
    private var mBasketExitAnimationListener: Animation.AnimationListener? = null
    /**
     * the frame layout which holds add to order component.
     */
    private var mBasketFrameLayout: FrameLayout? = null
    /*
  * Variable to check whether send broadcast receiver is called or not
  */
    private var isActivityWaitingForBroadcast = false

    private var mGDPRPresenter: GDPRPresenter? = null
    //end region

    //region Public methods
    /**
     * Shows the progressbar with success/error
     * @param state tracker state
     */
    fun setProgressTrackerWithState(state: ProgressStateTracker.ProgressState) {
        // Pattern for every public method: capture this and the arguments in a join point, then
        // call the advice. The cast holds because the AspectJ runtime Factory returns a join point
        // that is also a ProceedingJoinPoint.
        val point = Factory.makeJP(setProgressTrackerWithStateJoinPoint, this, this, state)
        setProgressTrackerWithStateAdvice(this, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Changes the back icon
     * @param iD id of the resource
     */
    @Suppress("ResourceType")
    fun setToolBarIconAndDescription(@DrawableRes iD: Int) {
        // Join point arguments are Objects, so primitive ints and booleans are boxed with
        // Conversions before capture.
        val point = Factory.makeJP(setToolBarIconAndDescriptionJoinPoint, this, this, Conversions.intObject(iD))
        setToolBarIconAndDescriptionAdvice(this, iD, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Overrides the parent setter so left-icon changes, including the one made when the basket
    // slides out, are logged like the others.
    override fun setToolBarLeftIcon(@DrawableRes iD: Int) {
        val point = Factory.makeJP(setToolBarLeftIconJoinPoint, this, this, Conversions.intObject(iD))
        setToolBarLeftIconAdvice(this, iD, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setToolBarRightIcon(@DrawableRes iD: Int) {
        val point = Factory.makeJP(setToolBarRightIconJoinPoint, this, this, Conversions.intObject(iD))
        setToolBarRightIconAdvice(this, iD, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setToolBarRightIconClickListener(listener: IToolBarRightIconClickListener, enabled: Boolean) {
        val point = Factory.makeJP(setToolBarRightIconClickListenerJoinPoint, this, this, listener, Conversions.booleanObject(enabled))
        setToolBarRightIconClickListenerAdvice(this, listener, enabled, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Used for accessibility stuff
     */
    fun setToolbarTitleAccessibilityEvent() {
        val point = Factory.makeJP(setToolbarTitleAccessibilityEventJoinPoint, this, this)
        setToolbarTitleAccessibilityEventAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setToolbarWithCloseOption() {
        val point = Factory.makeJP(setToolbarWithCloseOptionJoinPoint, this, this)
        setToolbarWithCloseOptionAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Display a transparent background.
     */
    fun setTransparentBackground() {
        val point = Factory.makeJP(setTransparentBackgroundJoinPoint, this, this)
        setTransparentBackgroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Set up broadcast receivers
     */
    fun setUpBroadcastReceivers() {
        val point = Factory.makeJP(setUpBroadcastReceiversJoinPoint, this, this)
        setUpBroadcastReceiversAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show the basket
     */
    fun showBasket() {
        val point = Factory.makeJP(showBasketJoinPoint, this, this)
        showBasketAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showBasketError() {
        val point = Factory.makeJP(showBasketErrorJoinPoint, this, this)
        showBasketErrorAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show the basket layout
     */
    fun showBasketLayout() {
        val point = Factory.makeJP(showBasketLayoutJoinPoint, this, this)
        showBasketLayoutAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show the price on the cart
     */
    fun showBasketPrice(show: Boolean) {
        val point = Factory.makeJP(showBasketPriceJoinPoint, this, this, Conversions.booleanObject(show))
        showBasketPriceAdvice(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Animates the bottom bag icon
     * @param listener to check for animation end
     * @param show to show hide the button
     */
    fun showBottomBagBarWithAnimation(listener: McDListener<Void>, show: Boolean) {
        val point = Factory.makeJP(showBottomBagBarWithAnimationJoinPoint, this, this, listener, Conversions.booleanObject(show))
        showBottomBagBarWithAnimationAdvice(this, listener, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showDealErrorNotification() {
        val point = Factory.makeJP(showDealErrorNotificationJoinPoint, this, this)
        showDealErrorNotificationAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show empty view
     */
    fun showEmptyView() {
        val point = Factory.makeJP(showEmptyViewJoinPoint, this, this)
        showEmptyViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show/hide the basket bag icon
     */
    fun showHideBasketIconLayout(flag: Boolean) {
        val point = Factory.makeJP(showHideBasketIconLayoutJoinPoint, this, this, Conversions.booleanObject(flag))
        showHideBasketIconLayoutAdvice(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showHideBottomBagBar(flag: Boolean) {
        val point = Factory.makeJP(showHideBottomBagBarJoinPoint, this, this, Conversions.booleanObject(flag))
        showHideBottomBagBarAdvice(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show/hide the search icon container layout
     *
     * @param show to show hidew the layout
     */
    fun showHideSearchContainer(show: Boolean) {
        val point = Factory.makeJP(showHideSearchContainerJoinPoint, this, this, Conversions.booleanObject(show))
        showHideSearchContainerAdvice(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show inapp message
     */
    fun showInAppMessage() {
        val point = Factory.makeJP(showInAppMessageJoinPoint, this, this)
        showInAppMessageAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Show the loading progress tracker
     */
    fun showProgressTracker() {
        val point = Factory.makeJP(showProgressTrackerJoinPoint, this, this)
        showProgressTrackerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Shows the progressbar with success/error
     * @param state tracker state
     */
    fun showProgressTrackerWithState(state: ProgressStateTracker.ProgressState) {
        val point = Factory.makeJP(showProgressTrackerWithStateJoinPoint, this, this, state)
        showProgressTrackerWithStateAdvice(this, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showSelector(iD: Int) {
        val point = Factory.makeJP(showSelectorJoinPoint, this, this, Conversions.intObject(iD))
        showSelectorAdvice(this, iD, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showToolBarRightIcon() {
        val point = Factory.makeJP(showToolBarRightIconJoinPoint, this, this)
        showToolBarRightIconAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Used to track back click event
     */
    fun trackBackClick() {
        val point = Factory.makeJP(trackBackClickJoinPoint, this, this)
        trackBackClickAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // The price string is captured as-is in the join point arguments.
    fun updateBasketPrice(price: String) {
        val point = Factory.makeJP(updateBasketPriceJoinPoint, this, this, price)
        updateBasketPriceAdvice(this, price, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Update pass tab text in cart
     */
    fun updatePassTabText() {
        val point = Factory.makeJP(updatePassTabTextJoinPoint, this, this)
        updatePassTabTextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // This overload has its own descriptor, so logs tell showBasket(flag) apart from showBasket().
    fun showBasket(flag: Boolean) {
        val point = Factory.makeJP(showBasketWithBooleanJoinPoint, this, this, Conversions.booleanObject(flag))
        showBasketWithBooleanAdvice(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Separate descriptor from showSelector(iD), so the two overloads are logged distinctly.
    fun showSelector(iD: Int, state: Boolean) {
        val point = Factory.makeJP(showSelectorWithBooleanJoinPoint, this, this, Conversions.intObject(iD), Conversions.booleanObject(state))
        showSelectorWithBooleanAdvice(this, iD, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Listens to the basket exit animation and restores the page once the basket has left.
     * Every callback runs through a logged join point.
     */
    inner class AnimationListener(var slideRight: Boolean) : Animation.AnimationListener {

        /**
         * Kept as a separate method so the slide-out end gets its own join point, distinct from
         * onAnimationEnd.
         */
        fun handleAnimationEndForSlideOut(animation: Animation) {
            val point = Factory.makeJP(slideOutEndJoinPoint, this, this, animation)
            slideOutEndAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        fun handleAnimationEndForSlideRight(animation: Animation) {
            val point = Factory.makeJP(slideRightEndJoinPoint, this, this, animation)
            slideRightEndAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Runs from the Runnable posted in dispatchAnimationEnd, so its join point describes that
         * posted lambda.
         */
        private fun removeBasketFromPageContent() {
            val point = Factory.makeJP(removeBasketJoinPoint, this, this)
            basketRemovalAdvice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        fun dispatchSlideOutEnd(animation: Animation, point: JoinPoint) {
            // With no saved root params the toolbar, basket bag and navigation keep their current
            // state. The listeners below are still notified.
            if (mBasketRootViewParams != null) {
                // This goes through the logged setToolBarLeftIcon, so restoring the back icon also
                // produces its own telemetry join point.
                setToolBarLeftIcon(R.drawable.back)
                mToolBarBack.visibility = if (mBasketRootViewParams.isBackChevronVisibility) View.VISIBLE else View.GONE
                if (mBasketRootViewParams.hasHeaderTitle()) {
                    showSpeedeeHeaderTitle(mBasketRootViewParams.headerTitle)
                }
                // The bag shows only when the saved params allow it and shouldShowBasketBag()
                // agrees. Either one being false hides it.
                if (mBasketRootViewParams.isBasketVisibility && shouldShowBasketBag()) {
                    mBasketLayout.visibility = View.VISIBLE
                } else {
                    mBasketLayout.visibility = View.GONE
                }
                mNavigationView.visibility = if (mBasketRootViewParams.isBottomNavigationVisibility) View.VISIBLE else View.GONE
            }
            // The exit animation listener hears the end before the basket change listener and
            // before onBasketExited(), in that order.
            if (mBasketExitAnimationListener != null) {
                mBasketExitAnimationListener?.onAnimationEnd(animation)
            }
            // A null change listener is skipped; onBasketExited() on the activity always runs on
            // this path.
            mBasketChangeListener?.onBasketExited()
            onBasketExited()
        }

        /**
         * Each advice runs the wrapped body first and then reports the join point with zero
         * timings. When no GTManager is available the body still runs and only tracking is
         * skipped. The null return is ignored by the callers.
         */
        fun slideOutEndAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchSlideOutEnd(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun dispatchSlideRightEnd(animation: Animation, point: JoinPoint) {
            // Unlike slide-out, this path does not call the activity's own onBasketExited(); only
            // the external listeners are told.
            showBottomNavigation(true)
            if (mBasketExitAnimationListener != null) {
                mBasketExitAnimationListener?.onAnimationEnd(animation)
            }
            mBasketChangeListener?.onBasketExited()
            // Resets the exit mode once the slide-right exit has finished, so the next exit takes
            // the slide-out path unless the flag is set again.
            setBasketExitSlideRight(false)
        }

        fun slideRightEndAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchSlideRightEnd(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun dispatchBasketRemoval(point: JoinPoint) {
            // The basket fragment stack is cleared while its container frame is still attached.
            // The frame is removed from the page content only after that.
            clearBasketFragmentStack()
            mPageContentHolder.removeView(mBasketFrameLayout)
        }

        fun basketRemovalAdvice(point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchBasketRemoval(joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun dispatchAnimationEnd(animation: Animation, point: JoinPoint) {
            // The removal is posted rather than run here, so the slide-right or slide-out handling
            // below finishes first. The basket frame is detached on a later message of this
            // thread's looper.
            Handler().post {
                removeBasketFromPageContent()
            }
            // The flag set at construction picks exactly one end path. Slide-right only re-shows
            // the bottom navigation. Slide-out restores the toolbar, basket bag and navigation
            // from mBasketRootViewParams.
            if (slideRight) {
                handleAnimationEndForSlideRight(animation)
            } else {
                handleAnimationEndForSlideOut(animation)
            }
        }

        fun animationEndAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchAnimationEnd(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        fun dispatchAnimationRepeat(animation: Animation, point: JoinPoint) {
            // Repeat events are only logged; the exit animation listener is not told of repeats.
            McDLog.info(TAG, "Un-used Method")
        }

        fun animationRepeatAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchAnimationRepeat(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Only the start event is forwarded to the exit animation listener; the entry listener is
         * not involved here.
         */
        fun dispatchAnimationStart(animation: Animation, point: JoinPoint) {
            if (mBasketExitAnimationListener != null) {
                mBasketExitAnimationListener?.onAnimationStart(animation)
            }
        }

        fun animationStartAdvice(animation: Animation, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchAnimationStart(animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The three Animation callbacks each build a join point with this listener as both this
         * and target, then hand it to the matching advice.
         */
        override fun onAnimationStart(animation: Animation) {
            val point = Factory.makeJP(animationStartJoinPoint, this, this, animation)
            animationStartAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        override fun onAnimationEnd(animation: Animation) {
            val point = Factory.makeJP(animationEndJoinPoint, this, this, animation)
            animationEndAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        override fun onAnimationRepeat(animation: Animation) {
            val point = Factory.makeJP(animationRepeatJoinPoint, this, this, animation)
            animationRepeatAdvice(animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }
    }

    companion object {

        private lateinit var TAG: String
        // Join point descriptors of the logged public methods
        private lateinit var setUpBroadcastReceiversJoinPoint: JoinPoint.StaticPart
        private lateinit var showHideSearchContainerJoinPoint: JoinPoint.StaticPart
        private lateinit var showHideBottomBagBarJoinPoint: JoinPoint.StaticPart
        private lateinit var showBottomBagBarWithAnimationJoinPoint: JoinPoint.StaticPart
        private lateinit var updateBasketPriceJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketErrorJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketPriceJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolBarRightIconJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolBarLeftIconJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolBarIconAndDescriptionJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolbarTitleAccessibilityEventJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolBarRightIconClickListenerJoinPoint: JoinPoint.StaticPart
        private lateinit var showToolBarRightIconJoinPoint: JoinPoint.StaticPart
        private lateinit var trackBackClickJoinPoint: JoinPoint.StaticPart
        private lateinit var showSelectorJoinPoint: JoinPoint.StaticPart
        private lateinit var showSelectorWithBooleanJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketWithBooleanJoinPoint: JoinPoint.StaticPart
        private lateinit var showEmptyViewJoinPoint: JoinPoint.StaticPart
        private lateinit var showBasketLayoutJoinPoint: JoinPoint.StaticPart
        private lateinit var showHideBasketIconLayoutJoinPoint: JoinPoint.StaticPart
        private lateinit var showDealErrorNotificationJoinPoint: JoinPoint.StaticPart
        private lateinit var showProgressTrackerWithStateJoinPoint: JoinPoint.StaticPart
        private lateinit var setProgressTrackerWithStateJoinPoint: JoinPoint.StaticPart
        private lateinit var showProgressTrackerJoinPoint: JoinPoint.StaticPart
        private lateinit var setTransparentBackgroundJoinPoint: JoinPoint.StaticPart
        private lateinit var updatePassTabTextJoinPoint: JoinPoint.StaticPart
        private lateinit var showInAppMessageJoinPoint: JoinPoint.StaticPart
        private lateinit var setToolbarWithCloseOptionJoinPoint: JoinPoint.StaticPart
        // Join point descriptors of AnimationListener
        private lateinit var animationStartJoinPoint: JoinPoint.StaticPart
        private lateinit var animationEndJoinPoint: JoinPoint.StaticPart
        private lateinit var slideOutEndJoinPoint: JoinPoint.StaticPart
        private lateinit var slideRightEndJoinPoint: JoinPoint.StaticPart
        private lateinit var animationRepeatJoinPoint: JoinPoint.StaticPart
        private lateinit var removeBasketJoinPoint: JoinPoint.StaticPart

        /**
         * Runs once when the companion is first loaded. All descriptors are therefore set before
         * any method or listener callback builds a join point. Reading one before this point would
         * throw for an uninitialised lateinit.
         */
        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            // A single Factory produces all AnimationListener descriptors. The method signatures
            // must match the listener methods they stand for, since each descriptor names one.
            val factory = Factory("McDBaseActivity.java", AnimationListener::class.java)
            animationStartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2523)
            animationEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2530)
            slideOutEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "handleAnimationEndForSlideOut", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2547)
            slideRightEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "handleAnimationEndForSlideRight", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2578)
            animationRepeatJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "android.view.animation.Animation", "animation", "", "void"), 2591)
            // Describes the Runnable posted inside onAnimationEnd, which is the work done by
            // removeBasketFromPageContent.
            removeBasketJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onAnimationEnd\$0", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity\$AnimationListener", "", "", "", "void"), 2531)
        }

        /**
         * True only for progress strictly between 0 and 1. For example, 0.5 gives true, while 0
         * (not started) and 1 (finished) give false.
         */
        private fun isLottieAnimationInterrupted(activity: McDBaseActivity, progress: Float, point: JoinPoint): Boolean {
            return progress > 0f && progress < 1f
        }
    }
}
