/*
 * Drives a RecyclerView of choices for one step of a deal: position 0 is a header row and every
 * later position shows one entry of items, which is either a Product or a CartProductWrapper.
 * Product entries use the default row type and wrapper entries use the favourites type, but both
 * go through the same binding path. That path fills the title, image, customization text and
 * calories, then the selection highlight, the click handler and the sold-out state. The chosen row
 * lives in selectedPosition and selectedProduct, plus the wrapper and its customization map when a
 * wrapper row is tapped, and the host reads them back through the getters after its listener
 * fires. setOnEventListener must be called before any row can be tapped, because the click handler
 * dereferences the listener with !!.
 */
package com.ralnotra.order.adapter

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.adapter.holder.MainViewHolder
import com.ralnotra.order.adapter.holder.OrderChoiceViewHolderExtended
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.nutrition.util.EnergyInfoHelper
import com.ralnotra.order.util.FavoriteProductsHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.ProductHelperExtended
import com.ralnotra.order.util.StoreOutageProductsHelper

import io.realm.RealmList

import java.util.HashMap

/**
 * Entries of items must be Product or CartProductWrapper, because every other entry is cast to
 * CartProductWrapper. currentStep and totalSteps only feed the header's step text. hideLimit skips
 * that text entirely, and isSkippable picks which of two string formats is used.
 */
open class DealsProductListAdapter(
    private var context: Context,
    private val items: List<Any>,
    private var selectedProduct: Product?,
    private var selectedCartProduct: CartProduct?,
    private var currentStep: Int,
    private var totalSteps: Int,
    private var hideLimit: Boolean,
    private var isSkippable: Boolean
) : RecyclerView.Adapter<MainViewHolder>() {

    /**
     * Elapsed-realtime stamp of the last accepted tap, shared by all rows, so a tap on any row
     * that isRecentlyClicked judges too close to it is dropped.
     */
    private var lastClickTime: Long = 0
    private var listener: OnEventClickListener? = null
    /**
     * Optional calorie texts indexed like items; they are used only for meal rows and only while
     * their count equals items.size.
     */
    private var calories: List<String>? = null

    /**
     * Set once a favourites holder has been created and never cleared, so every default holder
     * inflated afterwards uses the layout with the favourite slot.
     */
    private var showFavorites: Boolean = false

    /**
     * Customization map of the last tapped wrapper row; it stays null until such a tap and is left
     * unchanged when a plain Product row is tapped afterwards.
     */
    private var cartProductMap: Map<Long, CartProduct>? = null
    private var cartProductWrapper: CartProductWrapper? = null
    /**
     * Index into items, not an adapter position; -1 means nothing is selected yet, which is also
     * what allows a preselection to be claimed during binding.
     */
    private var selectedPosition = -1

    /**
     * Shared with setDealProductImage on every bind, so it outlives individual holders.
     */
    private var imageCache: MutableMap<String, String> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_DEFAULT -> {
                // Three cases: image feature on with a favourites holder already created gives the
                // favourite layout, image feature on alone gives the new layout, and otherwise the
                // classic layout is used.
                val layout: Int = if (OrderHelperExtended.isProductImgFeatureEnabled() && showFavorites) {
                    R.layout.new_order_choice_with_fav_list_item
                } else if (OrderHelperExtended.isProductImgFeatureEnabled()) {
                    R.layout.new_order_choice_list_item
                } else R.layout.order_choice_list_item
                val view = inflater.inflate(layout, parent, false)
                OrderChoiceViewHolderExtended(view)
            }
            VIEW_TYPE_BANNER -> {
                val view = inflater.inflate(if (OrderHelperExtended.isProductImgFeatureEnabled()) R.layout.new_order_plp_banner_item else R.layout.order_plp_banner_item, parent, false)
                BannerViewHolder(view)
            }
            VIEW_TYPE_FAVOURITES -> {
                // Side effect at creation time, not at bind time: it changes which layout later
                // default holders receive.
                showFavorites = true
                val view = inflater.inflate(if (OrderHelperExtended.isProductImgFeatureEnabled()) R.layout.new_order_fav_choice_item else R.layout.order_choice_list_item, parent, false)
                OrderChoiceViewHolderExtended(view)
            }
            else -> throw UnsupportedOperationException("Unknown layout type.")
        }
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Both row types share one binder because both holder types are
            // OrderChoiceViewHolderExtended.
            VIEW_TYPE_DEFAULT, VIEW_TYPE_FAVOURITES -> bindForDefaultItem(holder as OrderChoiceViewHolderExtended, position)
            VIEW_TYPE_BANNER -> bindForBannerItem(holder as BannerViewHolder)
            else -> throw UnsupportedOperationException("Unknown layout type.")
        }
    }

    private fun bindForBannerItem(bannerViewHolder: BannerViewHolder) {
        // setHeader reads items[0]; the header row only exists when items is non-empty, because
        // getItemCount returns 0 for an empty list.
        bannerViewHolder.setHeader(items)
        // Limit text
        if (!hideLimit) {
            var product: Product? = null
            if (AppCoreUtils.isNotEmpty(items)) {
                product = if (items[0] is Product) {
                    items[0] as Product
                } else {
                    val cartProduct = items[0] as CartProductWrapper
                    cartProduct.cartProduct.product
                }
            }
            // For example, a meal in a one-step deal hides the step line, while currentStep 2 and
            // totalSteps 3 show the step text built from "2" and "3".
            if (product != null && product.productType === Product.Type.MEAL && totalSteps == 1) {
                bannerViewHolder.mLimit.visibility = GONE
            } else {
                bannerViewHolder.mLimit.visibility = VISIBLE
                val outOfText: String = if (isSkippable) context.getString(R.string.deal_product_choice_steps_skippable, currentStep.toString(), totalSteps.toString()) else context.getString(R.string.deal_product_choice_steps, currentStep.toString(), totalSteps.toString())
                bannerViewHolder.mLimit.text = outOfText
            }
        }
    }

    /**
     * Adapter position p maps to items[p - 1]; for example, position 1 binds items[0].
     */
    private fun bindForDefaultItem(holder: OrderChoiceViewHolderExtended, position: Int) {
        if (AppCoreUtils.isNotEmpty(items)) {
            if (items[position - 1] is Product) {
                setProductInfo(position, holder, items[position - 1] as Product)
            } else {
                setProductInfo(position, holder, items[position - 1] as CartProductWrapper)
            }
        }
        // Runs after setProductInfo, so a preselection claimed there already highlights this same
        // row.
        initViewForItem(position, holder)
        setListenersForSingleChoice(holder, position)
        // Runs last so that a sold-out row can remove the click handler attached on the line
        // above.
        handleOutageProduct(holder, position)
    }

    private fun setProductInfo(position: Int, defaultViewHolder: OrderChoiceViewHolderExtended, product: Product?) {
        product?.let {
            defaultViewHolder.mTitle.text = product.productName
            defaultViewHolder.mTitle.contentDescription = product.productName
            OrderHelperExtended.setDealProductImage(defaultViewHolder.productImage, product.id.toString(), product.displayImageName, imageCache)
            // Only the first bound row whose id matches claims the preselection while none exists;
            // the list's own Product instance then replaces the one passed in.
            if (selectedProduct != null && selectedPosition == -1 && selectedProduct?.id == product.id) {
                selectedPosition = position - 1
                selectedProduct = product
            }

            if (AppCoreUtils.isNutritionalInfoChoiceEnabled()) {
                defaultViewHolder.showNutritionalInfo(product)
            }
        }
    }

    private fun setProductInfo(position: Int, defaultViewHolder: OrderChoiceViewHolderExtended, cartProductWrapper: CartProductWrapper) {
        val product = cartProductWrapper.cartProduct.product
        product?.let {
            defaultViewHolder.mTitle.text = product.productName
            defaultViewHolder.mTitle.contentDescription = product.productName
            setProductSectionCustomizationView(position, defaultViewHolder, cartProductWrapper)
            OrderHelperExtended.setDealProductImage(defaultViewHolder.productImage, product.id.toString(), product.displayImageName, imageCache)

            val cartManager: OrderingManager = OrderingManager.getInstance()

            // Wrapper rows also need the same configuration as selectedCartProduct, which the !!
            // expects to be set whenever selectedProduct is set and the ids match; on a match, the
            // row's cart product takes over the preselected customizations.
            if (selectedProduct != null && selectedPosition == -1 && selectedProduct!!.id == product.id &&
                            cartManager.isSameConfiguration(selectedCartProduct!!, cartProductWrapper.cartProduct)) {
                selectedPosition = position - 1
                cartProductWrapper.cartProduct.setCustomizations(selectedCartProduct!!.customizations as RealmList<CartProduct>)
                selectedProduct = product
            }

            if (AppCoreUtils.isNutritionalInfoChoiceEnabled()) {
                defaultViewHolder.showNutritionalInfo(product)
            }
        }
    }

    /**
     * Hides both customization views first so that a recycled holder never keeps text from another
     * row, then shows the text only when a non-empty string is built.
     */
    private fun setProductSectionCustomizationView(position: Int, defaultViewHolder: OrderChoiceViewHolderExtended, cartProductWrapper: CartProductWrapper) {
        val customizationMap = OrderDataSourceConnector().getCustomizedProduct(cartProductWrapper)
        defaultViewHolder.mCustomizationText?.visibility = GONE
        defaultViewHolder.customizationOutageLayout?.visibility = GONE

        if (defaultViewHolder.mCustomizationText != null && customizationMap != null && !AppCoreUtils.isEmpty(customizationMap.keys)) {
            // Only when favourite ordering is on, the store outage display is off and the wrapper
            // is in stock does the text list only available customizations, with unavailable ones
            // shown in the separate outage line.
            val customizationList = if (OrderHelperExtended.showFavouriteD2BOrdering() && !StoreOutageProductsHelper.isShowProductsOutage() && !cartProductWrapper.isOutOfStock()) {
                val availableCustomizations = FavoriteProductsHelper.getListOfAvailableCustomizations(customizationMap)
                handleFavoriteProductCustomizationOutage(defaultViewHolder, position)
                availableCustomizations
            } else {
                FavoriteProductsHelper.getListOfCustomizations(customizationMap)
            }
            val productCustomizationString: String = FavoriteProductsHelper.getCustomizationString(customizationList)

            if (!AppCoreUtils.isEmpty(productCustomizationString)) {
                defaultViewHolder.mCustomizationText.visibility = VISIBLE
                defaultViewHolder.mCustomizationText.setText(productCustomizationString)
                defaultViewHolder.mCustomizationText.contentDescription = productCustomizationString
            }
        }
    }

    /**
     * Builds a separate outage string from the wrapper's cart product and shows the outage layout
     * only when that string is non-empty, prefixing its spoken description with the error label.
     */
    private fun handleFavoriteProductCustomizationOutage(holder: OrderChoiceViewHolderExtended, position: Int) {
        val item = items[position - 1]
        if (item is CartProductWrapper) {
            val cartProduct = item.getCartProduct()
            if (cartProduct != null && holder.customizationOutageLayout != null) {
                val cartProductCustomizations = OrderDataSourceConnector().getCustomizedProduct(cartProduct)
                val customizationText = OrderHelperExtended.getOutageCartProductCustomizationString(cartProductCustomizations)
                if (!AppCoreUtils.isEmpty(customizationText)) {
                    val resources = ApplicationContext.getAppContext().resources
                    holder.customizationOutageLayout.visibility = VISIBLE
                    holder.mCutomizationItemText.text = customizationText
                    holder.customizationOutageLayout.contentDescription = resources.getString(R.string.acs_error_string) + " " + resources.getString(R.string.choice_and_customization_unavailable)
                }
            }
        }
    }

    /**
     * Acts only when the outage display is on and the index lies inside items; otherwise the row
     * is restored to its available state.
     */
    private fun handleOutageProduct(holder: OrderChoiceViewHolderExtended, position: Int) {
        var isOutageProduct = false

        if (AppCoreUtils.isNotEmpty(items) && StoreOutageProductsHelper.isShowProductsOutage() && position - 1 < items.size) {
            val product: Product? = if (items[position - 1] is Product) {
                items[position - 1] as Product
            } else {
                (items[position - 1] as CartProductWrapper).cartProduct.product
            }
            if (product != null && product.isSoldOut) {
                isOutageProduct = true
                setLayoutForOutageProduct(holder)

                if (AppCoreUtils.isNotEmpty(product.productName)) {
                    // Reported on every bind, so scrolling a sold-out row back into view reports
                    // it again.
                    AnalyticsHelper.getInstance().trackOutageProduct(product.id.toString(), product.productName)
                }
            }
        }

        if (!isOutageProduct) {
            setLayoutForAvailableProduct(holder)
            // Reattaches the click handler, because a recycled holder may have lost it when it
            // last showed a sold-out row.
            setListenersForSingleChoice(holder, position)
        }
    }

    /**
     * Undoes each change the outage layout makes (visibility, clickability, margins, alpha and
     * colours), because holders are recycled between rows.
     */
    private fun setLayoutForAvailableProduct(holder: OrderChoiceViewHolderExtended?) {
        if (holder != null) {
            if (OrderHelperExtended.isProductImgFeatureEnabled()) {
                holder.productImage?.alpha = 1.0f
            }
            holder.favoriteIcon?.contentDescription = ApplicationContext.getAppContext().resources.getString(R.string.favorite_text_ios)
            holder.mErrorText.contentDescription = null
            holder.outageLayout.visibility = GONE
            holder.choiceIndicator.visibility = VISIBLE
            holder.itemContainer.isClickable = true
            if (!OrderHelperExtended.isProductImgFeatureEnabled()) {
                // The cast assumes contentLayout sits in a LinearLayout; margins are only adjusted
                // for the layouts without product images.
                holder.contentLayout?.layoutParams = (holder.contentLayout?.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(context.resources.getDimension(R.dimen.product_customise_margin_32).toInt(),
                            context.resources.getDimension(R.dimen.product_customise_margin_15).toInt(),
                            context.resources.getDimension(R.dimen.product_customise_margin_32).toInt(),
                            context.resources.getDimension(R.dimen.product_customise_margin_25).toInt())
                }
            }

            holder.mTitle.alpha = 1.0f
            holder.mCalories.alpha = 1.0f
            holder.mTitle.setTextColor(context.resources.getColor(R.color.mcd_color_text_primary))
            holder.mCalories.setTextColor(context.resources.getColor(R.color.mcd_captions_color))
        }
    }

    /**
     * Removes the click handler and clickability, and sets a white background that overrides any
     * selection highlight set earlier in the bind.
     */
    private fun setLayoutForOutageProduct(holder: OrderChoiceViewHolderExtended) {
        holder.outageLayout.visibility = VISIBLE
        holder.mErrorText.visibility = VISIBLE
        holder.errorIcon.visibility = VISIBLE
        holder.mErrorText.text = context.getString(R.string.product_outage_message)
        holder.mErrorText.contentDescription = context.getString(R.string.acs_error_string) + " " + holder.mErrorText.text

        holder.choiceIndicator.visibility = GONE
        holder.itemContainer.setOnClickListener(null)
        holder.itemContainer.isClickable = false
        holder.itemContainer.setBackgroundResource(R.color.mcd_white)
        val contentLayout = holder.contentLayout
        // Without the image feature, wider side margins and 0.5 alpha on the texts mark the row;
        // otherwise, including the case where the layout has no contentLayout, only the image is
        // dimmed to 0.4.
        if (!OrderHelperExtended.isProductImgFeatureEnabled() && contentLayout != null) {
            contentLayout.layoutParams = (contentLayout.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(context.resources.getDimension(R.dimen.product_customise_margin_55).toInt(),
                        0,
                        context.resources.getDimension(R.dimen.product_customise_margin_55).toInt(),
                        context.resources.getDimension(R.dimen.product_customise_margin_25).toInt())
            }
            holder.mTitle.alpha = 0.5f
            holder.mCalories.alpha = 0.5f
        } else holder.productImage.alpha = 0.4f
    }

    private fun setListenersForSingleChoice(defaultViewHolder: OrderChoiceViewHolderExtended, position: Int) {
        // The handler captures the position from bind time and does not refresh any rows itself,
        // so the highlight moves only when the host rebinds.
        defaultViewHolder.itemContainer.setOnClickListener {
            val currentTime: Long = SystemClock.elapsedRealtime()
            if (AppCoreUtilsExtended.isRecentlyClicked(currentTime, lastClickTime)) {
                return@setOnClickListener
            }
            lastClickTime = currentTime
            selectedPosition = position - 1

            // A Product tap leaves the previously stored wrapper and map in place; only a wrapper
            // tap replaces them.
            if (items[position - 1] is Product) {
                selectedProduct = items[position - 1] as Product
            } else {
                val wrapper = items[position - 1] as CartProductWrapper
                selectedProduct = wrapper.cartProduct.product
                setCartProductWrapper(wrapper)
                val cartProductDataSourceConnector: OrderDataSourceConnector = OrderDataSourceConnector()
                cartProductMap = cartProductDataSourceConnector.getCustomizedProduct(wrapper.cartProduct)
            }

            // Always passes null as the view; listeners must read the choice through the getters.
            listener!!.onEventClick(null)
        }
    }

    private fun initViewForItem(position: Int, defaultViewHolder: OrderChoiceViewHolderExtended) {
        // Compares against the stored item index, so only the selected row gets the left-edge
        // background and the visible indicator.
        if (selectedPosition == position - 1) {
            val backgroundRes = if (OrderHelperExtended.isProductImgFeatureEnabled()) R.drawable.product_left_selector else R.drawable.only_left
            defaultViewHolder.itemContainer.setBackgroundResource(backgroundRes)
            defaultViewHolder.selectedIndicator.visibility = VISIBLE
        } else {
            defaultViewHolder.itemContainer.setBackgroundResource(R.color.mcd_white)
            defaultViewHolder.selectedIndicator.visibility = GONE
        }

        val product: Product = if (items[position - 1] is Product) {
            items[position - 1] as Product
        } else {
            val wrapper = items[position - 1] as CartProductWrapper
            wrapper.cartProduct.product
        }

        // For example, with three items and three calorie texts, a meal row at position 2 shows
        // calories[1]; in every other case the text is computed for a quantity of 1.
        if (product.productType === Product.Type.MEAL && !EmptyChecker.isEmpty(calories) && items.size == calories!!.size) {
            defaultViewHolder.mCalories.text = calories!![position - 1]
            defaultViewHolder.mCalories.contentDescription = AccessibilityUtil.getContentDescriptionForDimensions(calories!![position - 1])
        } else {
            defaultViewHolder.mCalories.text = EnergyInfoHelper.getCaloriePerItemText(
                product,
                1
            )
            defaultViewHolder.mCalories.contentDescription = AccessibilityUtil.getContentDescriptionForDimensions(
                EnergyInfoHelper.getCaloriePerItemText(product, 1)
            )
        }
        // Called after the text is set, so visibility follows the final text.
        ProductHelperExtended.setTextViewVisibility(defaultViewHolder.mCalories)
    }

    // Position 0 is the banner; list items are offset by one.
    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a Product becomes the favourites type and is later cast to
        // CartProductWrapper.
        return if (position == 0) {
            VIEW_TYPE_BANNER
        } else {
            if (items[position - 1] is Product) {
                VIEW_TYPE_DEFAULT
            } else {
                VIEW_TYPE_FAVOURITES
            }
        }
    }

    fun getCurrentCartProduct(): CartProductWrapper {
        // Never returns null: before any wrapper tap it returns a new empty wrapper.
        return cartProductWrapper ?: CartProductWrapper()
    }

    fun getSelectedCustomization(): Map<Long, CartProduct>? {
        return cartProductMap
    }

    fun getSelectedOption(): Product? {
        return selectedProduct
    }

    override fun getItemCount(): Int {
        // One extra slot for the header row; an empty list gives 0 rows and so no header either.
        return if (AppCoreUtils.isNotEmpty(items)) {
            items.size + 1
        } else 0
    }

    fun setOnEventListener(eventListener: OnEventClickListener?) {
        listener = eventListener
    }

    /**
     * On creation the title shows the generic product prompt and requests accessibility focus;
     * setHeader then switches the prompt according to the first item.
     */
    class BannerViewHolder(view: View) : MainViewHolder(view) {
        val mTitle: TextView = view.findViewById<McDTextView>(R.id.subcategory_title_tv)
        val mLimit: TextView = view.findViewById<McDTextView>(R.id.limit_text)

        init {
            mTitle.setText(R.string.select_product)
            mTitle.isFocusable = true
            mTitle.isFocusableInTouchMode = true
            mTitle.contentDescription = ApplicationContext.getAppContext().resources.getString(R.string.select_product)
            mTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mTitle, null)
        }

        /**
         * Meals get the meal prompt and everything else gets the product prompt; wrapper entries
         * are judged by their wrapped product.
         */
        fun setHeader(cartProductList: List<Any?>) {
            if (cartProductList[0] is Product) {
                val product = cartProductList[0] as Product
                if (product.productType === Product.Type.MEAL) {
                    mTitle.setText(R.string.select_meal)
                } else {
                    mTitle.setText(R.string.select_product)
                }
            } else {
                val cartProduct = (cartProductList[0] as CartProductWrapper).cartProduct
                val product = cartProduct.product
                if (product.productType === Product.Type.MEAL) {
                    mTitle.setText(R.string.select_meal)
                } else {
                    mTitle.setText(R.string.select_product)
                }
            }
        }
    }

    /**
     * Does not notify the adapter, so the new list is used on the next bind.
     */
    fun setCaloriesList(caloriesList: List<String>?) {
        calories = caloriesList
    }

    /**
     * Also called by the click handler whenever a wrapper row is tapped, which overwrites any
     * value set here.
     */
    fun setCartProductWrapper(cartProductWrapper: CartProductWrapper?) {
        this.cartProductWrapper = cartProductWrapper
    }

    interface OnEventClickListener {
        fun onEventClick(view: View?)
    }

    companion object {

        /**
         * These values only need to be distinct; getItemViewType returns them and both create and
         * bind switch on them.
         */
        private val VIEW_TYPE_DEFAULT = 0
        private val VIEW_TYPE_BANNER = 1
        private val VIEW_TYPE_FAVOURITES = 2
    }
}
