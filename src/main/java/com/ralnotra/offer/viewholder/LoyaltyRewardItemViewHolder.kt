/*
 * Binds one loyalty reward row inside a deal stack list and routes its remove and eligible-items
 * links back to a DealStackEventHandler. The constructor looks up the views, picks which remove
 * view to use from a feature flag, wires the listeners once and decides once whether the
 * eligible-items link shows. setData then stores the item and fills points, title, icon, image,
 * the not-enough-points state and accessibility text; the click handlers read that stored item
 * when a click arrives. Each instrumented method builds a join point from a static part made in
 * the companion and passes it to the telemetry manager when one is available.
 */
package com.ralnotra.offer.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDRewardView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.model.McdDealStackItem
import com.ralnotra.offer.util.DealItemContentType
import com.ralnotra.offer.util.DealStackEventHandler
import com.ralnotra.offer.util.OfferRewardBonusDetailHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LoyaltyRewardItemViewHolder(view: View, dealStackEventHandler: DealStackEventHandler) : DealItemViewHolder(view, dealStackEventHandler) {

    var viewContext: Context = view.context
    /**
     * Shown on every bind and given a spoken description carrying the item's point count.
     */
    var redeemPillContainer: CardView = view.findViewById(R.id.redeem_pill_container)

    var productItemCard: McDRewardView = view.findViewById(R.id.product_item_card)
    private var productItemTitle: McDTextView = view.findViewById(R.id.redeemDetailOfferTitleText)
    var notEnoughPointsErrorView: LinearLayout = view.findViewById(R.id.redeemDetailNotEnoughPointsErrorView)

    private var viewEligibleItem: McDTextView = view.findViewById(R.id.redeemDetailViewEligibleItemsButton)

    /**
     * The flag is read once per holder, so a holder keeps the same remove view for its lifetime;
     * bindItemData reads the flag again to underline only the redeemDetailViewRemoveButton
     * variant.
     */
    private var removeLink: McDTextView = if (AppCoreUtils.isExpandRemoveLinkEnabled()) {
        view.findViewById(R.id.remove_button)
    } else {
        view.findViewById(R.id.redeemDetailViewRemoveButton)
    }

    var rewardIcon: ImageView = view.findViewById(R.id.img_reward_icon)
    private var minusPtsText: McDTextView = view.findViewById(R.id.redeemDetailPointsView)

    lateinit var productLayout: ConstraintLayout

    /**
     * Null until setData runs; both click handlers skip the handler call while it is null, so a
     * click before the first bind only gets logged.
     */
    var dealStackItem: McdDealStackItem? = null

    init {
        productLayout = view.findViewById(R.id.product_layout)
        // The remove link is made visible here and no later binding hides it.
        removeLink.visibility = View.VISIBLE

        // Runs only at construction, so the eligible-items link's visibility is fixed per holder
        // rather than recomputed on each bind.
        bindEligibleItemsLink(dealStackEventHandler)
        // The remove view's listener goes through onEligibleItemClick, which forwards to the
        // handler's onRemoveClick.
        removeLink.setOnClickListener { clickedView ->
            onEligibleItemClick(dealStackEventHandler, clickedView)
        }
    }

    /**
     * Forwards the remove click for the currently bound item to the handler, then logs the click
     * with the removeClickPart join point; with no bound item only the logging happens.
     */
    private fun onEligibleItemClick(dealStackEventHandler: DealStackEventHandler, v: View) {
        val joinPoint = Factory.makeJP(removeClickPart, this, this, dealStackEventHandler, v) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        dealStackItem?.let {
            dealStackEventHandler.onRemoveClick(it)
        }
        // Report the click to telemetry
        val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
        manager?.logClickEvent(joinPoint, 0L, 0L, null)
    }

    /**
     * Forwards the eligible-items click for the bound item to onEligibleItemClick; reachable only
     * if the link was shown at construction, since the listener is attached only in that case.
     */
    private fun onEligibleItemsLinkClicked(dealStackEventHandler: DealStackEventHandler, v: View) {
        val joinPoint = Factory.makeJP(eligibleItemClickPart, this, this, dealStackEventHandler, v) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        dealStackItem?.let {
            dealStackEventHandler.onEligibleItemClick(it)
        }
        // Report the click to telemetry
        val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
        manager?.logClickEvent(joinPoint, 0L, 0L, null)
    }

    /**
     * Overrides the base binding entry point; all view updates happen in bindItemData, and
     * telemetry is logged after they finish.
     */
    override fun setData(dealStackItem: McdDealStackItem) {
        val joinPoint = Factory.makeJP(setDataPart, this, this, dealStackItem) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        bindItemData(dealStackItem)
        // Report the finished execution to telemetry
        val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
        manager?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    fun bindEligibleItemsLink(dealStackEventHandler: DealStackEventHandler) {
        val joinPoint = Factory.makeJP(eligibleItemsLinkPart, this, this, dealStackEventHandler) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        // When the link is hidden no listener is attached, so it can't reach
        // onEligibleItemsLinkClicked.
        if (OfferRewardBonusDetailHelper.shouldDisplayEligibleItemsLink()) {
            viewEligibleItem.visibility = View.VISIBLE
            viewEligibleItem.setOnClickListener { view -> onEligibleItemsLinkClicked(dealStackEventHandler, view) }
        } else {
            viewEligibleItem.visibility = View.GONE
        }
        // Report the finished execution to telemetry
        val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
        manager?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    private fun bindItemData(dealStackItem: McdDealStackItem) {

        // OR-ing in the underline flag keeps the view's other paint flags, and repeated binds
        // leave it underlined just once.
        if (!AppCoreUtils.isExpandRemoveLinkEnabled()) setPaintFlags(removeLink)

        this.dealStackItem = dealStackItem
        // For a rewardPoint of 500 this gives "-500 " followed by the plural form of the points
        // word that the resources choose for quantity 500.
        val minusPoint = "-" + dealStackItem.rewardPoint + " " + itemView.resources.getQuantityString(R.plurals.loyalty_currency_points_program_benefits, Integer.valueOf(dealStackItem.rewardPoint))

        minusPtsText.text = minusPoint
        redeemPillContainer.setContentDescription(viewContext.resources.getString(R.string.reward_tag_title_acs, Integer.valueOf(dealStackItem.rewardPoint)))
        redeemPillContainer.visibility = View.VISIBLE
        productItemTitle.text = dealStackItem.description

        // The icon name comes from app configuration; the cast below needs it to be a String, and
        // a missing value makes that cast throw.
        val rewardIcon = AppConfigurationManager.getInstance().getValue<Any?>("loyalty.images.loyalty_redeem_points_icon");

        // Resolves the drawable id by resource name against the application context.
        val iconResId = AppCoreUtils.getResourcesDrawableId(ApplicationContext.getContext(), rewardIcon as String)
        this.rewardIcon.setImageResource(iconResId);

        // Only LOYALTYREWARDS items get the product image set; for other content types this bind
        // leaves productItemCard untouched.
        if (dealStackItem.dealItemContentType == DealItemContentType.LOYALTYREWARDS) {
            setRewardImage(productItemCard, dealStackItem.imageURL)
        }

        // Only a LOYALTYREWARDS item without enough points is dimmed to half opacity, shows the
        // error and is marked not clickable through the inherited isItemClickAble. Every other
        // item is reset to full opacity and clickable, so a recycled row doesn't keep an earlier
        // state.
        if (this.dealStackItem != null && !this.dealStackItem!!.isHasEnoughPoint && this.dealStackItem!!.getDealItemContentType() === DealItemContentType.LOYALTYREWARDS) {
            notEnoughPointsErrorView.visibility = View.VISIBLE
            productLayout.alpha = 0.5f
            isItemClickAble = false

        } else {
            notEnoughPointsErrorView.visibility = View.GONE
            productLayout.alpha = 1.0f
            isItemClickAble = true
        }

        // Spoken text is the remove label, the item description and the link suffix, joined by
        // single spaces.
        removeLink.contentDescription = (viewContext.getString(R.string.remove) + " " + dealStackItem.getDescription() + " " + viewContext.getString(R.string.accessibility_link_text))
        // Built from the link's current text, whether or not the link is visible.
        viewEligibleItem.contentDescription = (viewEligibleItem.getText().toString() + " " + viewContext.getString(R.string.accessibility_link_text))

    }

    /**
     * Adds the underline flag to the given text view; its join point carries no this or target
     * object.
     */
    private fun setPaintFlags(view: McDTextView) {
        val joinPoint = Factory.makeJP(paintFlagsPart, null, null, view) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        view.setPaintFlags(view.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        // Report the finished execution to telemetry
        val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
        manager?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Shows the reward view unlocked, applies the circle-background setting from the deal loyalty
     * interactor and sets the foreground image from the URL, which may be null.
     */
    private fun setRewardImage(rewardItemImg: McDRewardView, imgUrl: String?) {
        val joinPoint = Factory.makeJP(rewardImagePart, null, null, rewardItemImg, imgUrl) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        rewardItemImg.visibility = View.VISIBLE
        rewardItemImg.setLocked(false)

        rewardItemImg.setConfigEnabled(DataSourceHelper.getDealLoyaltyModuleInteractor().isRewardBackgroundCircleEnabled)
        rewardItemImg.setForegroundImage(imgUrl)
        // Report the finished execution to telemetry
        val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
        manager?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    companion object {
        val eligibleItemsLinkPart: JoinPoint.StaticPart
        val setDataPart: JoinPoint.StaticPart
        val paintFlagsPart: JoinPoint.StaticPart
        val rewardImagePart: JoinPoint.StaticPart
        val eligibleItemClickPart: JoinPoint.StaticPart
        val removeClickPart: JoinPoint.StaticPart

        /**
         * Runs once when the class loads. Each static part describes one method's execution
         * signature, with its declaring type, parameter types and names and a void return, and
         * feeds the join points made in one method: eligibleItemsLinkPart in
         * bindEligibleItemsLink, eligibleItemClickPart in onEligibleItemsLinkClicked,
         * removeClickPart in onEligibleItemClick, and the others in the methods they name.
         */
        init {
            val factory = Factory("LoyaltyRewardItemViewHolder.java", LoyaltyRewardItemViewHolder::class.java)
            eligibleItemsLinkPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "shouldDisplayEligibleItemsLink",
                    "com.ralnotra.offer.viewholder.LoyaltyRewardItemViewHolder",
                    "com.ralnotra.offer.util.DealStackEventHandler", "dealStackEventHandler", "", "void"
                ), 88
            )
            setDataPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "setData", "com.ralnotra.offer.viewholder.LoyaltyRewardItemViewHolder",
                    "com.ralnotra.offer.model.McdDealStackItem", "dealStackItem", "", "void"
                ), 107
            )
            paintFlagsPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "a", "setPaintFlags", "com.ralnotra.offer.viewholder.LoyaltyRewardItemViewHolder",
                    "com.ralnotra.mcduikit.widget.McDTextView", "view", "", "void"
                ), 156
            )
            rewardImagePart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9", "setRewardImage", "com.ralnotra.offer.viewholder.LoyaltyRewardItemViewHolder",
                    "com.ralnotra.mcduikit.widget.McDRewardView:java.lang.String", "rewardItemImg:imgUrl", "", "void"
                ), 168
            )
            eligibleItemClickPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002", "lambda\$shouldDisplayEligibleItemsLink\$1",
                    "com.ralnotra.offer.viewholder.LoyaltyRewardItemViewHolder",
                    "com.ralnotra.offer.util.DealStackEventHandler:android.view.View", "dealStackEventHandler:v", "",
                    "void"
                ), 91
            )
            removeClickPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002", "lambda\$new\$0", "com.ralnotra.offer.viewholder.LoyaltyRewardItemViewHolder",
                    "com.ralnotra.offer.util.DealStackEventHandler:android.view.View", "dealStackEventHandler:v", "",
                    "void"
                ), 76
            )
        }
    }
}
