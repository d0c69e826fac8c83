/*
 * Backs the product list page: it builds one flat list that mixes subcategory header rows and
 * product facades, and it keeps two lists in step with it, one mapping each list position to a
 * subcategory index and one holding a focus flag per position. initialize must run first, because
 * it creates the lateinit collections, LiveData objects and adapter, and it loads sugar levy
 * disclaimers. loadProductCategories then resolves the category, and handleResponse builds the
 * list on a background dispatcher before appending it on Main. The adapter reads each row through
 * position-based getters, and clicks pass through a debounce before the position and view are
 * published through LiveData.
 */
package com.ralnotra.orderv2.plpredesign.viewmodels

import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.nutrition.fragment.util.NutritionDisclaimerHelper
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo
import com.ralnotra.orderv2.RestaurantRepo
import com.ralnotra.orderv2.model.MenuConverterV2
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.plpredesign.adapters.MenuCategoryFacade
import com.ralnotra.orderv2.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.ui.model.OutageInfo
import com.ralnotra.orderv2.util.ChannelMenuConverter
import com.ralnotra.orderv2.util.CustomizationHelper
import com.ralnotra.orderv2.util.ImageUtils
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.orderv2.util.deposit.DepositManager
import com.ralnotra.orderv2.util.model.ConditionMenuModification
import com.ralnotra.orderv2.util.product.OutageManager
import com.ralnotra.orderv2.util.product.ProductPriceHelper
import com.ralnotra.orderv2.util.sugarlevy.SugarInfoUtil
import com.ralnotra.orderv2.util.wotd.WrapOfTheDayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TreeMap
import kotlin.properties.Delegates

class PLPViewModel : ViewModel() {

    /**
     * Created on demand by getMenuClick or replaced by setMenuClick; showMenuClick dereferences it
     * with !!, so one of those two must have run before it.
     */
    private var menuClickLiveData: MutableLiveData<Boolean>? = null

    lateinit var categoryId: String
    lateinit var channelId: String
    lateinit var menuId: String
    lateinit var oldChannelMenuConverter: ChannelMenuConverter
    lateinit var menuConverter:  MenuConverterV2
    lateinit var mSelectedPosition: MutableLiveData<Int>
    lateinit var menuCategoryMap: TreeMap<MenuCategory, ArrayList<Any?>>
    /**
     * Holds MenuCategoryFacade header rows and PDPDataFacade products in display order; initialize
     * passes this same instance to OrderPLPAdapter, so items appended later reach the adapter
     * without reassignment.
     */
    lateinit var mProductCategoryCombinedList: ObservableArrayList<Any>
    lateinit var mSubCategoryList: ObservableArrayList<MenuCategory>
    lateinit var mOrderPLPAdapter: ObservableField<OrderPLPAdapter>
    lateinit var mItemClickedViewLiveData: MutableLiveData<View>
    lateinit var mSugarDisclaimers: Map<String, String>
    /**
     * Assigned only in loadSugarLevyDisclaimers when a modification carries a disclaimer;
     * setSugarDisclaimers uses it as the map key.
     */
    lateinit var mSugarLevyKeyString: String
    /**
     * One entry per combined-list position giving the index of the section that position belongs
     * to; filled by buildSubCategoryPositionMapping.
     */
    lateinit var mSubCategoryPositionMappingList: ArrayList<Int>
    /**
     * One flag per combined-list position, each starting true; filled by initItemFocusedStatus.
     */
    lateinit var mItemFocusedStatusList: ArrayList<ObservableBoolean>
    lateinit var mFirstViewPositionLiveData: MutableLiveData<Int>
    lateinit var mFirstViewCategoryIndexForScrolling: MutableLiveData<Int>
    lateinit var wrapOfTheDayManager: WrapOfTheDayManager
    lateinit var outageManager: OutageManager
    lateinit var mCurrentProductListScrollingState: MutableLiveData<Int>
    /**
     * Reading this before initialize sets it to 0 throws, because Delegates.notNull has no
     * default.
     */
    var mSelectedSubCategoryPosition: Int by Delegates.notNull()
    var menuCategoryFacade: MenuCategoryFacade? = null
    var conditionMenuModifications: List<ConditionMenuModification>? = null
    var isExpandedTab = false
    /**
     * elapsedRealtime of the last accepted click; 0 until the first click is accepted.
     */
    var lastClickTime: Long = 0
    val menuCategoryName: String
        get() = if (menuCategoryFacade != null) menuCategoryFacade!!.title else ""
    val currentSubCategoryPosition: Int
        get() = mSelectedSubCategoryPosition
    val nutritionDisclaimerPlacement: String?
        get() = NutritionDisclaimerHelper.getNutritionDisclaimerPlacement(
            "product_list_page")
    val sugarDisclaimer: String?
        get() = if (AppCoreUtils.isNotEmpty(mSugarDisclaimers)) mSugarDisclaimers.values.iterator().next() else ""
    val isNutritionDisclaimerEnabled: Boolean
        get() = NutritionDisclaimerHelper.isNutritionDisclaimerEnabledForScreen(
            "product_list_page"
        )

    /**
     * Appends without clearing, so flag positions match list positions only when this list was
     * empty before the call.
     */
    private fun initItemFocusedStatus() {
        for (item in mProductCategoryCombinedList) {
            //For each element add the true statement for focus status
            mItemFocusedStatusList.add(ObservableBoolean(true))
        }
    }

    /**
     * Stable split that stamps every facade with the given category id and its outage flag, then
     * puts products on outage after all others. For example, A, B, C with only B offline becomes
     * A, C, B; with null codes, every product is marked not on outage and order is kept.
     */
    private fun sortOutageProductsLast(categoryId: String,
                                       productList: List<PDPDataFacade>,
                                       offlineProductCodes: List<String>?): List<PDPDataFacade> {
        val eligibleProductList: MutableList<PDPDataFacade> = ArrayList()
        val offlineProductList: MutableList<PDPDataFacade> = ArrayList()
        for (product in productList) {
            product.setCategoryId(categoryId)
            if (offlineProductCodes != null && offlineProductCodes.contains(product.getProductId())) {
                product.setOnOutage(true)
                offlineProductList.add(product)
            } else {
                product.setOnOutage(false)
                eligibleProductList.add(product)
            }
        }
        if (!offlineProductList.isEmpty()) {
            eligibleProductList.addAll(offlineProductList)
        }
        return eligibleProductList
    }

    /**
     * Stable split that puts active wrap-of-the-day products first. The flag is only ever set to
     * true here, never reset. It runs before sortOutageProductsLast, so an offline wrap-of-the-day
     * product still ends up after the products that are not offline: W, A, B with W and B offline
     * ends as A, W, B.
     */
    private suspend fun sortWotdProduct(productFacadeList: List<PDPDataFacade>, wrapOfTheDayManager: WrapOfTheDayManager): MutableList<PDPDataFacade> {
        val wotdProducts = mutableListOf<PDPDataFacade>()
        val otherProducts = mutableListOf<PDPDataFacade>()

        productFacadeList.forEach { product ->
            if (wrapOfTheDayManager.isActive(product)) {
                product.setWrapOfTheDay(true)
                wotdProducts.add(product)
            } else {
                otherProducts.add(product)
            }
        }

        wotdProducts.addAll(otherProducts)
        return wotdProducts
    }


    /**
     * Returns 0 when the mapping is empty or the position is past its end, so callers get the
     * first section instead of an exception.
     */
    fun mapToSubCategoryPosition(listPosition: Int): Int {
        return if (mSubCategoryPositionMappingList.isEmpty()) {
            0
        } else {
            if (listPosition < mSubCategoryPositionMappingList.size)
                mSubCategoryPositionMappingList[listPosition]
            else
                0
        }
    }

    /**
     * A null index, or one at or past the end, gives null.
     */
    fun getItemAt(index: Int?): Any? {
        return if ((index != null) && (mProductCategoryCombinedList.size > index))
            mProductCategoryCombinedList[index]
        else
            null
    }

    fun getCustomizationDetails(index: Int): String {
        val productDataFacade = getProductAt(index)
        if (isCustomizedProductAt(index) && productDataFacade != null) {
            val customizationDetails: String? = if (productDataFacade.getProductLookup() != null) {
                CustomizationHelper.getCustomizationDetailsCommaSeparatedString(ApplicationContext.getAppContext().resources,
                        CustomizationHelper.getProductSelectedCustomizationList(
                            productDataFacade
                        ))
            } else {
                null
            }
            return customizationDetails.toString()
        }

        return ""
    }

    fun isCustomizedProductAt(index: Int): Boolean {
        getProductAt(index)
        return false
    }

    /**
     * True only for a product on outage, despite the name; onItemClicked treats true as "ignore
     * this click".
     */
    fun isProductEligible(item: Any): Boolean {
        return item is PDPDataFacade && item.isOnOutage()
    }

    /**
     * Compares against the value last stored by selectSubCategory, which initialize starts at 0.
     */
    fun isSelectedSubCategory(positionInMagazineLayout: Int): Boolean {
        return positionInMagazineLayout == mSelectedSubCategoryPosition
    }

    /**
     * True only for products marked by sortWotdProduct; header rows and positions past the end
     * give false.
     */
    fun isReplacementItemAt(position: Int): Boolean {
        val productDataFacade = getProductAt(position)
        return productDataFacade?.isWrapOfTheDay()?:false
    }

    /**
     * Inverse of the position mapping: it returns the first list position whose section equals the
     * argument, which is that section's header row. With rows H0, p, p, H1, p (headers being
     * MenuCategoryFacade), the mapping is 0, 0, 0, 1, 1 and findSubCategoryIndex(1) returns 3. An
     * unknown section gives 0.
     */
    fun findSubCategoryIndex(categoryPositionInMagazineLayout: Int): Int {
        var subCategoryIndex = 0
        if (mSubCategoryPositionMappingList.isNotEmpty()) {
            val size = mSubCategoryPositionMappingList.size
            for (i in 0 until size) {
                val value = mSubCategoryPositionMappingList[i]
                if (categoryPositionInMagazineLayout == value) {
                    subCategoryIndex = i
                    break
                }
            }
        }
        return subCategoryIndex
    }

    /**
     * The debounce runs first and records the time even when the click is then dropped because the
     * item is on outage. mSelectedPosition is published before the view, and the view only when it
     * is non-null.
     */
    fun onItemClicked(viewClicked: View?, index: Int) {
        if (!isRecentlyClicked()) {
            if (!AppCoreUtils.isEmpty(mProductCategoryCombinedList)) {
                val item = mProductCategoryCombinedList[index]
                if (!isProductEligible(item)) {
                    mSelectedPosition.value = index
                    if (viewClicked != null) {
                        mItemClickedViewLiveData.value = viewClicked
                    }
                }
            }
        }
    }

    /**
     * Header rows and out-of-range positions get a fresh OutageInfo instead of null.
     */
    fun getOutageInfo(position: Int): OutageInfo {
        val item = getProductAt(position)
        val outageInfo = item?.getOutageInfo(outageManager)
        return outageInfo ?: OutageInfo()
    }

    /**
     * Gives the product name for product rows, and an empty string for headers, null or
     * out-of-range positions.
     */
    fun getProductIdentifier(positionClicked: Int?): String {
        val item = getItemAt(positionClicked)
        return if (item == null) "" else if (item is PDPDataFacade) item.getProductName() else ""
    }

    fun getMenuClick(): MutableLiveData<Boolean>? {
        if (menuClickLiveData == null) {
            menuClickLiveData = MutableLiveData()
        }
        return menuClickLiveData
    }

    fun setMenuClick(menuClick: MutableLiveData<Boolean>) {
        menuClickLiveData = menuClick
    }

    fun showMenuClick(){
        menuClickLiveData!!.value = true
    }

    /**
     * lastClickTime moves only when a click is accepted, so the debounce window is measured from
     * the last accepted click and not from clicks that were rejected.
     */
    private fun isRecentlyClicked(): Boolean {
        val now = SystemClock.elapsedRealtime()
        return if (AppCoreUtilsExtended.isRecentlyClicked(now, lastClickTime)) {
            true
        } else {
            lastClickTime = now
            false
        }
    }

    /**
     * Relies on initialize having set the adapter; an unset ObservableField makes the !! throw.
     */
    fun setRecyclerViewHeightListener(heightListener: OrderPLPAdapter.RecyclerViewHeightListener) {
        mOrderPLPAdapter.get()!!.setHeightListener(heightListener)
    }

    fun selectSubCategory(categoryIndex: Int) {
        mSelectedSubCategoryPosition = categoryIndex
    }

    fun setSubCategoryList(subCategoryList: ObservableArrayList<MenuCategory>) {
        mSubCategoryList = subCategoryList
    }

    /**
     * Replaces the map only when info is present and its disclaimer id is non-zero; otherwise the
     * previous map stays. mSugarLevyKeyString must already be assigned, which
     * loadSugarLevyDisclaimers does just before calling this.
     */
    fun setSugarDisclaimers(sugarModelInfo: SugarModelInfo?) {
        if (sugarModelInfo != null && SugarInfoUtil.getSugarDisclaimerId(sugarModelInfo) != 0) {
            mSugarDisclaimers = mapOf(mSugarLevyKeyString to SugarInfoUtil.getSugarDisclaimerText(sugarModelInfo))
        }
    }

    /**
     * Returns null for header rows and for positions at or past the end of the list.
     */
    fun getProductAt(productPositionClicked: Int): PDPDataFacade? {
        return if ((mProductCategoryCombinedList.size > productPositionClicked) && (mProductCategoryCombinedList[productPositionClicked] is PDPDataFacade))
            mProductCategoryCombinedList[productPositionClicked] as PDPDataFacade
        else
            null
    }

    /**
     * Outage codes are read once per build from the repository's restaurant catalog; a null
     * restaurant or catalog means no product is treated as offline. With no facade the result is
     * empty. With no subcategories, the category's own products are listed with no header row;
     * otherwise each subcategory row is followed by its own sorted products, stamped with that
     * subcategory's id.
     */
    private suspend fun getProductCategoryCombinedList(): MutableList<Any> {
        val productCategoryCombinedList = mutableListOf<Any>() // could be a magazine category or product

        val restaurant = RestaurantRepo.getRestaurant()
        val offlineProductCodes = restaurant?.catalog?.outageProductCodes

        val categoryFacade = menuCategoryFacade ?: return productCategoryCombinedList

        if (categoryFacade.subcategoryFacades.isEmpty()) {
            if (categoryFacade.productFacades?.isNotEmpty() == true) {
                val filteredProducts = categoryFacade.productFacades

                val eligibleFilteredProducts = sortWotdProduct(filteredProducts,wrapOfTheDayManager)

                productCategoryCombinedList.addAll(sortOutageProductsLast(categoryFacade.id, eligibleFilteredProducts, offlineProductCodes))

            }

            return productCategoryCombinedList
        }

        for (subCategory in categoryFacade.subcategoryFacades) {
            productCategoryCombinedList.add(subCategory)

            val filteredProducts = subCategory.productFacades
            val eligibleFilteredProducts = sortWotdProduct(filteredProducts,wrapOfTheDayManager)

            productCategoryCombinedList.addAll(sortOutageProductsLast(subCategory.id, eligibleFilteredProducts, offlineProductCodes))

        }
        return productCategoryCombinedList
    }

    /**
     * The raw URL gets the 180 suffix before being made absolute; header rows and null URLs yield
     * an empty string.
     */
    fun getImageUrl(index: Int): String {
        val product = mProductCategoryCombinedList[index] as? PDPDataFacade
        var imageUrl: String? = ""
        if (product != null) {
            imageUrl = product.getImageUrl()
        }
        return imageUrl?.let { ImageUtils.getImageURL(ImageUtils.appendUnderscore180(it)) }.orEmpty()
    }

    /**
     * Wrap-of-the-day products take price and energy from their replacement item option, and other
     * products from their first option. A price of 0, as for header rows or products without
     * options, yields an empty string. Otherwise the price is divided by 100 before currency
     * formatting, so 250.0 is formatted as 2.5, then followed by two spaces, the energy range, a
     * space and the sugar levy text.
     */
    fun getPriceNutritionText(index: Int): String {

        val product = mProductCategoryCombinedList[index] as? PDPDataFacade

        var price = 0.0
        var maxCal = 0.0
        var minCal = 0.0

        if (product != null && product.isWrapOfTheDay()) {
            val replacementItem = wrapOfTheDayManager.getReplacementItemOption(product)

            if (replacementItem != null){
                price = replacementItem.price?.toDouble() ?: 0.0
                maxCal = replacementItem.maxEnergy?.toDouble()  ?: 0.0
                minCal = replacementItem.minEnergy?.toDouble()  ?: 0.0
            }

        } else {
            if (product != null) {
                if (product?.getProductOptionFacades()?.isNotEmpty() == true) {
                    price = product.getProductOptionFacades()[0].getPrice()
                    maxCal = product.getProductOptionFacades()[0].getMaxEnergy()
                    minCal = product.getProductOptionFacades()[0].getMinEnergy()
                }
            }
        }

        var priceNutritionFormatString = ""
        if (price != 0.0) {
            priceNutritionFormatString = ProductPriceHelper.getPriceWithCurrencyFormat(price / 100) + "  " +
                    NutritionHelper.getNutritionWithUnit(minCal, maxCal) +
                    " " +getSugarLevyAmount(product)
        }
        return priceNutritionFormatString
    }

    /**
     * Positions past the end of the subcategory list give an empty string.
     */
    fun getSubCategoryName(selectedCategoryPosition: Int): String {
        return if (mSubCategoryList.size > selectedCategoryPosition)
            mSubCategoryList[selectedCategoryPosition].name
        else
            ""
    }

    /**
     * Position 0 is always mapped to section 0, and every later MenuCategoryFacade row moves later
     * positions to the next section. A list without headers maps every position to 0, and an empty
     * list still gets the single 0 entry. Like the focus flags, it appends without clearing.
     */
    private fun buildSubCategoryPositionMapping() {
        mSubCategoryPositionMappingList.add(0)
        var subCategoryIndex = 0
        for (index in 1 until mProductCategoryCombinedList.size) {
            if (mProductCategoryCombinedList[index] is MenuCategoryFacade) {
                subCategoryIndex++
            }
            mSubCategoryPositionMappingList.add(subCategoryIndex)
        }
    }

    /**
     * Walks every pickup-channel modification. Each one with a sugar levy disclaimer overwrites
     * the key and the map, so the last such modification wins.
     */
    fun loadSugarLevyDisclaimers() {
        val sugarModificationList = oldChannelMenuConverter.getConditionalMenuModificationsByChannelId("GMA_PICKUP")
        for (sugarModification in sugarModificationList) {
            if (sugarModification.additionalData!!.sugarLevy != null && sugarModification.additionalData!!.sugarLevy!!.disclaimer != null) {
                mSugarLevyKeyString = sugarModification.additionalData!!.sugarLevy!!.disclaimer!!
                setSugarDisclaimers(SugarInfoUtil.getSugarModelInfo(sugarModification.additionalData!!.sugarLevy!!.disclaimer, "productListScreen"))
            }
        }

    }

    /**
     * The position mapping and the focus flags are derived from the combined list, so both must
     * run after addAll. The list is built on Dispatchers.Default and applied on the main thread,
     * and this needs initialize to have run,
     * because wrapOfTheDayManager and oldChannelMenuConverter are lateinit.
     */
    fun handleResponse() {
        GlobalScope.launch(Dispatchers.Default) {
            loadConditionalMenuModifications()
            val combinedList = getProductCategoryCombinedList()
            withContext(Dispatchers.Main) {
                mProductCategoryCombinedList.addAll(combinedList)
                buildSubCategoryPositionMapping()
                initItemFocusedStatus()
            }
        }
    }


    /**
     * Takes the category of the menu from the menu converter and fills the combined list from it.
     */
    fun loadProductCategories() {
        // Non-numeric menu or category ids throw NumberFormatException here. A category not found
        // leaves the facade null, so handleResponse appends an empty list.
        menuCategoryFacade = menuConverter.getCategory(channelId, menuId.toLong(), categoryId.toLong())
            ?.let { MenuCategoryFacade(menuCategory = it) }
        handleResponse()
    }

    /**
     * Field creation order matters: the combined list must exist before the adapter is built
     * around it.
     */
    fun initialize(
        channelMenuConverter: ChannelMenuConverter,
        menuConverter: MenuConverterV2,
        channelId: String,
        menuId: String,
        categoryId: String,
        depositManager: DepositManager,
        wrapOfTheDayManager: WrapOfTheDayManager
    ) {
        this.channelId = channelId
        this.menuId = menuId
        this.categoryId = categoryId
        this.menuConverter = menuConverter
        this.oldChannelMenuConverter = channelMenuConverter
        mSubCategoryPositionMappingList = ArrayList()
        mItemFocusedStatusList = ArrayList()
        mCurrentProductListScrollingState = MutableLiveData()
        mFirstViewPositionLiveData = MutableLiveData()
        mFirstViewCategoryIndexForScrolling = MutableLiveData()
        mOrderPLPAdapter = ObservableField()
        mSelectedSubCategoryPosition = 0
        mProductCategoryCombinedList = ObservableArrayList()
        mSubCategoryList = ObservableArrayList()
        mSelectedPosition = MutableLiveData()
        menuCategoryMap = TreeMap()
        mItemClickedViewLiveData = MutableLiveData()
        mOrderPLPAdapter.set(OrderPLPAdapter(this, mProductCategoryCombinedList, depositManager))
        isExpandedTab = false
        // Must come before loadSugarLevyDisclaimers; assigning the empty map afterwards would
        // discard the disclaimers it loads.
        mSugarDisclaimers = TreeMap()
        this.loadSugarLevyDisclaimers()
        this.wrapOfTheDayManager = wrapOfTheDayManager
        // Must come after menuConverter is known, since it is passed in; getOutageInfo later
        // depends on this manager.
        outageManager = OutageManager.init(menuConverter)
    }

    /**
     * When the configuration flag is false, conditionMenuModifications keeps its previous value,
     * which starts as null.
     */
    private fun loadConditionalMenuModifications() {
        val config = AppConfigurationManager.getConfiguration()
        val sugarTaxConfigPath: Boolean = config.getBooleanForKey(
            "user_interface.order.sugarTaxDisclaimers.isSugarDisclaimerEnabled")
        if (sugarTaxConfigPath) {
            conditionMenuModifications = oldChannelMenuConverter.getConditionalMenuModificationsByChannelId("GMA_PICKUP")
        }
    }

    /**
     * A null position or one past the flag list throws; flags exist only after handleResponse's
     * main-thread block has run.
     */
    fun getItemFocusedStatus(position: Int?): ObservableBoolean {
        return mItemFocusedStatusList[position!!]
    }

    /**
     * Visible only when the disclaimer is enabled and its placement string equals positionName; a
     * null placement always gives false.
     */
    fun isDisclaimerVisible(
        positionName: String,
        isNutritionDisclaimerEnabled: Boolean,
        nutritionDisclaimerPlacement: String?
    ): Boolean {
        return isNutritionDisclaimerEnabled && nutritionDisclaimerPlacement != null && nutritionDisclaimerPlacement == positionName
    }

    /**
     * The product may be null, for example for a header row; what that returns is decided by
     * SugarInfoUtil.
     */
    fun getSugarLevyAmount(product: PDPDataFacade?): String {
       return SugarInfoUtil.getSugarLevyAmountWithDisclaimerSymbol(product)
    }

}
