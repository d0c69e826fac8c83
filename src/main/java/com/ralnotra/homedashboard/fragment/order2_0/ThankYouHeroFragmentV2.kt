/*
 * Renders the post-order thank-you hero card on the home dashboard and opens the order receipt or
 * the feedback flow from its buttons. onViewCreated hands off to bindViews, which looks up the
 * views and shows cancellation text when the order module reports a cancelled order. It then
 * applies either the server-configured custom hero style or, when both texts are non-empty, a
 * configured banner color or the default styling from setThankYouCardUi. The injected
 * orderFlowDomain and thankYouCardDomain are read later by updateUIWithData, which can remove this
 * fragment from its activity. customHeroStyleApplied keeps the default styling from undoing the
 * custom hero style.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.orders.ThankYouCardDomain
import com.ralnotra.homedashboard.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ThankYouHeroFragmentV2 : Hilt_ThankYouHeroFragmentV2() {

    /**
     * Set by the members injector; updateUIWithData dereferences it through
     * getOrderFlowDomain()!!, so it must be non-null before that call.
     */
    @Inject
    @JvmField
    var orderFlowDomain: OrderFlowDomain? = null

    private lateinit var mViewOrderDetails: TextView
    private lateinit var mViewSubmitFeedback: TextView
    /**
     * Nullable because they are assigned only in bindViews; every later use dereferences them with
     * !!, so setThankYouCardUi must run after onViewCreated.
     */
    private var thankYouHeaderText: TextView? = null
    private var thankYouSubHeaderText: TextView? = null
    lateinit var tileLayout: RelativeLayout
    lateinit var tileLayoutAlt: RelativeLayout
    lateinit var separatorViewBottom: View
    lateinit var thankYouCardImage: ImageView

    /**
     * Set true only in the custom hero branch of bindViews. It stops bindViews from then calling
     * setThankYouCardUi, which would make the image and separator that branch hid visible again.
     */
    @JvmField
    var customHeroStyleApplied: Boolean = false

    override fun getOrderFlowDomain(): OrderFlowDomain? {
        return orderFlowDomain
    }

    /**
     * Returns early unless both the order state and the summary order state are present. Otherwise
     * it asks thankYouCardDomain, passing the current flow domain, whether the card is visible. If
     * it is, it shows a long toast with the flow's order state and removes this fragment through
     * the activity's fragment manager. Both injected fields must be set, or the !! calls throw.
     */
    override fun updateUIWithData(orderFlowState: OrderFlowState?) {
        if (orderFlowState?.orderState == null || orderFlowState.summaryOrderState == null) return;

        if (thankYouCardDomain!!.isThankYouCardVisible(getOrderFlowDomain()!!)) {
            Toast.makeText(
                context,
                String.format("Order failed with error: %s", orderFlowDomain!!.orderState),
                Toast.LENGTH_LONG,
            ).show()
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .remove(this)
                .commit()
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_home_dashboard_thank_you_hero,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view, savedInstanceState)
    }

    /**
     * Applies the default thank you card colors and shows the configured card image.
     */
    fun setThankYouCardUi() {
        // Colors are resolved through the application context, so this part does not depend on the
        // fragment being attached.
        thankYouHeaderText!!.setTextColor(
            ContextCompat.getColor(ApplicationContext.getAppContext(), R.color.mcd_black),
        )
        thankYouSubHeaderText!!.setTextColor(
            ContextCompat.getColor(ApplicationContext.getAppContext(), R.color.mcd_black),
        )
        tileLayoutAlt.setBackgroundColor(
            ContextCompat.getColor(ApplicationContext.getAppContext(), R.color.mcd_white),
        )

        // The asset name comes from app configuration; a null or empty value falls back to the
        // bundled bag illustration name.
        val thankYouCardAssetDescription =
            AppConfigurationManager.getInstance()
                .getValue("user_interface.home_page.homeDashboard.attendedThankYouAsset") as String?
        val altThankYouCardImage =
            if (TextUtils.isEmpty(thankYouCardAssetDescription)) {
                "ic_bag_illustration_for_roa"
            } else {
                thankYouCardAssetDescription
            }

        // The name is looked up at runtime as a drawable in this app's package;
        // Resources.getIdentifier returns 0 when no drawable has that name.
        thankYouCardImage.setImageResource(
            resources.getIdentifier(
                altThankYouCardImage,
                "drawable",
                requireContext().packageName,
            ),
        )
        // Sets both views to VISIBLE whatever their earlier state was, including INVISIBLE.
        separatorViewBottom.visibility = View.VISIBLE
        thankYouCardImage.visibility = View.VISIBLE
    }

    private fun bindViews(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewOrderDetails = view.findViewById(R.id.btn_order_details)
        mViewSubmitFeedback = view.findViewById(R.id.btn_feedback)
        tileLayout = view.findViewById(R.id.tile_layout)
        thankYouHeaderText = requireView().findViewById(R.id.thank_you_header_text)
        thankYouSubHeaderText = requireView().findViewById(R.id.thank_you_sub_heading)
        tileLayoutAlt = requireView().findViewById(R.id.tile_layout)
        separatorViewBottom = requireView().findViewById(R.id.seperator_view_bottom)
        thankYouCardImage = requireView().findViewById(R.id.iv_thank_you_card)
        // The ended order was cancelled (the order module's ready-on-arrival state): the card tells
        // so in place of the thanks.
        if (DataSourceHelper.getOrderModuleInteractor().isROAOrderCancelled()) {
            thankYouHeaderText!!.setText(R.string.roa_order_cancellation_heading)
            thankYouSubHeaderText!!.setText(R.string.roa_order_cancellation_description)
        }

        // The custom style is used only when the key exists and its boolean value is true, so a
        // missing key leaves the default card.
        if (
            ServerConfig.getInstance().getValueForKey("user_interface.useCustomDEThankYouHero") != null &&
                ServerConfig.getInstance().getBooleanForKey("user_interface.useCustomDEThankYouHero")
        ) {
            tileLayout.background = resources.getDrawable(R.drawable.thank_you_hero_background)
            mViewOrderDetails.background =
                resources.getDrawable(R.drawable.button_white_enabled)
            mViewSubmitFeedback.background =
                resources.getDrawable(R.drawable.button_white_enabled)
            customHeroStyleApplied = true
            // Only the order details button gets these full-width, wrap-height LinearLayout
            // params.
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            mViewOrderDetails.setLayoutParams(layoutParams)

            // INVISIBLE rather than GONE keeps the space these views take in the layout.
            separatorViewBottom.visibility = View.INVISIBLE
            thankYouCardImage.visibility = View.INVISIBLE
            thankYouHeaderText!!.visibility = View.INVISIBLE
            thankYouSubHeaderText!!.visibility = View.INVISIBLE
        }
        // Both texts must be non-empty, whether they come from the layout or from the cancellation
        // strings. In the custom hero branch the hidden texts still count here.
        val canShowThankYouCard =
            thankYouHeaderText != null &&
                !TextUtils.isEmpty(thankYouHeaderText!!.text) &&
                thankYouSubHeaderText != null &&
                !TextUtils.isEmpty(thankYouSubHeaderText!!.text)

        if (canShowThankYouCard) {
            // A configured color overrides both text colors and takes precedence over the default
            // styling. Color.parseColor throws IllegalArgumentException for a color string it
            // cannot parse.
            val customThankBannerColor: String? =
                AppConfigurationManager.getInstance()
                    .getValue("user_interface.customColorForThankYouBanner") as String?

            if (customThankBannerColor != null) {
                thankYouHeaderText!!.setTextColor(Color.parseColor(customThankBannerColor))
                thankYouSubHeaderText!!.setTextColor(Color.parseColor(customThankBannerColor))
            } else if (!customHeroStyleApplied) {
                setThankYouCardUi()
            }
        }
        AccessibilityUtil.setImportantForAccessibilityYes(mViewOrderDetails)
        // Order details opens the receipt screen through onOrderDetailsClick2.
        mViewOrderDetails.setOnClickListener { view -> onOrderDetailsClick2(view) }
        AccessibilityUtil.setImportantForAccessibilityYes(mViewSubmitFeedback)
        // The feedback button becomes visible only when AppCoreUtils allows it, and its clicks are
        // then routed to this fragment's onClick.
        if (AppCoreUtils.showGotFeedbackButton()) {
            mViewSubmitFeedback = view.findViewById(R.id.btn_feedback)
            mViewSubmitFeedback.visibility = View.VISIBLE
            mViewSubmitFeedback.setOnClickListener(this)
            AccessibilityUtil.setImportantForAccessibilityYes(mViewSubmitFeedback)
        }
    }

    /**
     * Injected like orderFlowDomain and read only in updateUIWithData.
     */
    @JvmField
    @Inject
    var thankYouCardDomain: ThankYouCardDomain? = null

    /**
     * Builds a NavHostActivity intent for the order details receipt route, with the boolean
     * argument set to true, and starts it from this fragment.
     */
    private fun onOrderDetailsClick2(view: View) {
        val intent =
            NavHostActivity.createIntent(
                view.context,
                OrdersV2Screens.OrderDetailsReceipt.route,
                true,
            )
        startActivity(intent)
    }
}
