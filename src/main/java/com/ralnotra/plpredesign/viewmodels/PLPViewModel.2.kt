package com.ralnotra.plpredesign.viewmodels

import android.util.Pair
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.ProductDimension
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DealProductSet
import com.ralnotra.mcdcoreapp.common.model.FilterStoreOutageProducts
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.util.FavoriteProductsHelper
import com.ralnotra.order.util.StoreOutageProductsHelper
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.plpredesign.model.CartProductWrapperWithPrice
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.repositories.PLPRepository
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.reactivestreams.Publisher
import java.util.ArrayList
import java.util.SortedMap
import java.util.TreeMap

/**
 * Screen state for a category's product list. The public fields are read and replaced directly by
 * the companion helpers. It is also notified when favorite items change.
 */
open class PLPViewModel : ViewModel(), AccountFavoriteInteractor.OnFavoriteItemsChangedListener {

    companion object {

        @JvmField
        var productPairPoint: JoinPoint.StaticPart? = null

        @JvmField
        var clearCategoryProductsPoint: JoinPoint.StaticPart? = null

        @JvmField
        var clearCategoryProductsAdvicePoint: JoinPoint.StaticPart? = null

        @JvmField
        var addToCartPoint: JoinPoint.StaticPart? = null

        @JvmField
        var loadPoint: JoinPoint.StaticPart? = null

        @JvmField
        var disclaimerPoint: JoinPoint.StaticPart? = null

        @JvmField
        var resetCollectionsPoint: JoinPoint.StaticPart? = null

        @JvmField
        var disclaimerCheckPoint: JoinPoint.StaticPart? = null

        @JvmField
        var refreshPoint: JoinPoint.StaticPart? = null

        @JvmField
        var notifyPoint: JoinPoint.StaticPart? = null

        @JvmField
        var productCheckPoint: JoinPoint.StaticPart? = null

        @JvmField
        var countLivePoint: JoinPoint.StaticPart? = null

        @JvmField
        var listEmitPoint: JoinPoint.StaticPart? = null

        @JvmField
        var sortedMapEmitPoint: JoinPoint.StaticPart? = null

        @JvmField
        var categoryPublisherPoint: JoinPoint.StaticPart? = null

        @JvmField
        var categoryListSubscribePoint: JoinPoint.StaticPart? = null

        @JvmField
        var appendCustomizationPoint: JoinPoint.StaticPart? = null

        // The *Advice helpers run the matching body and report the call to the telemetry manager.
        @JvmStatic
        fun getSectionIdAtAdvice(model: PLPViewModel, i: Int, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            val o = Conversions.h(getSectionIdAt(model, i, joinPoint))
            // With no telemetry manager, the body still runs and its result is returned untracked.
            // The other advice helpers follow the same pattern.
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, o)
            }
            return o
        }

        // Collects the product ids of the deal (or of the given product codes) and maps each
        // category to its product publisher.
        @JvmStatic
        fun getCategoryPublisherMapperBody(model: PLPViewModel, point: JoinPoint?): Function<McdMenuCategory, Publisher<*>?> {
            val deal = model.deal
            var i = 0
            val products: List<*>?
            if (deal != null) {
                // Only the first product set of the deal is read, so a deal must have at least one
                // set. Products in later sets never reach productIds.
                products = (deal.dealDetails.products[0] as DealProductSet).products
            } else {
                products = model.productCodes
            }
            // With no products, productIds is left as it was rather than cleared. A previous list
            // therefore survives a later call that finds nothing.
            if (!AppCoreUtils.isEmpty(products)) {
                model.productIds = ArrayList()
                while (i < products!!.size) {
                    // Every code must parse as a decimal int. A non-numeric code throws
                    // NumberFormatException before the mapper is returned. Example: "0042" becomes
                    // 42.
                    model.productIds!!.add(Integer.parseInt(products[i] as String))
                    i++
                }
            }
            // The per-category publisher is built lazily, once for each category passed through
            // the returned function.
            return Function { category -> model.getCategoryPublisher(category) }
        }

        @JvmStatic
        fun toCategoryProductFlowAdvice(model: PLPViewModel, category: McdMenuCategory, list: List<*>, point: JoinPoint?,
                                        logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val publisher = toCategoryProductFlow(model, category, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, publisher)
            }
            return publisher
        }

        @JvmStatic
        fun updateCategoryProductsAdvice(model: PLPViewModel, category: McdMenuCategory, list: List<*>, point: JoinPoint?,
                                         logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateCategoryProducts(model, category, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getCategoryPublisherMapperAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                             joinPoint: ProceedingJoinPoint): Any? {
            val function = getCategoryPublisherMapperBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, function)
            }
            return function
        }

        @JvmStatic
        fun getCurrentCategoryIdBody(model: PLPViewModel, point: JoinPoint?): Int {
            return model.currentCategoryId
        }

        @JvmStatic
        fun getCategoryNameBody(model: PLPViewModel, point: JoinPoint?): String? {
            val category = model.category
            if (category != null) {
                return category.categoryName
            }
            // A missing category yields an empty name, never null.
            return ""
        }

        @JvmStatic
        fun getCurrentCategoryIdAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            val o = Conversions.h(getCurrentCategoryIdBody(model, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, o)
            }
            return o
        }

        // True when the item is a product with a dimension that is not offered in the current POD.
        @JvmStatic
        fun isUnavailableInPodBody(model: PLPViewModel, o: Any?, point: JoinPoint?): Boolean {
            if (o is McdProduct) {
                val product = o
                if (product.product != null && product.product.dimensions != null
                    && DataSourceHelper.getOrderModuleInteractor() != null) {
                    // The loop runs over a copy of the dimensions, so later changes to the
                    // product's own list do not affect it.
                    val list = ArrayList(product.product.dimensions)
                    val currentPODType = DataSourceHelper.getOrderModuleInteractor().currentPODType
                    for (dimension: ProductDimension in list) {
                        // The first dimension not offered in the current POD decides the result.
                        // Dimensions without a product are skipped. A non-McdProduct item is
                        // always false.
                        if (dimension.product != null
                            && !AppCoreUtils.isProductAvailableInPOD(dimension.product.pod, currentPODType)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun onCategoryProductsLoadedBody(model: PLPViewModel, category: McdMenuCategory,
                                         list: List<Pair<McdProduct, List<CartProductWrapper>>>, point: JoinPoint?) {
            model.setCategoryProductPairs(category, list)
        }

        @JvmStatic
        fun loadSubCategoriesBody(model: PLPViewModel, point: JoinPoint?) {
            // The disclaimer is reset before any category is subscribed.
            model.resetDisclaimer()
            val observer = SubCategoryObserver(model)
            val list = ArrayList<McdMenuCategory>()
            // category must be set, or the !! throws.
            val subCategories = model.category!!.subCategories
            // A category without subcategories is loaded as itself. Otherwise only its
            // subcategories are loaded and the parent is left out. Example: three subcategories
            // give a list of those three.
            if (if (ListUtils.isEmpty(subCategories)) list.add(model.category!!) else list.addAll(subCategories)) {
                model.subscribeCategories(observer, list)
            }
        }

        @JvmStatic
        fun getCategoryNameAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                  joinPoint: ProceedingJoinPoint): Any? {
            val s = getCategoryNameBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, s)
            }
            return s
        }

        @JvmStatic
        fun getPriceCalorieTextBody(model: PLPViewModel, integer: Int?, point: JoinPoint?): ObservableField<*>? {
            val o = model.getItemAt(integer)
            // A missing item gets a fresh empty field. An item of another type, or a wrapper
            // without a display model, gets null, so callers must handle both.
            if (o != null) {
                if (o is McdProduct) {
                    return o.priceCalorieDisplayModel.mealPriceAndCalorieText
                }
                if (o is CartProductWrapperWithPrice) {
                    val price = o
                    if (price.priceCalorieDisplayModel != null) {
                        return price.priceCalorieDisplayModel.mealPriceAndCalorieText
                    }
                }
                return null
            }
            return ObservableField<Any>()
        }

        @JvmStatic
        fun isUnavailableInPodAdvice(model: PLPViewModel, o: Any?, point: JoinPoint?, logging: AspectLogging?,
                                     joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isUnavailableInPodBody(model, o, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun onCategoryProductsLoadedAdvice(model: PLPViewModel, category: McdMenuCategory,
                                           list: List<Pair<McdProduct, List<CartProductWrapper>>>, point: JoinPoint?,
                                           logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onCategoryProductsLoadedBody(model, category, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun loadSubCategoriesAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            loadSubCategoriesBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getPriceCalorieTextAdvice(model: PLPViewModel, integer: Int?, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            val field = getPriceCalorieTextBody(model, integer, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, field)
            }
            return field
        }

        @JvmStatic
        fun getIndexLiveDataBody(model: PLPViewModel, point: JoinPoint?): MutableLiveData<Int>? {
            // Created on first access, so every later call returns the same instance.
            if (model.indexLiveData == null) {
                model.indexLiveData = MutableLiveData()
            }
            return model.indexLiveData
        }

        // -1 when the other list is filled but differs in size from the given one, else 0.
        @JvmStatic
        fun getItemCountChangeBody(model: PLPViewModel, list: ObservableArrayList<*>?, other: ObservableArrayList<*>?,
                                   point: JoinPoint?): Int {
            // Example: other has 5 entries and list has 4, giving -1. An empty other always gives
            // 0. list must be non-null whenever other has entries.
            if (!AppCoreUtils.isEmpty(other) && other!!.size != list!!.size) {
                return -1
            }
            return 0
        }

        @JvmStatic
        fun getIndexLiveDataAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            val data = getIndexLiveDataBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        fun getCategoryPublisherBody(model: PLPViewModel, category: McdMenuCategory, point: JoinPoint?): Publisher<*> {
            // repository must be set before the first category is mapped, or the !! throws.
            return model.repository!!.getCategoryProducts(category.id).B { list -> model.createCategoryFlow(category, list) }.m0().toFlowable().B(model.getProductPairMapper()).m0()
                .toFlowable().f0(Schedulers.b()).Q(AndroidSchedulers.mainThread()).u { list -> model.onCategoryProductsLoaded(category, list) }
        }

        @JvmStatic
        fun resetCollectionsBody(model: PLPViewModel, point: JoinPoint?) {
            // The copy into previousItems must happen before items is replaced. In the other order
            // it would copy the new empty list. items must be non-null here.
            model.categoryMap = TreeMap()
            ObservableArrayList<Any>().also { model.previousItems = it }.addAll(model.items!!)
            model.items = ObservableArrayList()
            model.categoryIds = ArrayList()
        }

        @JvmStatic
        fun getItemCountChangeAdvice(model: PLPViewModel, list: ObservableArrayList<*>?, other: ObservableArrayList<*>?,
                                     point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val o = Conversions.h(getItemCountChangeBody(model, list, other, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, o)
            }
            return o
        }

        @JvmStatic
        fun getSectionNameBody(model: PLPViewModel, integer: Int?, point: JoinPoint?): String? {
            // -1 means no position. Positions past the end, or items that are not a category
            // header, give an empty name. Example: with items [A, a1], 0 gives A's name and 1
            // gives "".
            return if (integer!! != -1 && !AppCoreUtils.isEmpty(model.items) && integer < model.items!!.size
                && model.items!![integer] is McdMenuCategory
            ) (model.items!![integer] as McdMenuCategory).categoryName else ""
        }

        @JvmStatic
        fun isRefreshingBody(model: PLPViewModel, point: JoinPoint?): Boolean {
            return model.isRefreshing
        }

        @JvmStatic
        fun getCategoryPublisherAdvice(model: PLPViewModel, category: McdMenuCategory, point: JoinPoint?,
                                       logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val publisher = getCategoryPublisherBody(model, category, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, publisher)
            }
            return publisher
        }

        @JvmStatic
        fun resetCollectionsAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            resetCollectionsBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getSectionNameAdvice(model: PLPViewModel, integer: Int?, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            val s = getSectionNameBody(model, integer, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, s)
            }
            return s
        }

        @JvmStatic
        fun getCategoriesBody(model: PLPViewModel, point: JoinPoint?): ObservableArrayList<McdMenuCategory>? {
            return model.categories
        }

        @JvmStatic
        fun isRefreshingAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                               joinPoint: ProceedingJoinPoint): Any? {
            val o = Conversions.booleanObject(isRefreshingBody(model, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, o)
            }
            return o
        }

        @JvmStatic
        @Throws(Exception::class)
        fun emitCategoryItems(map: SortedMap<out Any, out Collection<Any>>, emitter: SingleEmitter<in ObservableArrayList<Any>>) {
            // This method is static, so the join point is built with no this or target.
            val point = Factory.makeJP(sortedMapEmitPoint, null, null, map, emitter)
            emitCategoryItemsAdvice(map, emitter, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun getCategoriesAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                joinPoint: ProceedingJoinPoint): Any? {
            val list = getCategoriesBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, list)
            }
            return list
        }

        // Flattens the map into one list; category headers are only added when there is more than one entry.
        @JvmStatic
        fun emitCategoryItemsBody(map: SortedMap<out Any, out Collection<Any>>, emitter: SingleEmitter<in ObservableArrayList<Any>>,
                                  point: JoinPoint?) {
            val list = ObservableArrayList<Any>()
            // The map is sorted, so sections come out in key order.
            val set = map.entries
            for (entry in map.entries) {
                // Headers appear only when there are at least two categories. Example: A with 2
                // items and B with 1 give [A, a1, a2, B, b1]. A alone gives [a1, a2]. An empty map
                // emits an empty list.
                if (set.size > 1) {
                    list.add(entry.key)
                }
                list.addAll(entry.value)
            }
            emitter.onSuccess(list)
        }

        @JvmStatic
        fun setFavoritesReadyBody(model: PLPViewModel, z: Boolean, point: JoinPoint?) {
            model.isFavoritesReady = z
        }

        @JvmStatic
        fun getCustomizationTextBody(model: PLPViewModel, entry: Map.Entry<Pair<Int, *>, MutableList<CartProductWrapper>?>,
                                     z: Boolean, point: JoinPoint?): String {
            val builder = StringBuilder()
            var value: MutableList<CartProductWrapper>? = entry.value
            if (AppCoreUtils.isNotEmpty(value)) {
                // When the key's first value is 1, the leading wrapper stays in the list and is
                // treated as a customization. Any other value takes it out first.
                if (entry.key.first != 1) {
                    // This removes the wrapper from the entry's own list, so the caller's list is
                    // one shorter afterwards. It also means the wrapper never appears in the
                    // customization string.
                    val wrapper = value!!.removeAt(0)
                    // Example: a quantity of 2 prefixes "2 ". A quantity of 1 adds no prefix.
                    if (entry.key.first == 3 && wrapper.cartProduct.quantity > 1) {
                        builder.append("${wrapper.cartProduct.quantity} ")
                    }
                    val product: Product? = wrapper.cartProduct.product
                    if (product != null && product.productName != null) {
                        // appendProductDetails gets the list after the removal.
                        model.appendProductDetails(product, value, builder)
                    }
                }
                val products: FilterStoreOutageProducts<CartProductWrapper> =
                    StoreOutageProductsHelper.prepareFilteredOutageCartProductWrapper(value)
                // When z is false, only the products left after the store-outage filter are
                // listed. When z is true, every remaining wrapper is listed.
                if (!z) {
                    value = products.availableProducts
                }
                if (!ListUtils.isEmpty(value)) {
                    builder.append(FavoriteProductsHelper.getCustomizationString(value))
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getEnabledLiveBody(model: PLPViewModel, point: JoinPoint?): MutableLiveData<Boolean>? {
            // Created on first access, so observers attached earlier keep receiving updates.
            if (model.enabledLive == null) {
                model.enabledLive = MutableLiveData()
            }
            return model.enabledLive
        }

        @JvmStatic
        fun isLoadingBody(model: PLPViewModel, point: JoinPoint?): Boolean {
            return model.isLoading
        }

        @JvmStatic
        fun emitCategoryItemsAdvice(map: SortedMap<out Any, out Collection<Any>>, emitter: SingleEmitter<in ObservableArrayList<Any>>,
                                    point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            emitCategoryItemsBody(map, emitter, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getCustomizationTextAdvice(model: PLPViewModel, entry: Map.Entry<Pair<Int, *>, MutableList<CartProductWrapper>?>,
                                       z: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            val s = getCustomizationTextBody(model, entry, z, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, s)
            }
            return s
        }

        @JvmStatic
        fun getEnabledLiveAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            val data = getEnabledLiveBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        fun getCategoryNameAtBody(model: PLPViewModel, i: Int, point: JoinPoint?): String? {
            // Any i at or past the end of categories gives an empty name. categories must be
            // non-null.
            if (model.categories!!.size > i) {
                return model.categories!![i].categoryName
            }
            return ""
        }

        @JvmStatic
        fun isLoadingAdvice(model: PLPViewModel, point: JoinPoint?, logging: AspectLogging?,
                            joinPoint: ProceedingJoinPoint): Any? {
            val o = Conversions.booleanObject(isLoadingBody(model, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, o)
            }
            return o
        }

        @JvmStatic
        @Throws(Exception::class)
        fun emitSectionIndices(list: ObservableArrayList<*>, emitter: SingleEmitter<in List<Int>>) {
            val point = Factory.makeJP(listEmitPoint, null, null, list, emitter)
            traceEmit(list, emitter, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun setFavoritesReadyAdvice(model: PLPViewModel, z: Boolean, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            setFavoritesReadyBody(model, z, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun toProductPairBody(model: PLPViewModel, product: McdProduct, point: JoinPoint?): Pair<McdProduct, *> {
            // The product's id must be non-null. It is converted to Int for the favorites lookup.
            val favItemsByProductCode = FavoriteProductsHelper.getFavItemsByProductCode(product.product.id.toInt())
            return Pair(product, favItemsByProductCode)
        }

        @JvmStatic
        fun getCategoryNameAtAdvice(model: PLPViewModel, i: Int, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            val s = getCategoryNameAtBody(model, i, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (manager != null) {
                manager.track(joinPoint, 0L, 0L, s)
            }
            return s
        }

        // Emits, for every item, the index of the section it belongs to.
        @JvmStatic
        fun emitSectionIndicesBody(list: ObservableArrayList<*>, emitter: SingleEmitter<in List<Int>>, point: JoinPoint?) {
            // The first entry is always section 0, whether or not it is a header. Each later
            // header starts the next section.
            val indices = ArrayList<Int>()
            var section = 0
            // An empty list still emits [0].
            indices.add(0)
            var index = 1
            while (index < list.size) {
                // Example: [A, a1, a2, B, b1] gives [0, 0, 0, 1, 1].
                if (list[index] is McdMenuCategory) {
                    section++
                }
                indices.add(section)
                index++
            }
            emitter.onSuccess(indices)
        }
    }

    /**
     * Used as the source of productIds only when no deal is set.
     */
    @JvmField
    var productCodes: ArrayList<String>? = null

    @JvmField
    var productIds: ArrayList<Any>? = null

    @JvmField
    var previousItems: ObservableArrayList<Any>? = null

    @JvmField
    var isFavoritesReady = false

    @JvmField
    var enabledLive: MutableLiveData<Boolean>? = null

    @JvmField
    var adapter: ObservableField<OrderPLPAdapter>? = null

    @JvmField
    var repository: PLPRepository? = null

    /**
     * The map is created without a comparator, so McdMenuCategory keys must be Comparable.
     * Otherwise the first insert throws ClassCastException. Their comparison also sets the section
     * order.
     */
    @JvmField
    var categoryMap: TreeMap<McdMenuCategory, ArrayList<Any>>? = null

    @JvmField
    var items: ObservableArrayList<Any>? = null

    @JvmField
    var categoryIds: MutableList<Int>? = null

    @JvmField
    var isLoading = false

    @JvmField
    var isRefreshing = false

    @JvmField
    var currentCategoryId = 0

    @JvmField
    var categories: ObservableArrayList<McdMenuCategory>? = null

    @JvmField
    var category: McdMenuCategory? = null

    @JvmField
    var indexLiveData: MutableLiveData<Int>? = null

    @JvmField
    var deal: Deal? = null

    @Throws(Exception::class)
    private fun onCategoryProductsLoaded(category: McdMenuCategory, list: List<Pair<McdProduct, List<CartProductWrapper>>>) {
        // The same join point is passed both as the static point and as the proceeding point the
        // advice receives.
        val point = Factory.makeJP(categoryListSubscribePoint, this, this, category, list)
        onCategoryProductsLoadedAdvice(this, category, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Throws(Exception::class)
    private fun getCategoryPublisher(category: McdMenuCategory): Publisher<*>? {
        val point = Factory.makeJP(categoryPublisherPoint, this, this, category)
        return getCategoryPublisherAdvice(this, category, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Publisher<*>?
    }
}
