/*
 * One coupon of the bonus book in a pager over all coupons. The coupons and the bonus metadata are
 * read together; the pager then opens at the coupon whose id came in the arguments
 * (BonusDealDetailsActivity.EXTRA_COUPON_ID). Each selected page fills the details text under the
 * pager and is tracked as a page view with the coupon's id, name and status.
 */
package com.ralnotra.app.bonus.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.app.bonus.data.BonusMetadataModel
import com.ralnotra.app.bonus.data.CouponModel
import com.ralnotra.app.bonus.data.CouponsResponse
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.app.campaigns.CampaignConstants.PageView
import com.ralnotra.app.campaigns.repository.BonusBookJsonRepository
import com.ralnotra.app.campaigns.repository.CouponsJsonRepository
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.text.DateFormat
import java.util.Locale

class BonusDealDetailsFragment : McDBaseFragment(), BonusDealOrderBehavior.BonusOrderOptionsHandler {

    /** The bonus metadata of the coupons shown; null until the first read. */
    var metadata: BonusMetadataModel? = null
        private set

    lateinit var pagerAdapter: BonusDealDetailsPagerAdapter
        private set

    private lateinit var orderBehavior: BonusDealOrderBehavior
    private lateinit var pager: ViewPager
    private lateinit var pageListener: BonusDealDetailsPageListener
    private var indicatorAdapter: PagerIndicatorAdapter? = null
    private var couponTitle: TextView? = null
    private var couponValidity: TextView? = null
    private var couponDescription: TextView? = null
    private var couponDisclaimer: TextView? = null
    private var selectedPosition = -1
    private val pageMetadata: MutableMap<String, Any?> = LinkedHashMap()
    private var loadDisposable: Disposable? = null
    /** Dates use the German short format, as in the coupon grid's details row. */
    private val validDateDisplayFormat: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.GERMAN)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bonus_deal_details, container, false)
        orderBehavior = BonusDealOrderBehavior(this)
        pagerAdapter = BonusDealDetailsPagerAdapter(orderBehavior)
        pagerAdapter.setGlide(Glide.with(this))
        pager = view.findViewById(R.id.bonus_deal_pager)
        pager.adapter = pagerAdapter
        pageListener = BonusDealDetailsPageListener(this)
        pager.addOnPageChangeListener(pageListener)
        val indicator = PagerIndicatorAdapter(view.findViewById<RecyclerView>(R.id.bonus_deal_pager_indicator),
            R.layout.bonus_pager_indicator_item)
        indicator.attach(pager)
        indicatorAdapter = indicator
        couponTitle = view.findViewById(R.id.coupon_title)
        couponValidity = view.findViewById(R.id.coupon_validity)
        couponDescription = view.findViewById(R.id.coupon_description)
        couponDisclaimer = view.findViewById(R.id.coupon_disclaimer)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadDisposable = Single.zip(CouponsJsonRepository.read(), BonusBookJsonRepository.read(),
            BiFunction<CouponsResponse, BonusMetadataModel, Pair<CouponsResponse, BonusMetadataModel>> { coupons, meta ->
                Pair(coupons, meta)
            })
            .subscribe({ (coupons, meta) -> onDealsLoaded(coupons, meta) },
                { error -> PerfAnalyticsInteractor.getInstance().recordError(error, null) })
    }

    override fun onDestroyView() {
        loadDisposable?.dispose()
        super.onDestroyView()
    }

    private fun onDealsLoaded(coupons: CouponsResponse, meta: BonusMetadataModel) {
        metadata = meta
        pagerAdapter.setData(coupons)
        pagerAdapter.setMetaData(meta)
        indicatorAdapter?.setPageCount(pagerAdapter.count)
        val couponId = arguments?.getInt(BonusDealDetailsActivity.EXTRA_COUPON_ID, -1) ?: -1
        val position = maxOf(0, pagerAdapter.getCoupons().indexOfFirst { it.id == couponId.toLong() })
        if (pagerAdapter.count == 0) {
            return
        }
        pager.setCurrentItem(position, false)
        // Opening at the first page selects no new page, so the first page is selected here.
        if (selectedPosition != position) {
            pageListener.onPageSelected(position)
        }
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getPageMetadata(): MutableMap<String, Any?> = pageMetadata

    /** Puts the id, name and status of the coupon at the position into the page's tracking data. */
    fun updateMetadata(position: Int, pageMetadata: MutableMap<String, Any?>) {
        val coupon = pagerAdapter.getCoupon(position) ?: return
        pageMetadata[PageView.COUPON_ID] = coupon.id.toString()
        pageMetadata[PageView.COUPON_NAME] = coupon.description
        pageMetadata[PageView.COUPON_STATUS] = if (orderBehavior.isCouponActive(coupon)) "active" else "inactive"
    }

    /** Tracks the page view of the coupon at the position. */
    fun notifyPageSelected(position: Int) {
        val coupon = pagerAdapter.getCoupon(position) ?: return
        CampaignAnalytics.trackBonusbookCampaign(String.format(PageView.COUPON_DETAIL_VIEW_PAGE, coupon.description),
            PageView.BONUSBUCH, listOf(PageView.BONUSBUCH, PageView.COUPON_DETAIL_VIEW, coupon.description),
            LinkedHashMap(pageMetadata), null, null)
    }

    /**
     * Fills the details text of the coupon. A null title, description or disclaimer is taken from
     * the coupon's extra data; without extra data the title is the coupon's description.
     */
    fun loadCouponDetails(coupon: CouponModel, title: String?, description: String?, disclaimer: String?) {
        val extraData = orderBehavior.getCouponExtraData(coupon)
        couponTitle?.text = title ?: extraData?.title ?: coupon.description
        couponDescription?.text = description ?: extraData?.copy ?: ""
        couponDisclaimer?.text = disclaimer ?: extraData?.disclaimer
        couponValidity?.text = getString(R.string.bonus_valid_from_to,
            coupon.validFrom?.let { validDateDisplayFormat.format(it) } ?: "",
            coupon.validUntil?.let { validDateDisplayFormat.format(it) } ?: "")
    }

    override fun handleOrderDeeplink(deeplink: String) {
        val intent = Intent(context, DeepLinkRouter::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(deeplink)
        startActivity(intent)
    }

    /** The page's barcode section shows the code; there is nothing more to open. */
    override fun handleQRSimpleOption(couponExtraData: BonusMetadataModel.CouponExtraData) {
    }

    override fun handleMultipleOptions(labels: Array<String>, deeplinks: Array<String>) {
        ButtonListBottomSheetDialogFragment.newInstance(this, labels, deeplinks)
            .show(parentFragmentManager, ButtonListBottomSheetDialogFragment::class.java.simpleName)
    }

    override fun trackOrderViaApp(coupon: CouponModel) {
        trackCouponEvent(coupon, PageView.ADD_TO_CART)
    }

    override fun trackOrderViaBarcode(coupon: CouponModel) {
        trackCouponEvent(coupon, PageView.SHOW_BARCODE)
    }

    private fun trackCouponEvent(coupon: CouponModel, eventName: String) {
        CampaignAnalytics.trackBonusbookCampaign(String.format(PageView.COUPON_DETAIL_VIEW_PAGE, coupon.description),
            PageView.BONUSBUCH, null, LinkedHashMap(pageMetadata), eventName, null)
    }
}
