/*
 * Fills the delivery review-and-pay screen from a Cart and keeps it in step with user input.
 * setData writes the subtotal, the tax rows, the fee rows, the discount and finally the total. The
 * phone validators, the tip check and the payment-method renderer then read and write shared
 * state: binding, viewModel, cartTotal, errorMessage and bagFeeProduct. Two orders matter.
 * setTotalPrice must set cartTotal before the payment row is drawn, and a validator must set
 * errorMessage before handleErrorScenarios shows it. Each public method runs its body as a local
 * function between building a join point and passing that join point to McDTelemetryManager.
 */
package com.ralnotra.oneappdelivery.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.address.network.model.CustomerAddress
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CumulatedTaxInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.interfaces.OnErrorNotificationAccessibilityHandler
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.order.model.CartResponse
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.activity.OneAppDeliveryActivity
import com.ralnotra.oneappdelivery.aop.AspectLogging
import com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding
import com.ralnotra.oneappdelivery.model.Resource
import com.ralnotra.oneappdelivery.model.Status
import com.ralnotra.oneappdelivery.util.OneAppDeliveryHelper
import com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Open fragment base whose overridable members hold the order-summary, phone-validation, bag-fee
 * and payment-display logic of the review-and-pay screen. It also supplies viewBehindNotification
 * for OnErrorNotificationAccessibilityHandler. The four lateinit properties must hold values
 * before any method that touches them runs. Reading one unset throws
 * UninitializedPropertyAccessException rather than returning null.
 */
open class ReviewAndPayFlexFragmentExtended : McDSiftBaseFragment(), OnErrorNotificationAccessibilityHandler {
    /**
     * Used as the Context for the ColorStateList lookups in handleErrorScenarios and
     * setBackgroundAccordingPhoneFieldFocus. handleClickableLink also calls replaceFragment on it
     * to open the web page.
     */
    lateinit var deliveryActivity: OneAppDeliveryActivity
    /**
     * setData works on its own parameter and never writes this property. Only
     * updateBagFeePriceAndUi reads it, passing it to setTotalPrice, so it has to be set before a
     * bag-fee update arrives.
     */
    lateinit var cart: Cart
    /**
     * Every view that this class reads or writes is reached through this binding, including the
     * nested order-summary, delivery-tip, delivery-options and delivery-instructions bindings.
     */
    lateinit var binding: FlexReviewPayFragmentBinding
    /**
     * Receives the fee thresholds, the service-fee percentage and the retail-fee flag from setFee.
     * It also supplies the tip-selection error flag, the bag-fee lookups and the currency symbol
     * that getTipValue strips.
     */
    lateinit var viewModel: ReviewAndPayVM
    @JvmField
    var cartTotal = 0.0
    @JvmField
    var errorMessage: String? = null
    @JvmField
    var bagFeeProduct: CartProduct? = null
    @JvmField
    var placeId: String? = null
    @JvmField
    var isFirstPhoneValidation: Boolean = true

    /**
     * Does nothing when cart is null. Otherwise it formats the cart price as the subtotal, sets
     * the tip text and the instructions focus listener, and shows the optional sections. It then
     * fills tax, fees and discount, and calls setTotalPrice last because setTotalPrice updates
     * cartTotal and the visibility of the payment row.
     */
    open fun setData(cart: Cart?) {
        fun setCartTotals(inner: ReviewAndPayFlexFragmentExtended, cart: Cart?, joinPoint: JoinPoint) {
            if (cart != null) {
                // The tax flag is read from configuration on every call, so a change in
                // configuration takes effect on the next setData.
                val shouldDisplayTax = AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.shouldDisplayTax")
                val helper = DataSourceHelper.getProductPriceInteractor()
                // This local cartTotal is the subtotal from the price interactor and shadows the
                // property. The grand total in the cartTotal property is written later by
                // setTotalPrice.
                val cartTotal = helper.getCartPrice(cart)
                inner.binding.reviewAndPayOrderSummaryBinding.reviewAndPaySubtotalValue.text = helper.getPriceWithCurrencyFormat(cartTotal)
                inner.setDeliveryTipDes()
                // A View holds one focus listener, so calling setData again replaces the listener
                // rather than adding a second one.
                inner.binding.reviewAndPayDeliveryInstructionsBinding.reviewAndPayDeliveryInstructionsText.setOnFocusChangeListener { v, hasFocus ->
                    inner.onInstructionsFocusChanged(v, hasFocus)
                }

                // Both optional sections are only ever made visible here, never hidden, so a
                // section shown once stays shown after later setData calls.
                if (AppCoreUtils.isNutritionalInfoEnabled()) {
                    inner.binding.reviewAndPayLinearLayout.visibility = View.VISIBLE
                }

                if (AppCoreUtils.isPrivacyPolicyTextEnabledOnDeliveryOrder()) {
                    inner.binding.reviewAndPayLinearLayoutFour.visibility = View.VISIBLE
                }

                // With tax display off, the single sales-tax row is hidden and setTaxLayout is
                // skipped. With it on, the summed tax is shown first, and setTaxLayout may then
                // hide that row in favour of one row per tax.
                if (!shouldDisplayTax) {
                    inner.binding.reviewAndPayOrderSummaryBinding.salesTaxLayout.visibility = View.GONE
                } else {
                    // The tax total goes through getOrderedItemsPrice before currency formatting,
                    // the same conversion that showOrHideDiscount applies to the discount.
                    val cartTax = DataSourceHelper.getOrderModuleInteractor().getOrderedItemsPrice(cart.totalTax)
                    inner.binding.reviewAndPayOrderSummaryBinding.reviewAndPaySalesTaxValue.text = helper.getPriceWithCurrencyFormat(cartTax)
                    inner.setTaxLayout(cart)
                }
                inner.setFee(cart)
                inner.showOrHideDiscount(cart.totalDiscount)
                inner.setTotalPrice(cart)
            }
        }

        // Wrapper used by every method in this class. makeJP pairs the static part from preClinit
        // with this instance and the arguments. aspectOf is called before the body runs. After the
        // body, the join point, two zero durations and any result go to the telemetry manager. If
        // the body throws, the telemetry call is never reached.
        val joinPoint = Factory.makeJP(setDataJoinPoint, this, this, cart) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        setCartTotals(this, cart, joinPoint)
        // getGtManager may return null. The safe call then skips logging and leaves the method's
        // result unchanged.
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Picks the tip description string: the provider-specific message when getDSPID equals the id
     * checked below, the general message otherwise.
     */
    fun setDeliveryTipDes() {
        fun applyDeliveryTipDescription(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint) {
            if ("doordash" == OneAppDeliveryHelper.getDSPID()) {
                inner.binding.reviewAndPayDeliveryTipBinding.reviewAndPayTipDescriptionText.text =
                    inner.getString(R.string.doordash_delivery_tip_message)
            } else {
                inner.binding.reviewAndPayDeliveryTipBinding.reviewAndPayTipDescriptionText.text = inner.getString(R.string.delivery_tip_message)
            }
        }

        val joinPoint = Factory.makeJP(setDeliveryTipDesJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        applyDeliveryTipDescription(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Focus handler for the delivery-instructions field. It blanks the hint while the field has
     * focus and restores the placeholder string when focus leaves, so the hint never sits under
     * typed text.
     */
    private fun onInstructionsFocusChanged(view: View, hasFocus: Boolean) {
        fun updateInstructionsHint(inner: ReviewAndPayFlexFragmentExtended, v: View, hasFocus: Boolean, joinPoint: JoinPoint) {
            if (hasFocus) {
                inner.binding.reviewAndPayDeliveryInstructionsBinding.reviewAndPayDeliveryInstructionsText.hint = ""
            } else {
                inner.binding.reviewAndPayDeliveryInstructionsBinding.reviewAndPayDeliveryInstructionsText.hint =
                    inner.getStringResource(R.string.flex_instructions_go_here)
            }
        }

        // This is the only handler here that logs with setDataLambdaJoinPoint and
        // logLambdaExecution instead of logMethodExecution.
        val joinPoint = Factory.makeJP(setDataLambdaJoinPoint, this, this, view, hasFocus) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        updateInstructionsHint(this, view, hasFocus, joinPoint)
        McDTelemetryManager.getGtManager()?.logLambdaExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Spreads cart.fees over four summary rows by fee code and passes the fee thresholds,
     * percentage and retail flag to the view model. When isNotEmpty reports no fees, all four rows
     * are hidden. When fees exist, only the rows whose codes appear are updated, and codes outside
     * 1, 2, 3, 5 and 9 are skipped.
     */
    fun setFee(cart: Cart) {
        fun applyCartFees(inner: ReviewAndPayFlexFragmentExtended, cart: Cart, joinPoint: JoinPoint) {
            if (AppCoreUtils.isNotEmpty(cart.fees)) {
                // Running sums for codes 2 and 5. They start at zero on each setFee call, so
                // totals never carry over from an earlier cart.
                var totalDeliveryFee = 0.0
                var originalDeliveryFee = 0.0
                for (fee in cart.fees) {
                    when (fee.code) {
                        // Code 1 fills the small-order row and stores its threshold in the view
                        // model.
                        1 -> {
                            inner.viewModel.setSmallOrderFeeThresold(fee.threshold)
                            inner.updateUIForFee(
                                fee.value,
                                fee.originalValue,
                                inner.binding.reviewAndPayOrderSummaryBinding.originalSmallOrderFee,
                                inner.binding.reviewAndPayOrderSummaryBinding.reviewAndPaySmallOrderFeeTotal,
                                inner.binding.reviewAndPayOrderSummaryBinding.tvSmallOrderPromotionApplied,
                                inner.binding.reviewAndPayOrderSummaryBinding.deliveryFeeLayout
                            )
                        }

                        // Codes 2 and 5 share the delivery row. It is redrawn with the running
                        // sums after each one, so the last redraw shows their total. Example: code
                        // 2 at 3.99 (originally 5.99), then code 5 at 1.00 (originally 1.00). The
                        // row first shows 3.99 against 5.99, then ends at 4.99 against a
                        // struck-through 6.99.
                        2, 5 -> {
                            totalDeliveryFee += fee.value
                            originalDeliveryFee += fee.originalValue
                            inner.updateUIForFee(
                                totalDeliveryFee,
                                originalDeliveryFee,
                                inner.binding.reviewAndPayOrderSummaryBinding.tvOriginalDeliverFeeValue,
                                inner.binding.reviewAndPayOrderSummaryBinding.reviewAndPayDeliveryFeeTotal,
                                inner.binding.reviewAndPayOrderSummaryBinding.tvPromotionApplied,
                                inner.binding.reviewAndPayOrderSummaryBinding.deliveryFeeLayout
                            )
                        }

                        // Code 3 fills the service row and stores both its threshold and its
                        // percentage.
                        3 -> {
                            inner.viewModel.setServiceFeeThresold(fee.threshold)
                            inner.viewModel.setServiceFeePercentage(fee.percentage)
                            inner.updateUIForFee(
                                fee.value,
                                fee.originalValue,
                                inner.binding.reviewAndPayOrderSummaryBinding.tvOriginalServiceFee,
                                inner.binding.reviewAndPayOrderSummaryBinding.reviewAndPayServiceFeeTotal,
                                inner.binding.reviewAndPayOrderSummaryBinding.tvServicePromotionApplied,
                                inner.binding.reviewAndPayOrderSummaryBinding.deliveryFeeLayout
                            )
                        }

                        // Code 9 turns on the retail-fee flag in the view model before filling the
                        // retail row. Only this row shows a formatted zero when its original value
                        // is 0.0; the other three hide instead.
                        9 -> {
                            inner.viewModel.setRetailFeeEnabled(true)
                            inner.updateUIForFee(
                                fee.value,
                                fee.originalValue,
                                inner.binding.reviewAndPayOrderSummaryBinding.originalRetailOrderFee,
                                inner.binding.reviewAndPayOrderSummaryBinding.reviewAndPayRetailOrderFeeTotal,
                                inner.binding.reviewAndPayOrderSummaryBinding.tvRetailOrderPromotionApplied,
                                inner.binding.reviewAndPayOrderSummaryBinding.deliveryFeeLayout
                            )
                        }
                    }
                }
            } else {
                // No fees at all: the service, small-order, delivery and retail rows are all
                // hidden.
                inner.binding.reviewAndPayOrderSummaryBinding.serviceFeeRow.visibility = View.GONE
                inner.binding.reviewAndPayOrderSummaryBinding.smallOrderFeeRow.visibility = View.GONE
                inner.binding.reviewAndPayOrderSummaryBinding.deliveryFeeLayout.visibility = View.GONE
                inner.binding.reviewAndPayOrderSummaryBinding.retailOrderFeeRow.visibility = View.GONE
            }
        }

        val joinPoint = Factory.makeJP(setFeeJoinPoint, this, this, cart) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        applyCartFees(this, cart, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Draws one fee row: the charged amount, an optional struck-through original amount and a
     * promotion label. The parent of discountedFee is made visible first. This brings back a row
     * that an earlier call hid for a zero fee. The zero case is then decided again below.
     */
    fun updateUIForFee(
        deliveryFee: Double,
        originalDeliveryFee: Double,
        originalFee: TextView,
        discountedFee: TextView,
        promotionApplied: TextView,
        rlDeliveryFee: RelativeLayout
    ) {
        fun updatePriceDisplay(
            inner: ReviewAndPayFlexFragmentExtended,
            deliveryFee: Double,
            originalDeliveryFee: Double,
            originalFee: TextView,
            discountedFee: TextView,
            promotionApplied: TextView,
            rlDeliveryFee: RelativeLayout,
            joinPoint: JoinPoint
        ) {
            val originalPriceLabel =
                DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(originalDeliveryFee)
            (discountedFee.parent as ViewGroup).visibility = View.VISIBLE
            val zeroPriceLabel =
                DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(0.0)
            // A promotion applies only when the charged fee is strictly lower than the original.
            // Example: a charged fee of 2.00 against 3.00 shows 3.00 struck through, 2.00 as the
            // fee and the promotion label.
            if (deliveryFee < originalDeliveryFee) {
                originalFee.visibility = View.VISIBLE
                // The strike-through flag is ORed in and is never cleared in this method. When
                // there is no promotion, the original-fee view is hidden instead of un-striking
                // it.
                originalFee.paintFlags = originalFee.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                originalFee.text = originalPriceLabel
                val feePriceLabel =
                    DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(deliveryFee)
                if (deliveryFee == 0.0) {
                    discountedFee.text = zeroPriceLabel
                } else {
                    discountedFee.text = feePriceLabel
                }
                promotionApplied.visibility = View.VISIBLE
            } else {
                // Equal or higher fee: only the original amount is shown. The struck-through
                // original and the promotion label are hidden.
                originalFee.visibility = View.GONE
                promotionApplied.visibility = View.GONE
                discountedFee.text = originalPriceLabel
                // A zero original fee with no promotion hides the whole row for the service,
                // small-order and delivery views, matched by the ids below. Example: service fee
                // 0.0 against 0.0 removes the service row. Any other row, in this class the retail
                // row, instead keeps showing a formatted zero.
                if (originalDeliveryFee == 0.0) {
                    if (originalFee.id == R.id.tvOriginalServiceFee
                        || originalFee.id == R.id.originalSmallOrderFee
                        || originalFee.id == R.id.tvOriginalDeliverFeeValue
                    ) {
                        val parent = discountedFee.parent as ViewGroup
                        parent.visibility = View.GONE
                    } else {
                        discountedFee.text = zeroPriceLabel
                    }
                }
            }
        }

        val joinPoint = Factory.makeJP(
            updateUIForFeeJoinPoint, this, this,
            arrayOf<Any?>(deliveryFee, originalDeliveryFee, originalFee, discountedFee, promotionApplied, rlDeliveryFee)
        ) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        updatePriceDisplay(
            this,
            deliveryFee,
            originalDeliveryFee,
            originalFee,
            discountedFee,
            promotionApplied,
            rlDeliveryFee,
            joinPoint
        )
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Shows the discount row only for a strictly positive amount; zero and negative amounts hide
     * it. The amount goes through getOrderedItemsPrice and currency formatting.
     */
    fun showOrHideDiscount(discount: Double) {
        fun showDiscount(inner: ReviewAndPayFlexFragmentExtended, discount: Double, joinPoint: JoinPoint) {
            if (discount > 0.0) {
                inner.binding.reviewAndPayOrderSummaryBinding.discountLayout.visibility = View.VISIBLE
                val discountedAmount =
                    DataSourceHelper.getOrderModuleInteractor().getOrderedItemsPrice(discount)
                val formattedDiscount =
                    DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(discountedAmount)
                // The minus sign is added here, outside the currency formatting, so that the row
                // reads as a deduction. Example: a discount of 2.50 shows as "-" followed by the
                // formatted 2.50.
                inner.binding.reviewAndPayOrderSummaryBinding.reviewAndPayDiscountValue.text =
                    "-" + formattedDiscount
            } else {
                inner.binding.reviewAndPayOrderSummaryBinding.discountLayout.visibility = View.GONE
            }
        }

        val joinPoint = Factory.makeJP(showOrHideDiscountJoinPoint, this, this, discount) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        showDiscount(this, discount, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Replaces the single sales-tax row with one row per tax, but only when the split-taxes
     * configuration flag is on and cart.cumulatedTaxInfo is non-empty. Otherwise the rows setData
     * already prepared are left unchanged.
     */
    fun setTaxLayout(cart: Cart) {
        fun showCumulatedTaxInfo(inner: ReviewAndPayFlexFragmentExtended, cart: Cart, joinPoint: JoinPoint) {
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.splitTaxes.showCumulatedTaxInfo")
                    && AppCoreUtils.isNotEmpty(cart.cumulatedTaxInfo)
            ) {
                val taxLayout = inner.binding.reviewAndPayOrderSummaryBinding.salesTaxLayout
                val splitTaxLayout = inner.binding.reviewAndPayOrderSummaryBinding.splitTaxLayout
                inner.addTaxLayouts(taxLayout, splitTaxLayout, cart.cumulatedTaxInfo)
            }
        }

        val joinPoint = Factory.makeJP(setTaxLayoutJoinPoint, this, this, cart) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        showCumulatedTaxInfo(this, cart, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Reorders the tax list in place to follow the tax-code order in configuration and returns the
     * same list instance. If that configured order is empty, the input is returned untouched,
     * including null. If the configured order is non-empty, a null list makes the !! below throw.
     */
    fun sortCumulatedTaxInfoss(ecpCumulatedTaxInfo: MutableList<CumulatedTaxInfo>?): MutableList<CumulatedTaxInfo>? {
        fun sortTaxInfos(
            inner: ReviewAndPayFlexFragmentExtended,
            ecpCumulatedTaxInfo: MutableList<CumulatedTaxInfo>?,
            joinPoint: JoinPoint
        ): MutableList<CumulatedTaxInfo>? {
            // Configuration value cast to a list. Each entry's position in this list is the slot
            // its matching tax takes in the output.
            val sortedOrder = AppConfigurationManager.getConfiguration().getValueForKey("user_interface.order.splitTaxes.taxCodes") as List<*>?
            if (!AppCoreUtils.isNotEmpty(sortedOrder)) {
                return ecpCumulatedTaxInfo
            }

            // One slot for each configured code. A tax goes into a slot only when indexOf finds an
            // element equal to getTaxId(), and slots left null are skipped when the list is
            // rebuilt.
            val sortedTaxInfos = arrayOfNulls<CumulatedTaxInfo>(sortedOrder!!.size)
            val unknownTaxInfos = ArrayList<CumulatedTaxInfo>()
            // When two taxes share an id, the later one overwrites the earlier in the same slot,
            // so only the last one stays in the output. Example: configured order [B, A] with
            // input [A1, C1, B1] yields [B1, A1, C1].
            for (info in ecpCumulatedTaxInfo!!) {
                val index = sortedOrder.indexOf(info.getTaxId())
                if (index != -1) {
                    sortedTaxInfos[index] = info
                } else {
                    unknownTaxInfos.add(info)
                }
            }

            // The caller's list is cleared and refilled, so anyone else holding that list sees the
            // new order.
            ecpCumulatedTaxInfo.clear()
            for (taxInfo in sortedTaxInfos) {
                if (taxInfo != null) {
                    ecpCumulatedTaxInfo.add(taxInfo)
                }
            }

            // Taxes whose id is not in the configured order go after the ordered ones, in their
            // original relative order.
            ecpCumulatedTaxInfo.addAll(unknownTaxInfos)

            return ecpCumulatedTaxInfo
        }

        val joinPoint = Factory.makeJP(sortCumulatedTaxInfossJoinPoint, this, this, ecpCumulatedTaxInfo) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val sorted = sortTaxInfos(this, ecpCumulatedTaxInfo, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, sorted)
        return sorted
    }

    /**
     * Shows one inflated summary row per tax in splitTaxLayout, each with its description and
     * formatted value. It hides the single tax row and does nothing when isNotEmpty reports the
     * list empty. sortCumulatedTaxInfoss reorders the caller's list before the rows are built.
     */
    fun addTaxLayouts(taxLayout: View, splitTaxLayout: LinearLayout, cumulatedTaxInfos: MutableList<CumulatedTaxInfo>) {
        fun populateTaxLayouts(
            inner: ReviewAndPayFlexFragmentExtended,
            taxLayout: View,
            splitTaxLayout: LinearLayout,
            cumulatedTaxInfos: MutableList<CumulatedTaxInfo>,
            joinPoint: JoinPoint
        ) {
            if (AppCoreUtils.isNotEmpty(cumulatedTaxInfos)) {
                taxLayout.visibility = View.GONE
                // The container is emptied first, so a repeated setData rebuilds the tax rows
                // instead of stacking duplicates under the old ones.
                splitTaxLayout.removeAllViews()
                // Inflating with a null root means the root layout params of the XML are not
                // applied. addView then gives each row the container's default layout params.
                val inflater = LayoutInflater.from(ApplicationContext.getAppContext())
                for (taxInfo in inner.sortCumulatedTaxInfoss(cumulatedTaxInfos)!!) {
                    if (taxInfo != null) {
                        val taxView = inflater.inflate(R.layout.fragment_tax_summary, null, false) as FrameLayout
                        splitTaxLayout.addView(taxView)
                        // The split container becomes visible only once at least one non-null tax
                        // has been added, so an all-null list leaves it in its previous state.
                        splitTaxLayout.visibility = View.VISIBLE
                        val titleText = taxView.findViewById<McDTextView>(R.id.txt_tax)
                        val taxDescription = taxView.findViewById<McDTextView>(R.id.txt_tax_description)
                        taxDescription.text = taxInfo.taxDescription
                        val taxValue = DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(taxInfo.value)
                        titleText.text = taxValue
                    }
                }
            }
        }

        val joinPoint = Factory.makeJP(
            addTaxLayoutsJoinPoint, this, this,
            arrayOf<Any?>(taxLayout, splitTaxLayout, cumulatedTaxInfos)
        ) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        populateTaxLayouts(this, taxLayout, splitTaxLayout, cumulatedTaxInfos, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Returns true when any cart product fails the basket helper's validity check, or when
     * isProductWithoutErrorsExtended finds any restriction list non-empty. Each invalid product is
     * logged to performance analytics with its UUID, the store id and its validation error code.
     */
    open fun isProductWithErrors(cartResponse: CartResponse): Boolean {
        fun checkProductErrors(inner: ReviewAndPayFlexFragmentExtended, cartResponse: CartResponse, joinPoint: JoinPoint): Boolean {
            var hasAnyError = false
            for (cartProduct in cartResponse.cart.cartProductWrappers) {
                if (DataSourceHelper.getBasketHelperInteractor().hasInvalidProduct(cartProduct.cartProduct)) {
                    hasAnyError = true
                    val productId = cartProduct.cartProduct.cartProductUUID
                    // The store id comes from the CartViewModel singleton. The !! throws if
                    // cartInfo is null, but this line runs only when an invalid product has been
                    // found.
                    val storeId = CartViewModel.getInstance().cartInfo!!.storeId
                    val validationError = cartProduct.cartProduct.validationErrorCode.toString()
                    PerfAnalyticsInteractor.getInstance().logProductValidationError(productId, storeId, validationError, null)
                }
            }
            // The invalid-product result is passed on and can only be widened to true, never reset
            // to false.
            return inner.isProductWithoutErrorsExtended(cartResponse, hasAnyError)
        }

        val joinPoint = Factory.makeJP(isProductWithErrorsJoinPoint, this, this, cartResponse) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = checkProductErrors(this, cartResponse, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Returns true when hasAnyError is already true or any of eight restriction lists on the
     * response is non-empty. The first seven lists are checked in a loop;
     * otherRestrictedProductItems is checked only when the loop found nothing. Example:
     * hasAnyError false, all lists empty except productsOutOfStock gives true.
     */
    fun isProductWithoutErrorsExtended(cartResponse: CartResponse, hasAnyError: Boolean): Boolean {
        fun hasRestrictedProducts(inner: ReviewAndPayFlexFragmentExtended, cartResponse: CartResponse, hasAnyError: Boolean, joinPoint: JoinPoint): Boolean {
            var computedHasError = hasAnyError
            val validationLists = ArrayList<List<*>?>()
            validationLists.add(cartResponse.productsUnavailable)
            validationLists.add(cartResponse.productItemDayPartRestriction)
            validationLists.add(cartResponse.productItemTimeRestriction)
            validationLists.add(cartResponse.productsUnavailableForFulfilment)
            validationLists.add(cartResponse.productItemNotCoincideRestriction)
            validationLists.add(cartResponse.productsOutOfStock)
            validationLists.add(cartResponse.productsTimeRestriction)

            // The loop stops at the first non-empty list because any single hit already makes the
            // result true.
            for (list in validationLists) {
                if (AppCoreUtils.isNotEmpty(list)) {
                    computedHasError = true
                    break
                }
            }

            return if (!computedHasError && AppCoreUtils.isNotEmpty(cartResponse.otherRestrictedProductItems)) {
                true
            } else {
                computedHasError
            }
        }

        val joinPoint = Factory.makeJP(isProductWithoutErrorsExtendedJoinPoint, this, this, cartResponse, hasAnyError) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = hasRestrictedProducts(this, cartResponse, hasAnyError, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Checks the phone field, then the tip selection, in that order. On the first failure it shows
     * the matching error, moves focus and scroll to the field at fault, and returns false. A phone
     * error therefore takes precedence over a tip error. Example: empty phone plus missing tip
     * shows only the empty-phone message.
     */
    open fun isValidPhoneNumberAndTip(): Boolean {
        fun validatePhoneAndTip(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint): Boolean {
            var phoneNumber = if (AppCoreUtils.isEmpty(inner.binding.reviewAndPayPhoneNumberTextField.text)) {
                ""
            } else {
                inner.binding.reviewAndPayPhoneNumberTextField.text.toString()
            }
            // The cached dial code is removed before any check, so the length and format rules
            // apply to the national part of the number only.
            phoneNumber = OneAppDeliveryHelper.getPhoneNumberWithoutCountryCode(
                phoneNumber,
                OneAppDeliveryHelper.getCountryCodeFromCache().dialCode
            )
            // The condition reduces to the 7-to-15 check failing while UK validation is enabled,
            // because the tip flag is only reached when that check already passed. When UK
            // validation is on and this check passes, the exact-length check below must pass as
            // well.
            if (!(inner.isValidInputBetween7to15Digit(phoneNumber) && (inner.isValidInputBetween7to15Digit(phoneNumber) || !inner.viewModel.isDeliveryTipSelectionError()))
                && AppCoreUtils.isValidationForUKPhoneEnabled()
            ) {
                inner.handleErrorScenarios(true)
                inner.binding.reviewAndPayPhoneNumberTextField.requestFocus()
                inner.validateAndScrollToView(inner.binding.reviewAndPayPhoneNumberTextField)
                return false
            }

            // Like the check above, this reduces to isValidInput failing, and the tip flag takes
            // no part. Both validators write errorMessage before returning false, so
            // handleErrorScenarios then shows their message.
            if (!(inner.isValidInput(phoneNumber) && (inner.isValidInput(phoneNumber) || !inner.viewModel.isDeliveryTipSelectionError()))) {
                inner.handleErrorScenarios(true)
                inner.binding.reviewAndPayPhoneNumberTextField.requestFocus()
                inner.validateAndScrollToView(inner.binding.reviewAndPayPhoneNumberTextField)
                return false
            }

            // Reached only with a valid phone number. handDeliveryTipErrorView reads the same flag
            // again and draws the error borders.
            if (inner.viewModel.isDeliveryTipSelectionError()) {
                inner.handDeliveryTipErrorView()
                inner.validateAndScrollToView(inner.binding.reviewAndPayDeliveryTipBinding.deliveryTipContainer)
                return false
            }

            return true
        }

        val joinPoint = Factory.makeJP(isValidPhoneNumberAndTipJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = validatePhoneAndTip(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Shows the phone error state when isShowError is true: error container, invalid tint, icon
     * and error underline. When false it hides those views and sets the tint from the current
     * focus. In both cases the current errorMessage is written as text and content description,
     * and accessibility focus is requested.
     */
    open fun handleErrorScenarios(isShowError: Boolean) {
        fun showPhoneNumberError(inner: ReviewAndPayFlexFragmentExtended, isShowError: Boolean, joinPoint: JoinPoint) {
            if (isShowError) {
                inner.binding.reviewAndPayConstraintLayoutThree.visibility = View.VISIBLE
                inner.binding.reviewAndPayPhoneNumberTextField.backgroundTintList =
                    ContextCompat.getColorStateList(inner.deliveryActivity, R.color.mcd_invalid_input_color)
                inner.binding.reviewAndPayImageViewTwo.visibility = View.VISIBLE
                inner.binding.countryCode.setBackgroundResource(R.drawable.country_code_bottom_line_error)
            } else {
                inner.binding.reviewAndPayConstraintLayoutThree.visibility = View.GONE
                // The restored tint depends on focus: the selected colour while the field is
                // focused, black otherwise, through setBackgroundAccordingPhoneFieldFocus.
                inner.binding.reviewAndPayPhoneNumberTextField.backgroundTintList =
                    inner.setBackgroundAccordingPhoneFieldFocus(inner.binding.reviewAndPayPhoneNumberTextField.isFocused)
                inner.binding.reviewAndPayImageViewTwo.visibility = View.GONE
                inner.binding.countryCode.setBackgroundResource(R.drawable.country_code_bottom_line)
            }
            // These lines run for both show and hide, so a hidden error container still carries
            // the last message and is still made focusable.
            val phoneErrorMessage = inner.binding.tvErrorMessage
            phoneErrorMessage.text = inner.errorMessage
            inner.binding.reviewAndPayConstraintLayoutThree.contentDescription = inner.errorMessage
            inner.binding.reviewAndPayConstraintLayoutThree.isFocusable = true
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(inner.binding.reviewAndPayConstraintLayoutThree, null)
        }

        val joinPoint = Factory.makeJP(handleErrorScenariosJoinPoint, this, this, isShowError) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        showPhoneNumberError(this, isShowError, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Draws the tip error from the view model flag. When the flag is set, the four fixed tip
     * options lose their backgrounds, the "other" option and the container get the error border,
     * and the observable flag is set true. When the flag is clear, only the container background
     * is removed and the observable is set false.
     */
    open fun handDeliveryTipErrorView() {
        fun handDeliveryTipErrorView(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint) {
            if (inner.viewModel.isDeliveryTipSelectionError()) {
                inner.binding.reviewAndPayDeliveryTipBinding.tipOptionOne.background = null
                inner.binding.reviewAndPayDeliveryTipBinding.tipOptionTwo.background = null
                inner.binding.reviewAndPayDeliveryTipBinding.tipOptionThree.background = null
                inner.binding.reviewAndPayDeliveryTipBinding.tipOptionFour.background = null
                inner.binding.reviewAndPayDeliveryTipBinding.tipOptionOther.setBackgroundResource(R.drawable.border_rectangle_error_delivery_tip)
                inner.binding.reviewAndPayDeliveryTipBinding.deliveryTipContainer.setBackgroundResource(R.drawable.border_rectangle_error_delivery_tip)
                inner.viewModel.isDeliveryTipSelectionErrorObserver().set(true)
            } else {
                inner.viewModel.isDeliveryTipSelectionErrorObserver().set(false)
                inner.binding.reviewAndPayDeliveryTipBinding.deliveryTipContainer.background = null
            }
        }

        val joinPoint = Factory.makeJP(handDeliveryTipErrorViewJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        handDeliveryTipErrorView(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Scrolls the review scroll view to the given view. The scroll is posted to run after the
     * layout pass that follows, so that error views made visible just before have already changed
     * the positions it scrolls to.
     */
    fun validateAndScrollToView(view: View) {
        fun validateAndScrollToView(inner: ReviewAndPayFlexFragmentExtended, view: View, joinPoint: JoinPoint) {
            inner.binding.reviewAndPayScrollView.post(Runnable {
                inner.scrollToViewDeferred(view)
            })
        }

        val joinPoint = Factory.makeJP(validateAndScrollToViewJoinPoint, this, this, view) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        validateAndScrollToView(this, view, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Runs inside the posted Runnable with its own lambda static part and logLambdaExecution.
     * view.top is measured from the view's own parent, not from the top of the scroll content.
     */
    private fun scrollToViewDeferred(view: View) {
        fun scrollToView(inner: ReviewAndPayFlexFragmentExtended, view: View, joinPoint: JoinPoint) {
            inner.binding.reviewAndPayScrollView.smoothScrollTo(0, view.top)
        }

        val joinPoint = Factory.makeJP(validateAndScrollToViewLambdaJoinPoint, this, this, view) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        scrollToView(this, view, joinPoint)
        McDTelemetryManager.getGtManager()?.logLambdaExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Looser phone check with empty, format, length and zero rules. Empty text sets the
     * empty-number message. A format-rule mismatch, or 4 or fewer characters after stripping
     * separators, sets the invalid message. A stripped value that parses to zero also fails.
     * Example: "000 0000" passes the length rule but parses to 0, so it fails.
     */
    open fun isValidInputBetween7to15Digit(input: String?): Boolean {
        fun checkPhoneNumberValid(inner: ReviewAndPayFlexFragmentExtended, input: String?, joinPoint: JoinPoint): Boolean {
            if (AppCoreUtils.isEmpty(input)) {
                inner.errorMessage = inner.getString(R.string.empty_phone_number)
                return false
            }
            // Because || short-circuits, the length is checked only after the format rule matched.
            if (!inner.isValidPhoneNumber(input!!) || PhoneNumberUtils.stripSeparators(input).length <= 4) {
                inner.errorMessage = inner.getString(R.string.invalid_phone_number_message)
                return false
            }
            // toLong is reached only after the format rule matched. Stripped text that is not a
            // whole number within Long range throws NumberFormatException here, and this method
            // does not catch it.
            val numericValue = PhoneNumberUtils.stripSeparators(input).toLong()
            return if (numericValue == 0L) {
                inner.errorMessage = inner.getString(R.string.invalid_phone_number_message)
                false
            } else {
                true
            }
        }

        val joinPoint = Factory.makeJP(isValidInputBetween7to15DigitJoinPoint, this, this, input) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = checkPhoneNumberValid(this, input, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Strict phone check. The input must match the format rule, its stripped length must equal
     * OneAppDeliveryHelper.getPhoneNumberLength() exactly, and it must not parse to zero. Example
     * with a length of 10: "555 123 4567" strips to 10 digits and passes, while "555 123 456" has
     * 9 and sets the invalid message.
     */
    open fun isValidInput(input: String?): Boolean {
        fun validatePhoneNumberWithLength(inner: ReviewAndPayFlexFragmentExtended, input: String?, joinPoint: JoinPoint): Boolean {
            if (AppCoreUtils.isEmpty(input)) {
                inner.errorMessage = inner.getString(R.string.empty_phone_number)
                return false
            }
            // The || chain short-circuits, so toLong runs only on input that matched the format
            // rule and has the exact length.
            if (!inner.isValidPhoneNumber(input!!)
                || PhoneNumberUtils.stripSeparators(input).length != OneAppDeliveryHelper.getPhoneNumberLength()
                || PhoneNumberUtils.stripSeparators(input).toLong() == 0L
            ) {
                inner.errorMessage = inner.getString(R.string.invalid_phone_number_message)
                return false
            }
            return true
        }

        val joinPoint = Factory.makeJP(isValidInputJoinPoint, this, this, input) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = validatePhoneNumberWithLength(this, input, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Whole-string match of the input against the regular expression from
     * getPhoneNumberFormatRule. matches() requires the entire input to fit the pattern, unlike
     * find().
     */
    fun isValidPhoneNumber(input: String): Boolean {
        fun matchesPhoneNumberFormat(inner: ReviewAndPayFlexFragmentExtended, input: String, joinPoint: JoinPoint): Boolean {
            // The pattern is compiled on every call, so a changed rule is picked up immediately.
            val pattern = Pattern.compile(OneAppDeliveryHelper.getPhoneNumberFormatRule())
            val matcher = pattern.matcher(input)
            return matcher.matches()
        }

        val joinPoint = Factory.makeJP(isValidPhoneNumberJoinPoint, this, this, input) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = matchesPhoneNumberFormat(this, input, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * When bag fees are enabled for delivery and the cart has products, looks up the bag-fee
     * product by its configured code and passes it to updateBagFeePriceAndUi. If no product
     * matches, a null is passed, and that call leaves the current bag-fee display unchanged.
     */
    open fun checkAndUpdateBagfeeProduct(cart: Cart?) {
        fun checkAndUpdateBagfeeProduct(inner: ReviewAndPayFlexFragmentExtended, cart: Cart?, joinPoint: JoinPoint) {
            if (cart != null && cart.cartProducts != null && OneAppDeliveryHelper.isBagfeeEnableForDelivery()) {
                val bagFeeCartProduct = inner.viewModel.getBagProductFromCartProductList(OneAppDeliveryHelper.getBagFeeProductCode(), cart.cartProducts)
                inner.updateBagFeePriceAndUi(bagFeeCartProduct)
            }
        }

        val joinPoint = Factory.makeJP(checkAndUpdateBagfeeProductJoinPoint, this, this, cart) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        checkAndUpdateBagfeeProduct(this, cart, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Ignores null. A non-null product is stored in bagFeeProduct, its row is drawn and the total
     * is recomputed from the cart property, which must be set by then.
     */
    fun updateBagFeePriceAndUi(bagFeeCartProduct: CartProduct?) {
        fun updateBagFeePriceAndUi(inner: ReviewAndPayFlexFragmentExtended, bagFeeCartProduct: CartProduct?, joinPoint: JoinPoint) {
            if (bagFeeCartProduct != null) {
                inner.bagFeeProduct = bagFeeCartProduct
                inner.updateUIForBagFee()
                inner.setTotalPrice(inner.cart)
            }
        }

        val joinPoint = Factory.makeJP(updateBagFeePriceAndUiJoinPoint, this, this, bagFeeCartProduct) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        updateBagFeePriceAndUi(this, bagFeeCartProduct, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * With bag fees enabled, observes the view model's bag-fee product on the view lifecycle, so
     * every emission updates the price and the total. With them disabled, it only redraws the bag
     * row, which stays hidden unless bagFeeProduct was already set.
     */
    open fun checkAndAddBagFeeToCart() {
        fun observeBagFeeProduct(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint) {
            if (OneAppDeliveryHelper.isBagfeeEnableForDelivery()) {
                // viewLifecycleOwner exists only while the fragment has a view, so this must be
                // called between view creation and destruction. Each call registers another
                // observer.
                inner.viewModel.getBagFeeCartProduct(OneAppDeliveryHelper.getBagFeeProductCode())
                    .observe(inner.viewLifecycleOwner) { product ->
                        inner.updateBagFeePriceAndUi(product)
                    }
            } else {
                inner.updateUIForBagFee()
            }
        }

        val joinPoint = Factory.makeJP(checkAndAddBagFeeToCartJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        observeBagFeeProduct(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Shows an info notification and sends an alert analytics event, but only when the host
     * activity's intent carries IS_ETA_FEE_EXPIRE_UPDATE as true. A missing host, a missing intent
     * or a missing extra all do nothing.
     */
    open fun showNotificationDeliveryFeesChanged() {
        fun notifyDeliveryFeesChanged(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint) {
            // The host activity is cast to BaseActivity to reach showCommonNotification.
            if (inner.getHostActivity() != null && inner.getHostActivity()?.intent != null && inner.getHostActivity()?.intent?.getBooleanExtra("IS_ETA_FEE_EXPIRE_UPDATE", false) == true) {
                (inner.getHostActivity() as BaseActivity)
                    .showCommonNotification(
                        inner.getString(R.string.delivery_fees_changed),
                        R.drawable.ic_alert_warning,
                        AlertType.INFO
                    )
                val message = inner.getStringResource(R.string.delivery_fees_changed)
                // The analytics call uses the same string resource as the notification, with
                // "none" as the code and "Back-End" as the type.
                inner.callAlertEventAnalytics(message, "none", "Back-End")
            }
        }

        val joinPoint = Factory.makeJP(showNotificationDeliveryFeesChangedJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        notifyDeliveryFeesChanged(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Subtotal without the bag fee: the price interactor's cart price minus the bag product's
     * price when one is in the cart. A null cart gives 0.0, so the result is never null despite
     * the nullable type. Example: cart price 12.50 with a bag priced 0.10 gives 12.40.
     */
    open fun getSubTotalPrice(cart: Cart?): Double? {
        fun getSubTotalPrice(inner: ReviewAndPayFlexFragmentExtended, cart: Cart?, joinPoint: JoinPoint): Double? {
            var cartTotal: Double
            if (cart != null) {
                // The bag product is looked up whether or not bag fees are enabled. The price is
                // subtracted only when a matching product exists.
                val bagFeeCartProduct = inner.viewModel.getBagProductFromCartProductList(OneAppDeliveryHelper.getBagFeeProductCode(), cart.cartProducts)
                val bagFeeProductPrice = inner.getBagProductPrice(bagFeeCartProduct)
                cartTotal = DataSourceHelper.getProductPriceInteractor().getCartPrice(cart)
                if (bagFeeCartProduct != null) {
                    cartTotal -= bagFeeProductPrice
                }
            } else {
                cartTotal = 0.0
            }
            return cartTotal
        }

        val joinPoint = Factory.makeJP(getSubTotalPriceJoinPoint, this, this, cart) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = getSubTotalPrice(this, cart, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Sends an alert analytics event. The event name is set in the data layer before
     * trackErrorDetails runs, so the tracked error belongs to that event.
     */
    open fun callAlertEventAnalytics(errorMessage: String?, erroCode: String?, errorType: String?) {
        fun callAlertEventAnalytics(inner: ReviewAndPayFlexFragmentExtended, errorMessage: String?, erroCode: String?, errorType: String?, joinPoint: JoinPoint) {
            val helper = AnalyticsHelper.getInstance()
            helper.setDataLayerValue("event.name", "Home Delivery > Review & Pay > Alert ")
            helper.trackErrorDetails(erroCode, errorMessage, errorType)
        }

        val joinPoint = Factory.makeJP(
            callAlertEventAnalyticsJoinPoint, this, this,
            arrayOf<Any?>(errorMessage, erroCode, errorType)
        ) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        callAlertEventAnalytics(this, errorMessage, erroCode, errorType, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Reads the phone field and the optional delivery instructions, strips the cached dial code,
     * and applies the strict check. A valid number is sent only when the network is available, and
     * the error state is cleared just before sending. An invalid number is passed over silently
     * the first time and shows the error on every later call.
     */
    open fun updateDeliveryPhoneNumber(countryCode: String?, deliveryOption: String?) {
        fun updateDeliveryPhoneNumber(inner: ReviewAndPayFlexFragmentExtended, countryCode: String?, deliveryOption: String?, joinPoint: JoinPoint) {
            var phoneNumber: String
            var deliveryInstructions = ""
            phoneNumber = if (AppCoreUtils.isEmpty(inner.binding.reviewAndPayPhoneNumberTextField.text)) {
                ""
            } else {
                inner.binding.reviewAndPayPhoneNumberTextField.text.toString()
            }
            if (!AppCoreUtils.isEmpty(inner.binding.reviewAndPayDeliveryInstructionsBinding.reviewAndPayDeliveryInstructionsText.text)) {
                deliveryInstructions = inner.binding.reviewAndPayDeliveryInstructionsBinding.reviewAndPayDeliveryInstructionsText.text.toString()
            }
            // The dial code stripped here comes from the cache, while the countryCode parameter is
            // what the server request later puts in front of the number.
            val countryDialCode = OneAppDeliveryHelper.getCountryCodeFromCache().dialCode
            phoneNumber = OneAppDeliveryHelper.getPhoneNumberWithoutCountryCode(phoneNumber, countryDialCode)
            if (inner.isValidInput(phoneNumber)) {
                // Without network the method returns after showing the no-connectivity
                // notification. It neither resets the error state nor sends anything.
                if (!AppCoreUtils.isNetworkAvailable()) {
                    (inner.requireActivity() as McDBaseActivity)
                        .showErrorNotification(
                            com.ralnotra.delivery.R.string.error_no_network_connectivity,
                            false,
                            true,
                            AlertType.ERROR
                        )
                    return
                }
                inner.handleErrorScenarios(false)
                inner.sendDeliveryPhoneNumberToServer(phoneNumber, countryCode, deliveryOption, deliveryInstructions)
            } else if (inner.isFirstPhoneValidation) {
                inner.handleErrorScenarios(false)
                inner.isFirstPhoneValidation = false
            } else {
                // Any invalid number after the first attempt shows the phone error with the
                // message isValidInput just wrote.
                inner.handleErrorScenarios(true)
            }
        }

        val joinPoint = Factory.makeJP(updateDeliveryPhoneNumberJoinPoint, this, this, countryCode, deliveryOption) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        updateDeliveryPhoneNumber(this, countryCode, deliveryOption, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Builds a delivery CustomerAddress from the phone number, the delivery option, the
     * instructions, the configured locale and placeId. It stores the number, option and
     * instructions locally, then sends the address on the IO scheduler and delivers the outcome to
     * SaveDeliveryAddressObserver on the main thread.
     */
    fun sendDeliveryPhoneNumberToServer(phoneNo: String?, countryCode: String?, deliveryOption: String?, instruction: String?) {
        fun sendDeliveryPhoneNumberToServer(
            inner: ReviewAndPayFlexFragmentExtended,
            phoneNo: String?,
            countryCode: String?,
            deliveryOption: String?,
            instruction: String?,
            joinPoint: JoinPoint
        ) {
            val customerAddress = CustomerAddress()
            val addressLocale = AppConfigurationManager.getConfiguration().getLocale().toString()
            // Country code, hyphen, then the number with separators stripped. Example: "+1" and
            // "(555) 123-4567" give "+1-5551234567". A null countryCode is rendered as the text
            // null by the string template.
            val decodedPhoneNumber = "$countryCode-${PhoneNumberUtils.stripSeparators(phoneNo)}"
            customerAddress.phoneNumber = decodedPhoneNumber
            customerAddress.deliveryType = inner.isDeliveryOptionEmpty(deliveryOption)
            customerAddress.deliveryInstructions = instruction
            customerAddress.addressType = "delivery"
            customerAddress.addressLocale = addressLocale
            customerAddress.addressKey = inner.placeId
            customerAddress.placeId = inner.placeId
            // The three values are stored before the request is subscribed, so they are kept even
            // if the server call later fails.
            OneAppDeliveryHelper.persistDeliveryPhoneNumber(PhoneNumberUtils.stripSeparators(phoneNo))
            OneAppDeliveryHelper.persistDeliveryOption(deliveryOption)
            OneAppDeliveryHelper.persistDeliveryInstruction(instruction)
            OneAppDeliveryHelper.addUpdateDeliveryPhoneNo(customerAddress).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    SaveDeliveryAddressObserver(inner))
        }

        val joinPoint = Factory.makeJP(
            sendDeliveryPhoneNumberToServerJoinPoint, this, this,
            arrayOf<Any?>(phoneNo, countryCode, deliveryOption, instruction)
        ) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        sendDeliveryPhoneNumberToServer(this, phoneNo, countryCode, deliveryOption, instruction, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Returns the delivery option unchanged when isNotEmpty accepts it. Otherwise it returns the
     * literal "10", which sendDeliveryPhoneNumberToServer stores as deliveryType.
     */
    fun isDeliveryOptionEmpty(deliveryOption: String?): String? {
        fun isDeliveryOptionEmpty(inner: ReviewAndPayFlexFragmentExtended, deliveryOption: String?, joinPoint: JoinPoint): String? {
            return if (AppCoreUtils.isNotEmpty(deliveryOption)) {
                deliveryOption
            } else {
                "10"
            }
        }

        val joinPoint = Factory.makeJP(isDeliveryOptionEmptyJoinPoint, this, this, deliveryOption) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = isDeliveryOptionEmpty(this, deliveryOption, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Opens the learn-more page. When the learn-more feature is enabled, it opens the configured
     * delivery FAQ URL. Otherwise it opens the URL of the first URLSpan in the disclaimer string
     * resource, and does nothing if that resource carries no link.
     */
    open fun launchLearnMoreDisclaimerModel() {
        fun launchLearnMoreDisclaimerModel(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint) {
            if (AppCoreUtils.isLearnMoreTextAndUrlEnabled()) {
                inner.handleClickableLink(AppConfigurationManager.getConfiguration().getStringForKey("urls.delivery_faq"))
            } else {
                // getText keeps the resource's styling spans, which is what lets a URLSpan be
                // found in it; getString would drop them.
                val urlSpanSpan = SpannableString(inner.requireContext().getText(R.string.payment_disclaimer_learn_more_text))
                val spannable = SpannableStringBuilder(urlSpanSpan)
                val urlSpanArray = spannable.getSpans(0, urlSpanSpan.length, URLSpan::class.java)
                var urlSpan: URLSpan? = null
                if (urlSpanArray.isNotEmpty()) {
                    urlSpan = urlSpanArray[0]
                }
                urlSpan?.let { span ->
                    inner.handleClickableLink(span.url)
                }
            }
        }

        val joinPoint = Factory.makeJP(launchLearnMoreDisclaimerModelJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        launchLearnMoreDisclaimerModel(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Maps a card request state onto the screen. Loading starts the activity indicator. Success
     * renders the returned card, and error renders with no card or account. Both stop every
     * indicator. Any other status is ignored.
     */
    open fun handlePaymentCardResponse(paymentCardResource: Resource<PaymentCard>) {
        fun handlePaymentCardResponse(inner: ReviewAndPayFlexFragmentExtended, paymentCardResource: Resource<PaymentCard>, joinPoint: JoinPoint) {
            when (paymentCardResource.status) {
                Status.LOADING -> AppDialogUtilsExtended.startActivityIndicator(inner.requireActivity(), "")
                Status.SUCCESS -> {
                    inner.getChoosePaymentMethodFullDisplayName(paymentCardResource.data, null)
                    AppDialogUtilsExtended.stopAllActivityIndicators()
                }

                Status.ERROR -> {
                    inner.getChoosePaymentMethodFullDisplayName(null, null)
                    AppDialogUtilsExtended.stopAllActivityIndicators()
                }

                else -> {}
            }
        }

        val joinPoint = Factory.makeJP(handlePaymentCardResponseJoinPoint, this, this, paymentCardResource) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        handlePaymentCardResponse(this, paymentCardResource, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Loading shows the indicator. Success starts the Google Pay readiness check with the returned
     * wallet, then stops the indicators. Error only stops them, so the payment label is not
     * redrawn on a wallet failure.
     */
    open fun handlePaymentWalletResponse(paymentWalletResource: Resource<PaymentWallet>) {
        fun handlePaymentWalletResponse(inner: ReviewAndPayFlexFragmentExtended, paymentWalletResource: Resource<PaymentWallet>, joinPoint: JoinPoint) {
            when (paymentWalletResource.status) {
                Status.LOADING -> AppDialogUtilsExtended.startActivityIndicator(inner.requireActivity(), "")
                Status.SUCCESS -> {
                    inner.checkGooglePayPreferredByDefault(paymentWalletResource.data)
                    AppDialogUtilsExtended.stopAllActivityIndicators()
                }

                Status.ERROR -> AppDialogUtilsExtended.stopAllActivityIndicators()
                else -> {}
            }
        }

        val joinPoint = Factory.makeJP(handlePaymentWalletResponseJoinPoint, this, this, paymentWalletResource) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        handlePaymentWalletResponse(this, paymentWalletResource, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Same flow as the card handler, but a successful response is rendered as a payment account
     * instead of a card.
     */
    open fun handleAccountResponse(paymentAccountResource: Resource<PaymentAccount>) {
        fun handleAccountResponse(inner: ReviewAndPayFlexFragmentExtended, paymentAccountResource: Resource<PaymentAccount>, joinPoint: JoinPoint) {
            when (paymentAccountResource.status) {
                Status.LOADING -> AppDialogUtilsExtended.startActivityIndicator(inner.requireActivity(), "")
                Status.SUCCESS -> {
                    inner.getChoosePaymentMethodFullDisplayName(null, paymentAccountResource.data)
                    AppDialogUtilsExtended.stopAllActivityIndicators()
                }

                Status.ERROR -> {
                    inner.getChoosePaymentMethodFullDisplayName(null, null)
                    AppDialogUtilsExtended.stopAllActivityIndicators()
                }

                else -> {}
            }
        }

        val joinPoint = Factory.makeJP(handleAccountResponseJoinPoint, this, this, paymentAccountResource) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        handleAccountResponse(this, paymentAccountResource, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Draws the payment-method row and enables or disables Place Order from cartTotal and the
     * chosen method. The branches are taken in this order: a total of zero or less, Google Pay
     * preferred, then cash or no card, then a card. A card that arrives while cash is selected is
     * therefore not shown.
     */
    open fun getChoosePaymentMethodFullDisplayName(preferredPaymentCard: PaymentCard?, mPreferredPaymentAccount: PaymentAccount?) {
        fun updatePaymentMethodUi(inner: ReviewAndPayFlexFragmentExtended, preferredPaymentCard: PaymentCard?, mPreferredPaymentAccount: PaymentAccount?, joinPoint: JoinPoint) {
            // Nothing to pay: the order can be placed with no payment method, so the row is hidden
            // and the divider shown. This is the same visibility rule as
            // updateNoPaymentCardIfRequired.
            if (inner.cartTotal <= 0.0) {
                AppCoreUtils.enableButton(inner.binding.reviewAndPayPlaceOrderButton)
                inner.binding.reviewAndPayRelativeLayout.visibility = View.GONE
                inner.binding.reviewAndPayDividerView.visibility = View.VISIBLE
                return
            }
            inner.binding.reviewAndPayRelativeLayout.visibility = View.VISIBLE
            inner.binding.reviewAndPayDividerView.visibility = View.GONE
            // Google Pay shows only its icon with empty text and a fixed content description, and
            // enables the button.
            if (GooglePayHelper.getInstance().isGooglePayPreferred()) {
                AppCoreUtils.enableButton(inner.binding.reviewAndPayPlaceOrderButton)
                inner.binding.addNewCard.text = ""
                inner.binding.addNewCard.setCompoundDrawablesWithIntrinsicBounds(R.drawable.google_pay_order_summary, 0, 0, 0)
                inner.binding.reviewAndPayRelativeLayout.contentDescription = "GOOGLE_PAY"
                AnalyticsHelper.getInstance().setPaymentMethod("Google Pay")
            } else if ((inner.requireActivity() as McDBaseActivity).isCashPaymentSelected() || preferredPaymentCard == null) {
                // In the cash-or-no-card branch, a payment account is stored as preferred on the
                // activity and enables the button. The account's variant decides which label and
                // icon are drawn.
                if (mPreferredPaymentAccount != null) {
                    (inner.requireActivity() as McDBaseActivity).setPreferredPaymentAccount(mPreferredPaymentAccount)
                    AppCoreUtils.enableButton(inner.binding.reviewAndPayPlaceOrderButton)
                    var paymentMethodName = ""
                    // The variant is compared with the PAYPAL string resource, ignoring case. The
                    // label joins that string and the nickname with an en dash, in a single line
                    // ellipsized at the end.
                    if (mPreferredPaymentAccount.paymentMethodVariant.equals(inner.getString(R.string.PAYPAL), true)) {
                        paymentMethodName = inner.getString(R.string.PAYPAL) + "\u2013" + mPreferredPaymentAccount.nickName
                        inner.binding.addNewCard.setCompoundDrawablesWithIntrinsicBounds(R.drawable.payment_paypal, 0, 0, 0)
                        inner.binding.addNewCard.maxLines = 1
                        inner.binding.addNewCard.ellipsize = TextUtils.TruncateAt.END
                        inner.binding.addNewCard.text = inner.getString(com.ralnotra.order.R.string.order_summary_pay_with, paymentMethodName)
                        AnalyticsHelper.getInstance().setPaymentMethod("PayPal")
                    } else if (mPreferredPaymentAccount.paymentMethodVariant.equals(inner.getString(R.string.venmo), true)) {
                        // Same label format as the branch above, using the venmo string resource.
                        // Only this branch also stores the label in the local cache under
                        // SELECTED_PAYMENT_METHOD.
                        paymentMethodName = inner.getString(R.string.venmo) + "\u2013" + mPreferredPaymentAccount.nickName
                        inner.binding.addNewCard.setCompoundDrawablesWithIntrinsicBounds(R.drawable.payment_venmo, 0, 0, 0)
                        inner.binding.addNewCard.maxLines = 1
                        inner.binding.addNewCard.ellipsize = TextUtils.TruncateAt.END
                        inner.binding.addNewCard.text = inner.getString(R.string.order_summary_pay_with, paymentMethodName)
                        DataSourceHelper.getLocalCacheManagerDataSource().putString("SELECTED_PAYMENT_METHOD", paymentMethodName)
                        AnalyticsHelper.getInstance().setPaymentMethod("Venmo")
                    } else {
                        // Any other variant is labelled with its first six characters. Example:
                        // "ABCDEFGH" gives "ABCDEF". A variant shorter than six characters throws
                        // StringIndexOutOfBoundsException.
                        val paymentOption = mPreferredPaymentAccount.paymentMethodVariant.substring(0, 6)
                        inner.binding.addNewCard.setCompoundDrawablesWithIntrinsicBounds(R.drawable.klarna_order_summary, 0, 0, 0)
                        inner.binding.addNewCard.text = inner.getString(R.string.order_summary_pay_with, paymentOption)
                        AnalyticsHelper.getInstance().setPaymentMethod("KlarnaPayNow")
                    }
                } else {
                    // No account and no usable card: the row asks the user to choose a payment
                    // method, the icon is cleared and Place Order is disabled.
                    inner.binding.addNewCard.text = inner.getString(R.string.description_choose_payment_method)
                    inner.binding.addNewCard.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    inner.binding.reviewAndPayRelativeLayout.contentDescription = inner.getString(R.string.description_choose_payment_method)
                    AppCoreUtils.disableButton(inner.binding.reviewAndPayPlaceOrderButton)
                }
            } else {
                // A card is stored as preferred on the activity and shown with its interactor
                // display name and card logo. The analytics payment method is taken from the card
                // schema.
                AppCoreUtils.enableButton(inner.binding.reviewAndPayPlaceOrderButton)
                (inner.requireActivity() as McDBaseActivity).setPreferredPaymentCard(preferredPaymentCard)
                val paymentOption = DataSourceHelper.getPaymentModuleInteractor().getPaymentCardDisplayName(preferredPaymentCard)
                val addNewCardText = inner.getString(R.string.order_summary_pay_with, paymentOption)
                inner.binding.addNewCard.text = addNewCardText
                inner.binding.addNewCard.setCompoundDrawablesWithIntrinsicBounds(AppCoreUtils.setCardLogo(preferredPaymentCard), 0, 0, 0)
                inner.binding.reviewAndPayRelativeLayout.contentDescription = addNewCardText
                inner.setAnalyticsPaymentMethod(preferredPaymentCard)
            }
        }

        val joinPoint = Factory.makeJP(
            getChoosePaymentMethodFullDisplayNameJoinPoint, this, this,
            preferredPaymentCard, mPreferredPaymentAccount
        ) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        updatePaymentMethodUi(this, preferredPaymentCard, mPreferredPaymentAccount, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Passes the wallet, the application context, false and a GooglePayReadyCallback to
     * GooglePayHelper.checkIsReadyToPay. What follows is decided inside that callback.
     */
    open fun checkGooglePayPreferredByDefault(response: PaymentWallet?) {
        fun checkGooglePayReadiness(inner: ReviewAndPayFlexFragmentExtended, response: PaymentWallet?, joinPoint: JoinPoint) {
            GooglePayHelper.getInstance().checkIsReadyToPay(
                response,
                inner.requireActivity().applicationContext,
                false,
                GooglePayReadyCallback(inner, response)
            )
        }

        val joinPoint = Factory.makeJP(checkGooglePayPreferredByDefaultJoinPoint, this, this, response) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        checkGooglePayReadiness(this, response, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Shows the payment-method row when cartTotal is above zero. At zero or below it shows the
     * divider instead. setTotalPrice calls this right after updating cartTotal.
     */
    open fun updateNoPaymentCardIfRequired() {
        fun updateSubmitVisibility(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint) {
            if (inner.cartTotal <= 0.0) {
                inner.binding.reviewAndPayRelativeLayout.visibility = View.GONE
                inner.binding.reviewAndPayDividerView.visibility = View.VISIBLE
            } else {
                inner.binding.reviewAndPayRelativeLayout.visibility = View.VISIBLE
                inner.binding.reviewAndPayDividerView.visibility = View.GONE
            }
        }

        val joinPoint = Factory.makeJP(updateNoPaymentCardIfRequiredJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        updateSubmitVisibility(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Stores the card schema as the analytics payment method, then copies the helper's current
     * payment method into transaction.paymentMethod, so the data layer gets whatever value the
     * helper keeps.
     */
    fun setAnalyticsPaymentMethod(preferredPaymentCard: PaymentCard) {
        fun trackPaymentCardAnalytics(inner: ReviewAndPayFlexFragmentExtended, preferredPaymentCard: PaymentCard, joinPoint: JoinPoint) {
            val paymentCardSchema = preferredPaymentCard.schema
            AnalyticsHelper.getInstance().setPaymentMethod(paymentCardSchema)
            AnalyticsHelper.getInstance().setDataLayerValue("transaction.paymentMethod", AnalyticsHelper.getInstance().getPaymentMethod())
        }

        val joinPoint = Factory.makeJP(setAnalyticsPaymentMethodJoinPoint, this, this, preferredPaymentCard) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        trackPaymentCardAnalytics(this, preferredPaymentCard, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Parses the tip back out of the displayed summary text, so the total includes the tip the
     * user sees. Empty text or text that does not parse gives 0.0.
     */
    open fun getTipValue(): Double {
        fun parseDeliveryTipValue(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint): Double {
            var tip = 0.0
            try {
                if (AppCoreUtils.isNotEmpty(inner.binding.reviewAndPayOrderSummaryBinding.tvDeliveryTipValue.text.toString())) {
                    // The currency symbol is removed, commas become dots, and whitespace and any
                    // character other than a digit or dot are dropped. Example: "$ 3,50" with "$"
                    // as symbol becomes 3.5. "1,234.50" becomes "1.234.50", whose parse failure is
                    // caught, giving 0.0. A null currencyType throws a NullPointerException, which
                    // this catch does not handle.
                    tip += inner.binding.reviewAndPayOrderSummaryBinding.tvDeliveryTipValue.text.toString()
                        .replace(inner.viewModel.currencyType!!, "")
                        .replace(",", ".")
                        .replace("\\s".toRegex(), "")
                        .replace("[^\\d.]".toRegex(), "")
                        .trim()
                        .toDouble()
                }
            } catch (e: NumberFormatException) {
                // Only NumberFormatException is caught and logged at debug level, so the tip stays
                // 0.0.
                McDLog.d(e)
            }
            return tip
        }

        val joinPoint = Factory.makeJP(getTipValueJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = parseDeliveryTipValue(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Lays the delivery options out horizontally when getDSPID equals the provider id checked
     * below, and vertically for any other id.
     */
    open fun setDeliveryOptionsLayoutOrientation() {
        fun setDeliveryOptionsLayoutOrientation(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint) {
            if ("doordash" == OneAppDeliveryHelper.getDSPID()) {
                inner.binding.reviewAndPayDeliveryOptionsBinding.deliveryOptionsContainer.orientation = LinearLayout.HORIZONTAL
            } else {
                inner.binding.reviewAndPayDeliveryOptionsBinding.deliveryOptionsContainer.orientation = LinearLayout.VERTICAL
            }
        }

        val joinPoint = Factory.makeJP(setDeliveryOptionsLayoutOrientationJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        setDeliveryOptionsLayoutOrientation(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Returns the tint for the phone field's underline: the selected colour when focused, black
     * otherwise. Both come from deliveryActivity.
     */
    open fun setBackgroundAccordingPhoneFieldFocus(hasFocus: Boolean): ColorStateList? {
        fun getPhoneFocusColorStateList(inner: ReviewAndPayFlexFragmentExtended, hasFocus: Boolean, joinPoint: JoinPoint): ColorStateList? {
            return if (hasFocus) {
                ContextCompat.getColorStateList(inner.deliveryActivity, R.color.delivery_tip_select_background)
            } else {
                ContextCompat.getColorStateList(inner.deliveryActivity, R.color.mcd_black)
            }
        }

        val joinPoint = Factory.makeJP(setBackgroundAccordingPhoneFieldFocusJoinPoint, this, this, hasFocus) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = getPhoneFocusColorStateList(this, hasFocus, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Grand total is the cart's totalValue plus the tip parsed from the screen. It is stored in
     * cartTotal, shown formatted, and then used to set the visibility of the payment row. Example:
     * totalValue 20.00 with "$3.00" displayed as tip gives 23.00.
     */
    open fun setTotalPrice(cart: Cart) {
        fun updateTotalValue(inner: ReviewAndPayFlexFragmentExtended, cart: Cart, joinPoint: JoinPoint) {
            // The tip comes from the summary text, so setDeliveryTipAmount must run first for a
            // new tip to count.
            val tipValue = inner.getTipValue()
            inner.cartTotal = cart.totalValue + tipValue
            inner.binding.reviewAndPayOrderSummaryBinding.reviewAndPayTotalValue.text =
                DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(inner.cartTotal)
            inner.updateNoPaymentCardIfRequired()
        }

        val joinPoint = Factory.makeJP(setTotalPriceJoinPoint, this, this, cart) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        updateTotalValue(this, cart, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Returns 0.0 for a null product. Otherwise it prices the bag through PriceCalorieViewModel,
     * with a quantity of 0 replaced by 1 so that a bag without a quantity is priced as one unit.
     * Negative quantities are passed through unchanged.
     */
    open fun getBagProductPrice(bagProduct: CartProduct?): Double {
        fun getBagProductPrice(inner: ReviewAndPayFlexFragmentExtended, bagProduct: CartProduct?, joinPoint: JoinPoint): Double {
            if (bagProduct == null) {
                return 0.0
            }
            var quantity = bagProduct.quantity
            if (quantity == 0) {
                quantity = 1
            }
            val priceModel = PriceCalorieViewModel(bagProduct.product, quantity, bagProduct)
            return priceModel.getTotalPrice(bagProduct.product)
        }

        val joinPoint = Factory.makeJP(getBagProductPriceJoinPoint, this, this, bagProduct) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val result = getBagProductPrice(this, bagProduct, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * Shows the tip row when the view model reports tips as enabled. An empty tip string displays
     * a formatted zero; any other string is shown as given, and getTipValue later parses it back.
     */
    open fun setDeliveryTipAmount(deliveryTipFee: String?) {
        fun setDeliveryTipAmount(inner: ReviewAndPayFlexFragmentExtended, deliveryTipFee: String?, joinPoint: JoinPoint) {
            inner.binding.reviewAndPayOrderSummaryBinding.deliveryTipLayout.visibility =
                if (inner.viewModel.isDeliveryTipEnabled()) View.VISIBLE else View.GONE
            inner.binding.reviewAndPayOrderSummaryBinding.tvDeliveryTipValue.text = if (AppCoreUtils.isEmpty(deliveryTipFee)) {
                DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(0.0)
            } else {
                deliveryTipFee
            }
        }

        val joinPoint = Factory.makeJP(setDeliveryTipAmountJoinPoint, this, this, deliveryTipFee) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        setDeliveryTipAmount(this, deliveryTipFee, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * Opens a link. With the new payment deep-link feature on, a URL starting with the app scheme
     * checked below goes to DeepLinkRouter, and the method returns. Otherwise it opens the URL in
     * McDWebFragment with slide animations, but only when AppCoreUtils.showDialogIfNoNetwork
     * returns true.
     */
    open fun handleClickableLink(url: String?) {
        fun handleClickableLink(inner: ReviewAndPayFlexFragmentExtended, url: String?, joinPoint: JoinPoint) {
            if (AppCoreUtils.isNewDeeplinkInPaymentSectionEnabled() && url != null && url.startsWith("mcdmobileapp")) {
                val intent = Intent(inner.context, DeepLinkRouter::class.java)
                intent.data = Uri.parse(url)
                inner.startActivity(intent)
                return
            }
            if (AppCoreUtils.showDialogIfNoNetwork(inner.getHostActivity() as BaseActivity?)) {
                (inner.getHostActivity() as McDBaseActivity).showToolBarTitle("")
                val webFragment = McDWebFragment.newInstance(url, true, true, true)
                // The back-stack tag is the simple name of FlexReviewAndPayFragment, not of this
                // class.
                inner.deliveryActivity.replaceFragment(
                    webFragment,
                    FlexReviewAndPayFragment::class.java.simpleName,
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right
                )
            }
        }

        val joinPoint = Factory.makeJP(handleClickableLinkJoinPoint, this, this, url) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        handleClickableLink(this, url, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    /**
     * View returned to OnErrorNotificationAccessibilityHandler: the delivery-details heading. Each
     * read goes through the same join-point logging as the methods.
     */
    override val viewBehindNotification: View
        get() {
        fun getViewBehindNotification(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint): View {
            return inner.binding.reviewAndPayMcDeliveryDetailsHeading
        }

        val joinPoint = Factory.makeJP(getViewBehindNotificationJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val view = getViewBehindNotification(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, view)
        return view
    }

    /**
     * Redraws the bag-fee row from bagFeeProduct: its formatted price from getBagProductPrice and
     * a visible row when it is set, a hidden row when it is null.
     */
    open fun updateUIForBagFee() {
        fun updateBagFeeUi(inner: ReviewAndPayFlexFragmentExtended, joinPoint: JoinPoint) {
            inner.bagFeeProduct?.let {
                val bagFeePriceTotal = DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(inner.getBagProductPrice(it))
                inner.binding.reviewAndPayOrderSummaryBinding.reviewAndPayBagFeeTotal.text = bagFeePriceTotal
                inner.binding.reviewAndPayOrderSummaryBinding.bagFeeLayout.visibility = View.VISIBLE
            } ?: run {
                inner.binding.reviewAndPayOrderSummaryBinding.bagFeeLayout.visibility = View.GONE
            }
        }

        val joinPoint = Factory.makeJP(updateUIForBagFeeJoinPoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        updateBagFeeUi(this, joinPoint)
        McDTelemetryManager.getGtManager()?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    companion object {
        // Static join point descriptions used by the logging aspect around each method.
        lateinit var setDataJoinPoint: JoinPoint.StaticPart
        lateinit var setDeliveryTipDesJoinPoint: JoinPoint.StaticPart
        lateinit var getBagProductPriceJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForFeeJoinPoint: JoinPoint.StaticPart
        lateinit var showOrHideDiscountJoinPoint: JoinPoint.StaticPart
        lateinit var setTaxLayoutJoinPoint: JoinPoint.StaticPart
        lateinit var addTaxLayoutsJoinPoint: JoinPoint.StaticPart
        lateinit var sortCumulatedTaxInfossJoinPoint: JoinPoint.StaticPart
        lateinit var isProductWithErrorsJoinPoint: JoinPoint.StaticPart
        lateinit var isProductWithoutErrorsExtendedJoinPoint: JoinPoint.StaticPart
        lateinit var isValidPhoneNumberAndTipJoinPoint: JoinPoint.StaticPart
        lateinit var handleErrorScenariosJoinPoint: JoinPoint.StaticPart
        lateinit var setDeliveryOptionsLayoutOrientationJoinPoint: JoinPoint.StaticPart
        lateinit var setBackgroundAccordingPhoneFieldFocusJoinPoint: JoinPoint.StaticPart
        lateinit var handDeliveryTipErrorViewJoinPoint: JoinPoint.StaticPart
        lateinit var validateAndScrollToViewJoinPoint: JoinPoint.StaticPart
        lateinit var isValidInputJoinPoint: JoinPoint.StaticPart
        lateinit var isValidInputBetween7to15DigitJoinPoint: JoinPoint.StaticPart
        lateinit var isValidPhoneNumberJoinPoint: JoinPoint.StaticPart
        lateinit var checkAndUpdateBagfeeProductJoinPoint: JoinPoint.StaticPart
        lateinit var updateBagFeePriceAndUiJoinPoint: JoinPoint.StaticPart
        lateinit var checkAndAddBagFeeToCartJoinPoint: JoinPoint.StaticPart
        lateinit var showNotificationDeliveryFeesChangedJoinPoint: JoinPoint.StaticPart
        lateinit var getSubTotalPriceJoinPoint: JoinPoint.StaticPart
        lateinit var callAlertEventAnalyticsJoinPoint: JoinPoint.StaticPart
        lateinit var updateDeliveryPhoneNumberJoinPoint: JoinPoint.StaticPart
        lateinit var sendDeliveryPhoneNumberToServerJoinPoint: JoinPoint.StaticPart
        lateinit var isDeliveryOptionEmptyJoinPoint: JoinPoint.StaticPart
        lateinit var launchLearnMoreDisclaimerModelJoinPoint: JoinPoint.StaticPart
        lateinit var handlePaymentCardResponseJoinPoint: JoinPoint.StaticPart
        lateinit var handlePaymentWalletResponseJoinPoint: JoinPoint.StaticPart
        lateinit var handleAccountResponseJoinPoint: JoinPoint.StaticPart
        lateinit var getChoosePaymentMethodFullDisplayNameJoinPoint: JoinPoint.StaticPart
        lateinit var checkGooglePayPreferredByDefaultJoinPoint: JoinPoint.StaticPart
        lateinit var setTotalPriceJoinPoint: JoinPoint.StaticPart
        lateinit var setAnalyticsPaymentMethodJoinPoint: JoinPoint.StaticPart
        lateinit var handleClickableLinkJoinPoint: JoinPoint.StaticPart
        lateinit var getViewBehindNotificationJoinPoint: JoinPoint.StaticPart
        lateinit var validateAndScrollToViewLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var setDataLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var updateNoPaymentCardIfRequiredJoinPoint: JoinPoint.StaticPart
        lateinit var getTipValueJoinPoint: JoinPoint.StaticPart
        lateinit var setFeeJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForBagFeeJoinPoint: JoinPoint.StaticPart
        lateinit var setDeliveryTipAmountJoinPoint: JoinPoint.StaticPart

        /**
         * Runs preClinit when the companion is initialized, so all 45 static parts are assigned
         * before any method builds a join point from them.
         */
        init {
            preClinit()
        }

        /**
         * Builds one static join point per wrapped method. The name strings in each signature are
         * plain text, independent of the Kotlin declarations, so renaming a method or a parameter
         * does not change what gets logged.
         */
        @JvmStatic
        fun preClinit() {
            // The Factory is tied to this class and a fixed source-name string, which the
            // resulting static parts carry.
            val factory = Factory("ReviewAndPayFlexFragmentExtended.java", ReviewAndPayFlexFragmentExtended::class.java)
            // makeMethodSig takes modifiers, method name, declaring class, colon-separated
            // parameter types and names, exceptions and return type. makeSJP wraps that signature
            // as a method-execution static part.
            setDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setData", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.ordering.network.model.basket.Cart", "cart", "", "void"), 105)
            setDeliveryTipDesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setDeliveryTipDes", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "void"), 155)
            getBagProductPriceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getBagProductPrice", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "bagProduct", "", "double"), 347)
            updateUIForFeeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIForFee", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "double:double:android.widget.TextView:android.widget.TextView:android.widget.TextView:android.widget.RelativeLayout", "discountedDeliveryFee:originalDeliveryFee:originalFee:discountedFee:promotionApplied:rlDeliveryFee", "", "void"), 368)
            showOrHideDiscountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrHideDiscount", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "double", "discount", "", "void"), 409)
            setTaxLayoutJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setTaxLayout", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.ordering.network.model.basket.Cart", "response", "", "void"), 427)
            addTaxLayoutsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addTaxLayouts", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "android.view.View:android.widget.LinearLayout:java.util.List", "taxLayout:splitTaxLayout:cumulatedTaxInfos", "", "void"), 445)
            sortCumulatedTaxInfossJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sortCumulatedTaxInfoss", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.util.List", "ecpCumulatedTaxInfo", "", "java.util.List"), 478)
            isProductWithErrorsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isProductWithErrors", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.mcdcoreapp.order.model.CartResponse", "cartResponse", "", "boolean"), 512)
            isProductWithoutErrorsExtendedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isProductWithoutErrorsExtended", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.mcdcoreapp.order.model.CartResponse:boolean", "cartResponse:hasAnyError", "", "boolean"), 539)
            isValidPhoneNumberAndTipJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isValidPhoneNumberAndTip", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "boolean"), 566)
            handleErrorScenariosJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handleErrorScenarios", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "boolean", "isShowError", "", "void"), 597)
            setDeliveryOptionsLayoutOrientationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setDeliveryOptionsLayoutOrientation", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "void"), 170)
            setBackgroundAccordingPhoneFieldFocusJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setBackgroundAccordingPhoneFieldFocus", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "boolean", "hasFocus", "", "android.content.res.ColorStateList"), 627)
            handDeliveryTipErrorViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handDeliveryTipErrorView", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "void"), 637)
            validateAndScrollToViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateAndScrollToView", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "android.view.View", "view", "", "void"), 657)
            isValidInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isValidInput", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.lang.String", "input", "", "boolean"), 670)
            isValidInputBetween7to15DigitJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isValidInputBetween7to15Digit", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.lang.String", "input", "", "boolean"), 690)
            isValidPhoneNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isValidPhoneNumber", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.lang.String", "phoneNumber", "", "boolean"), 711)
            checkAndUpdateBagfeeProductJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "checkAndUpdateBagfeeProduct", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.ordering.network.model.basket.Cart", "cart", "", "void"), 722)
            updateBagFeePriceAndUiJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateBagFeePriceAndUi", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "bagFeeCartProduct", "", "void"), 736)
            checkAndAddBagFeeToCartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "checkAndAddBagFeeToCart", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "void"), 747)
            showNotificationDeliveryFeesChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showNotificationDeliveryFeesChanged", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "void"), 759)
            getSubTotalPriceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSubTotalPrice", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.ordering.network.model.basket.Cart", "cart", "", "java.lang.Double"), 185)
            callAlertEventAnalyticsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "callAlertEventAnalytics", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.lang.String:java.lang.String:java.lang.String", "errorMessage:erroCode:errorType", "", "void"), 778)
            updateDeliveryPhoneNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "updateDeliveryPhoneNumber", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.lang.String:java.lang.String", "countryCode:deliveryOption", "", "void"), 789)
            sendDeliveryPhoneNumberToServerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendDeliveryPhoneNumberToServer", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "phoneNo:countryCode:deliveryOption:instruction", "", "void"), 821)
            isDeliveryOptionEmptyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isDeliveryOptionEmpty", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.lang.String", "deliveryOption", "", "java.lang.String"), 862)
            launchLearnMoreDisclaimerModelJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "launchLearnMoreDisclaimerModel", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "void"), 873)
            handlePaymentCardResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handlePaymentCardResponse", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.oneappdelivery.model.Resource", "paymentCardResource", "", "void"), 900)
            handlePaymentWalletResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handlePaymentWalletResponse", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.oneappdelivery.model.Resource", "paymentWalletResource", "", "void"), 927)
            handleAccountResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handleAccountResponse", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.oneappdelivery.model.Resource", "paymentAccountResource", "", "void"), 951)
            getChoosePaymentMethodFullDisplayNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getChoosePaymentMethodFullDisplayName", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.account.network.model.PaymentCard:com.ralnotra.androidsdk.account.network.model.PaymentAccount", "preferredPaymentCard:mPreferredPaymentAccount", "", "void"), 977)
            checkGooglePayPreferredByDefaultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkGooglePayPreferredByDefault", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "response", "", "void"), 1070)
            setTotalPriceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setTotalPrice", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.ordering.network.model.basket.Cart", "cartResponse", "", "void"), 207)
            setAnalyticsPaymentMethodJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAnalyticsPaymentMethod", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.account.network.model.PaymentCard", "preferredPaymentCard", "", "void"), 1093)
            handleClickableLinkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handleClickableLink", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.lang.String", "url", "", "void"), 1107)
            getViewBehindNotificationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getViewBehindNotification", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "android.view.View"), 1127)
            validateAndScrollToViewLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$validateAndScrollToView\$1", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "android.view.View", "view", "", "void"), 658)
            setDataLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setData\$0", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "android.view.View:boolean", "v:hasFocus", "", "void"), 118)
            updateNoPaymentCardIfRequiredJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "updateNoPaymentCardIfRequired", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "void"), 219)
            getTipValueJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getTipValue", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "double"), 234)
            setFeeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setFee", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "com.ralnotra.androidsdk.ordering.network.model.basket.Cart", "response", "", "void"), 259)
            updateUIForBagFeeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "updateUIForBagFee", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "", "", "", "void"), 318)
            setDeliveryTipAmountJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setDeliveryTipAmount", "com.ralnotra.oneappdelivery.fragment.ReviewAndPayFlexFragmentExtended", "java.lang.String", "deliveryTipFee", "", "void"), 332)
        }
    }
}
