/*
 * Binds one favorited product row in a RecyclerView. Views are looked up once in init, and every
 * bind first resets the choice lists and visibility. bindFavoriteItem then either shows the
 * unavailable layout or fills in the name, choice rows, image and accessibility text, and wires
 * click handlers that forward to the adapter listener and its view model. updateAvailability
 * passes the outage decision to applyOutageState. bindProductChoices runs updateCustomizedState
 * and then addChoiceViews. All handlers share lastClickTime through isClickAllowed, so one tap
 * gate covers the name, image, heart, row and add-to-order button.
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.domain.extensions.getProductName
import com.ralnotra.domain.extensions.getProductNameWithPrice
import com.ralnotra.domain.extensions.isCustomized
import com.ralnotra.domain.extensions.isMeal
import com.ralnotra.domain.extensions.isPromoted
import com.ralnotra.domain.extensions.isVisibleInMenu
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.FilterStoreOutageProducts
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcduikit.widget.FavouritesButton
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteItemModel

/**
 * The holder is reused for different items, so each bind path sets visibility, alpha and listeners
 * itself instead of relying on layout defaults.
 */
class FavoriteViewHolder(itemView: View, adapterListener: FavoriteListAdapterListener) :
    RecyclerView.ViewHolder(itemView) {

    @JvmField
    val adapterListener: FavoriteListAdapterListener = adapterListener

    @JvmField
    var productImage: ImageView? = null

    @JvmField
    var animatingImage: ImageView? = null

    @JvmField
    var unavailableBadgeImage: ImageView? = null

    private var mNickName: McDTextView? = null
    private var mCustomized: McDTextView? = null
    private var mAddToOrder: McDTextView? = null

    @JvmField
    var favouritesButton: FavouritesButton? = null

    private var mChoices: McDTextView? = null

    @JvmField
    var unavailableChoicesLayout: LinearLayout? = null

    @JvmField
    var availableChoicesLayout: LinearLayout? = null

    @JvmField
    var unavailableProductImage: ImageView? = null

    private var mFavoriteOutageErrorText: McDTextView? = null

    @JvmField
    var customizeErrorIcon: ImageView? = null

    @JvmField
    var favoriteParentLayout: LinearLayout? = null

    @JvmField
    var rootLayout: RelativeLayout? = null

    /**
     * Holds the elapsedRealtime value of the last accepted click. It is shared by every listener
     * set in attachClickListeners, so a tap on one view also blocks a quick tap on another.
     */
    @JvmField
    var lastClickTime: Long = 0L

    @JvmField
    val context: Context

    init {
        context = itemView.context
        productImage = itemView.findViewById(R.id.favouritedProductImage)
        animatingImage = itemView.findViewById(R.id.image_to_animate)
        unavailableBadgeImage = itemView.findViewById(R.id.favouritedItemUnavailableImage)
        mNickName = itemView.findViewById(R.id.favouritedProductNameLabel)
        mCustomized = itemView.findViewById(R.id.favorite_customized)
        // The customized label text is set only once, here. Later binds only toggle its visibility
        // and content description.
        mCustomized?.apply {
             setText(context.getString(R.string.plp_customized))
        }
        mAddToOrder = itemView.findViewById(R.id.favouritedProductAddToOrderButton)
        favouritesButton =  itemView.findViewById(R.id.fav_icon)
        mChoices = itemView.findViewById(R.id.favouritedProductCustomizationLabel)
        unavailableChoicesLayout = itemView.findViewById(R.id.unavailable_choices_layout)
        availableChoicesLayout = itemView.findViewById(R.id.available_choices_layout)
        unavailableProductImage = itemView.findViewById(R.id.favouritedProductUnavailableImage)
        mFavoriteOutageErrorText = itemView.findViewById(R.id.favouritedProductUnavailableLabel)
        customizeErrorIcon = itemView.findViewById(R.id.customize_error_icon)
        favoriteParentLayout = itemView.findViewById(R.id.favorite_parent_layout)
        rootLayout = itemView.findViewById(R.id.parent_layout)
    }

    /**
     * Switches the row between its normal look and a dimmed outage look. Click listeners are
     * removed only on the outage branch. The normal branch does not reattach them, because
     * attachClickListeners has already run earlier in the same bind.
     */
    fun applyOutageState(isBaseProductOutage: Boolean) {
        with(itemView) {
            // Both branches hide the unavailable badge and show the heart, which undoes what
            // updateAvailability(false) left on a recycled view.
            unavailableBadgeImage?.visibility = View.GONE
            favouritesButton?.visibility = View.VISIBLE

            if (isBaseProductOutage) {
                unavailableProductImage?.visibility = View.VISIBLE
                mFavoriteOutageErrorText?.visibility = View.VISIBLE
                setAddToOrderEnabled(false)
                // The listener is removed but the button stays focusable, so screen readers still
                // reach it and read the disabled description set below.
                mAddToOrder?.setOnClickListener(null)
                mAddToOrder?.isFocusable = true
                mAddToOrder?.contentDescription =
                    "${context.getString(R.string.add_to_order)} ${context.getString(R.string.acs_button_disabled)}"
                mNickName?.setOnClickListener(null)
                mNickName?.isClickable = false
                mNickName?.isFocusable = true
                mNickName?.alpha = 0.5f
                favoriteParentLayout?.setOnClickListener(null)
                favoriteParentLayout?.isClickable = false
                productImage?.setOnClickListener(null)
                productImage?.alpha = 0.5f
            } else {
                unavailableProductImage?.visibility = View.GONE
                mFavoriteOutageErrorText?.visibility = View.GONE
                setAddToOrderEnabled(true)
                productImage?.alpha = 1.0f
                mNickName?.alpha = 1.0f
                mNickName?.isClickable=true
                favoriteParentLayout?.isClickable=true
            }
        }
    }

    /** Ignores clicks that follow the previous accepted click too closely. */
    fun isClickAllowed(): Boolean {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot open or close the
        // gate.
        val currentClickTime: Long = SystemClock.elapsedRealtime()
        return if (AppCoreUtilsExtended.isRecentlyClicked(currentClickTime, lastClickTime)) {
            false
        } else {
            // Only accepted clicks move the timestamp, so rejected taps do not stretch the
            // blocking window.
            lastClickTime = currentClickTime
            true
        }
    }

    /**
     * Builds the add-to-order spoken text as the label, the product name, the optional choices
     * text and the price, separated by double spaces. For example, label L, name Burger, empty
     * strChoices and price P give "L  Burger  P". A non-empty strChoices S gives "L  Burger  S
     * P".
     */
    fun buildAddToOrderDescription(
        lightProduct: LightProduct,
        strChoices: String
    ): String {
        val sb = StringBuilder()
        sb.append(context.getString(R.string.acs_favorite_add_to_bag))
        sb.append("  ")
        sb.append(lightProduct.localization.name)
        sb.append("  ")
        if (!AppCoreUtils.isEmpty(strChoices)) {
            sb.append(strChoices)
            sb.append("  ")
        }
        val price: String? = lightProduct.getProductNameWithPrice(false, true)
        if (!AppCoreUtils.isEmpty(price)) {
            sb.append(price)
        }
        return sb.toString()
    }

    fun bindProductChoices(
        favoriteItemModel: FavoriteItemModel,
        filterStoreOutageCartItems: FilterStoreOutageProducts<LightProduct>
    ) {
        // The customized label and error-icon check are applied only when the product has
        // customizations. Otherwise the label stays hidden by bindFavoriteItem and the icon stays
        // hidden from its reset.
        if (favoriteItemModel.favoriteCartItem.lightProduct != null && !ListUtils.isEmpty(
                favoriteItemModel.favoriteCartItem.lightProduct?.customizations
            )
        ) {
            mCustomized?.visibility = View.VISIBLE
            updateCustomizedState(favoriteItemModel)
        }
        // Available choices go into availableChoicesLayout without an error icon. Outage choices
        // go into unavailableChoicesLayout with one. The add-to-order handler later counts rows in
        // the unavailable layout.
        addChoiceViews(filterStoreOutageCartItems.availableProducts, true)
        addChoiceViews(filterStoreOutageCartItems.outageProducts, false)
        // The plain choices label is always hidden, because choices are shown as inflated rows
        // instead.
        mChoices?.visibility = View.GONE
    }

    fun bindFavoriteItem(favoriteItemModel: FavoriteItemModel, position: Int) {
        val product = favoriteItemModel.favoriteCartItem.lightProduct
        // Rows from a previous item must be cleared before addChoiceViews appends, or recycled
        // rows would pile up.
        unavailableChoicesLayout?.removeAllViews()
        availableChoicesLayout?.removeAllViews()
        customizeErrorIcon?.visibility = View.GONE
        // These are reset to VISIBLE because addChoiceViews hides both when a choice row has empty
        // text.
        favoriteParentLayout?.visibility = View.VISIBLE
        rootLayout?.visibility = View.VISIBLE
        // A missing or hidden product gets the unavailable layout and returns early, so no images,
        // choices or analytics are set for it.
        if (product == null || !product.isVisibleInMenu()) {
            updateAvailability(false, favoriteItemModel)
            return
        }
        AccessibilityUtil.setImportantForAccessibilityNo(productImage)
        AccessibilityUtil.setImportantForAccessibilityNo(animatingImage)
        AccessibilityUtil.changeAccessibilityDoubleTapAction(
            favouritesButton,
            context.getString(R.string.acs_toggle)
        )
        mCustomized?.visibility = View.GONE
        val lightProduct = favoriteItemModel.favoriteCartItem.lightProduct
        lightProduct?.let {
            val productName = it.localization.name
            mNickName?.text = productName
            mNickName?.contentDescription =
                AccessibilityUtil.getContentDescriptionForSpecialSymbols(productName)
            rootLayout?.contentDescription = productName
            // The order matters here. Listeners are attached before updateAvailability so that its
            // outage branch can remove them again. Attaching them afterwards would leave an
            // out-of-stock row clickable.
            attachClickListeners(favoriteItemModel, position)
            updateAvailability(true, favoriteItemModel)
            // The product has already passed the visibility check above, so the second argument
            // here depends only on whether it is customized.
            bindProductChoices(
                favoriteItemModel,
                adapterListener.getViewModel().filterOutageProducts(
                    it,
                    it.isCustomized() || !it.isVisibleInMenu()
                )
            )
            // This value reaches buildAddToOrderDescription as its choices text. Customized items
            // add their product name, and other items add nothing.
            val name: String
            if (it.isCustomized() && it.isVisibleInMenu()) {
                name = it.getProductName()
                if (!AppCoreUtils.isEmpty(productName)) {
                    // Analytics are sent only for customized, visible products with a non-empty
                    // localized name.
                    AnalyticsHelper.getInstance()
                        .trackFavoriteProduct(it.id.toString(), productName)
                }
            } else {
                name = ""
            }
            loadProductImage(it)
            // The description is passed through the special-symbol helper and HTML parsing before
            // it is set on the button.
            mAddToOrder?.contentDescription =
                AppCoreUtilsExtended.fromHtml(
                    AccessibilityUtil.getContentDescriptionForSpecialSymbols(
                        buildAddToOrderDescription(it, name)
                    )
                )
            // Runs last, after every content description in this method has been set.
            adapterListener.setAccessibilityDescription(this, it, position)
        }
    }

    /**
     * Shows the error icon when the base product is not in outage, the product is visible, and
     * either it is a promoted meal or the view model reports an unavailable customization. &&
     * binds tighter than ||, so a promoted meal alone is enough. In every other case the icon is
     * hidden.
     */
    fun updateCustomizedState(favoriteItemModel: FavoriteItemModel) {
        val lightProduct = favoriteItemModel.favoriteCartItem.lightProduct
        if (!favoriteItemModel.outageStatus.isBaseProductOutage &&
            lightProduct != null && lightProduct.isVisibleInMenu()
        ) {
            if (lightProduct.isMeal() && lightProduct.isPromoted() ||
                adapterListener.getViewModel().hasUnavailableCustomization(
                    lightProduct.customizations ?: emptyList()
                )
            ) {
                customizeErrorIcon?.visibility = View.VISIBLE
                // The spoken text adds an error prefix to the customized label, so the icon's
                // meaning is not only visual.
                mCustomized?.contentDescription =
                    "${context.getString(R.string.error)} ${context.getString(R.string.plp_customized)}"
                return
            } else {
                // Returns quietly when the layout has no error icon.
                val imageView: ImageView = customizeErrorIcon ?: return
                imageView.visibility = View.GONE
                return
            }
        }
        customizeErrorIcon?.visibility = View.GONE
    }

    /**
     * Each bind replaces the previous listeners. The item and position captured here are the ones
     * from this bind.
     */
    fun attachClickListeners(favoriteItemModel: FavoriteItemModel, position: Int) {
          mNickName?.setOnClickListener(View.OnClickListener {
              if (isClickAllowed()) {
                  adapterListener.getViewModel().handleItemClick(favoriteItemModel)
              }
          })
        productImage?.setOnClickListener(View.OnClickListener {
            if (isClickAllowed()) {
                adapterListener.getViewModel().handleItemClick(favoriteItemModel)
            }
        })

        // The heart additionally requires a non-null product before notifying the adapter.
        favouritesButton?.setOnLikeListener {
            if (isClickAllowed() && favoriteItemModel.favoriteCartItem.lightProduct != null) {
                adapterListener.onFavoriteClick(
                    this@FavoriteViewHolder, favoriteItemModel,
                    position
                )
            }
        }

        favoriteParentLayout?.setOnClickListener(View.OnClickListener {
              if (isClickAllowed()) {
                  adapterListener.getViewModel().handleItemClick(favoriteItemModel)
              }
        })

        mAddToOrder?.setOnClickListener(View.OnClickListener {
            // The bag count is pushed on every tap, before the click gate runs, including taps
            // that are then rejected.
            adapterListener.setBagCount(DataSourceHelper.getOrderModuleInteractor().totalBagCount)
            // isClickAllowed is evaluated first and consumes the tap window even when the
            // pending-order check then fails. The alert branch is reached whenever the status is
            // pending, whether or not the gate passed.
            if (isClickAllowed() &&
                !DataSourceHelper.getOrderModuleInteractor().isROAOrderStatusPending &&
                favoriteItemModel.favoriteCartItem.lightProduct != null
            ) {
                // Sends two flags: whether the customization error icon is showing, and whether
                // any outage choice rows were added.
                adapterListener.onAddToOrderClick(
                    this@FavoriteViewHolder, favoriteItemModel,
                    customizeErrorIcon != null && customizeErrorIcon?.visibility == View.VISIBLE,
                    (unavailableChoicesLayout?.childCount ?: 0) > 0
                )
            } else if (DataSourceHelper.getOrderModuleInteractor().isROAOrderStatusPending) {
                adapterListener.showRoaPendingOrderAlert()
            }
        })
    }

    /**
     * Picks the image URL and loads it into both image views. Meals prefer the image of the first
     * item stored under key 0 in their choices, and fall back to the product's own image.
     */
    fun loadProductImage(lightProduct: LightProduct) {
        val strImageUrl: String?
        if (lightProduct.isMeal()) {
            val selectedChoices = lightProduct.choices
            if (selectedChoices != null && !selectedChoices.isEmpty()) {
                // A meal shows the image of its first selected choice when it has one
                strImageUrl = if (selectedChoices[0]?.toMutableList()?.get(0)?.localization?.image != null) {
                    selectedChoices[0]?.toMutableList()?.get(0)?.localization?.image!!
                } else {
                    lightProduct.localization.image
                }
            } else {
                strImageUrl = lightProduct.localization.image
            }
        } else {
            strImageUrl = lightProduct.localization.image
        }

        // Nothing is loaded when the URL is empty or either view is missing, so the views keep
        // their earlier content.
        if (!AppCoreUtils.isEmpty(strImageUrl) && animatingImage != null && productImage != null) {
            val imageHolder1: ImageView = animatingImage!!
            val imageHolder2: ImageView = productImage!!
            // Both views get the same small-size URL and placeholder, so the animating image
            // matches the visible one.
            Glide.with(ApplicationContext.getAppContext())
                .load(
                    OrderHelper.getImageUrl(
                        strImageUrl,
                        true,
                        OrderHelper.ImageSize.SMALL
                    )
                )
                .placeholder(R.drawable.archus).dontAnimate()
                .into(imageHolder1)
            Glide.with(ApplicationContext.getAppContext())
                .load(
                    OrderHelper.getImageUrl(
                        strImageUrl,
                        true,
                        OrderHelper.ImageSize.SMALL
                    )
                )
                .placeholder(R.drawable.archus).dontAnimate()
                .into(imageHolder2)
        }
    }

    /**
     * Delegates to the heart widget's reset. The adapter can call it from outside the holder.
     */
    fun resetFavouritesButton() {
        favouritesButton?.reset()
    }

    /**
     * Chooses the outage rule by product type. For meals, being promoted counts as an outage. For
     * other products, the model's base outage flag is used. Either is combined with being hidden.
     * For example, a visible promoted meal calls applyOutageState(true), and a visible non-meal
     * without base outage calls applyOutageState(false).
     */
    fun updateAvailability(
        isItemAvailable: Boolean,
        favoriteItemModel: FavoriteItemModel
    ) {
        val lightProduct = favoriteItemModel.favoriteCartItem.lightProduct
        if (isItemAvailable && lightProduct != null) {
            val isHidden: Boolean = !lightProduct.isVisibleInMenu()
            if (lightProduct.isMeal()) {
                val isPromotionOutage: Boolean = lightProduct.isPromoted()
                applyOutageState(isPromotionOutage || isHidden)
            } else {
                val baseOutage: Boolean = favoriteItemModel.outageStatus.isBaseProductOutage
                applyOutageState(baseOutage || isHidden)
            }
        } else {
            // Unavailable layout: the outage image and text give way to the badge, and the name is
            // replaced by a placeholder string.
            unavailableProductImage?.visibility = View.GONE
            mFavoriteOutageErrorText?.visibility = View.GONE
            unavailableBadgeImage?.visibility = View.VISIBLE
            mNickName?.text = context.getString(R.string.recent_orders_item_unavailable)
            mNickName?.isFocusable = true
            mNickName?.contentDescription =
                context.getString(R.string.acs_menu_wall_Warning_Item_unavailable)
            mNickName?.alpha = 1f
            rootLayout?.contentDescription =
                context.getString(R.string.recent_orders_item_unavailable)
            mChoices?.visibility = View.GONE
            mCustomized?.visibility = View.GONE
            // Clearing the Glide target first stops a pending load from overwriting the
            // placeholder image set on the next line.
            productImage?.let { Glide.with(ApplicationContext.getAppContext()).clear(it) }
            productImage?.setImageResource(R.drawable.reorder_item_unavailable)
            mAddToOrder?.isFocusable = true
            mAddToOrder?.contentDescription =
                context.getString(R.string.add_to_order) + " " + context.getString(R.string.acs_button_disabled)
            setAddToOrderEnabled(false)
            // The heart is hidden and every listener is removed, so an unavailable row accepts no
            // taps. A later available bind restores the heart in applyOutageState.
            favouritesButton?.visibility = View.GONE
            productImage?.setOnClickListener(null)
            mNickName?.setOnClickListener(null)
            favoriteParentLayout?.setOnClickListener(null)
            mAddToOrder?.setOnClickListener(null)
            AppCoreUtils.disableButtonReorderFav(this.mAddToOrder)
        }
    }

    /**
     * Inflates one row per choice, using rootLayout only for layout parameters because
     * attachToRoot is false. Rows are appended, so the caller must clear the layouts first, as
     * bindFavoriteItem does.
     */
    fun addChoiceViews(choices: List<LightProduct>, isAvailable: Boolean) {
        if (!ListUtils.isEmpty(choices)) {
            val inflater = LayoutInflater.from(context)
            for (choice in choices) {
                val unavailableChoiceView: View = inflater.inflate(
                    R.layout.favorite_unavailable_choices_item_view_v2,
                    rootLayout, false
                )
                val unavailableChoice: McDTextView =
                    unavailableChoiceView.findViewById<McDTextView>(R.id.favorite_unavailable_choices)
                unavailableChoiceView.findViewById<View>(R.id.choices_error_icon).visibility =
                    if (isAvailable) View.GONE else View.VISIBLE
                // When an amount is set, a number above 1 is prefixed. Two of Fries gives "2
                // Fries", and one gives "Fries". setChoiceLabel then overwrites the text if the
                // choice has its own selected choices.
                if (choice.amount != null) {
                    if (choice.amount?.number!! > 1) {
                        val formattedChoice =
                            String.format("%d %s", choice.amount?.number, choice.localization.name)
                        unavailableChoice.text = formattedChoice
                    } else {
                        unavailableChoice.text = choice.localization.name
                    }
                    setChoiceLabel(choice, unavailableChoice)
                } else {
                    // With no amount, the text comes only from the choice's first nested
                    // selection. If it has none, the row keeps whatever text the inflated layout
                    // carries.
                    setChoiceName(choice, unavailableChoice)
                }
                // An empty row text hides the whole item, both the parent layout and the root, and
                // that row is not added. bindFavoriteItem makes the item visible again on the next
                // bind.
                if (AppCoreUtils.isEmpty(unavailableChoice.text)) {
                    favoriteParentLayout?.visibility = View.GONE
                    rootLayout?.visibility = View.GONE
                } else {
                    (if (isAvailable) availableChoicesLayout else unavailableChoicesLayout)
                        ?.addView(unavailableChoiceView)
                }
            }
        }
    }

    /**
     * Sets the text to the name of the first item in the first group of selected choices. With
     * null or empty choices, the text is left unchanged.
     */
    fun setChoiceName(lightProduct: LightProduct, textView: McDTextView) {
        val selectedChoices = lightProduct.choices
        if (selectedChoices != null && !selectedChoices.isEmpty()) {
            textView.text = selectedChoices.values.elementAt(0)[0].localization.name
        }
    }

    /**
     * Applies the same first-group, first-item rule as setChoiceName. It is used after the
     * amount-based text is set, so a nested choice name replaces that text.
     */
    fun setChoiceLabel(lightProduct: LightProduct, textView: McDTextView) {
        val selectedChoices = lightProduct.choices
        if (selectedChoices != null && !selectedChoices.isEmpty()) {
            textView.text = selectedChoices.values.elementAt(0)[0].localization.name
        }
    }

    /**
     * Disabling sets both enabled and clickable to false, and swaps in the disabled background and
     * disabled text color. Enabling restores the normal ones.
     */
    fun setAddToOrderEnabled(isEnabled: Boolean) {
        mAddToOrder?.isEnabled = isEnabled
        mAddToOrder?.isClickable = isEnabled

        mAddToOrder?.background = if (isEnabled) {
            ContextCompat.getDrawable(context, com.ralnotra.order.R.drawable.order_wall_recent_reorder)
        } else {
            ContextCompat.getDrawable(context, com.ralnotra.order.R.drawable.gradient_yellow_button_disabled)
        }

        mAddToOrder?.setTextColor(
            if (isEnabled) {
                ResourcesCompat.getColor(
                    context.resources,
                    com.ralnotra.order.R.color.mcd_black_text_color,
                    null
                )
            } else {
                ResourcesCompat.getColor(
                    context.resources,
                    com.ralnotra.order.R.color.mcd_disabled_button_text_color,
                    null
                )
            })
    }

    /**
     * Gives the adapter access to the image views and heart button, which may be null when the
     * layout lacks those ids.
     */
    fun getProductImageView(): ImageView? = productImage

    fun getAnimatingImageView(): ImageView? = animatingImage

    fun getFavouritesButtonView(): FavouritesButton? = favouritesButton
}
