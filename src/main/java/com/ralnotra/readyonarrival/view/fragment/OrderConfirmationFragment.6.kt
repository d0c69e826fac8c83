package com.ralnotra.readyonarrival.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import com.ralnotra.readyonarrival.viewmodel.OrderConfirmationVM
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {

    lateinit var binding: FragmentRoaOrderConfirmationBinding
    lateinit var viewModel: OrderConfirmationVM
    @JvmField var order: Order? = null
    @JvmField var curbsideNumber: String? = null
    @JvmField var restaurant: Restaurant? = null
    @JvmField var podType: Int = 0
    @JvmField var indicatorActive: Boolean = false

    companion object {

        // Puts the store address on a new line when it does not fit the screen width.
        @JvmStatic
        fun aspectSetStoreAddressText(fragment: OrderConfirmationFragment, view: TextView, point: JoinPoint?) {
            val displayWidth = AppCoreUtilsExtended.getScreenWidth()
            if (fragment.restaurant != null && AppCoreUtils.isNotEmpty(fragment.restaurant!!.address.addressLine1)) {
                val storeAddress = fragment.mContext.getString(R.string.roa_at_store) + " " + fragment.restaurant!!.address.addressLine1
                // The single-line text is measured with the view's own paint against the full
                // screen width. For example, if it measures 1200 px on a 1080 px screen, the
                // address moves below the label.
                if (view.paint.measureText(storeAddress) > displayWidth) {
                    view.text = fragment.mContext.getString(R.string.roa_at_store) + "\n" + fragment.restaurant!!.address.addressLine1
                } else {
                    view.text = fragment.mContext.getString(R.string.roa_at_store) + " " + fragment.restaurant!!.address.addressLine1
                }
            }
        }

        @JvmStatic
        fun aspectHandleActivityResult(fragment: OrderConfirmationFragment, requestCode: Int, resultCode: Int, data: Intent?, point: JoinPoint?) {
            // Results other than RESULT_OK are ignored. Codes 1011 and 1013 also need a non-null
            // intent, while 1012 and 1014 do not read it.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1011 && data != null) {
                    fragment.curbsideNumber = data.getStringExtra("CURBSIDE_NUMBER")
                    // Falls back to -1 when the result holds no ORDER_KEY, and that value still
                    // reaches setPickupSlot.
                    val orderKey = data.getIntExtra("ORDER_KEY", -1)
                    val cache = DataSourceHelper.getLocalCacheManagerDataSource()
                    // The cached number is cleared once it has been read from the result, so a
                    // later visit does not reuse it.
                    cache.putString("CURBSIDE_NUMBER", null)
                    fragment.binding.txtEdit.visibility = View.GONE
                    fragment.binding.imgPencil.visibility = View.GONE
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    // After a pod change, an order with a base cart is re-submitted and the method
                    // returns early. indicatorActive and the pickup slot are then left untouched,
                    // and the progress bar stays visible.
                    if (AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                        // When order or its base cart is null, this falls through to the normal
                        // pickup-slot path.
                        if (fragment.order != null && fragment.order?.baseCart != null) {
                            fragment.updateOrderForChangedPod()
                            return
                        }
                    }
                    fragment.indicatorActive = true
                    fragment.setPickupSlot(orderKey)
                } else if (requestCode == 1013 && data != null) {
                    fragment.curbsideNumber = data.getStringExtra("TABLE_NUMBER")
                    val orderKey = data.getIntExtra("ORDER_KEY", -1)
                    val cache = DataSourceHelper.getLocalCacheManagerDataSource()
                    cache.putString("TABLE_NUMBER", null)
                    fragment.binding.clAddress.visibility = View.GONE
                    fragment.binding.imgPencil.visibility = View.GONE
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    fragment.indicatorActive = true
                    fragment.setPickupSlot(orderKey)
                } else if (requestCode == 1012) {
                    AppCoreUtils.setROAIAmAlreadyHereFulfillment(true)
                    fragment.onAlreadyHereSelected()
                } else if (requestCode == 1014) {
                    // The order and the previous pod must be reloaded first, because cancelOrder
                    // works on these fields. The pod is -1 when none was cached.
                    fragment.order = CartViewModel.getInstance().checkedOutOrder
                    fragment.podType = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1)
                    fragment.cancelOrder()
                    // postValue hands the value to observers asynchronously, so they see it after
                    // this method returns.
                    fragment.viewModel.podChanged().postValue(AppCoreUtils.getPostCheckoutPodChanged())
                }
            }
        }

        @JvmStatic
        fun aspectCollectCartProducts(fragment: OrderConfirmationFragment, cartProductWrapper: CartProductWrapper, allProducts: ArrayList<String>, point: JoinPoint?) {
            if (cartProductWrapper.cartProduct.product != null || AppCoreUtils.isNotEmpty(cartProductWrapper.cartProduct.product.productName.longName)) {
                fragment.addProductName(allProducts, cartProductWrapper.cartProduct)
            }

            // Only meals contribute their component products
            var components: List<CartProduct> = ArrayList()
            // Non-meal products keep the empty list, so the loop below adds nothing for them.
            if (cartProductWrapper.cartProduct.product.productType == Product.Type.MEAL) {
                components = cartProductWrapper.cartProduct.components
            }
            for (productComponent in components) {
                fragment.addProductName(allProducts, productComponent)
            }
        }

        @JvmStatic
        fun aspectAttachContext(fragment: OrderConfirmationFragment, context: Context, point: JoinPoint?) {
            // The base onAttach runs before mContext is set; the address and string lookups in
            // this class read mContext.
            fragment.`super$onAttach`(context)
            fragment.mContext = context
        }

        @JvmStatic
        fun aspectrefreshOrderView(fragment: OrderConfirmationFragment, point: JoinPoint?) {
            fragment.binding.curbsideTableServiceGroup.visibility = View.VISIBLE
            fragment.binding.pickupInfoGroup.visibility = View.GONE
            fragment.binding.orderDetailsGroup.visibility = View.GONE
            fragment.binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
            fragment.setTextViewStyle(fragment.binding.orderConfirmationCurbsideTableServiceAddressTextView)
            // A non-empty curbside or table number shows the spinner; otherwise the view-order
            // flow runs directly.
            if (!AppCoreUtils.isEmpty(fragment.curbsideNumber)) {
                fragment.showSpinner()
            } else {
                fragment.onViewOrderClicked()
            }
            fragment.updateFulfillmentViews()
            fragment.updateOrderView()
            fragment.setVisibility(false)
        }

        @JvmStatic
        fun recordTelemetryShowPaymentDetails(fragment: OrderConfirmationFragment, s: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            aspectShowPaymentDetails(fragment, s, joinPoint)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // When no GTManager is available the tracking is skipped, while the aspect work above
            // has already run. Both timing values are passed as zero.
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun recordTelemetryRefreshAfterPodChange(fragment: OrderConfirmationFragment, integer: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            aspectRefreshAfterPodChange(fragment, integer, joinPoint)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun recordTelemetryShowOrderPreppedLayout(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            aspectShowOrderPreppedLayout(fragment, joinPoint)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun recordTelemetryHandleActivityResult(fragment: OrderConfirmationFragment, integer: Int, int: Int, data: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            aspectHandleActivityResult(fragment, integer, int, data, joinPoint)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun recordTelemetrySetStoreAddressText(
            fragment: OrderConfirmationFragment,
            textView: TextView,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint): Any? {
            aspectSetStoreAddressText(fragment, textView, joinPoint)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun recordTelemetryOrderRefreshOrderView(fragment: OrderConfirmationFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            aspectrefreshOrderView(fragment, joinPoint)
            // To capture the telemetry for this task
            val gtm: GTManager? = McDTelemetryManager.Companion.getGTManager()
            gtm?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
