/*
 * Drives a multi-step meal selection screen. It loads a meal and its main product from the cached
 * channel menu, seeds selections from each choice group's defaults, and walks the user through the
 * flattened choice groups one at a time. Data flows from getEVMMeals to getEVMProducts, which
 * fills the outage map, the default selections and choiceGroups, then posts a SideSelectionGroup
 * for the screen to render. User picks come back through validateChoices, submitChoices and
 * clearGroupSelections, which append SelectedProductItem entries through addChoicesToGroup and
 * advance two separate group counters. Each of these changes to the selections is followed by a
 * price recalculation in a coroutine, posted to priceData.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralnotra.common.Resource
import com.ralnotra.domain.CustomizationDomain
import com.ralnotra.domain.SugarTaxDomain
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.domain.price.AdjustablePriceCalculatorUsecase
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.bottleFee.appendCustomizationCost
import com.ralnotra.orderv2.bottleFee.buildProductQuery
import com.ralnotra.orderv2.choices.ChoiceScreenState
import com.ralnotra.orderv2.evm.models.SelectedChoice
import com.ralnotra.orderv2.evm.models.SelectedProductItem
import com.ralnotra.orderv2.evm.models.SideSelectionGroup
import com.ralnotra.orderv2.evm.models.SideSelectionProductItem
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.utils.OrderRestaurantRepo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Compose state fields feed composables directly, while each LiveData pair exposes a read-only
 * view. The private MutableLiveData fields are written with postValue from coroutines, so reading
 * their value can lag behind the latest post until the main thread delivers it.
 */
@HiltViewModel
class EVMViewModel @Inject constructor(
    private val outageDomain: OutageDomain,
    private val channelMenuDomain: ChannelMenuDomain,
    private val customizationsDomain: CustomizationDomain,
    private val sugarTaxDomain: SugarTaxDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo,
    private val calculator: AdjustablePriceCalculatorUsecase
) : ViewModel(),
    ChoiceInChoiceSelection {

    /**
     * A nullable holder around a nullable product, so every access uses a safe call.
     * getEVMProducts sets it, and the price, customization and missing-group logic read it.
     */
    var selectedProductState: MutableState<RichProduct?>? =
        mutableStateOf(null)
    var lightProducts: MutableList<LightProduct> = mutableStateListOf()
    val selectedItems: MutableList<SelectedProductItem> = mutableStateListOf()
    val choiceGroups: MutableList<RichChoiceGroup> = mutableStateListOf()
    /**
     * A plain map keyed by group index, so changes to it are not observable. addChoicesToGroup
     * stores each finished group here with its choice count, and selectGroup restores it.
     */
    val sideSelectionGroups = hashMapOf<Int, SideSelectionGroup>()
    val isComplete = mutableStateOf(false)
    val isReady = mutableStateOf(false)
    val isAllDone = mutableStateOf(false)
    /**
     * Index of the group whose choices are being recorded. addChoicesToGroup increments it after
     * each save and selectGroup sets it directly, independently of currentGroupPosition.
     */
    val selectedGroupIndex = mutableStateOf(0)
    /**
     * Filled from the outage map of the loaded product. An entry of true marks a side item as
     * isOutage and moves it to the end of every list sorted by isProductSelected.
     */
    var productSelectionMap: SnapshotStateMap<Long, Boolean> = mutableStateMapOf()

    val stepCount = mutableStateOf(1)
    val currentChoiceGroup: MutableState<RichChoiceGroup?> = mutableStateOf(null)
    val itemCount = mutableStateOf(0)
    private val selectionState = MutableLiveData(false)
    val selectionStateData: LiveData<Boolean> = selectionState
    val isCustomizing = mutableStateOf(false)
    val isPriceLoading = mutableStateOf(false)
    val customizedProductState: MutableState<LightProduct?> = mutableStateOf(null)
    val choicesNeeded = mutableStateOf(0)
    val isChoicesValid = mutableStateOf(false)
    /**
     * Position in choiceGroups of the group the screen is stepping through. submitChoices advances
     * it and may push it one past the last index to signal completion.
     */
    val currentGroupPosition = mutableStateOf(0)
    val selectedChoiceState: MutableState<SelectedChoice?> = mutableStateOf(null)
    val isFinished = mutableStateOf(false)
    val isSubmitting = mutableStateOf(false)
    private val sideSelectionGroupLiveData: MutableLiveData<SideSelectionGroup?> = MutableLiveData(null)
    val sideSelectionGroupData: LiveData<SideSelectionGroup?> = sideSelectionGroupLiveData
    private val lightProductsLiveData: MutableLiveData<List<LightProduct>?> =
        MutableLiveData(emptyList())
    val lightProductsData: LiveData<List<LightProduct>?> = lightProductsLiveData
   private val selectedItemsLiveData: MutableLiveData<List<SelectedProductItem>?> =
        MutableLiveData(null)
    val selectedItemsData: LiveData<List<SelectedProductItem>?> = selectedItemsLiveData
   private val priceLiveData: MutableLiveData<Long?> = MutableLiveData(0)
    val priceData: LiveData<Long?> = priceLiveData


    /**
     * Loading starts as soon as the view model is created, with fixed arguments, so the screen
     * needs no call of its own to populate lightProductsData.
     */
    init {
        getEVMMeals(identifier = 5, "en-US", 57, 4200000002)
    }

    fun addSelectedProductItem(selectedProductItem: SelectedProductItem) {
        selectedItems.add(selectedProductItem)
        // Sorting by a Boolean puts false first, so items whose product is marked true in
        // productSelectionMap come last. The sort is stable, so insertion order holds within each
        // half.
        selectedItemsLiveData.postValue(selectedItems.sortedBy {
            isProductSelected(productId = it.richProduct.id)
        })
        calculateMealPrice()
    }

    /**
     * For every selected item, adds that item's product once per position of the first choice
     * group's required count. With two selected items and three choices needed, addChoice runs six
     * times, at positions 0, 1 and 2 for each item. first() throws when the product has no choice
     * groups.
     */
    fun updateCustomizedProduct() {
        val customizedProduct = selectedProductState?.value ?: return
        customizedProductState.value = customizedProduct.toLightProduct().apply {
            selectedItems.forEach {
                val numberOfChoices = customizedProduct.choiceGroup.first().totalChoicesNeeded()
                repeat(numberOfChoices) { position ->
                    addChoice(position, it.lightProduct)
                }
            }
        }
    }

   /**
    * The base price is the selected product's price, or 0 when nothing is loaded, and every
    * selected item is passed as an adjustable price. The result is posted, so observers see it
    * only after the coroutine finishes.
    */
   private fun calculateMealPrice() {
       viewModelScope.launch {
            val price = calculator.calculatePrice(
                basePrice = (selectedProductState?.value?.priceEnergyPair?.price ?: 0).toLong(),
                adjustablePrices = selectedItems
            )
            priceLiveData.postValue(price)
        }
    }

    fun generateCurrentSideSelections() {
        // Keeps the index in range once submitChoices has advanced past the last group.
        if (currentGroupPosition.value >= choiceGroups.size) return
        generateSideSelectionsGroup(choiceGroup = choiceGroups[currentGroupPosition.value])
    }

    /**
     * Suspends because the sugar tax and bottle fee text come from suspending lookups. A product
     * missing from productSelectionMap counts as not in outage.
     */
    private suspend fun createSideSelectionProductItem(product: RichProduct): SideSelectionProductItem {
        val productId = product.id
        val energy = product.priceEnergyPair.energy
        return SideSelectionProductItem(
            product = product,
            title = product.localization.name,
            calories = NutritionHelper.getNutritionWithUnit(energy.toDouble()),
            price = product.priceEnergyPair.price.toString(),
            imageRes = product.localization.image,
            sugarTax = getSugarTaxInfo(productId),
            isOutage = productSelectionMap[productId] ?: false,
            bottleFee = getAdditionalCost(productId)
        )
    }

    /**
     * Depth-first: the nested groups of each default product are added before the group itself,
     * and groups with no products are skipped. For a group A whose default product owns a group B,
     * choiceGroups ends up as [B, A].
     */
    private fun collectChoiceGroups(choiceGroup: RichChoiceGroup) {
        choiceGroup.defaults.forEach { product ->
            product?.choiceGroup?.forEach { collectChoiceGroups(choiceGroup = it) }
        }
        if (choiceGroup.products.isNotEmpty()) {
            choiceGroups.add(choiceGroup)
        }
    }

    /**
     * Valid only when the count matches choicesNeeded and at least one submitted choice has no
     * selected item with the same product id and quantity. An empty choice list is never valid,
     * because any returns false.
     */
    fun validateChoices(selectedItemId: List<SelectedChoice>, choicesCount: Int) {
        isChoicesValid.value = choicesCount == choicesNeeded.value &&
                selectedItemId.any { choice ->
                    selectedItems.none { it.richProduct.id == choice.productId && it.quantity == choice.quantity }
                }
    }

    private fun generateSideSelectionsGroup(choiceGroup: RichChoiceGroup) {
        viewModelScope.launch {
            // Outage items sort after the others, because false orders before true.
            val sideSelectionProductItems = choiceGroup.products.map { product ->
                createSideSelectionProductItem(product = product)
            }.sortedBy { it.isOutage }

            // Starts with no selected items. showMoreOptions follows whether sub choice groups
            // exist.
            val sideSelectionGroup = SideSelectionGroup(
                group = choiceGroup,
                groupTitle = choiceGroup.localization.name,
                selections = sideSelectionProductItems,
                subSelections = choiceGroup.subChoiceGroup,
                showMoreOptions = choiceGroup.subChoiceGroup.isNotEmpty(),
                selectedItems = arrayListOf(),
            )
            sideSelectionGroupLiveData.postValue(sideSelectionGroup)
        }
    }

    /**
     * Returns an empty string when the currency lookup yields no data, because return@run skips
     * straight to building the result. A missing restaurant falls back to id 0, and both menu
     * queries read the cache only.
     */
    suspend fun getAdditionalCost(productId: Long): String {
        val outputStringBuilder = StringBuilder()
        val restaurantId = orderRestaurantRepo.getRestaurant()?.id ?: 0L
        run {
            val currency = channelMenuDomain
                .queryCurrencyLocale(restaurantId, true).data ?: return@run
            val query = buildProductQuery(
                productId = productId,
                restaurantId = restaurantId,
                channelName = orderRestaurantRepo.getSelectedChannel().channelString
            )
            val product = channelMenuDomain.queryMenuProduct(
                query = query,
                useCacheOnly = true
            ).data
            // Each customization of the cached product appends its cost to the same builder, in
            // order. A product with no data or no customizations leaves the builder empty.
            product?.customizations?.forEachIndexed { index, customization ->
                appendCustomizationCost(
                    costBuilder = outputStringBuilder,
                    customization = customization,
                    currency = currency,
                    index = index
                )
            }
        }
        return outputStringBuilder.toString()
    }

    /**
     * Uses the outage map of the loaded product when there is one, otherwise the general outage
     * product codes.
     */
    fun getChoiceScreenState(): ChoiceScreenState = ChoiceScreenState(
        outageMap = selectedProductState?.value?.let { product ->
            outageDomain.buildOutageMap(product)
        } ?: outageDomain.getOutageProductCodes(),
        groupState = currentChoiceGroup
    )

    private fun getEVMMeals(identifier: Long, language: String, restaurantId: Long, menuId: Long) {
        // Cleared before the coroutine starts, so results added later are not mixed with an
        // earlier list.
        lightProducts.clear()
        viewModelScope.launch {
            val evmMeals = MenuQuery.ProductMealsQuery(
                productId = identifier,
                channelName = orderRestaurantRepo.getSelectedChannel().channelString,
                language = language,
                restaurantId = restaurantId,
                menuId = menuId
            )

            val result = channelMenuDomain.queryProductMeals(
                query = evmMeals,
                useCacheOnly = true
            )

            if (result is Resource.Success) {
                lightProducts.addAll(result.data ?: emptyList())
                // Falls back to the given identifier when the meal query returns no products.
                // getEVMProducts launches its own coroutine, so isComplete is set and the list
                // below is posted before that product loads.
                getEVMProducts(
                    identifier = lightProducts.firstOrNull()?.id ?: identifier,
                    language = language,
                    storeId = restaurantId
                )
                isComplete.value = true
                // Posted here before the outage map is filled, which is why getEVMProducts posts
                // the same list again once the map is known.
                lightProductsLiveData.postValue(lightProducts.sortedBy { isProductSelected(productId = it.id) })
            }
        }
    }

    fun getEVMProducts(identifier: Long, language: String, storeId: Long) {
        viewModelScope.launch {
            val evmMealsQuery = MenuQuery.MenuProductQuery(
                productId = identifier,
                channelName = orderRestaurantRepo.getSelectedChannel().channelString,
                language = language,
                restaurantId = storeId
            )

            val result = channelMenuDomain.queryMenuProduct(
                query = evmMealsQuery,
                useCacheOnly = true
            )

            if (result is Resource.Success) {
                // Customizations are cleared on any successful query, even if its data turns out
                // to be null.
                customizationsDomain.clearAll()
                val product = result.data ?: return@launch
                selectedProductState?.value = product
                // putAll merges, so entries from a previously loaded product stay unless
                // overwritten.
                productSelectionMap.putAll(outageDomain.buildOutageMap(product = product))
                lightProductsLiveData.postValue(lightProducts.sortedBy { isProductSelected(productId = it.id) })
                // Must run before the group lookup below, since it rebuilds choiceGroups. The
                // price is computed last so that it includes the default items.
                fillDefaultSelections(product)
                choiceGroups.getOrNull(selectedGroupIndex.value)?.let { choiceGroup ->
                    generateSideSelectionsGroup(choiceGroup)
                }
                calculateMealPrice()
            }
        }
    }

    /**
     * Recurses through non-null defaults. Every null default posts its group's side selections, so
     * a group with two null defaults is generated twice.
     */
    fun generateMissingGroups(richProduct: RichProduct) {
        richProduct.let { product ->
            product.choiceGroup.forEach { group ->
                group.defaults.forEach {
                    if (it == null) {
                        generateSideSelectionsGroup(choiceGroup = group)
                    } else {
                        generateMissingGroups(it)
                    }

                }
            }
        }
    }

    private suspend fun getSugarTaxInfo(productId: Long): String? =
        sugarTaxDomain.getSugarTaxForProduct(productId)

    suspend fun getSugarTaxLabel(productId: Long): String? =
        sugarTaxDomain.getSugarTaxDisclaimerContent(productId)

    /**
     * Ids missing from the map count as false.
     */
    fun isProductSelected(productId: Long): Boolean = productSelectionMap[productId] == true

    /**
     * When the selection flag is not set, there are three outcomes. With groups left after the
     * current position, it records the choices and steps forward. At the last group, it steps past
     * the end and marks everything complete. Already past the end, it clears the shown group and
     * builds the customized product. With 3 groups, position 1 steps to 2, position 2 finishes,
     * and position 3 customizes.
     */
    fun submitChoices(selectedItemId: List<SelectedChoice>) {
        // A set selection flag ends the flow at once: the flag is reset and isFinished raised,
        // without recording the choices.
        selectionStateData.value.let { isChoice ->
                if (isChoice == true) {
                    setSelectionState(false)
                    isComplete.value = false
                    isFinished.value = true
                } else {
                    isComplete.value = false
                    val position = currentGroupPosition.value
                    if (choiceGroups.size > position + 1) {
                        addChoicesToGroup(selectedItemId = selectedItemId)
                        currentGroupPosition.value += 1
                        selectedProductState?.value?.let {
                            // Regenerates side selections for any groups reached through null
                            // defaults.
                            generateMissingGroups(richProduct = it)
                        }
                    } else {
                        if (choiceGroups.size == position + 1) {
                            currentGroupPosition.value += 1
                            // Its order relative to the increment does not matter, because
                            // addChoicesToGroup uses selectedGroupIndex rather than
                            // currentGroupPosition.
                            addChoicesToGroup(selectedItemId = selectedItemId)
                            isAllDone.value = true
                            isComplete.value = true
                            sideSelectionGroupLiveData.postValue(null)
                        } else {
                            sideSelectionGroupLiveData.postValue(null)
                            updateCustomizedProduct()
                        }
                    }
                }
            }
    }

    fun setSelectionState(isSelected: Boolean) {
        // Uses setValue, so callers must be on the main thread. submitChoices reads this value
        // synchronously.
        selectionState.value = isSelected
    }

    /**
     * Only groups already saved by addChoicesToGroup can be reselected, and an unknown position
     * changes nothing. A saved group without a count restores choicesNeeded as 0.
     */
    fun selectGroup(groupPosition: Int) {
        sideSelectionGroups[groupPosition]?.let { sideSelectionGroup ->
            sideSelectionGroupLiveData.postValue(sideSelectionGroup)
            choicesNeeded.value = sideSelectionGroup.totalChoicesSelected ?: 0
            selectedGroupIndex.value = groupPosition
        }
    }

    /**
     * Replaces the choices of the group at selectedGroupIndex. Its old items are removed first,
     * then the new ones added, which also advances selectedGroupIndex.
     */
    fun clearGroupSelections(selectedItemId: List<SelectedChoice>) {
        selectedItems.removeAll {
            it.choiceGroupIndex == selectedGroupIndex.value
        }
        addChoicesToGroup(selectedItemId = selectedItemId)

        // Shows the group at currentGroupPosition again, or marks completion when the position is
        // past the end.
        if (currentGroupPosition.value < choiceGroups.size) {
            generateSideSelectionsGroup(choiceGroup = choiceGroups[currentGroupPosition.value])
        } else {
            isComplete.value = true
            sideSelectionGroupLiveData.postValue(null)
        }
    }

    fun saveCustomization(product: RichProduct) {
        customizationsDomain.selectProduct(customizationProduct = product)
    }

    private fun addChoicesToGroup(selectedItemId: List<SelectedChoice>) {
        selectedItemId.forEachIndexed { i, choice ->
            val item = sideSelectionGroupLiveData.value?.selections?.first {
                it.product.id == choice.productId
            }
            // isKetchup is set only for the first choice, and only when the group at
            // selectedGroupIndex offers more than one product: choices [a, b] in a three-product
            // group flag a alone. The lookup throws if selectedGroupIndex is outside choiceGroups.
            val groupSize = choiceGroups[selectedGroupIndex.value].products.size > 1
            val isKetchup = groupSize && i == 0
            if (item != null) {
                selectedItems.add(
                    SelectedProductItem(
                        richProduct = item.product,
                        isKetchup = isKetchup,
                        quantity = choice.quantity,
                        sugarTax = item.sugarTax,
                        choiceGroupIndex = selectedGroupIndex.value,
                        bottleFee = item.bottleFee,
                        choiceGroup = sideSelectionGroupData.value?.group
                    )
                )
            }
        }
        selectedItemsLiveData.postValue(selectedItems.sortedBy { isProductSelected(productId = it.richProduct.id) })
        // Saves a copy of the delivered group under the current index, with choicesNeeded as its
        // count, so selectGroup can restore it later.
        sideSelectionGroupLiveData.value?.let { sideSelectionGroup ->
            sideSelectionGroups[selectedGroupIndex.value] =
                sideSelectionGroup.copy(
                    totalChoicesSelected = choicesNeeded.value
                )
        }
        // The index advances and choicesNeeded resets only after the group has been saved under
        // the old index.
        selectedGroupIndex.value++
        choicesNeeded.value = 0
        calculateMealPrice()
    }

    /**
     * Both lists are rebuilt from scratch for each loaded product. Each default item keeps its
     * index within the group's defaults list, with null entries still counted.
     */
    private fun fillDefaultSelections(product: RichProduct) {
        selectedItems.clear()
        choiceGroups.clear()
        if (selectedItems.isEmpty()) {
            product.choiceGroup.forEach { group ->
                group.defaults.forEachIndexed { index, defaultProduct ->
                    defaultProduct?.let{
                        selectedItems.add(
                            SelectedProductItem(
                                richProduct = defaultProduct,
                                choiceGroup = group,
                                choiceGroupProductDefaultIndex = index,
                            )
                        )
                    }
                }
                // Posted once per top-level group. With postValue, observers may see only the last
                // of these lists.
                selectedItemsLiveData.postValue(selectedItems.sortedBy { isProductSelected(productId = it.richProduct.id) })
                // Runs after this group's defaults have been added.
                collectChoiceGroups(choiceGroup = group)
            }
        }
    }
}
