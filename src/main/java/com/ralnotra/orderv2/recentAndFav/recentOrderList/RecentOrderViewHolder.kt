/*
 * Binds one recent-order row: init looks up every child view once, and a caller then uses the
 * public helpers to fill the name, image, customizations, outage state and accessibility text.
 * Expanding and collapsing share the details layout, divider, hide container and the label of
 * hideDetails. updateDetailsAccessibility and announceDetailsState read that label and the detail
 * warning icon back, so they should run after expandDetails or collapseDetails and after
 * updateUnavailableImage. Outage flags drive both the reorder button and a half-transparent image
 * and name.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.util.Util

/**
 * Holds view references for the row; most detail-row helpers take their target views as parameters
 * rather than using these fields.
 */
class RecentOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context

    private val mOrderName: McDTextView

    private val mOrderDateTime: McDTextView

    private val mReorder: McDTextView

    var productImage: ImageView

    var imageToAnimate: ImageView

    val unavailableImage: ImageView

    private val mOutageErrorText: McDTextView

    val detailsLayout: LinearLayout

    val hideDetails: McDTextView

    val hideDetailsBottom: McDTextView

    val detailUnavailableImage: ImageView

    val hideContainer: LinearLayout

    val divider: View

    /**
     * Defaults to 0 until the caller assigns the order this row shows.
     */
    var orderId: Long = 0

    /**
     * Each lookup is cast straight to its widget type, so construction fails at once if the
     * inflated layout lacks an id or uses another widget type.
     */
    init {
        this.context = itemView.context
        this.mOrderName = itemView.findViewById<View>(R.id.recentOrderProductNameLabel) as McDTextView
        this.mOrderDateTime = itemView.findViewById<View>(R.id.recentOrderDateLabel) as McDTextView
        this.mReorder = itemView.findViewById<View>(R.id.recentOrderReorderButton) as McDTextView
        this.productImage = itemView.findViewById<View>(R.id.recentOrderProductImage) as ImageView
        this.imageToAnimate = itemView.findViewById<View>(R.id.image_to_animate) as ImageView
        this.unavailableImage = itemView.findViewById<View>(R.id.recentOrderUnavailableImage) as ImageView
        this.mOutageErrorText = itemView.findViewById<View>(R.id.recentOrderUnavailableLabel) as McDTextView
        this.detailsLayout = itemView.findViewById<View>(R.id.recent_order_details_layout) as LinearLayout
        this.hideDetails = itemView.findViewById<View>(R.id.recentOrderViewDetailsButton) as McDTextView
        this.hideDetailsBottom = itemView.findViewById<View>(R.id.recentOrderHideDetailsButton) as McDTextView
        this.detailUnavailableImage = itemView.findViewById<View>(R.id.recentOrderDetailProductUnavailableImage) as ImageView
        this.hideContainer = itemView.findViewById<View>(R.id.recent_order_hide_container) as LinearLayout
        this.divider = itemView.findViewById(R.id.dividerOrder)
    }

    /**
     * Resets the toggle label to the view-details string, which updateDetailsAccessibility
     * compares against to tell the collapsed state.
     */
    fun collapseDetails() {
        detailsLayout.setVisibility(View.GONE)
        divider.setVisibility(View.GONE)
        hideDetails.setText(context.getString(R.string.recent_orders_view_details))
        hideContainer.setVisibility(View.GONE)
    }

    /**
     * bindCustomizations appends ", " after every name, so one trailing separator is cut here, for
     * example "Cheese, Onion, " becomes "Cheese, Onion"; an empty string hides the view instead.
     */
    fun setCustomizationText(txtItemCustomization: McDTextView, customizationText: String) {
        if (customizationText.length > 0) {
            txtItemCustomization.setVisibility(View.VISIBLE)

            var customizationText = customizationText

            if (customizationText.endsWith(", ")) {
                customizationText = customizationText.substring(0, customizationText.length - 2)
            }
            txtItemCustomization.setText(customizationText)
        } else {
            txtItemCustomization.setVisibility(View.GONE)
        }
    }

    /**
     * Matches by substring, so customization "Extra Cheese" counts as unavailable when an outage
     * product is named "Cheese". A matching text is recorded once, and the current element is
     * removed through the iterator, so this must run right after iterator.next().
     */
    fun collectUnavailableCustomization(
        sbUnavailCustomization: MutableList<String>,
        iterator: MutableIterator<LightProduct>,
        customizationText: String,
        unAvailableCustomization: MutableList<LightProduct>?
    ) {
        // Returns early when AppCoreUtils.isEmpty reports the outage list empty; nothing is
        // recorded or removed.
        if (AppCoreUtils.isEmpty(unAvailableCustomization)) {
            return
        }

        var addFlag = false

        var i = 0
        val size = unAvailableCustomization!!.size
        while (i < size) {
            if (customizationText.contains(unAvailableCustomization[i].localization.name)) {
                if (!sbUnavailCustomization.contains(customizationText)) {
                    sbUnavailCustomization.add(customizationText)
                }

                addFlag = true
            }
            i++
        }

        // Removal happens at most once even when several outage names match, since a second
        // iterator.remove() for the same element throws IllegalStateException.
        if (addFlag) {
            iterator.remove()
        }
    }

    fun setAccessibilityDescription(
        recentOrder: RecentOrderModel?,
        recentOrderedTime: String?,
        accessibilityString: String?
    ) {
        // Turns the order's time into spoken form via Util, then replaces special symbols so a
        // screen reader reads them as words.
        val accessibilityStringBuilder: String =
            AccessibilityUtil.getContentDescriptionForSpecialSymbols(Util.getAccessibilityStringForTime(recentOrder))

        itemView.setFocusable(true)
        // String concatenation turns a null accessibilityString or recentOrderedTime into the text
        // "null" in the spoken description.
        itemView.setContentDescription(accessibilityString + " " + accessibilityStringBuilder + " " + recentOrderedTime)
        mReorder.setContentDescription(context.getString(R.string.acs_menu_wall_reorder) + " " + accessibilityString + " "
                + accessibilityStringBuilder + " " + recentOrderedTime + " button")

        val hideDetails = hideDetails
        val detailUnavailableImage = detailUnavailableImage

        // The result depends on the current hideDetails label and on whether
        // detailUnavailableImage is visible.
        updateDetailsAccessibility(
            recentOrderedTime,
            accessibilityStringBuilder, accessibilityString, hideDetails, detailUnavailableImage
        )
        hideDetailsBottom.setContentDescription(context.getString(R.string.hide_details) + " " + accessibilityString +
                " " + context.getString(R.string.acs_menu_wall_expanded_link))
        // The bottom button only ever collapses the details, so its double-tap hint is always
        // "close".
        AccessibilityUtil.changeAccessibilityDoubleTapAction(hideDetailsBottom, context.getString(R.string.close))
    }

    /**
     * Works on views passed in by the caller, so the same dimming can be applied to any product
     * row, not just this holder's own views.
     */
    fun setOutOfStockState(
        isOutOfStock: Boolean,
        txtViewProductName: McDTextView,
        imgProduct: ImageView,
        errorView: ImageView,
        outageErrorText: McDTextView
    ) {
        // Grey out item image AND text if in outage
        if (isOutOfStock) {
            outageErrorText.setVisibility(View.VISIBLE)
            errorView.setVisibility(View.VISIBLE)
            imgProduct.setAlpha(0.5f)
            txtViewProductName.setAlpha(0.5f)
        } else {
            outageErrorText.setVisibility(View.GONE)
            errorView.setVisibility(View.GONE)
            imgProduct.setAlpha(1f)
            txtViewProductName.setAlpha(1f)
        }
    }

    /**
     * The gray burger drawable is shown both while loading and when the load fails; dontAnimate
     * skips Glide's transition when the image arrives.
     */
    fun loadProductImage(imgProduct: ImageView, orderProduct: LightProduct) {
        val imageUrl = orderProduct.localization.image
        Glide.with(context)
                .load(OrderHelper.getImageUrl(imageUrl, true, OrderHelper.ImageSize.SMALL))
                .error(R.drawable.default_burger_gray)
                .dontAnimate()
                .placeholder(R.drawable.default_burger_gray)
                .into(imgProduct)
    }

    /**
     * A quantity prefix is added only above 1: quantity 3 gives "3 Big Mac", while quantity 1, a
     * null quantity or a null cart item give just the name.
     */
    fun setProductName(txtViewProductName: McDTextView, orderProduct: LightProduct, cartItem: CartItem?) {
        var productQtyText = ""
        if (cartItem != null) {
            val quantity = cartItem.quantity
            if (quantity != null) {
                val intValue = quantity.toInt()
                if (intValue > 1) {
                    productQtyText = intValue.toString() + " "
                }
            }
        }
        txtViewProductName.setText(productQtyText + orderProduct.localization.name)
    }

    fun updateReorderState(recentOrder: RecentOrderModel?) {
        // && binds tighter than ||, so either flag on a non-null order disables reorder; a null
        // order leaves the row enabled and fully opaque.
        if (recentOrder != null && recentOrder.isAllItemsInOutage || recentOrder != null && recentOrder.isProductNotAvailableForOrdering) {
            mOutageErrorText.setVisibility(View.VISIBLE)
            unavailableImage.setVisibility(View.VISIBLE)
            setReorderEnabled(false)
            productImage.setAlpha(0.5f)
            mOrderName.setAlpha(0.5f)
        } else {
            mOutageErrorText.setVisibility(View.GONE)
            unavailableImage.setVisibility(View.GONE)
            setReorderEnabled(true)
            productImage.setAlpha(1f)
            mOrderName.setAlpha(1f)
        }
    }

    /**
     * With the warning icon hidden, the label text picks the expand or collapse wording and its
     * double-tap hint. With the icon shown, the description starts with the unavailable warning
     * and no double-tap hint is set.
     */
    fun updateDetailsAccessibility(
        recentOrderTime: String?,
        accessibilityStringBuilder: String,
        accessibilityString: String?,
        viewDetailsTv: McDTextView,
        recentOrdersErrorIcon: ImageView
    ) {
        if (recentOrdersErrorIcon.getVisibility() == View.GONE) {
            if (viewDetailsTv.getText().toString() == context.getString(R.string.recent_orders_view_details)) {
                AccessibilityUtil.changeAccessibilityDoubleTapAction(viewDetailsTv, context.getString(R.string.acs_menu_wall_activate))
                viewDetailsTv.setContentDescription(context.getString(R.string.view_details) + " " + accessibilityString +
                        " " + accessibilityStringBuilder + " " + recentOrderTime + " " +
                        context.getString(R.string.acs_menu_wall_view_details_link))
            } else {
                AccessibilityUtil.changeAccessibilityDoubleTapAction(viewDetailsTv, context.getString(R.string.close))
                viewDetailsTv.setContentDescription(context.getString(R.string.hide_details) + " "
                        + accessibilityString + " " + accessibilityStringBuilder + " " + recentOrderTime + " " +
                        context.getString(R.string.acs_menu_wall_expanded_link))
            }
        } else {
            if (viewDetailsTv.getText().toString() == context.getString(R.string.recent_orders_view_details)) {
                viewDetailsTv.setContentDescription(context.getString(R.string.acs_menu_wall_Warning_Item_unavailable) + " " + context.getString(R.string.recent_orders_view_details))
            } else {
                viewDetailsTv.setContentDescription(context.getString(R.string.acs_menu_wall_Warning_Item_unavailable) + " " + context.getString(R.string.recent_orders_hide_details))
            }
        }
    }

    fun updateUnavailableImage(recentOrder: RecentOrderModel?) {
        // Looks up the same id as the detailUnavailableImage field, so both refer to the same
        // view.
        val unavailableDetailImage: ImageView = itemView.findViewById(R.id.recentOrderDetailProductUnavailableImage)
        // Shown when some or all items are unavailable, or when only part of the order is in
        // outage; a full outage is signalled at row level by updateReorderState instead.
        if (recentOrder != null && recentOrder.isItemsUnavailable || recentOrder != null && recentOrder.isAllItemsUnavailable ||
                recentOrder != null && recentOrder.isItemsInOutage && !recentOrder.isAllItemsInOutage) {
            unavailableDetailImage.setVisibility(View.VISIBLE)
        } else {
            unavailableDetailImage.setVisibility(View.GONE)
        }
    }

    /**
     * Making the details layout focusable lets accessibility focus move into the expanded content.
     */
    fun expandDetails() {
        hideDetails.setText(context.getString(R.string.recent_orders_hide_details))
        detailsLayout.setVisibility(View.VISIBLE)
        divider.setVisibility(View.VISIBLE)
        hideContainer.setVisibility(View.VISIBLE)
        detailsLayout.setFocusable(true)
    }

    /**
     * Speaks whatever content description hideDetails currently has, so it belongs after
     * updateDetailsAccessibility. It does nothing below API 26 or when accessibility is off.
     */
    fun announceDetailsState() {
        if (AccessibilityUtil.isAccessibilityEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AccessibilityUtil.announceErrorMsg(hideDetails, hideDetails.getContentDescription().toString())
        }
    }

    /**
     * Mutates the caller's customizations list: the first pass removes entries that match an
     * outage product, and the second joins what is left. For example, [Cheese, Pickles] with
     * outage [Pickles] shows "Cheese" and lists "Pickles" as unavailable.
     */
    fun bindCustomizations(
        customizations: MutableList<LightProduct>,
        outageCustomizations: MutableList<LightProduct>,
        txtItemCustomization: McDTextView,
        txtItemCustomizationUnavailable: McDTextView,
        customizationOutageError: McDTextView,
        customizationOutageErrorIcon: ImageView
    ) {
        if (AppCoreUtils.isNotEmpty(customizations)) {
            val sbUnavailCustomization: MutableList<String> = ArrayList()
            // The explicit iterator lets collectUnavailableCustomization remove the current
            // element during the loop without a ConcurrentModificationException.
            val iterator = customizations.iterator()
            while (iterator.hasNext()) {
                val product = iterator.next()
                val customizationText: String = product.localization.name
                collectUnavailableCustomization(
                    sbUnavailCustomization,
                    iterator, customizationText, outageCustomizations
                )
            }

            var sbCustomization = ""
            for (product in customizations) {
                sbCustomization += product.localization.name + ", "
            }
            // If every customization was removed as unavailable, the joined string is empty and
            // the normal customization line is hidden.
            setCustomizationText(txtItemCustomization, sbCustomization)

            if (!sbUnavailCustomization.isEmpty()) {
                customizationOutageError.setVisibility(View.VISIBLE)
                customizationOutageErrorIcon.setVisibility(View.VISIBLE)
                txtItemCustomizationUnavailable.setVisibility(View.VISIBLE)
                val unavailableText: CharSequence = TextUtils.join(", ", sbUnavailCustomization)
                // Trim leading and trailing whitespace
                text@ run {
                    var len: Int = unavailableText.length - 1
                    var st: Int = 0
                    var field: Boolean = false
                    while (st <= len) {
                        val index: Int = if (field) len else st
                        val match: Boolean = unavailableText.get(index) <= ' '
                        if (!field) {
                            if (!match)
                                field = true
                            else
                                st++
                        } else {
                            if (!match) break
                            len--
                        }
                    }
                    txtItemCustomizationUnavailable.setText(unavailableText.subSequence(st, len + 1).toString())
                }
            } else {
                customizationOutageError.setVisibility(View.GONE)
                customizationOutageErrorIcon.setVisibility(View.GONE)
                txtItemCustomizationUnavailable.setVisibility(View.GONE)
            }
        } else {
            txtItemCustomization.setVisibility(View.GONE)
            customizationOutageError.setVisibility(View.GONE)
            customizationOutageErrorIcon.setVisibility(View.GONE)
            txtItemCustomizationUnavailable.setVisibility(View.GONE)
        }
    }

    /**
     * Disabling also clears clickability, and it swaps the background and text color so the button
     * looks inactive.
     */
    fun setReorderEnabled(isEnabled: Boolean) {
        this.mReorder.setEnabled(isEnabled)
        this.mReorder.setClickable(isEnabled)

        if (isEnabled) {
            this.mReorder.setBackground(ContextCompat.getDrawable(context, R.drawable.order_wall_recent_reorder))
            this.mReorder.setTextColor(context.getResources().getColor(R.color.mcd_black_text_color))
        } else {
            this.mReorder.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_yellow_button_disabled))
            this.mReorder.setTextColor(context.getResources().getColor(R.color.mcd_disabled_button_text_color))
        }
    }

    fun getOrderDateTime(): McDTextView {
        return mOrderDateTime
    }

    fun getOrderName(): McDTextView {
        return mOrderName
    }

    fun getReorder(): McDTextView {
        return mReorder
    }

    fun getOutageErrorText(): McDTextView {
        return mOutageErrorText
    }

    companion object
}
