/*
 * Shows the payment-details (order confirmation) screen for the order that has just been checked
 * out. onViewCreated binds the views, reads the launch arguments and hands the check-in setup to
 * OrderPaymentDetailsHelper; no data is drawn at that point. The screen is filled only when a
 * totalized Cart reaches the McDListener callbacks, which call setTotalizeResult and then
 * fillViewWithData. fillViewWithData sets the address, pickup option and payment method, then
 * builds the item rows through addProductsItems, addPromotionalItems and addOfferItems. Those
 * methods share mItemCount and append to orderDetailsContainer in a fixed order. The details
 * toggle switches between a one-line summary and the full list, and the finish button passes
 * control back to the helper.
 */
package com.ralnotra.order.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Payment
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductPriceInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.order.model.CartOfferWrapper
import com.ralnotra.mcdcoreapp.order.model.CartWrapper
import com.ralnotra.mcdcoreapp.order.model.ProductDepositData
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.ProgressStateTracker
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.model.OrderQRCodeSaleType
import com.ralnotra.order.presenter.DepositFetcherImplementor
import com.ralnotra.order.util.FoundationalOrderManager
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.OrderPaymentDetailsHelper
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.order.util.StoreHelper
import java.util.ArrayList
import java.util.Locale

/**
 * The fragment is its own click listener for the toggle and finish button, and the
 * McDListener<Cart> that receives the totalize result that fills the screen.
 */
open class OrderPaymentDetailsFragment : McDBaseFragment(), View.OnClickListener, McDListener<Cart> {
    private lateinit var mAddress: McDTextView
    private lateinit var mDetailsToggle: McDTextView
    private lateinit var mFinishButton: McDTextView
    private lateinit var mLegalOwner: McDTextView
    private lateinit var mOrderDataMore: McDTextView
    private lateinit var mOrderDataShort: McDTextView
    private lateinit var mPaymentData: McDTextView
    private lateinit var mPickupOption: McDTextView
    private lateinit var mSubtotal: McDTextView
    private lateinit var mTerms: McDTextView
    private lateinit var mTotalText: McDTextView
    private lateinit var mTotalValue: McDTextView
    private lateinit var mVatValue: McDTextView
    /**
     * Parsed with valueOf from the "ORDER_TYPE" argument, so a missing argument or an unknown name
     * throws when the view is created.
     */
    private var saleType: OrderQRCodeSaleType? = null
    var mRestaurant: Restaurant? = null
    /**
     * Read from FoundationalOrderManager when the view is created; fillViewWithData does nothing
     * while this is null.
     */
    private var mCheckedOutOrder: Order? = null
    /**
     * Read from the "from key" argument, default 0. fillViewWithData and addCustomizations accept
     * only 1, 2 and 3 and throw IllegalStateException for anything else.
     */
    private var mFromScreen: Int = 0
    private lateinit var orderDataShortContainer: LinearLayout
    private lateinit var orderDetailsContainer: LinearLayout
    private lateinit var totalDetailsContainer: LinearLayout
    private lateinit var dividerBeforeTotal: View
    private lateinit var mLayoutInflater: LayoutInflater
    private lateinit var productPriceInteractor: ProductPriceInteractor
    /**
     * Loaded from server config in fillViewWithData; when true, expanding the details keeps the
     * subtotal/VAT block hidden.
     */
    private var shouldDisplayTax: Boolean = false
    /**
     * Readable from outside but set only from the fragment arguments; it is passed to the helper
     * for check-in, checkout and finish.
     */
    var checkinLocationNumber: String? = null
        private set
    var phone: String? = null
        private set
    /**
     * In the table pickup texts, value 2 selects the table-card string and any other value selects
     * table service.
     */
    private var checkinLocationType: Int = 0

    /**
     * Sets the typeface in both the measure pass and the draw pass, so the text is laid out with
     * the same font it is drawn with; used only for the "VAT included" part of the total label.
     */
    inner class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        private fun applyTypeface(tp: TextPaint) {
            tp.typeface = typeface
        }

        override fun updateDrawState(tp: TextPaint) {
            applyTypeface(tp)
        }

        override fun updateMeasureState(p: TextPaint) {
            p.typeface = typeface
        }
    }

    /**
     * Backing field for depositConnector, created on first use.
     */
    private var depositFetcher: DepositFetcherImplementor? = null
    /**
     * Given the checked-out cart in fillViewWithData before addOfferItems runs, because
     * addOfferItems reads its offer wrappers at the same index as the cart's offers.
     */
    private var mCartWrapper: CartWrapper = CartWrapper()
    /**
     * Reset to 0 at the start of each fill and increased by each add*Items method;
     * setOrderShortMoreText reads it only after all three have run.
     */
    private var mItemCount = 0

    @Nullable
    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept for later use, because every order row is inflated after the view exists, when a
        // totalize response arrives.
        mLayoutInflater = inflater

        return inflater.inflate(R.layout.fragment_order_payment_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListeners()
        // The fragment must be started with an arguments bundle; without one this throws.
        val bundle = arguments!!
        saleType = OrderQRCodeSaleType.valueOf(bundle.getString(
            "ORDER_TYPE", null)!!)
        // A restaurant in the bundle takes priority, and otherwise the current store is used;
        // later code dereferences it with !!.
        this.mRestaurant = DataSourceHelper.getRestaurantSDKDataSourceInteractor().getRestaurantFromBundle(bundle) ?: StoreHelper.getCurrentRestaurant()
        mCheckedOutOrder = FoundationalOrderManager.getCurrentCheckedOutOrder()
        mFromScreen = bundle.getInt("from key", 0)
        checkinLocationNumber = bundle.getString("checkinLocationNumber")
        phone = bundle.getString("phone")
        checkinLocationType = bundle.getInt("checkinLocationType", 0)
        (activity as McDBaseActivity).showToolBarTitle(R.string.order_confirmation_navigation_title)
        // Only starts check-in; the views stay empty until a totalize callback runs
        // fillViewWithData.
        OrderPaymentDetailsHelper.prepareForCheckin(this,
            mRestaurant,
            saleType,
            mFromScreen,
            checkinLocationNumber,
            checkinLocationType,
            phone)
    }

    private fun initView(view: View) {
        mAddress = view.findViewById(R.id.address)
        mLegalOwner = view.findViewById(R.id.legal_owner)
        mPickupOption = view.findViewById(R.id.pickup_option_data)
        mPaymentData = view.findViewById(R.id.payment_data)
        orderDataShortContainer = view.findViewById(R.id.order_data_short_container)
        mOrderDataShort = view.findViewById(R.id.order_data_short)
        mOrderDataMore = view.findViewById(R.id.order_data_more)
        orderDetailsContainer = view.findViewById(R.id.order_details_container)
        totalDetailsContainer = view.findViewById(R.id.total_details_container)
        mSubtotal = view.findViewById(R.id.subtotal_value)
        mVatValue = view.findViewById(R.id.vat_value)
        mTotalText = view.findViewById(R.id.total_text)
        mTotalValue = view.findViewById(R.id.total_value)
        mDetailsToggle = view.findViewById(R.id.details_toggle)
        // Unselected means collapsed, matching the hidden details and total containers below;
        // toggleDetails relies on this starting state.
        mDetailsToggle.isSelected = false
        mFinishButton = view.findViewById(R.id.finish_button)
        mTerms = view.findViewById(R.id.order_confirmation_terms)
        orderDetailsContainer.visibility = View.GONE
        totalDetailsContainer.visibility = View.GONE
        // equals(true) treats a null result like false, so the legal-owner line shows only on an
        // explicit true.
        if (OrderPaymentDetailsHelper.isShowStoreLegalEntityEnabled().equals(true)) {
            mLegalOwner.visibility = View.VISIBLE
        } else {
            mLegalOwner.visibility = View.GONE
        }
        dividerBeforeTotal = view.findViewById(R.id.divider_before_total)
    }

    private fun initListeners() {
        mDetailsToggle.setOnClickListener(this)
        mFinishButton.setOnClickListener(this)
    }

    /**
     * onDestroy can run without onViewCreated, so the isInitialized checks keep the lateinit views
     * from throwing.
     */
    override fun onDestroy() {
        // The views only exist once the view has been created
        nullifyViewListener(if (::mDetailsToggle.isInitialized) mDetailsToggle else null)
        nullifyViewListener(if (::mFinishButton.isInitialized) mFinishButton else null)
        super.onDestroy()
    }

    /**
     * The helper returns true when it has handled the result; only results it does not handle go
     * to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!OrderPaymentDetailsHelper.onActivityResult(this,
                requestCode,
                resultCode,
                data,
                mRestaurant,
                saleType)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    protected fun nullifyViewListener(view: View?) {
        view?.setOnClickListener(null)
    }

    private fun fillViewWithData() {
        // With no checked-out order the method returns at once and leaves every view as it was.
        val checkedOutOrder: Order = mCheckedOutOrder
                                          ?: return
        productPriceInteractor = DataSourceHelper.getProductPriceInteractor()
        shouldDisplayTax = ServerConfig.getInstance().getBooleanForKey("user_interface.order.shouldDisplayTax")
        // Requires a restaurant with an address; a null restaurant throws here.
        mAddress.text = mRestaurant!!.address.addressLine1
        mLegalOwner.text = mRestaurant!!.name
        // 2 shows the curbside text; 1 and 3 show the counter or table text
        when (mFromScreen) {
            2 -> mPickupOption.text = getString(
                R.string.order_confirmation_pod_curbside,
                checkinLocationNumber)
            // Counter text is shown when no location number was given. Otherwise
            // checkinLocationType 2 gives the table-card text and any other type the table-service
            // text, each with the number filled in.
            1, 3 -> if (TextUtils.isEmpty(
                    checkinLocationNumber)) mPickupOption.text =
                getString(R.string.order_confirmation_pod_counter) else mPickupOption.text =
                getString(
                    if (checkinLocationType ==
                        2) R.string.order_confirmation_pod_tablecard else R.string.order_confirmation_pod_tableservice,
                    checkinLocationNumber)
            else -> throw IllegalStateException("Unexpected value: " + mFromScreen)
        }
        // The first payment on the cart, or null when the payments list is empty.
        val payment: Payment? =
            checkedOutOrder.getBaseCart().payments.getOrNull(0) as Payment?
        val paymentMethod = DataSourceHelper.getLocalCacheManagerDataSource().getString("SELECTED_PAYMENT_METHOD",
                "")
        val isGooglePayPreferredPaymentMethod: Boolean =            DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("isGooglePayPreferredPaymentMethod",
                false)
        // Checked in this order: an order whose offers are all loyalty offers shows no payment
        // text; then the Google Pay preference; then the payment nickname; then the cached
        // selected method; and cash as the last fallback. Example: no loyalty-only offers, Google
        // Pay off, no nickname, cached method empty, so the cash text is shown.
        if (isOfferItems(checkedOutOrder.getBaseCart().getCartOffers())) {
            mPaymentData.text = ""
        } else if (isGooglePayPreferredPaymentMethod) {
            mPaymentData.text = getString(R.string.google_pay)
        } else if (payment != null && null != payment.nickName) {
            mPaymentData.text = payment.nickName

        } else if (!TextUtils.isEmpty(paymentMethod)) {
            mPaymentData.text = paymentMethod
        } else {
            mPaymentData.text = getString(R.string.cash_text)
        }
        // Reset before the rows are rebuilt, so a second totalize response does not add to the
        // earlier count.
        mItemCount = 0
        setOrderShortText()
        // Clears the rows from any earlier fill; addProduct only appends, and choice rows attach
        // to the last child, so stale children would receive them.
        orderDetailsContainer.removeAllViews()
        // Must come before addOfferItems, which reads the wrapper's offer list by index.
        mCartWrapper.setCart(checkedOutOrder.getBaseCart())
        addProductsItems(checkedOutOrder.getBaseCart().getCartProducts())
        addPromotionalItems(checkedOutOrder.getBaseCart().getCartPromotions())
        addOfferItems(checkedOutOrder.getBaseCart().getCartOffers())
        // Called after all three add methods because it depends on the full mItemCount.
        setOrderShortMoreText()
        setTotalTextSpan()
        mTotalValue.text =
            productPriceInteractor.getPriceWithCurrencyFormat(checkedOutOrder.getBaseCart().getTotalValue())
        mVatValue.text =
            productPriceInteractor.getPriceWithCurrencyFormat(checkedOutOrder.getBaseCart().getTotalTax())
        // Subtotal is total minus tax; for example 12.50 total and 2.00 tax give 10.50.
        val subTotal: Double =
            checkedOutOrder.getBaseCart().getTotalValue() - checkedOutOrder.getBaseCart().getTotalTax()
        mSubtotal.text = productPriceInteractor.getPriceWithCurrencyFormat(subTotal)
        // Uses the already formatted total text, so the button shows the same amount as the total
        // row.
        mFinishButton.text = getString(R.string.order_confirmation_button_text,
            mTotalValue.text)
        setupTermsAndConditions(mTerms,
            getString(R.string.order_confirmation_terms_label),
            getString(R.string.order_confirmation_terms_link_text))

    }

    /**
     * Shorthand for rows that are not part of a BOGO offer and have no offer product.
     */
    private fun addProduct(product: CartProduct, isChoice: Boolean, productQuantity: Int, productType: Int) {
        addProduct(product, isChoice, productQuantity, productType, false, null)
    }

    /**
     * productType selects how the price is found: 0 for plain cart products, 1 for offer products
     * and choices, 2 for promotion products. Choice rows (isChoice) reuse the container of the
     * previous product and show no price.
     */
    private fun addProduct(product: CartProduct, isChoice: Boolean, productQuantity: Int, productType: Int, isBogo: Boolean, cartOffer: OrderOfferProduct?) {
        var customzationContainer: LinearLayout? = null
        val hasBeenCreated: Boolean = isChoice
        val productContainer: View
        // A choice row goes into the container most recently added to orderDetailsContainer, which
        // is its parent's because addChoices runs right after the parent row is attached.
        if (hasBeenCreated) {
            productContainer = orderDetailsContainer.getChildAt(
                orderDetailsContainer.childCount - 1)
        } else {
            productContainer = mLayoutInflater.inflate(
                R.layout.order_details_product_container, orderDetailsContainer, false)
            orderDetailsContainer.addView(productContainer)
        }
        val itemList: LinearLayout = productContainer.findViewById(R.id.product_container)
        // Choice rows and full rows use different layouts; only the full layout is asked for a
        // price view below.
        val orderItem: View = mLayoutInflater.inflate(
            if (isChoice) R.layout.order_details_choice_item
            else R.layout.order_details_item, itemList, false)
        val itemText: McDTextView = orderItem.findViewById(R.id.order_item_text)
        customzationContainer =
            orderItem.findViewById(R.id.customization_container)
        itemText.setText(getProductText(product))
        // Only non-choice rows get a price; a choice's cost is not shown on its own line.
        if (!isChoice) {
            val itemPrice: McDTextView = orderItem.findViewById(R.id.order_item_price)
            when (productType) {
                0 -> {
                    val priceCalorieViewModel: PriceCalorieViewModel =
                        PriceCalorieViewModel(product.getProduct(),
                            productQuantity,
                            product)
                    val itemPriceValue: Double =
                        DataSourceHelper.getProductPriceInteractor().getProductDisplayPrice(priceCalorieViewModel)

                    // The display price is multiplied by the cart quantity; for example 3.20 with
                    // quantity 2 shows 6.40.
                    val totalPrice: Double = itemPriceValue* product.getQuantity()
                    itemPrice.setText(OrderingManager.getInstance().getPriceFormat(totalPrice))
                }
                // The deal interactor writes the offer price into itemPrice, using the offer
                // product and the BOGO flag.
                1 -> DataSourceHelper.getDealModuleInteractor().setOfferProductPrice(product,
                    itemPrice,
                    null,
                    false,
                    cartOffer,
                    isBogo)
                2 -> DataSourceHelper.getDealModuleInteractor().setPromotionProductPrice(
                    product, itemPrice, null, 0, 0)
                else -> throw IllegalStateException("Unexpected value: " + productType)
            }
            // Meal component rows are added only for plain cart products, not for offers or
            // promotions.
            if (product.isMeal() && productType == 0) addIngredients(product, customzationContainer!!)
        }
        // Customizations are listed for plain and offer products (types 0 and 1), but not for
        // promotion products.
        if ((
                productType == 0 || 1 == productType) && !product.getCustomizations()
                .isEmpty()) {
            addCustomizations(product, customzationContainer!!)
        }
        // Every row, choices included, gets a deposit check, priced with productQuantity.
        addDeposit(product, customzationContainer!!, productQuantity)
        itemList.addView(orderItem)
        // Choices are added after this row is attached, so they land in this product's container.
        if (!isChoice) {
            addChoices(product)
        }
    }

    /**
     * Counts the list size before null entries are skipped, so a null entry still adds to
     * mItemCount.
     */
    private fun addProductsItems(products: List<CartProduct>) {
        mItemCount += products.size
        for (product: CartProduct? in products) {
            if (product == null) continue
            addProduct(product, false,product!!.quantity,0)
        }
    }

    /**
     * Each promotion is flattened across its product sets, and every resulting product counts as
     * one item.
     */
    private fun addPromotionalItems(cartPromotions: List<CartPromotion>) {
        for (cartPromotion: CartPromotion in cartPromotions) {
            val products: List<CartProduct> = getSubProducts(cartPromotion)
            mItemCount += products.size
            for (product: CartProduct? in products) {
                if (product == null) continue
                addProduct(product, false,product!!.quantity,2)
            }
        }
    }

    /**
     * True only for a non-empty list in which every offer is a loyalty offer; a null or empty list
     * gives false. Example: one loyalty offer and one other offer gives false.
     */
    private fun isOfferItems(cartOffers: List<CartOffer>?): Boolean {
        var blisOfferItems: Boolean = true
        if (!ListUtils.isEmpty(cartOffers)) {
            for (i in cartOffers!!.indices) {
                val offerInfo: CartOffer = cartOffers[i]
                if (!OrderHelper.isLoyaltyOffer(offerInfo.offerInfo)) {
                    blisOfferItems = false
                    break
                }
                blisOfferItems = true
            }
            return blisOfferItems
        }
        return false
    }

    /**
     * Walks the cart offers and the wrapper offers side by side by index. Every product of an
     * offer is given the first entry of the wrapper offer's product set as its offer product.
     */
    private fun addOfferItems(cartOffers: List<CartOffer?>?) {
        if (ListUtils.isEmpty(cartOffers)) return
        var offerIndex: Int = 0
        while (offerIndex < cartOffers!!.size) {
            val offerInfo: CartOffer? = cartOffers.get(offerIndex)
            val isBogoOfferApplied: Boolean =
                DataSourceHelper.getOrderModuleInteractor().isBogoOffers(offerInfo!!.productSets)
            val wrapper: CartOfferWrapper =
                mCartWrapper.getCartOffersWrapper().get(offerIndex) as CartOfferWrapper
            val products: List<CartProduct> = getSubProducts(offerInfo)
            mItemCount += products.size
            if (!ListUtils.isEmpty(products)) {
                for (productIndex in products.indices) {
                    val cartProduct: CartProduct? = products.get(productIndex)

                    val mProduct: CartOffer? = wrapper.cartOffer
                    // A product is drawn only when it is non-null and the wrapper's offer has
                    // offer info.
                    if (cartProduct != null && mProduct != null && mProduct.getOfferInfo() != null && mProduct!!.getOfferInfo().getProductSet().size >= productIndex) {
                        addProduct(cartProduct!!,
                            false,
                            cartProduct!!.getQuantity(),
                            1,
                            isBogoOfferApplied,
                            wrapper!!.getCartOffer().getOfferInfo().getProductSet().get(0) as OrderOfferProduct?)
                    }
                }
            }
            offerIndex++
        }
    }

    /**
     * Each meal component gets its name row, followed by that component's own customization rows
     * in the same container.
     */
    private fun addIngredients(product: CartProduct, container: LinearLayout) {
        val components: List<CartProduct> = product.getComponents()
        for (ingredient: CartProduct in components) {
            val ingredientItem: View = mLayoutInflater.inflate(
                R.layout.order_details_ingredient_item, container, false)
            val text: TextView = ingredientItem.findViewById(
                R.id.order_item_ingredient_text)
            text.setText(getName(ingredient))
            container.addView(ingredientItem)
            addCustomizations(ingredient, container)
        }
    }

    /**
     * Each customization with a positive quantity is shown as a quantity-prefixed name, plus its
     * price when that price is above zero. A quantity of zero or below is shown with the "no"
     * text. An empty map adds nothing.
     */
    private fun addCustomizations(product: CartProduct, customizationContainer: LinearLayout) {
        val customizationItems: Map<Long, CartProduct> =
            OrderingManager.getInstance().getCustomizedProduct(product)!!
        if (customizationItems.size == 0) return
        for (key: Long in customizationItems.keys) {
            val customization: CartProduct = customizationItems.get(key)!!
            val customizationItem: View = mLayoutInflater.inflate(
                R.layout.order_details_customization_item, customizationContainer,
                false)
            val customizationText: McDTextView = customizationItem.findViewById(
                R.id.order_item_customization_text)
            val quantity: Int = customization.getQuantity()
            if (quantity > 0) {
                var customizationTextString: String? = quantifiedString(getName(customization),
                    quantity)
                val customizationPrice: Double
                // The price variant passed to getPrice depends on the pickup screen: 1 and 2 use
                // 2, and 3 uses 1.
                when (mFromScreen) {
                    1, 2 -> customizationPrice =
                        OrderHelperExtended.getPrice(customization.getProduct(), 2)
                    3 -> customizationPrice =
                        OrderHelperExtended.getPrice(customization.getProduct(), 1)
                    else -> throw IllegalStateException("Unexpected value: " + mFromScreen)
                }
                // Unit price times quantity; for example 0.50 × 2 gives 1.00, shown as "2 <name>
                // +<1.00 formatted>".
                val customizationPriceTotal: Double = customizationPrice * quantity
                // Free customizations keep the name without a price suffix.
                if (customizationPriceTotal > 0) {
                    customizationTextString = String.format("%s +%s",
                        customizationTextString,
                        productPriceInteractor.getPriceWithCurrencyFormat(customizationPriceTotal))
                }
                customizationText.setText(customizationTextString ?: "")
            } else {
                customizationText.setText(getString(R.string.order_confirmation_customization_no,
                    getName(customization)))
            }
            customizationContainer.addView(customizationItem)
        }
    }

    /**
     * Adds a deposit line only when the product has a deposit code and deposit data is found for
     * it. The price is itemCount times the parsed deposit value, while the label uses the
     * product's own quantity.
     */
    private fun addDeposit(product: CartProduct, customizationContainer: LinearLayout, itemCount: Int) {
        if (null == product.getProduct().getDepositCode()) return
        val data: ProductDepositData? =
            depositConnector.getDepositData(StoreHelper.getCurrentRestaurant(),
                product.getProduct().getDepositCode())
        if (data != null) {
            val customizationItem: View = mLayoutInflater.inflate(
                R.layout.order_details_customization_item, customizationContainer,
                false)
            val customizationText: McDTextView = customizationItem.findViewById(
                R.id.order_item_customization_text)
            val customizationPrice: McDTextView = customizationItem.findViewById(
                R.id.order_item_customization_price)
            val quantity: Double = itemCount.toDouble()
            try {
                // getDepositValue is parsed as a double; for example quantity 2 and "0.25" give
                // 0.50.
                val customizationPriceTotal: Double = quantity * data.getDepositValue().toDouble()
                customizationPrice.text = DataSourceHelper.getProductPriceInteractor()
                    .getPriceWithCurrencyFormat(customizationPriceTotal)
                customizationPrice.visibility = View.VISIBLE
            }catch (formatEx:NumberFormatException){
                formatEx.message
            }
            customizationText.text = quantifiedString(data.getDepositInfo(),
                product.getQuantity())
            customizationContainer.addView(customizationItem)
        }
    }

    /**
     * Creates the fetcher on first access and returns the same instance afterwards.
     */
    private val depositConnector: DepositFetcherImplementor
        @NonNull
        get() {
            if (depositFetcher == null) {
                depositFetcher = DepositFetcherImplementor()
            }
            return depositFetcher!!
        }

    /**
     * A quantity of 1 returns the name unchanged; any other quantity is prefixed, so 3 and "Fries"
     * give "3 Fries" and 0 gives "0 Fries".
     */
    private fun quantifiedString(string: String?, quantity: Int): String? {
        return if (quantity != 1) String.format(
            Locale.getDefault(),
            "%d %s",
            quantity,
            string) else string
    }

    /**
     * For CHOICE products with a selection, the first selected choice's product name is used;
     * otherwise the product's own name. A NullPointerException along the way gives an empty
     * string.
     */
    private fun getName(product: CartProduct): String {
        var text: String = ""
        try {
            if (product.getProduct().getProductType() ==
                Product.Type.CHOICE &&
                product.getSelectedChoices() != null &&
                !product.getSelectedChoices()!!.isEmpty() &&
                product.getSelectedChoices()!![0].getProduct() != null) {
                text = product.getSelectedChoices()!![0].getProduct()
                    .getProductName()
            } else {
                text = product.getProduct().getProductName()
            }
        } catch (nullPointerException: NullPointerException) {
            text = ""
        }
        return text
    }

    /**
     * The short label names one item, so "more" shows the count minus one; 4 items show 3 more,
     * and 1 item or none hides the line.
     */
    private fun setOrderShortMoreText() {
        if (mItemCount > 1) {
            mOrderDataMore.visibility = View.VISIBLE
            mOrderDataMore.text = getString(
                R.string.order_confirmation_more,
                mItemCount - 1)
        } else {
            mOrderDataMore.visibility = View.GONE
        }
    }

    /**
     * Returns the first non-empty product name among plain cart products. Failing that, each
     * promotion is checked after its loop, so the last product name in that promotion is the one
     * tested. After that, offer products are checked one by one. Any NullPointerException gives
     * "".
     */
    private fun getOrderLabel(): String {
        var label: String = ""
        try {
            for (product: CartProduct in mCheckedOutOrder!!.getBaseCart().getCartProducts()) {
                label = product.getProduct()
                    .getProductName()
                if (!label.isEmpty()) {
                    return label
                }
            }
            for (promotion: CartPromotion in mCheckedOutOrder!!.getBaseCart().getCartPromotions()) {
                val promoProducts: List<CartProduct> = getSubProducts(promotion)
                for (promoProduct: CartProduct in promoProducts) {
                    label = promoProduct.getProduct()
                        .getProductName()
                }
                if (!label.isEmpty()) {
                    return label
                }
            }
            for (offer: CartOffer in mCheckedOutOrder!!.getBaseCart().getCartOffers()) {
                val offerProducts: List<CartProduct> = getSubProducts(offer)
                for (offerProduct: CartProduct in offerProducts) {
                    label = offerProduct.getProduct()
                        .getProductName()
                    if (!label.isEmpty()) {
                        return label
                    }
                }
            }
        } catch (nullPointerException: NullPointerException) {
            label = ""
        }
        return label
    }

    private fun setOrderShortText() {
        mOrderDataShort.text = this.getOrderLabel()
    }

    private fun getProductText(product: CartProduct): String? {
        val productName: String = getName(product)
        return quantifiedString(productName, product.getQuantity())
    }

    /**
     * Builds "<total> <vat text>" and styles only the part after the space; with a total string of
     * length 5, the three spans run from index 6 to the end.
     */
    private fun setTotalTextSpan() {
        val total: String = getString(R.string.order_confirmation_total)
        val vatIncluded: String = getString(R.string.order_confirmation_vat_included)
        val builder = SpannableStringBuilder(total).append(" ").append(vatIncluded)
        // The font asset is read each time the method runs; the fragment must be attached, because
        // context!! throws otherwise.
        val typeface: Typeface = Typeface.createFromAsset(context!!.assets, "fonts/Speedee-Regular.ttf")
        builder.setSpan(CustomTypefaceSpan(typeface),
            total.length + 1,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.mcd_captions_color)),
            total.length + 1,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.order_payment_details_subtext)),
            total.length + 1,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTotalText.text = builder
    }

    /**
     * Flattens all product sets of the offer into one list, in set order.
     */
    private fun getSubProducts(cartOffer: CartOffer): List<CartProduct> {
        val products: MutableList<CartProduct> = ArrayList()
        for (productSet: ProductSet in cartOffer.getProductSets()) {
            products.addAll(productSet.getProducts())
        }
        return products
    }

    /**
     * Same flattening for promotions, used both for rows and for the short label.
     */
    private fun getSubProducts(cartPromotion: CartPromotion): List<CartProduct> {
        val products: MutableList<CartProduct> = ArrayList()
        for (productSet: ProductSet in cartPromotion.getProductSets()) {
            products.addAll(productSet.getProducts())
        }
        return products
    }

    /**
     * Each selected choice, nested ones included, becomes a choice row priced as type 1 with the
     * parent's quantity.
     */
    private fun addChoices(product: CartProduct) {
        val choices: List<CartProduct> = getAllChoices(product.getChoices())
        for (choice: CartProduct? in choices) {
            if (choice == null) continue
            addProduct(choice, true,product.getQuantity(), 1)
        }
    }

    /**
     * Depth-first: for each choice, takes the first selected option and then recurses into that
     * option's choices. Example: choice A with A1 selected, where A1 has choice B with B1
     * selected, gives [A1, B1]. Choices with no selection are skipped.
     */
    private fun getAllChoices(choices: List<CartProduct>?): List<CartProduct> {
        val allChoices: MutableList<CartProduct> = ArrayList()
        if (choices != null && choices.size > 0) {
            for (i in choices.indices) {
                val selectedChoices: List<CartProduct>? = choices.get(i).getSelectedChoices()
                if (selectedChoices != null && selectedChoices.size > 0) {
                    allChoices.add(selectedChoices.get(0))
                    allChoices.addAll(getAllChoices(selectedChoices.get(0).getChoices()))
                }
            }
        }
        return allChoices
    }

    /**
     * linkedString must occur inside fullString; only that range gets TermsLinkSpan, which
     * receives this fragment.
     */
    private fun setupTermsAndConditions(
        textView: McDTextView,
        fullString: String,
        linkedString: String,
    ) {
        val indexTermsStart: Int = fullString.indexOf(linkedString)
        // When the link text is not found, the plain label is shown with no link.
        if (indexTermsStart < 0) {
            val format: String = "\'%s\' should be a substring of \'%s\'! Cannot link to" +
                    " T&Cs."
            String.format(Locale.US, format, linkedString, fullString)
            textView.text = fullString
            return
        }
        val indexTermsEnd: Int = indexTermsStart + linkedString.length
        if (indexTermsEnd > fullString.length) {
            val format: String = "Index %d overruns string %s of length %d"
            String.format(Locale.US, format, indexTermsEnd, fullString, fullString.length)
            return
        }
        val spannable: SpannableStringBuilder = SpannableStringBuilder(fullString)
        val termsLinkSpan: TermsLinkSpan = TermsLinkSpan(this)
        spannable.setSpan(
            termsLinkSpan,
            indexTermsStart,
            indexTermsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Selected means expanded. Expanding swaps the short summary for the full list and shows the
     * total breakdown only when shouldDisplayTax is false; collapsing restores the summary and the
     * divider.
     */
    private fun toggleDetails() {
        if (mDetailsToggle.isSelected) {
            orderDataShortContainer.visibility = View.VISIBLE
            orderDetailsContainer.visibility = View.GONE
            totalDetailsContainer.visibility = View.GONE
            dividerBeforeTotal.visibility = View.VISIBLE
            mDetailsToggle.setText(R.string.order_confirmation_view_order_details)
        } else {
            orderDataShortContainer.visibility = View.GONE
            orderDetailsContainer.visibility = View.VISIBLE
            if (shouldDisplayTax) {
                totalDetailsContainer.visibility = View.GONE
            } else {
                totalDetailsContainer.visibility = View.VISIBLE
            }
            dividerBeforeTotal.visibility = View.GONE
            mDetailsToggle.setText(R.string.order_confirmation_hide_order_details)
        }
        // Flipped last, so the branch above acts on the state from before the tap.
        mDetailsToggle.setSelected(!mDetailsToggle.isSelected)
    }

    /**
     * Both listened views route here and are told apart by id; other ids are ignored.
     */
    public override fun onClick(view: View) {
        if (view.id == R.id.details_toggle) {
            toggleDetails()
        } else if (view.id == R.id.finish_button) {
            finishPayment()
        }
    }

    /**
     * Passes all check-in values to the helper, which continues the flow from this screen.
     */
    private fun finishPayment() {
        OrderPaymentDetailsHelper.proceedFromPaymentDetails(this,
            saleType,
            mRestaurant,
            mFromScreen,
            checkinLocationNumber,
            phone,
            checkinLocationType)
    }

    /**
     * The screen is filled only for a non-null cart with no exception; otherwise only the activity
     * indicators are stopped.
     */
    override fun onResponse(
        checkoutResponse: Cart?,
        exception: McDException?,
        telemetryData: PerfHttpErrorInfo?,
    ) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        if (checkoutResponse != null && exception == null) {
            setTotalizeResult(checkoutResponse)
        }
    }

    /**
     * A cart that arrives here without an exception is still drawn; any other case is treated as a
     * network error.
     */
    override fun onErrorResponse(
        checkoutResponse: Cart?,
        exception: McDException?,
        telemetryData: PerfHttpErrorInfo?,
    ) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        if (checkoutResponse != null && exception == null) {
            setTotalizeResult(checkoutResponse)
        } else {
            handleNetworkError(telemetryData)
        }
    }

    /**
     * The checkinLocationNumber parameter, not the field, is the one passed to the checkout
     * handler.
     */
    fun handleOrderResponseSuccess(
        checkoutResponse: Cart?,
        checkinLocationNumber: String?,
    ) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        // From here on, taps on the finish button do nothing until handleNetworkError sets the
        // listener again.
        mFinishButton.setOnClickListener(null)
        OrderPaymentDetailsHelper.handleCheckoutResponse(this,
            mFromScreen,
            checkinLocationNumber,
            checkinLocationType,
            checkoutResponse)

    }

    /**
     * The toolbar and progress tracker are set on every resume, and only when the host is a
     * McDBaseActivity.
     */
    override fun onResume() {
        super.onResume()
        val activity: Activity? = activity
        if (activity is McDBaseActivity) {
            (activity as McDBaseActivity).hideToolBarRightIcon()
            (activity as McDBaseActivity).showProgressTrackerWithState(ProgressStateTracker.ProgressState.STATE_THREE)
            (activity as McDBaseActivity).setToolBarLeftIcon(R.drawable.close)
        }
    }

    fun handleNetworkError(telemetryData: PerfHttpErrorInfo?) {
        // Makes the finish button respond again after a failure, so the user can retry.
        mFinishButton.setOnClickListener(this)
        val activity: Activity? = activity
        // A notification is shown only when offline; other failures restore the button silently.
        // The host must be a BaseActivity.
        if (!isConnected()) {
            (activity as BaseActivity).showErrorNotification(R.string.error_no_network_connectivity,
                false,
                true,
                telemetryData,
                AlertType.ERROR)
        }
    }

    /**
     * Each call redraws the whole screen from mCheckedOutOrder; the rows are rebuilt rather than
     * appended because fillViewWithData clears the container and the count first.
     */
    fun setTotalizeResult(totalizeResult: Cart) {
        fillViewWithData()
    }
}
