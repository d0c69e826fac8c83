package com.ralnotra.plpredesign.viewmodels

import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bumptech.glide.Glide
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.nutrition.fragment.util.NutritionDisclaimerHelper
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarInfoUtil
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.order.model.AdvertisableMcdProduct
import com.ralnotra.order.model.McdProduct
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.plpredesign.model.CartProductWrapperWithPrice
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.repositories.PLPRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.SortedMap
import java.util.TreeMap

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * View model for the product list page. Most calls go through a pair of static methods: an Advice
 * method that runs the matching Body method and then reports the call to telemetry. Fields are
 * nullable and must be assigned before the methods that force-unwrap them are used.
 */
open class PLPViewModel : ViewModel(), AccountFavoriteInteractor.OnFavoriteItemsChangedListener {
    @JvmField var disclaimerShown: ObservableField<Boolean>? = null
    @JvmField var positionLiveData: MutableLiveData<Int>? = null
    @JvmField var enabledLive: MutableLiveData<Boolean>? = null
    @JvmField var adapter: ObservableField<OrderPLPAdapter>? = null
    @JvmField var repository: PLPRepository? = null
    @JvmField var categoryMap: TreeMap<McdMenuCategory, ArrayList<Any>>? = null
    @JvmField var items: ObservableArrayList<Any>? = null
    @JvmField var selectionStates: MutableList<ObservableBoolean>? = null
    @JvmField var clickedView: MutableLiveData<View>? = null
    @JvmField var isLoading: Boolean = false
    @JvmField var isRefreshing: Boolean = false
    @JvmField var category: McdMenuCategory? = null
    @JvmField var categoryPosition: MutableLiveData<Int>? = null
    @JvmField var disposables = CompositeDisposable()

    private fun setDisclaimerShown() {
        // The join point carries this instance as both this and target, so the telemetry record
        // names the view model.
        val point = Factory.makeJP(joinPointSetDisclaimerShown, this, this)
        setDisclaimerShownAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        // Static join point descriptors used by the traced calls
        @JvmField var joinPointPairWithFavorites: JoinPoint.StaticPart? = null
        @JvmField var joinPointBuildCategoryOffsets: JoinPoint.StaticPart? = null
        @JvmField var joinPointSubscribeCategoryItems: JoinPoint.StaticPart? = null
        @JvmField var joinPointDisclaimerPlacement: JoinPoint.StaticPart? = null
        @JvmField var joinPointSelectionState: JoinPoint.StaticPart? = null
        @JvmField var joinPointUpdateTitle: JoinPoint.StaticPart? = null
        @JvmField var joinPointLoadProductImage: JoinPoint.StaticPart? = null
        @JvmField var joinPointSubscribeSugarSelections: JoinPoint.StaticPart? = null
        @JvmField var joinPointMoveFavoritesLast: JoinPoint.StaticPart? = null
        @JvmField var joinPointPositionLiveData: JoinPoint.StaticPart? = null
        @JvmField var joinPointRefreshing: JoinPoint.StaticPart? = null
        @JvmField var joinPointIsMatchingSelection: JoinPoint.StaticPart? = null
        @JvmField var joinPointSetDisclaimerShown: JoinPoint.StaticPart? = null
        @JvmField var joinPointLoadAdvertisablePromotions: JoinPoint.StaticPart? = null

        // Around advice: runs the body and reports the call and its result to telemetry
        @JvmStatic
        fun pairWithFavoritesAdvice(model: PLPViewModel, product: McdProduct, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            // The body runs first and its result is passed to trackMethod. Both timing arguments
            // are 0L, so no duration is reported. With no telemetry manager, the result is still
            // returned and nothing is tracked.
            val pair = pairWithFavorites(model, product, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, pair)
            }
            return pair
        }

        @JvmStatic
        fun subscribeCategoryItemsBody(model: PLPViewModel, map: SortedMap<McdMenuCategory, ArrayList<Any>>, point: JoinPoint) {
            model.buildCategoryItems(map).subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.c()).subscribe(CategoryItemsObserver(model))
        }

        @JvmStatic
        fun getDisclaimerPlacementBody(model: PLPViewModel, point: JoinPoint): String? {
            // This placement key must stay equal to the one used by
            // isNutritionDisclaimerEnabledBody, so both look up the same screen.
            return NutritionDisclaimerHelper.getNutritionDisclaimerPlacement("product_list_page")
        }

        @JvmStatic
        fun getSelectionStateBody(model: PLPViewModel, position: Int, point: JoinPoint): ObservableBoolean {
            // An empty list or a position past the end yields a new ObservableBoolean(false). It
            // is not stored, so setting it never reaches selectionStates. Negative positions are
            // not checked: with 3 states, position 3 gives a fresh false, while position -1
            // throws.
            if (!AppCoreUtils.isEmpty(model.selectionStates) && position < model.selectionStates!!.size) {
                return model.selectionStates!![position]
            }
            return ObservableBoolean(false)
        }

        @JvmStatic
        fun buildCategoryOffsetsAdvice(list: ObservableArrayList<Any>, emitter: SingleEmitter<Any>, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // This has no result of its own, so null is tracked and returned. The same applies to
            // every Unit body below.
            buildCategoryOffsets(list, emitter, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateTitleBody(model: PLPViewModel, point: JoinPoint) {
            if (model.category != null) {
                // An empty title is posted when no category is set, so observers never keep a
                // previous category's name.
                model.getTitleLiveData().value = model.category!!.categoryName
            } else {
                model.getTitleLiveData().value = ""
            }
        }

        @JvmStatic
        fun subscribeCategoryItemsAdvice(model: PLPViewModel, map: SortedMap<McdMenuCategory, ArrayList<Any>>, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            subscribeCategoryItemsBody(model, map, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun subscribeSugarSelectionsBody(model: PLPViewModel, list: ObservableArrayList<Any>, point: JoinPoint) {
            model.buildSugarSelections(list).subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.c()).subscribe(SugarSelectionsObserver(model))
        }

        @JvmStatic
        fun getSelectionStateAdvice(model: PLPViewModel, position: Int, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            val state = getSelectionStateBody(model, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, state)
            }
            return state
        }

        @JvmStatic
        fun updateTitleAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            updateTitleBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Moves every pair whose first item passes containsItem to the end of the list
        @JvmStatic
        fun moveFavoritesLastBody(model: PLPViewModel, list: MutableList<Pair<*, *>>, point: JoinPoint) {
            // This is a stable partition. Both the non-matching and the matching pairs keep their
            // relative order. For example, [A, B*, C, D*] with starred items matching becomes [A,
            // C, B*, D*].
            val matching = ArrayList<Pair<*, *>>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next()
                if (model.containsItem(pair.first)) {
                    matching.add(pair)
                    // Removing through the iterator avoids a ConcurrentModificationException. The
                    // list must therefore support removal. An empty list is left unchanged.
                    iterator.remove()
                }
            }
            list.addAll(matching)
        }

        @JvmStatic
        fun getDisclaimerPlacementAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            val placement = getDisclaimerPlacementBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, placement)
            }
            return placement
        }

        @JvmStatic
        fun setDisclaimerShownBody(model: PLPViewModel, point: JoinPoint) {
            // This throws if disclaimerShown has not been assigned.
            model.disclaimerShown!!.set(true)
        }

        @JvmStatic
        fun moveFavoritesLastAdvice(model: PLPViewModel, list: MutableList<Pair<*, *>>, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            moveFavoritesLastBody(model, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getPositionLiveDataBody(model: PLPViewModel, point: JoinPoint): MutableLiveData<Int>? {
            return model.positionLiveData
        }

        @JvmStatic
        fun subscribeSugarSelectionsAdvice(model: PLPViewModel, list: ObservableArrayList<Any>, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            subscribeSugarSelectionsBody(model, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isMatchingSelectionBody(model: PLPViewModel, name: String?, isEnabled: Boolean, selectedName: String?, point: JoinPoint): Boolean {
            // A null selectedName never matches, even when name is also null. A disabled selection
            // never matches, whatever the names.
            val matches = selectedName != null && selectedName == name
            return isEnabled && matches
        }

        @JvmStatic
        fun setDisclaimerShownAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            setDisclaimerShownBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setRefreshingBody(model: PLPViewModel, refreshing: Boolean, point: JoinPoint) {
            // Only the plain flag changes. Nothing observable is notified.
            model.isRefreshing = refreshing
        }

        @JvmStatic
        fun getPositionLiveDataAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            val data = getPositionLiveDataBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        fun getItemsBody(model: PLPViewModel, point: JoinPoint): ObservableArrayList<Any>? {
            return model.items
        }

        @JvmStatic
        fun isMatchingSelectionAdvice(model: PLPViewModel, name: String?, isEnabled: Boolean, selectedName: String?, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so that the same value can be returned as Any and handed to
            // trackMethod.
            val result: Any? = Conversions.booleanObject(isMatchingSelectionBody(model, name, isEnabled, selectedName, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @BindingAdapter("imageUrl", "loadingView")
        @JvmStatic
        fun loadProductImage(view: ImageView, url: String?, loadingView: View) {
            // A binding adapter has no instance, so this and target are null. The view, url and
            // loading view travel as the join point arguments instead.
            val point = Factory.makeJP(joinPointLoadProductImage, null, null, arrayOf<Any?>(view, url, loadingView))
            loadProductImageAdvice(view, url, loadingView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun setRefreshingAdvice(model: PLPViewModel, refreshing: Boolean, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            setRefreshingBody(model, refreshing, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Loads the advertisable promotions when the feature is on, otherwise the existing categories
        @JvmStatic
        fun loadAdvertisablePromotionsBody(model: PLPViewModel, point: JoinPoint) {
            // When the flag is off, categoryMap is passed as it is, which may be null or not yet
            // filled.
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("ordering.advertisablePromotionsEnabled")) {
                val observer = AdvertisablePromotionsObserver(model)
                // This throws if repository is unset. The observer is also handed to disposables,
                // unlike the subscriptions made for category items and sugar selections.
                model.repository!!.getAdvertisablePromotions().subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.c()).subscribe(observer)
                model.disposables.c(observer)
            } else {
                model.loadCategories(model.categoryMap)
            }
        }

        @JvmStatic
        fun getItemsAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            val list = getItemsBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, list)
            }
            return list
        }

        @JvmStatic
        fun handleSugarInfoBody(model: PLPViewModel, item: Any?, point: JoinPoint) {
            // The sugar info source depends on the item type. For WOTD items it is the
            // advertisable product, and for others the regular product.
            val advertisableProduct: Product?
            if (item is McdProduct) {
                val product: McdProduct = item
                // A WOTD McdProduct must also be an AdvertisableMcdProduct. Any other subtype
                // makes this cast throw ClassCastException.
                if (product.isWOTD()) {
                    advertisableProduct = (item as AdvertisableMcdProduct).getAdvertisableProduct()
                } else {
                    advertisableProduct = product.getProduct()
                }
            } else if (item is CartProductWrapperWithPrice) {
                val cartProductWrapper: CartProductWrapper = item.getCartProductWrapper()
                if (cartProductWrapper.isWOTD()) {
                    advertisableProduct = cartProductWrapper.getAdvertisableProduct()
                } else {
                    advertisableProduct = cartProductWrapper.getCartProduct().getProduct()
                }
            } else {
                // Items that are neither McdProduct nor CartProductWrapperWithPrice produce no
                // sugar info, and applySugarInfo is not called.
                advertisableProduct = null
            }
            if (advertisableProduct != null) {
                // The screen name passed here identifies the list screen to SugarInfoUtil.
                model.applySugarInfo(SugarInfoUtil.getSugarModelInfo(advertisableProduct, "productListScreen"))
            }
        }

        // Shows the loading view, hides the image and loads it with a placeholder and error fallback
        @JvmStatic
        fun loadProductImageBody(view: ImageView, url: String?, loadingView: View, point: JoinPoint) {
            // The loading view stays visible and the image stays gone until something changes
            // them. ProductImageListener below receives both views.
            loadingView.visibility = View.VISIBLE
            view.visibility = View.GONE
            // Glide is bound to the view's context, and a null url is passed through to Glide as
            // it is.
            val options = Glide.with(view.context).load(url)
            val placeholder = R.drawable.default_burger_gray
            options.X(placeholder).g()
                    .i(placeholder).B0(ProductImageListener(loadingView, view)).into(view)
        }

        @JvmStatic
        fun loadAdvertisablePromotionsAdvice(model: PLPViewModel, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            loadAdvertisablePromotionsBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun createOrderSingleBody(model: PLPViewModel, price: CartProductWrapperWithPrice, point: JoinPoint): Single<*>? {
            // This throws if repository is unset. The returned Single is not subscribed here.
            return model.repository!!.createOrderSingle(price)
        }

        @JvmStatic
        fun handleSugarInfoAdvice(model: PLPViewModel, item: Any?, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            handleSugarInfoBody(model, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isNutritionDisclaimerEnabledBody(model: PLPViewModel, point: JoinPoint): Boolean {
            // This uses the same screen key as getDisclaimerPlacementBody.
            return NutritionDisclaimerHelper.isNutritionDisclaimerEnabledForScreen("product_list_page")
        }

        @JvmStatic
        fun loadProductImageAdvice(view: ImageView, url: String?, loadingView: View, point: JoinPoint, logging: AspectLogging,
                joinPoint: ProceedingJoinPoint): Any? {
            loadProductImageBody(view, url, loadingView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setEnabledLiveBody(model: PLPViewModel, data: MutableLiveData<Boolean>?, point: JoinPoint) {
            // This replaces the reference itself. Observers attached to the previous LiveData are
            // not moved to the new one.
            model.enabledLive = data
        }
    }
}
