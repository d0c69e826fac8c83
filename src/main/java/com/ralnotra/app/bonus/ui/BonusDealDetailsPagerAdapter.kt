/*
 * A ViewPager adapter that builds one detail page per coupon, showing its images, a validity
 * overlay, an order button, a barcode section and an exclusive-offer button. setData replaces the
 * coupon list and setMetaData passes metadata to orderBehavior. Both call notifyDataSetChanged,
 * and because getItemPosition returns POSITION_NONE, the pager rebuilds its pages after either
 * call. instantiateItem inflates and binds a page, and it uses the coupon id both as the view tag
 * and as the page key; destroyItem and isViewFromObject match pages by that tag. setGlide must be
 * called before the first page is instantiated.
 */
package com.ralnotra.app.bonus.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ralnotra.app.R
import com.ralnotra.app.bonus.data.BonusMetadataModel
import com.ralnotra.app.bonus.data.CouponModel
import com.ralnotra.app.bonus.data.CouponModelUtil
import com.ralnotra.app.bonus.data.CouponsResponse
import com.ralnotra.app.campaigns.model.UserLoginState
import com.ralnotra.app.campaigns.utils.UserLoginStateProvider

class BonusDealDetailsPagerAdapter(private val orderBehavior: BonusDealOrderBehavior) : PagerAdapter() {

    /**
     * Asset path for the typeface loaded in setupBarcodeSection; only that typeface's style value
     * is passed to the StyleSpan, not the typeface itself.
     */
    private val BOLD_FONT_PATH: String = "fonts/Speedee-Bold.ttf"

    /**
     * getCoupons hands out this same mutable list, so changes made through it alter the pager
     * contents without any notify call.
     */
    private val coupons: MutableList<CouponModel> = arrayListOf()
    /**
     * Hash of the last applied response, or null before any response has been applied.
     */
    private var hash: String? = null
    private var baseUrl: String? = null
    private lateinit var glide: RequestManager

    /**
     * A response whose hash equals the stored one is skipped entirely, even if its coupons differ.
     * Because both start as null, a first response with a null hash is also skipped. A null
     * coupons list throws at the !! below.
     */
    fun setData(response: CouponsResponse) {
        if (hash == response.hash) {
            return
        }

        hash = response.hash
        coupons.clear()
        coupons.addAll(response.coupons!!)
        baseUrl = response.baseURL
        notifyDataSetChanged()
    }

    /**
     * Stored in a lateinit field, so binding a page before this is called throws
     * UninitializedPropertyAccessException.
     */
    fun setGlide(glide: RequestManager){
        this.glide = glide
    }

    fun setMetaData(metaData: BonusMetadataModel) {
        orderBehavior.setMetadata(metaData)
        notifyDataSetChanged()
    }

    /**
     * Returns null for positions at or past the end; a negative position still throws.
     */
    fun getCoupon(position: Int): CouponModel? {
        return if (position < coupons.size) coupons[position] else null
    }

    fun getCoupons(): MutableList<CouponModel> {
        return coupons
    }

    fun getBaseUrl(): String? {
        return baseUrl
    }

    /**
     * No bounds check here, unlike getCoupon. Returns false when orderBehavior has no extra data
     * for the coupon.
     */
    fun isItemExclusive(position: Int): Boolean {
        val data = orderBehavior.getCouponExtraData(coupons[position])
        return data != null && data.isExclusive
    }

    override fun getCount(): Int {
        return coupons.size
    }

    /**
     * Returns the same id that instantiateItem uses as the page key.
     */
    fun getObject(position: Int): Any? {
        return if (position < coupons.size) coupons[position].id else null
    }

    /**
     * Makes the pager treat every existing page as removed on notifyDataSetChanged, so new data or
     * metadata is rebound into fresh views.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * The returned key is the tag that bind sets to coupon.id. It must equal view.tag for
     * isViewFromObject to match, and the !! throws if the coupon id is null.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.item_bonus_deal_detail, container, false)
        bind(view, coupons[position])
        container.addView(view)
        return view.tag!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Finds the page by its coupon-id tag and clears the feature image request before removing
        // the view.
        val view = container.findViewWithTag<View>(`object`)
        if (view != null) {
            Glide.with(view)
                    .clear(view.findViewById<View>(R.id.featureImage))
            container.removeView(view)
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` == view.tag
    }

    private fun bind(view: View, coupon: CouponModel) {
        val validOverlay = view.findViewById<View>(R.id.validOverlay)
        val orderButton = view.findViewById<View>(R.id.mobile_order_button)
        val bottomPart = view.findViewById<View>(R.id.barcode_view)
        val topContainer = view.findViewById<View>(R.id.titleImageFrame)
        val exclusiveView: View? = view.findViewById(R.id.deals_button)

        // Set first so that the page can be found by its tag in isViewFromObject and destroyItem.
        view.tag = coupon.id

        glide.load(CouponModelUtil.gmaDetailUrl(baseUrl, coupon))
                .placeholder(R.drawable.mcd_logo_product)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view.findViewById<View>(R.id.featureImage) as ImageView)

        glide.load(CouponModelUtil.titleImageUrl(baseUrl, coupon))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view.findViewById<View>(R.id.titleImage) as ImageView)

        // Computed once and shared by all three sections, so they all agree on whether the coupon
        // is usable.
        val validity = getValidity(coupon)
        setupValidity(coupon, validOverlay, orderButton, topContainer, validity)

        val extraData = orderBehavior.getCouponExtraData(coupon)
        setupBarcodeSection(extraData, bottomPart, validity)

        // Runs after setupValidity, so for exclusive coupons the order button visibility set
        // earlier is overridden to GONE.
        setupExclusive(extraData, orderButton, bottomPart, exclusiveView, validity)
    }


    /**
     * The parameter named topContainer receives the barcode view. Without extra data it is
     * disabled; exclusive coupons leave it untouched here because setupExclusive hides it.
     */
    private fun setupBarcodeSection(data: BonusMetadataModel.CouponExtraData?, topContainer: View?, validity: Int) {
        if (data == null) {
            disableButton(topContainer)
        } else {
            if (!data.isExclusive) {
                if (validity == 0) {
                    enableButton(topContainer)
                } else {
                    disableButton(topContainer)
                }

                val userState = UserLoginStateProvider.userLoginState
                val barcodeScanView = topContainer!!.findViewById<View>(R.id.bonus_barcode_scan_view)
                // The barcode scan view is shown only in the LOYALTY login state.
                if (userState != UserLoginState.LOYALTY) {
                    barcodeScanView.visibility = View.GONE
                } else {
                    barcodeScanView.visibility = View.VISIBLE
                }

                val textView = topContainer.findViewById<TextView>(R.id.bonus_restaurant_order_text)
                val qrPlaceholder = topContainer.context.resources.getString(R.string.bonusbook_scan_text_subtitle)
                // With a placeholder "Scan" (length 4) and qrValue "123", the text is "Scan 123"
                // and the span covers 5 to 8, which is the QR value only, skipping the joining
                // space.
                val spanText = SpannableString("$qrPlaceholder ${data.qrValue}")
                val boldFont = Typeface.createFromAsset(topContainer.context.assets, BOLD_FONT_PATH)
                spanText.setSpan(
                    StyleSpan(boldFont.style), qrPlaceholder.length + 1, qrPlaceholder.length + data.qrValue.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spanText
            }
        }
    }

    private fun setupExclusive(data: BonusMetadataModel.CouponExtraData?, orderButton: View, bottomPart: View,
                               exclusiveView: View?, validity: Int) {
        // The exclusive layout replaces both the barcode section and the order button. The !!
        // throws if the layout has no deals_button view.
        if (data != null && data.isExclusive) {
            bottomPart.visibility = View.GONE
            orderButton.visibility = View.GONE
            exclusiveView!!.visibility = View.VISIBLE

            val exclusiveImage = exclusiveView.findViewById<ImageView>(R.id.deals_image)
            val exclusiveText = exclusiveView.findViewById<TextView>(R.id.deals_text)

            if (UserLoginStateProvider.userLoginState == UserLoginState.LOGGED_OUT) {
                exclusiveImage.setImageResource(R.drawable.ic_profile_white)
                exclusiveText.setText(R.string.sign_up_now)
            } else {
                exclusiveImage.setImageResource(R.drawable.ic_deals_white)
                exclusiveText.setText(R.string.loyalty_use_active_reward)
            }

            if (validity == 0) {
                // The proposition id is captured at bind time, but the login state is read again
                // when the button is clicked.
                val propositionId = data.offerPropositionId
                exclusiveView.setOnClickListener {
                    orderBehavior.orderExclusive(propositionId, UserLoginStateProvider.userLoginState)
                }
                enableButton(exclusiveView)
            } else {
                // disableButton also removes any listener set by an earlier bind, so an invalid
                // coupon ignores clicks.
                disableButton(exclusiveView)
            }
        } else {
            exclusiveView!!.visibility = View.GONE
        }
    }

    /**
     * Returns -1, 0 or 1 as described above setupValidity, based on the current date from
     * BonusUiUtil.
     */
    private fun getValidity(coupon: CouponModel): Int {
        val now = BonusUiUtil.nowDate()
        return CouponModelUtil.checkValidity(coupon.validFrom, now, coupon.validUntil)
    }

    private fun setupOrderOptionsButtons(coupon: CouponModel, isValid: Boolean, orderButton: View) {
        // Visibility depends only on whether any order actions exist; whether the button is
        // enabled is decided separately below.
        if (orderBehavior.hasNoCouponOrderActions(coupon)) {
            orderButton.visibility = View.GONE
        } else {
            orderButton.visibility = View.VISIBLE
        }

        // In-app ordering needs both an in-app capable coupon and a currently valid one; otherwise
        // the button stays visible but faded and ignores clicks.
        if (orderBehavior.canCouponBeUsedInApp(coupon) && isValid) {
            orderButton.setOnClickListener { orderViaApp(coupon) }
            enableButton(orderButton)
        } else {
            disableButton(orderButton)
        }
    }

    private fun orderViaApp(coupon: CouponModel?) {
        if (coupon != null) {
            orderBehavior.orderViaApp(coupon)
        }
    }

    // validity: 0 = currently valid, -1 = not valid yet, 1 = no longer valid
    private fun setupValidity(coupon: CouponModel, validOverlay: View, buttonsContainer: View, topContainer: View, validity: Int) {
        // Any validity value other than -1, 0 or 1 leaves the overlay unchanged.
        val isValid = (validity == 0)

        topContainer.isEnabled = isValid
        setupOrderOptionsButtons(coupon, isValid, buttonsContainer)

        if (isValid) {
            ValidityOverlayUtil.setValid(validOverlay)
        } else {
            if (validity == -1) {
                ValidityOverlayUtil.setValidityToEarly(validOverlay, coupon.validFrom)
            }
            if (validity == 1) {
                ValidityOverlayUtil.setValidityToLate(validOverlay)
            }
        }
    }

    /**
     * Throws on a null view because of the !!. Clearing the listener keeps taps on a faded button
     * from doing anything.
     */
    private fun disableButton(button: View?) {
        button!!.setOnClickListener(null)
        button.isEnabled = false
        button.alpha = DISABLED_ALPHA
    }

    /**
     * Does not attach a listener; callers set one before enabling.
     */
    private fun enableButton(button: View?) {
        button!!.isEnabled = true
        button.alpha = ENABLED_ALPHA
    }

    companion object {

        /**
         * Full opacity for enabled buttons; disabled buttons are drawn at 40 percent.
         */
        private val ENABLED_ALPHA = 1.0f
        private val DISABLED_ALPHA = 0.4f
    }
}
