/*
 * Turns promo teasers from the bonus book into custom deal entries for a deals list, and draws and
 * handles taps on them. loadCustomDeals subscribes to BonusBookJsonRepository.read(). Each
 * emission goes through deliverCustomDealEntry, which caches the metadata and sends one
 * BonusDealsItem per teaser to the listener. A failed read sends an empty list instead. The cached
 * bonusMetadata then drives the position and text accessors, and the inner delegate binds each
 * teaser and opens its link through DeepLinkRouter.
 */
package com.ralnotra.app.bonus.dealsinterop

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.app.R
import com.ralnotra.app.aop.AspectTelemetry
import com.ralnotra.app.bonus.data.BonusMetadataModel
import com.ralnotra.app.bonus.data.PromoTeaser
import com.ralnotra.app.bonus.ui.BonusUiUtil
import com.ralnotra.app.campaigns.repository.BonusBookJsonRepository
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.util.SubscriptionUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.adapter.CustomDealsItem
import com.ralnotra.offer.adapter.CustomViewHolderDelegate
import com.newrelic.agent.android.NewRelic
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Date

@Keep
class BonusTeaserCustomDealProvider : CustomDealsItem.CustomDealProvider {
    /**
     * Set by loadCustomDeals and cleared by unregister.
     */
    private var customDealsDisposable: Disposable? = null
    /**
     * Holds the last delivered metadata and is null until the first successful read. Until then
     * the text accessors return null and hasPositionTop returns true.
     */
    private var bonusMetadata: BonusMetadataModel? = null

    @AspectTelemetry
    @SuppressLint("CheckResult")
    override fun loadCustomDeals(customDealListener: CustomDealsItem.CustomDealListener) {
        customDealsDisposable = BonusBookJsonRepository.read().subscribe(
                { data -> lambdaLoadCustomDeals(customDealListener, data) },
                {
                    // The error branch leaves the cached metadata unchanged.
                    throwable -> lambdaLoadCustomDeals(customDealListener, throwable)
                })
    }

    @AspectTelemetry
    private fun lambdaLoadCustomDeals(customDealListener: CustomDealsItem.CustomDealListener, data: BonusMetadataModel) {
        deliverCustomDealEntry(data, customDealListener)
    }

    @AspectTelemetry
    private fun lambdaLoadCustomDeals(customDealListener: CustomDealsItem.CustomDealListener, throwable: Throwable) {
        // The throwable is not inspected, so every failure gives the listener the same empty list.
        customDealListener.onCustomDealsLoaded(listOf<CustomDealsItem>())
    }

    @AspectTelemetry
    private fun deliverCustomDealEntry(bonusMetadata: BonusMetadataModel, customDealListener: CustomDealsItem.CustomDealListener) {
        // Only update if provider's metadata differs from new metadata
        // NOTE: If latest metadata has no promo teasers we should still deliver an empty list of custom
        // deals
        if (this.bonusMetadata == null || !TextUtils.equals(this.bonusMetadata!!.hash, bonusMetadata.hash)) {
            // The cache is replaced before the listener is called, so accessors such as
            // hasPositionTop already see the new metadata during delivery. For example, hashes
            // "a", "a", "b" deliver, skip, then deliver. TextUtils.equals treats two null hashes
            // as equal, so later metadata with a null hash is skipped.
            this.bonusMetadata = bonusMetadata
            val customDeals = ArrayList<CustomDealsItem>()

                // Teaser order is kept, and an empty teaser list still produces an empty list that
                // is delivered.
                bonusMetadata.promos?.forEach{ customDeals.add(BonusDealsItem(it)) }


            customDealListener.onCustomDealsLoaded(customDeals)
        }
    }

    @AspectTelemetry
    fun now(): Date = BonusUiUtil.nowDate()
    @SuppressLint("InflateParams")

    @AspectTelemetry
    override fun createCustomDealView(parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false for attachToRoot returns the view unattached, so the RecyclerView can add
        // it itself.
        return layoutInflater.inflate(R.layout.bonus_teaser_item, parent, false)
    }

    @AspectTelemetry
    override fun createViewHolderDelegate(): CustomViewHolderDelegate {
        // Each call creates a new delegate, and each delegate keeps its own bound item.
        return BonusTeaserViewHolderDelegate()
    }

    @AspectTelemetry
    fun unregister() {
        // The field is cleared only when a live subscription is disposed here; an already-disposed
        // one stays referenced.
        customDealsDisposable?.also { customDealsDisposable ->
            if (!customDealsDisposable.isDisposed) {
                customDealsDisposable.dispose()
                this.customDealsDisposable = null
            }
        }
    }

    @AspectTelemetry
    override fun hasPositionTop(): Boolean {
        // The position is top unless promoPosition is exactly "bottom" (case-sensitive, so
        // "Bottom" counts as top). Missing metadata or a missing position also counts as top.
        return bonusMetadata?.promoPosition?.let {
            !it.equals("bottom")
        } ?: true
    }

    @AspectTelemetry
    override fun unregisteredTeaserImage(): String? = bonusMetadata?.unregisteredTeaserImage

    @AspectTelemetry
    override fun couponsHeadline(): String? = getUserConfiguration()?.getCouponsHeadline()
    /**
     * Logged-in users get the opt-in variant of the text. If the subscription status is null, the
     * result is null and does not fall back to the guest text.
     */
    @AspectTelemetry
    override fun couponsDescription(): String? =
        getUserConfiguration()?.let { configuration ->
            if (isLoggedIn()) {
                hasOptedInForPersonalMarketing()?.let { isOptedIn ->
                    configuration.getCouponsDescription(isOptedIn)
                }
            } else {
                configuration.getCouponsDescription()
            }
        }

    @AspectTelemetry
    override fun promoHeadline(): String? = getUserConfiguration()?.getPromosHeadline()

    @AspectTelemetry
    override fun promoDescription(): String? = getUserConfiguration()?.getPromosDescription()

    @AspectTelemetry
    private fun isLoggedIn(): Boolean = DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn

    @AspectTelemetry
    private fun isLoyaltyOptedIn(): Boolean = !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted

    @AspectTelemetry
    private fun hasOptedInForPersonalMarketing(): Boolean? {
        // The status is read from the cached customer profile under key "23", and a null result
        // passes through as null.
        return SubscriptionUtil.getSubscriptionStatus(AccountDataSourceConnector.getInstance()
                .getCachedCustomerProfile(), "23")
    }

    @AspectTelemetry
    private fun getUserConfiguration(): BonusMetadataModel.BonusTextConfig? {
        return bonusMetadata?.let {
            // Loyalty opt-in is checked first and is not gated by login. A loyalty-opted user gets
            // loyaltyConfiguration, a logged-in user otherwise gets customerConfiguration, and
            // everyone else gets guestConfiguration.
            when {
                isLoyaltyOptedIn() -> bonusMetadata!!.loyaltyConfiguration
                isLoggedIn() -> bonusMetadata!!.customerConfiguration
                else -> bonusMetadata!!.guestConfiguration
            }
        }
    }

    inner class BonusTeaserViewHolderDelegate() : CustomViewHolderDelegate(), View.OnClickListener {
        /**
         * Assigned in onBind, so onClick depends on a bind having already run.
         */
        private lateinit var bonusDealsItem : BonusDealsItem
        @AspectTelemetry
        override fun onViewHolderCreated(viewHolder : RecyclerView.ViewHolder) {
            // The listener is set once per view holder, and clicks act on whichever item was bound
            // last.
            viewHolder.itemView.findViewById<View>(R.id.go_btn).setOnClickListener(this)
        }

        @AspectTelemetry
        override fun onBind(dealsItem : CustomDealsItem) {
            val teaserImage: ImageView = itemView!!.findViewById<ImageView>(R.id.teaser_image)
            // The cast requires every item routed to this delegate to be a BonusDealsItem; any
            // other type throws ClassCastException.
            bonusDealsItem = dealsItem as BonusDealsItem
            Glide.with(teaserImage.context)
                .load(bonusDealsItem.getPromoTeaser().imageURL)
                .centerInside()
                .into(teaserImage)

            itemView!!.findViewById<McDTextView>(R.id.card_order_header_title).text = bonusDealsItem.getPromoTeaser().title
            itemView!!.findViewById<McDTextView>(R.id.go_btn).text = bonusDealsItem.getPromoTeaser().buttonText
        }

        @AspectTelemetry(false)
        override fun onClick(v : View) {
            val deepLinkUri = Intent(v.context, DeepLinkRouter::class.java)
            deepLinkUri.action = Intent.ACTION_VIEW
            // This is the target used when the teaser url is empty or fails to parse.
            var uri = Uri.parse("mcdmobileapp://bonus_deals")
            if (!AppCoreUtils.isEmpty(bonusDealsItem.getPromoTeaser().url)) {
                try {
                    uri = Uri.parse(bonusDealsItem.getPromoTeaser().url)
                } catch (ex : Exception) {
                    // After the failure is reported, the default uri is kept.
                    NewRelic.recordHandledException(ex)
                }

            }
            deepLinkUri.data = uri
            v.context.startActivity(deepLinkUri)
        }

    }
    inner class BonusDealsItem(private val promoTeaser: PromoTeaser) : CustomDealsItem() {

        fun getPromoTeaser(): PromoTeaser {
            return promoTeaser
        }

        @AspectTelemetry
        fun getBonusMetadata(): BonusMetadataModel? {
            // Reads the provider's current metadata rather than a snapshot, so it reflects later
            // deliveries.
            return this@BonusTeaserCustomDealProvider.bonusMetadata
        }
    }
}
