package com.ralnotra.order.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.order.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The first ordering screens' product details, which the order wall's product list and deep link
 * open ("mcd_product", or the deep link's "prodID"); the first commit holds only its binding
 * (FragmentOrderPdpBinding, of the ordering SDK's CartProduct) and its basket repository. It shows
 * the product from the restaurant's menu, its quantity and its nutrition; Add to bag adds it to the
 * ordering SDK's basket, the basket that the order screen's basket and checkout read, tells the
 * order screens that the order changed (their basket icon shows the bag) and closes.
 */
class OrderProductDetailsActivity : McDBaseActivity() {

    private var quantity = 1
    private val disposables = CompositeDisposable()

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_product_details

    override fun getFragmentContainerId(): Int = R.id.order_pdp_container

    override fun getNavigationActivity(): String = "ORDER_PRODUCT_DETAILS"

    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val productId = (intent.getStringExtra("mcd_product") ?: intent.getStringExtra("prodID"))?.toLongOrNull() ?: return
        findViewById<TextView>(R.id.order_pdp_name).text =
            OrderingManager.getInstance().findProductById(productId)?.productName ?: productId.toString()
        val quantityView = findViewById<TextView>(R.id.quantity)
        quantityView.text = quantity.toString()
        findViewById<View>(R.id.minus).setOnClickListener { if (quantity > 1) quantityView.text = (--quantity).toString() }
        findViewById<View>(R.id.plus).setOnClickListener { quantityView.text = (++quantity).toString() }
        findViewById<View>(R.id.nutrition_ingredient).setOnClickListener {
            val nutritionData = Bundle()
            nutritionData.putLong("product_external_id", productId)
            DataSourceHelper.getNutritionModuleInteractor().launch("ORDER_PRODUCT_NUTRITION",
                Intent().putExtra("ORDER_PRODUCT_NUTRITION_DATA", nutritionData), this, -1,
                AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        }
        findViewById<View>(R.id.order_pdp_add).setOnClickListener {
            val cartProduct = CartProduct()
            cartProduct.setProductCode(productId)
            cartProduct.setQuantity(quantity)
            disposables.add(OrderingManager.getInstance().addProduct(cartProduct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    NotificationCenter.getSharedInstance().postNotification("com.ralnotra.apps.notification.ORDER_CHANGED_NOTIFICATION")
                    setResult(RESULT_OK)
                    finish()
                }, { showErrorNotification(R.string.generic_error_message, false, true, AlertType.ERROR) }))
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
