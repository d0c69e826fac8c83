/*
 * Shows a mock store list inside the base activity's shell, with every override routed through a
 * logging wrapper. Each override builds a join point from a static part and calls a companion
 * Aspect function. That function runs the matching Body, then reports the call and result to the
 * shared gtManager when one is set. onCreate sets up the toolbar and navigation, and hides basket
 * UI for logged-in users. It then places a MockStoreListFragment with replaceFragment. The layout
 * and container ids come from getContentPageLayoutId and getFragmentContainerId. Int results are
 * boxed for the wrappers and unboxed again in the overrides.
 */
package com.ralnotra.restaurant.activity

import android.os.Bundle
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.aop.AspectLogging
import com.ralnotra.restaurant.fragment.MockStoreListFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Open, so it can be subclassed. Subclasses inherit the same TAG and mock store list setup unless
 * they override onCreate.
 */
open class MockRestaurantActivity : McDBaseActivity() {

	companion object {
		/** Join point for setAccessibilityModeForFragments */
		lateinit var  setAccessibilityModeForFragmentsPart : JoinPoint.StaticPart
		/** Join point for getContentPageLayoutId */
		lateinit var  getContentPageLayoutIdPart : JoinPoint.StaticPart
		/** Join point for getFragmentContainerId */
		lateinit var  getFragmentContainerIdPart : JoinPoint.StaticPart
		/** Join point for onCreate */
		lateinit var  onCreatePart : JoinPoint.StaticPart
		/** Join point for getNavigationActivity */
		lateinit var  getNavigationActivityPart : JoinPoint.StaticPart
		/** Join point for renderBasketBag */
		lateinit var  renderBasketBagPart : JoinPoint.StaticPart

		/**
		 * Reads MockRestaurantActivity::class, so the value is "MockRestaurantActivity" even when
		 * a subclass logs with it.
		 */
		@JvmField
		val TAG: String = MockRestaurantActivity::class.java.getSimpleName()

		/** Define Join Points */
		@JvmStatic
		fun initJoinPoints() {
			// One factory for all six static parts, each a method-execution part with this class
			// as declaring type.
			val factory = Factory(
				"MockRestaurantActivity.java",
				MockRestaurantActivity::class.java
			)
			setAccessibilityModeForFragmentsPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"4",
				"setAccessibilityModeForFragments",
				"com.ralnotra.restaurant.activity.MockRestaurantActivity",
				"int",
				"importantForAccessibility",
				"",
				"void"
			), 24)
			getContentPageLayoutIdPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"4",
				"getContentPageLayoutId",
				"com.ralnotra.restaurant.activity.MockRestaurantActivity",
				"",
				"",
				"",
				"int"
			), 29)
			getFragmentContainerIdPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"4",
				"getFragmentContainerId",
				"com.ralnotra.restaurant.activity.MockRestaurantActivity",
				"",
				"",
				"",
				"int"
			), 34)
			onCreatePart = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("4", "onCreate", "com.ralnotra.restaurant.activity.MockRestaurantActivity", "android.os.Bundle", "savedInstanceState", "", "void"),
				39
			)
			getNavigationActivityPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1",
				"getNavigationActivity",
				"com.ralnotra.restaurant.activity.MockRestaurantActivity",
				"",
				"",
				"",
				"java.lang.String"
			), 58)
			renderBasketBagPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"4",
				"renderBasketBag",
				"com.ralnotra.restaurant.activity.MockRestaurantActivity",
				"",
				"",
				"",
				"void"
			), 63)
		}

		/**
		 * Runs at class initialization, so every lateinit part is set before an override reads it.
		 * Reading one earlier would throw UninitializedPropertyAccessException.
		 */
		init {
			initJoinPoints()
		}

		@JvmStatic
		fun getNavigationActivityAspect(activity: MockRestaurantActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any {

			// Declared non-null Any, so the override can cast the result straight to String.
			var returnThisType = getNavigationActivityBody(activity ,linkClosureAndJoinPoint)

			val gtManager = McDTelemetryManager.Companion.gtManager
			gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, returnThisType)
			return returnThisType
		}

		@JvmStatic
		fun getNavigationActivityBody(activity: MockRestaurantActivity, linkClosureAndJoinPoint: JoinPoint) : String {
			// The same value on every call, whatever the activity's state.
			return "MOCK_LOCATION"
		}

		@JvmStatic
		fun renderBasketBagAspect(activity: MockRestaurantActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {
			renderBasketBagBody(activity,linkClosureAndJoinPoint)

			val gtManager = McDTelemetryManager.Companion.gtManager
			gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, null)

			return null
		}

		@JvmStatic
		fun renderBasketBagBody(activity: MockRestaurantActivity, linkClosureAndJoinPoint: JoinPoint) {
			// The base basket-bag rendering is replaced by hiding the toolbar's right icon.
			activity.hideToolBarRightIcon()
		}


		@JvmStatic
		fun setAccessibilityModeForFragmentsAspect(activity: MockRestaurantActivity, importantForAccessibility: Int, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {
			setAccessibilityModeForFragmentsBody(activity,importantForAccessibility,linkClosureAndJoinPoint)

			val gtManager = McDTelemetryManager.Companion.gtManager
			gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, null)

			return null
		}

		@JvmStatic
		fun setAccessibilityModeForFragmentsBody(activity: MockRestaurantActivity, importantForAccessibility: Int, linkClosureAndJoinPoint: JoinPoint) {

			// The accessibility value is ignored; the only effect is a debug line under TAG.
			McDLog.debug(TAG, "Un-used Method")
		}

		@JvmStatic
		fun getContentPageLayoutIdAspect(activity: MockRestaurantActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {

			// Boxed with Conversions.intObject to fit the Any return and the logger's object
			// argument; the override undoes this with Conversions.intValue.
			var returnThisType: Any = Conversions.intObject(getContentPageLayoutIdBody(activity ,linkClosureAndJoinPoint))

			val gtManager = McDTelemetryManager.Companion.gtManager
			gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, returnThisType)
			return returnThisType
		}

		@JvmStatic
		fun getContentPageLayoutIdBody(activity: MockRestaurantActivity, linkClosureAndJoinPoint: JoinPoint) : Int {
			return R.layout.activity_mock_restaurant
		}

		@JvmStatic
		fun getFragmentContainerIdAspect(activity: MockRestaurantActivity, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {

			// Same boxing round trip as the layout id: the Int body result becomes an object here
			// and an Int again in getFragmentContainerId.
			var returnThisType: Any = Conversions.intObject(getFragmentContainerIdBody(activity ,linkClosureAndJoinPoint))

			val gtManager = McDTelemetryManager.Companion.gtManager
			gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, returnThisType)
			return returnThisType
		}

		@JvmStatic
		fun getFragmentContainerIdBody(activity: MockRestaurantActivity, linkClosureAndJoinPoint: JoinPoint) : Int {
			return R.id.restaurantFragment
		}

		@JvmStatic
		fun onCreateBody(activity: MockRestaurantActivity, savedInstanceState: Bundle?, linkClosureAndJoinPoint: JoinPoint) {
			// Calls through to the inherited onCreate first; Android requires that call, and the
			// toolbar and fragment calls below need the base setup done.
			activity.superOnCreate(savedInstanceState)
			activity.showToolBar()
			activity.showToolBarBackBtn()
			activity.showHideArchusIcon(true)
			activity.showBottomNavigation(false)
			// Only logged-in users lose the basket price and right icon; for others, whatever the
			// base class shows stays.
			if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
				activity.showBasketPrice(false)
				activity.hideToolBarRightIcon()
			}
			// A new fragment on each onCreate, including recreation, and the field keeps the
			// current one.
			activity.storeListFragment = MockStoreListFragment()
			// Places the stored fragment; the null and zero arguments are passed as they stand.
			activity.replaceFragment(activity.storeListFragment, null, 0, 0, 0, 0)
		}

		@JvmStatic
		fun onCreateAspect(
			activity: MockRestaurantActivity,
			savedInstanceState: Bundle?,
			thisJoinPoint: JoinPoint,
			aspectLogging: AspectLogging,
			linkClosureAndJoinPoint: ProceedingJoinPoint
		): Any? {
			onCreateBody(activity, savedInstanceState, linkClosureAndJoinPoint)

			val gtManager = McDTelemetryManager.Companion.gtManager
			gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, null)

			return null
		}
	}

    /**
     * Set only in onCreateBody; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storeListFragment: MockStoreListFragment

    public override fun getFragmentContainerId(): Int {
        val thisJoinPoint =
            Factory.makeJP(getFragmentContainerIdPart, this, this)
        // Unboxes the wrapper's Any result back to Int; this throws if the wrapper ever returned
        // null.
        return Conversions.intValue(getFragmentContainerIdAspect(
            this, thisJoinPoint, AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ))
    }

    public override fun getNavigationActivity(): String {
        val thisJoinPoint =
            Factory.makeJP(getNavigationActivityPart, this, this)
        // The wrapper's non-null result is cast to String; getNavigationActivityBody always
        // returns a String.
        return getNavigationActivityAspect(
            this, thisJoinPoint, AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as String
    }

    /**
     * savedInstanceState is the join point's argument and may be null on a first launch.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        val thisJoinPoint =
            Factory.makeJP(onCreatePart, this, this, savedInstanceState)
        onCreateAspect(
            this, savedInstanceState, thisJoinPoint,
            AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint
        )
    }

    public override fun renderBasketBag() {
        val thisJoinPoint = Factory.makeJP(renderBasketBagPart, this, this)
        renderBasketBagAspect(
            this, thisJoinPoint, AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }

    public override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        val thisJoinPoint =
            Factory.makeJP(
                setAccessibilityModeForFragmentsPart,
                this,
                this,
                Conversions.intObject(importantForAccessibility)
            )
        setAccessibilityModeForFragmentsAspect(
            this, importantForAccessibility, thisJoinPoint,
            AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint
        )
    }
    public override fun getContentPageLayoutId(): Int {
        val thisJoinPoint =
            Factory.makeJP(getContentPageLayoutIdPart, this, this)
        return Conversions.intValue(getContentPageLayoutIdAspect(
            this, thisJoinPoint, AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ))
    }

    // Gives the static body access to the inherited onCreate.
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
