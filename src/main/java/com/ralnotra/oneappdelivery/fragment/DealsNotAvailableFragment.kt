/*
 * Shows the screen telling the user that deals can't be used with delivery, and lets them switch
 * to pickup and go on to a deals screen. Each lifecycle callback and each click method builds a
 * join point from a static part in the companion object and hands it to a private wrapper. The
 * wrapper does the real work first, then reports the join point to the telemetry manager if one
 * exists. onCreate must run before the view callbacks, because it reads the deal and loyalty flag
 * that onCreateView and the click handler use.
 */
package com.ralnotra.oneappdelivery.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.aop.AspectLogging
import com.ralnotra.oneappdelivery.databinding.FragmentDealsNotAvailableBinding

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class DealsNotAvailableFragment : McDBaseFragment() {
    /**
     * Set only in inflateBindingView; setupViewAndToolbar uses it, so onCreateView must have run
     * before onViewCreated.
     */
    private lateinit var binding: FragmentDealsNotAvailableBinding
    /**
     * Deal taken from the host activity's intent in onCreate; null when the extra is absent, which
     * selects the rewards-and-deals route in switchToPickUp when fromLoyalty is true.
     */
    private var deal:Deal? = null
    /**
     * True when the host intent carries FROM_LOYALTY; it changes both the title text and which
     * screen switchToPickUp opens.
     */
    private var fromLoyalty:Boolean = false

    // Static join points describing the traced method executions
    companion object {
        private val onCreateJoinPoint: JoinPoint.StaticPart
        private val onCreateViewJoinPoint: JoinPoint.StaticPart
        private val onViewCreatedJoinPoint: JoinPoint.StaticPart
        private val onContinueClickJoinPoint: JoinPoint.StaticPart
        private val switchToPickUpJoinPoint: JoinPoint.StaticPart

        /**
         * Builds one static part per traced method, each naming the method's modifiers, declaring
         * type, parameter types and names, and return type, so telemetry can identify which method
         * ran.
         */
        init {
            val factory = Factory("DealsNotAvailableFragment.java", DealsNotAvailableFragment::class.java)
            onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment", "android.os.Bundle", "savedInstanceState", "", "void"), 45)
            onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 54)
            onViewCreatedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 66)

            // The two click methods belong to the inner handler class, so their static parts are
            // made with a factory tied to that class.
            val handlerFactory = Factory("DealsNotAvailableFragment.java", SwitchToPickupClickHandler::class.java)
            onContinueClickJoinPoint = handlerFactory.makeSJP("method-execution", handlerFactory.makeMethodSig("1", "onContinueClick", "com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment\$SwitchToPickupClickHandler", "", "", "", "void"), 87)
            switchToPickUpJoinPoint = handlerFactory.makeSJP("method-execution", handlerFactory.makeMethodSig("2", "switchToPickUp", "com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment\$SwitchToPickupClickHandler", "", "", "", "void"), 94)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The fragment is both the this and target of the join point, and the bundle is its only
        // argument.
        val joinPoint = Factory.makeJP(onCreateJoinPoint,this,this,bundle)
        createWithTelemetry(bundle,joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val joinPoint = Factory.makeJP(onCreateViewJoinPoint,this,this, arrayOf<Any?>(layoutInflater, viewGroup, bundle))
        // The wrapper returns Any?, so the inflated root is cast back to View for the framework.
        return createViewWithTelemetry(layoutInflater, viewGroup, bundle, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as View
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val joinPoint = Factory.makeJP(onViewCreatedJoinPoint,this,this,view,bundle)
        setupViewWithTelemetry(view,bundle,joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun createViewWithTelemetry(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bundle: Bundle?,
            joinPoint: JoinPoint,
            aspect: AspectLogging?,
            proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val layoutInflater = inflateBindingView(layoutInflater,viewGroup,bundle,proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.gtManager
        // Reports the execution with zero for both timing values and the inflated view as the
        // result.
        gtManager?.trackExecution(proceedingJoinPoint, 0L, 0L, layoutInflater)
        return layoutInflater
    }

    private fun createWithTelemetry(
            bundle: Bundle?,
            joinPoint: JoinPoint,
            aspect: AspectLogging?,
            proceedingJoinPoint: ProceedingJoinPoint): Any? {
        // Real onCreate work runs before telemetry is reported, so a failure here skips the
        // report.
        readIntentExtras(bundle,proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.gtManager
        gtManager?.trackExecution(proceedingJoinPoint, 0L, 0L, null)
        return null

    }

    private fun setupViewWithTelemetry(view: View,
                                       bundle: Bundle?,
                                       joinPoint: JoinPoint,
                                       aspect: AspectLogging?,
                                       proceedingJoinPoint: ProceedingJoinPoint): Any? {
        // Configures the view and toolbar first; telemetry is reported only after this finishes.
        setupViewAndToolbar(view, bundle, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.gtManager
        gtManager?.trackExecution(proceedingJoinPoint, 0L, 0L, null)
        return null

    }

    private fun readIntentExtras(bundle: Bundle?, joinPoint: JoinPoint) {
        // The base class onCreate is called from here because the overridden onCreate only
        // delegates.
        super.onCreate(bundle)
        // Reads from the activity's intent rather than from fragment arguments, so the host
        // activity must have been started with these extras.
        deal = requireActivity().intent.getParcelableExtra("DEAL_NOTIFICATION")
        fromLoyalty = requireActivity().intent.getBooleanExtra("FROM_LOYALTY", false)

    }

    /**
     * Hides the host activity's navigation chrome so that only the close action remains, then
     * attaches the click handler that the layout calls.
     */
    private fun setupViewAndToolbar(view: View, bundle: Bundle?, joinPoint: JoinPoint) {
        super.onViewCreated(view, bundle)
        (requireActivity() as McDBaseActivity).setPopOverProperty(R.drawable.close, true)
        val toolbar = (requireActivity() as McDBaseActivity).mcdToolBar
        toolbar?.apply {
            hideLeftButton()
            setRightIconVisible(false)
        }
        // Hides the bottom navigation while this screen is shown.
        setBottomNavigationVisible(false)
        // A new handler is made on every view creation; it is an inner class, so it reads the
        // fragment's current deal and fromLoyalty.
        binding.setClickHandler(SwitchToPickupClickHandler())

    }

    private fun inflateBindingView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle:Bundle?, proceedingJoinPoint: JoinPoint): View {
        // Inflated without attaching to the container, as onCreateView requires; the framework
        // adds the root itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_deals_not_available, viewGroup, false)
        // The title changes only when the user came from loyalty and the profile shows they have
        // not opted out of loyalty; otherwise the layout's own title stays.
        if(fromLoyalty){
            if(!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted){
                binding.textviewTitle.text = requireActivity().getString(R.string.delivery_rewards_and_deals_not_available_title)
            }
        }
        return binding.root

    }

    private fun switchToPickUp(deal: Deal?, fromLoyalty: Boolean){
        // Marks the order as pickup and clears the delivery price type and fulfillment settings
        // before leaving, so the next screen starts in pickup mode.
        DataSourceHelper.getOrderModuleInteractor().setActionOnPickup(true)
        DataSourceHelper.getDeliveryModuleInteractor().resetPriceType()
        DeliveryHelper.resetFulfillmentSettings()
        // Finishes the host activity before launching the next screen; requireActivity still
        // returns it in the following lines because the fragment stays attached until the activity
        // is destroyed.
        requireActivity().finish()
        // A loyalty entry with no specific deal goes to rewards and deals; a deal, or a
        // non-loyalty entry, goes to the deals screen, for example fromLoyalty true with deal null
        // picks the first branch.
        if(fromLoyalty && deal == null){
            val rewardsAndDealsIntent = Intent()
            // Copies every extra from the current intent, so the rewards screen receives
            // FROM_LOYALTY and any other original extras.
            requireActivity().intent.extras?.let {
                rewardsAndDealsIntent.putExtras(it)
            }
            DataSourceHelper.getDealLoyaltyModuleInteractor().launch("REWARDS_AND_DEALS", rewardsAndDealsIntent, requireActivity(), -1, true)
        }else {
            val dealsIntent = Intent()
            // The deal is passed on as DEAL_NOTIFICATION, which may be null in this branch when
            // fromLoyalty is false.
            dealsIntent.putExtra("NAVIGATION_FROM_HOME_DEALS", true)
            dealsIntent.putExtra("DEAL_NOTIFICATION", deal)
            DataSourceHelper.getDealModuleInteractor().launch("DEALS", dealsIntent, requireActivity(), -1, AppCoreConstants.AnimationType.NONE)
        }
        // Sends an analytics beacon after either launch.
        AnalyticsHelper.getInstance().trackBeacon("Switch To Pick Up", "Home Delivery", "Ordering > 2AD", "448")
    }

    /**
     * Click target bound into the layout, so the layout's click expressions call these methods.
     */
    inner class SwitchToPickupClickHandler{

        /**
         * Traces the click, then calls switchToPickUp, which is traced separately, so one click
         * reports two executions.
         */
        fun onContinueClick(){
            val joinPoint = Factory.makeJP(onContinueClickJoinPoint, this, this)
            onContinueClickWithTelemetry(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun onContinueClickWithTelemetry(joinPoint: JoinPoint, aspect : AspectLogging?, proceedingJoinPoint: ProceedingJoinPoint) {
            switchToPickUp()
            val manager = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(proceedingJoinPoint,0L,0L,null)
        }

        /**
         * Public so it can be called directly; it forwards to the fragment's private method with
         * the fragment's current fields.
         */
        fun switchToPickUp(){
            val joinPoint = Factory.makeJP(switchToPickUpJoinPoint, this, this)
            switchToPickUpWithTelemetry(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun switchToPickUpWithTelemetry(joinPoint: JoinPoint, aspect : AspectLogging?, proceedingJoinPoint: ProceedingJoinPoint) {
            // The qualified call reaches the fragment's two-argument method rather than this
            // class's method of the same name.
            this@DealsNotAvailableFragment.switchToPickUp(deal,fromLoyalty)
            val manager = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(proceedingJoinPoint,0L,0L,null)
        }
    }
}
