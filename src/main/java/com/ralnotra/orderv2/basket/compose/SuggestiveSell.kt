/*
 * Shows a product suggestion dialog in Compose by inflating an Android layout chosen from how many
 * suggestions exist, then wiring its buttons and filling its item views. The AndroidView factory
 * runs first: it copies the view model's current suggestions into products, picks the one-, two-
 * or three-item layout and stores the view model. The update block then binds views, sets
 * listeners and fills the items. Selection state lives in selectedProducts and totalPrice, which
 * item taps change and the add-to-order button reads. All four button listeners set the view
 * model's addedFlag to false.
 */
package com.ralnotra.orderv2.basket.compose

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.basket.SuggestiveSellViewModel
import com.ralnotra.orderv2.util.ImageUtils

class SuggestiveSell {
    /**
     * Assigned inside the AndroidView factory. Every listener and every price format reads it, so
     * nothing else here may run before that factory.
     */
    private lateinit var suggestiveSellViewModel: SuggestiveSellViewModel
    /**
     * Empty until the factory fills it. Its size picks both the layout and the single-item or
     * multi-item path.
     */
    private var products: List<LightProduct> = ArrayList()
    /**
     * A running total kept as a Double and converted with toInt before formatting, so 2.75 is
     * formatted as 2.
     */
    private var totalPrice: Double = 0.0
    /**
     * Holds the products tapped in the multi-item layout. In the single-item layout, the add
     * button adds the one product here just before sending the list.
     */
    private val selectedProducts = mutableListOf<LightProduct>()
    private var addToOrderBtn: McDTextView? = null
    private var noThanksBtn: McDTextView? = null
    private var closeImage: ImageView? = null
    private var closeContainer: LinearLayout? = null
    /**
     * Declared lateinit because only some layouts are bound to a row. populateItems checks
     * isInitialized before reading it.
     */
    private lateinit var layoutItem: LinearLayout

    /**
     * Looks up controls in the freshly inflated view. A field stays null when the layout lacks
     * that id, and the safe calls elsewhere then skip it.
     */
    private fun bindViews(view: View) {
        addToOrderBtn = view.findViewById(R.id.add_to_order)
        noThanksBtn = view.findViewById(R.id.no_thanks)
        closeImage = view.findViewById(R.id.img_close)
        closeContainer = view.findViewById(R.id.layout_close_container)
        // Only the two- and three-item layouts have a layout_item row; the single-item layout
        // leaves it unbound, and larger counts use the three-item layout.
        when (products.size) {
            1 -> {}
            2, 3 -> layoutItem = view.findViewById(R.id.layout_item)
            else -> layoutItem = view.findViewById(R.id.layout_item)
        }
    }

    /**
     * Adding to the order hands selectedProducts to the view model first and only then sets
     * addedFlag to false.
     */
    private fun setClickListeners() {
        addToOrderBtn?.setOnClickListener {
            if (products.size == 1) {
                selectedProducts.add(products[0])
            }
            suggestiveSellViewModel.addProductToBasket(selectedProducts)
            suggestiveSellViewModel.addedFlag.value = false
        }
        noThanksBtn?.setOnClickListener {
            suggestiveSellViewModel.addedFlag.value = false
        }
        closeContainer?.setOnClickListener {
            suggestiveSellViewModel.addedFlag.value = false
        }
        closeImage?.setOnClickListener {
            suggestiveSellViewModel.addedFlag.value = false
        }
    }

    /**
     * Delegates to the view model's formatPrice, so it needs the view model that the factory sets.
     */
    fun formatTotalPrice(totalPrice: Int): String {
        return suggestiveSellViewModel.formatPrice(totalPrice)
    }

    /**
     * One product uses the single-item layout's own ids. Any other count fills the child rows of
     * layoutItem.
     */
    private fun populateSuggestions(view: View) {
        if (products.size == 1) {
            populateSingleItem(view)
        } else {
            populateItems()
        }
    }

    fun populateSingleItem(view: View) {
        val suggestiveImg: ImageView = view.findViewById(R.id.suggestive_image)
        val suggestiveName: McDTextView = view.findViewById(R.id.item_suggestive_name)
        val suggestivePrice: McDTextView = view.findViewById(R.id.item_price_calories)
        // The shown name comes from localization and the shown price from calculatePrice. The
        // total below instead adds the raw price field.
        suggestiveName.text = products[0].localization.name
        suggestivePrice.text = formatTotalPrice(products[0].calculatePrice())
        val image = products[0].localization.image
        // The image name gets the appendUnderscore270 suffix before it is turned into a URL.
        ImageUtils.loadProductImage(ImageUtils.getImageURL(ImageUtils.appendUnderscore270(image)), suggestiveImg, null)
        // The !! throws if this product has no price.
        totalPrice += products[0].price!!
        addToOrderBtn?.text =
            McDUtils.getString(R.string.add_to_order) + "  " + formatTotalPrice(
                totalPrice.toInt()
            )
    }

    /**
     * Binds each child row of layoutItem to the product at the same index.
     */
    fun populateItems() {
        if (!::layoutItem.isInitialized) return
        for (i in 0 until layoutItem.childCount) {
            val product: LightProduct
            if (products.isNotEmpty() && products.size >= i) {
                product = products[i]
            } else {
                break
            }
            // Each child is cast to LinearLayout, so a child of any other type throws
            // ClassCastException.
            val flavorView = layoutItem.getChildAt(i) as LinearLayout
            val suggestiveImg = flavorView.findViewById<ImageView>(R.id.suggestive_image)
            val suggestiveName = flavorView.findViewById<McDTextView>(R.id.item_suggestive_name)
            val suggestivePrice = flavorView.findViewById<McDTextView>(R.id.item_price_calories)
            suggestiveName.text = products[i].localization.name
            suggestivePrice.text = formatTotalPrice(products[i].calculatePrice())
            val image = products[i].localization.image
            val url: String = ImageUtils.getImageURL(ImageUtils.appendUnderscore270(image))
            ImageUtils.loadProductImage(url, suggestiveImg, null)
            // Storing the product in the row's tag lets the shared click handler recover which
            // product was tapped.
            flavorView.tag = product
            // Toggles the tapped product's selection and keeps the running total in sync
            flavorView.setOnClickListener { productView ->
                val layoutSelector = productView.findViewById<LinearLayout>(R.id.layoutSelector)
                // A null tag leaves the selection unchanged, but the add button is still refreshed
                // below.
                if (productView.tag != null) {
                    val tappedProduct = productView.tag as LightProduct
                    if (!selectedProducts.contains(tappedProduct)) {
                        layoutSelector.isEnabled = true
                        selectedProducts.add(tappedProduct)
                        layoutSelector.visibility = View.VISIBLE
                        // The listener captures this row's own image, so half opacity marks this
                        // item as selected.
                        suggestiveImg.alpha = 0.5f
                        // With prices 1.5 and 2.0, tapping both rows gives 3.5, formatted as 3.
                        // Tapping the first row again brings the total back to 2.0.
                        totalPrice += tappedProduct.price!!
                    } else {
                        selectedProducts.remove(tappedProduct)
                        layoutSelector.isEnabled = false
                        layoutSelector.visibility = View.GONE
                        suggestiveImg.alpha = 1f
                        totalPrice -= tappedProduct.price!!
                    }
                }
                if (selectedProducts.size > 0) {
                    addToOrderBtn?.visibility = View.VISIBLE
                    addToOrderBtn?.text =
                        McDUtils.getString(R.string.add_to_order) + "  " + formatTotalPrice(totalPrice.toInt())
                } else {
                    // The button is hidden once the last selection is removed.
                    addToOrderBtn?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Hosts the inflated layout in Compose. The factory creates the view once, and update runs
     * after it and may run again on recomposition, repeating binding, listener setup and
     * population.
     */
    @Composable
    fun SuggestiveSellDialog(suggestiveSellViewModel: SuggestiveSellViewModel) {
        AndroidView(factory = { context: Context ->
            val suggestiveLiveData = suggestiveSellViewModel.suggestions
            if (products.isEmpty() && suggestiveLiveData.value != null) {
                // The list is copied only while products is empty. If the LiveData value is null,
                // products stays empty and the size falls to the else branch below.
                products = suggestiveLiveData.value!!
            }
            val layoutId: Int = when (products.size) {
                1 -> R.layout.fragment_suggestive_sales_one_item_v2
                2 -> R.layout.fragment_suggestive_sales_two_item_v2
                3 -> R.layout.fragment_suggestive_sales_three_item_v2
                else -> R.layout.fragment_suggestive_sales_three_item_v2
            }
            this.suggestiveSellViewModel = suggestiveSellViewModel
            LayoutInflater.from(context).inflate(layoutId, null, false)
        }, update = { view ->
            bindViews(view)
            setClickListeners()
            populateSuggestions(view)
        })
    }
}
