package com.ralnotra.plpredesign.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * A ViewModel that also receives favorite-item changes through
 * AccountFavoriteInteractor.OnFavoriteItemsChangedListener. Its companion holds one AspectJ static
 * join-point description per method that advice is attached to.
 */
class PLPViewModel : ViewModel(), AccountFavoriteInteractor.OnFavoriteItemsChangedListener {

    @JvmField
    var currentProductListScrollingState: MutableLiveData<Int>? = null

    companion object {
        @JvmField
        var isProductPriceCheckNeededPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onViewFullMenuClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isProductPriceGreaterThanZeroPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isNutritionDisclaimerEnabledForPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFilteredListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isNutritionDisclaimerEnabledForScreenForProductListPagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var checkForOutageAndSortAccordinglyPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getNutritionDisclaimerPlacementForProductListPagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var isProductInOutagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var hideShimmerPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isAnyIngredientInOutagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var isExpandedTabPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFavoriteVariationListFlowableFunctionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setExpandedTabPoint: JoinPoint.StaticPart? = null
        @JvmField
        var checkForFavoriteVariationsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSubCategoryListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCartWrapperModelWithPricePoint: JoinPoint.StaticPart? = null
        @JvmField
        var setSubCategoryListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fetchAndReturnPriceCombinedProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSubCategoryNamePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getAdvertisableCartProductFromProductAsyncPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSelectedSubCategoryPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fetchAndReturnPriceForMealPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setSelectedSubCategoryPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCurrentProductListScrollingStatePoint: JoinPoint.StaticPart? = null
        @JvmField
        var combinePriceAndMealProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isSelectedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var initPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getBottleDepositDataPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCustomisationAndChoicesDisplayDataPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setCategoryTitlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var combinePriceAndProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCombinedAvailableCustomisationsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCategoryTitlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getPriceCalorieCombinedTextPoint: JoinPoint.StaticPart? = null
        @JvmField
        var updateCustomizationTextPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getTitlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSugarModelInfoPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fetchAnyIngredientInOutagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getShowStringMessageWithResourceIdPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setSugarDisclaimersPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getDialogItemPriceCalPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSelectedProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var filterProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getDialogMealItemPriceCalPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFirstViewCategoryIndexPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getDataAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setRecyclerViewHeightListenerPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFirstViewCategoryIndexForScrollingPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onItemClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onFavoriteItemsMapChangedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getItemClickedPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var loadProductImagePoint: JoinPoint.StaticPart? = null
        @JvmField
        var refreshFavoritesPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMenuClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductImageCompleteUrlPoint: JoinPoint.StaticPart? = null
        @JvmField
        var resetListsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setMenuClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onFavoriteItemChangedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getPLPDisplayNameAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onViewStartPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getWOTDProductNameForFavouritePoint: JoinPoint.StaticPart? = null
        @JvmField
        var onViewStopPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getWOTDProductNamePoint: JoinPoint.StaticPart? = null
        @JvmField
        var isWotdProductPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isProductFavoritePoint: JoinPoint.StaticPart? = null
        @JvmField
        var isDeliveryFlowPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getPriceCalorieInfoTextAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSugarTaxDisclaimerTextPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getPriceCalorieInfoTextDescriptionAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var preventDoubleClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getIsVariationAvailableAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setAllowResetForDeepLinkPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMealPriceAndCalorieTextAtPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isDimensionProductAvailableInPODPoint: JoinPoint.StaticPart? = null
        @JvmField
        var isItemFocusedPoint: JoinPoint.StaticPart? = null
        @JvmField
        var processAndGetSubCategoryPositionMappingLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCombinedListFromMapPoint: JoinPoint.StaticPart? = null
        @JvmField
        var processAndFetchCartProductsLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductFromObjectPoint: JoinPoint.StaticPart? = null
        @JvmField
        var stopShimmerLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var hideNonPickupItemsInDeliveryMenuPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fetchAndReturnPriceCombinedProductLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var stopShimmerPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getFavoriteVariationListFlowableFunctionLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField
        var notifyComparingOldDataPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMcdMenuCategoryProductLambda3Point: JoinPoint.StaticPart? = null
        @JvmField
        var getChangeStatusPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMcdMenuCategoryProductLambda2Point: JoinPoint.StaticPart? = null
        @JvmField
        var getSubCategoryPositionMappingListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMcdMenuCategoryProductLambda1Point: JoinPoint.StaticPart? = null
        @JvmField
        var generateItemFocusedStatusListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMcdMenuCategoryProductLambda0Point: JoinPoint.StaticPart? = null
        @JvmField
        var getMenuCategoryTitlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var processAndFetchCartProductsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var processAndGetSubCategoryPositionMappingPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductCategoryCombinedListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCategoryPositionPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getProductsForSubCategoriesPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getObservableSubcategoryListPoint: JoinPoint.StaticPart? = null
        @JvmField
        var checkNAddWOTDProductsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getOrderPLPAdapterPoint: JoinPoint.StaticPart? = null
        @JvmField
        var handleResponsePoint: JoinPoint.StaticPart? = null

        // Builds the AspectJ static join point of each advised method.
        @JvmStatic
        fun `ajc$preClinit`() {
            // The file name and class given here become the source location of every static part
            // built below. The file name is stored as given, which is why it reads
            // "PLPViewModel.java" while the line numbers point into that file.
            val factory = Factory("PLPViewModel.java", PLPViewModel::class.java)
            // Each makeSJP call pairs a join-point kind, a method signature and a line number.
            // "method-execution" ties the static part to the body of the named method rather than
            // to its call sites. makeMethodSig takes, in order: modifiers, name, declaring type,
            // parameter types, parameter names, thrown types and return type. An empty string
            // means none. The trailing number (142 here) is only stored for getSourceLocation()
            // reporting and plays no part in finding the method.
            getCurrentProductListScrollingStatePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCurrentProductListScrollingState",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "androidx.lifecycle.MutableLiveData"),
                    142)
            // This method has a single android.os.Bundle parameter named arguments. It returns
            // void and declares no thrown types.
            initPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "init", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "android.os.Bundle",
                            "arguments", "", "void"), 151)
            getMenuClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMenuClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.lifecycle.MutableLiveData"), 257)
            getSugarTaxDisclaimerTextPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSugarTaxDisclaimerText", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "java.lang.String"), 1881)
            // The modifier string is parsed as hexadecimal bits of java.lang.reflect.Modifier, not
            // as a decimal number. "1" is public, "2" private, "4" protected. "22" further down is
            // 0x22, which is private plus synchronized, not twenty-two.
            preventDoubleClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "preventDoubleClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1902)
            setAllowResetForDeepLinkPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setAllowResetForDeepLink", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "boolean", "allowResetForDeepLink", "", "void"), 1916)
            isDimensionProductAvailableInPODPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isDimensionProductAvailableInPOD", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "product", "", "boolean"), 1926)
            // "100a" is read as hexadecimal modifier bits: 0x1000 synthetic, 0x8 static and 0x2
            // private. The name has to match the method's runtime name exactly, numeric suffix
            // included. The dollar signs are escaped so Kotlin keeps them as text instead of
            // treating processAndGetSubCategoryPositionMapping as a string template.
            processAndGetSubCategoryPositionMappingLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("100a", "lambda\$processAndGetSubCategoryPositionMapping\$8",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList:io.reactivex.SingleEmitter", "categoryListSortedMap:emitter",
                            "java.lang.Exception", "void"), 1473)
            // Thrown types form a colon-separated list like the parameters. This lambda declares
            // exactly one, java.lang.Exception.
            processAndFetchCartProductsLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("100a", "lambda\$processAndFetchCartProducts\$7",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.util.SortedMap:io.reactivex.SingleEmitter",
                            "categoryListSortedMap:emitter", "java.lang.Exception", "void"), 1452)
            // "1002" is 0x1000 synthetic plus 0x2 private, with no static bit. This lambda body is
            // therefore an instance method of the view model. Empty parameter strings mean it
            // takes no arguments.
            stopShimmerLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$stopShimmer\$6", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "void"), 1356)
            // "[L...CartProduct;" is the JVM binary name of a CartProduct array, so the first
            // parameter is CartProduct[]. The four colon-separated types pair up by position with
            // the four names tempFavCartProduct, response, exception and telemetryData. The empty
            // thrown-types list means no declared exceptions.
            fetchAndReturnPriceCombinedProductLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("100a", "lambda\$fetchAndReturnPriceCombinedProduct\$5",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "[Lcom.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo",
                            "tempFavCartProduct:response:exception:telemetryData", "", "void"), 753)
            // This returns org.reactivestreams.Publisher and declares java.lang.Exception. It
            // takes the list of products as its only parameter.
            getFavoriteVariationListFlowableFunctionLambdaPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getFavoriteVariationListFlowableFunction\$4",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.util.List", "listOfMcdProducts",
                            "java.lang.Exception", "org.reactivestreams.Publisher"), 695)
            // The McdMenuCategory parameter comes first and is the only one. The return type is
            // Publisher.
            getMcdMenuCategoryProductLambda3Point = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getMcdMenuCategoryProduct\$3",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "com.ralnotra.plpredesign.model.McdMenuCategory",
                            "mcdMenuCategory", "java.lang.Exception", "org.reactivestreams.Publisher"), 441)
            setMenuClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMenuClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.lifecycle.MutableLiveData", "menuClick", "", "void"), 264)
            // A void-returning lambda that takes the category and its product list. Of the
            // getMcdMenuCategoryProduct lambdas, it has the highest line value, 460.
            getMcdMenuCategoryProductLambda2Point = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getMcdMenuCategoryProduct\$2",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory:java.util.List", "mcdMenuCategory:mcdProductList",
                            "java.lang.Exception", "void"), 460)
            // This takes the same two parameter types as lambda $2 but under different names and
            // returns a Publisher. The types alone do not tell these two static parts apart.
            getMcdMenuCategoryProductLambda1Point = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getMcdMenuCategoryProduct\$1",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory:java.util.List", "mcdMenuCategory:listOfMcdProducts",
                            "java.lang.Exception", "org.reactivestreams.Publisher"), 444)
            getMcdMenuCategoryProductLambda0Point = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$getMcdMenuCategoryProduct\$0",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory:com.ralnotra.order.model.McdProduct",
                            "mcdMenuCategory:product", "java.lang.Exception", "boolean"), 446)
            getProductCategoryCombinedListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProductCategoryCombinedList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "", "", "", "androidx.databinding.ObservableArrayList"), 268)
            getProductsForSubCategoriesPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getProductsForSubCategories", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory", "menuCategory", "", "void"), 280)
            checkNAddWOTDProductsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "checkNAddWOTDProducts", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 335)
            handleResponsePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleResponse", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.util.List",
                            "response", "", "void"), 369)
            trackPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getOutageObserver", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.observer.McdCompleteObserver:java.util.List",
                            "onSubCategoryFetchedObserver:categories", "", "com.ralnotra.androidsdk.core.observer.McDObserver"),
                    398)
            observerPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "fetchEachCategoryProductList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.observer.McdCompleteObserver:java.util.List",
                            "onSubCategoryFetchedObserver:categories", "", "void"), 416)
            mcdMenuCategoryProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getMcdMenuCategoryProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "io.reactivex.functions.Function"), 432)
            dismissPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("22", "processCategoriesList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory:java.util.List", "menuCategory:mcdMenuCategoryList",
                            "", "void"), 477)
            setCategoryTitlePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCategoryTitle", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 189)
            isProductPriceCheckNeededPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isProductPriceCheckNeeded", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.McdMenuCategory", "menuCategory", "", "boolean"), 541)
            // Three parameters whose types and names pair by position: priceType is int,
            // productPrice a List and menuCategory an McdMenuCategory.
            isProductPriceGreaterThanZeroPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isProductPriceGreaterThanZero", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "int:java.util.List:com.ralnotra.plpredesign.model.McdMenuCategory",
                            "priceType:productPrice:menuCategory", "", "boolean"), 574)
            // Primitive parameter types are written by keyword ("boolean", "int"), reference types
            // by fully qualified name. The four types match the four names one to one.
            getFilteredListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getFilteredList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "boolean:int:java.util.List:com.ralnotra.plpredesign.model.McdMenuCategory",
                            "isProductPriceCheckNeeded:priceType:finalList:menuCategory", "", "java.util.List"), 599)
            checkForOutageAndSortAccordinglyPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "checkForOutageAndSortAccordingly", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.util.List", "mcdMenuCategory", "", "void"), 627)
            isProductInOutagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isProductInOutage", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "mcdProduct", "", "boolean"), 646)
            isAnyIngredientInOutagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isAnyIngredientInOutage", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.CartProductWrapperWithPrice", "product", "", "boolean"), 666)
            getFavoriteVariationListFlowableFunctionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getFavoriteVariationListFlowableFunction",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "io.reactivex.functions.Function"),
                    695)
            // The return type is recorded as android.util.Pair, without type arguments, since only
            // the raw class name appears in a signature.
            checkForFavoriteVariationsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "checkForFavoriteVariations", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.order.model.McdProduct", "mcdProduct", "", "android.util.Pair"), 708)
            getCartWrapperModelWithPricePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getCartWrapperModelWithPrice", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.util.List", "listItems", "", "java.util.List"), 721)
            fetchAndReturnPriceCombinedProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "fetchAndReturnPriceCombinedProduct",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.Object", "mcdProduct", "",
                            "io.reactivex.Single"), 739)
            getCategoryTitlePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCategoryTitle", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "java.lang.String"), 202)
            getAdvertisableCartProductFromProductAsyncPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getAdvertisableCartProductFromProductAsync",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.androidsdk.ordering.network.model.catalog.Product:com.ralnotra.mcdcoreapp.listeners.McDListener",
                            "product:listener", "", "void"), 775)
            fetchAndReturnPriceForMealPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "fetchAndReturnPriceForMeal", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "product", "", "io.reactivex.Single"), 801)
            // Both parameter and return types use java.lang.Object, so the signature names Object
            // even where the method handles more specific values.
            combinePriceAndMealProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "combinePriceAndMealProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo:java.lang.Object",
                            "priceEnergyDisclaimerInfo:product", "", "java.lang.Object"), 816)
            // "4" is 0x4, protected. It is the only protected method listed apart from onCleared.
            getBottleDepositDataPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getBottleDepositData", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.androidsdk.ordering.network.model.catalog.Product", "product", "", "java.lang.String"),
                    849)
            combinePriceAndProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "combinePriceAndProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo:java.lang.Object",
                            "priceEnergyDisclaimerInfo:product", "", "java.lang.Object"), 870)
            getPriceCalorieCombinedTextPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getPriceCalorieCombinedText", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo", "priceEnergyDisclaimerInfo", "",
                            "java.lang.String"), 916)
            getSugarModelInfoPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getSugarModelInfo", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "item", "", "void"), 925)
            setSugarDisclaimersPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setSugarDisclaimers", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo", "sugarModelInfo", "", "void"), 947)
            // The two double parameters categoryId and parentCategoryId are written by keyword, as
            // primitives.
            filterProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "filterProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.order.model.McdProduct:double:double", "mcdProduct:categoryId:parentCategoryId", "",
                            "boolean"), 966)
            // The parameter is written as java.lang.Integer, so the signature describes a boxed
            // parameter. An int parameter is written as "int", as getCategoryPosition shows.
            // Mixing the two would describe a different method.
            getDataAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDataAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.Integer",
                            "index", "", "java.lang.Object"), 984)
            getTitlePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTitle", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.lifecycle.MutableLiveData"), 215)
            onItemClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "android.view.View:java.lang.Integer", "viewClicked:index", "", "void"), 997)
            // "9" is 0x8 static plus 0x1 public. Among the non-synthetic methods listed here, this
            // is the only static one.
            loadProductImagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "loadProductImage", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "android.widget.ImageView:java.lang.String:android.view.View", "productImage:imageUrl:shimmerImageView",
                            "", "void"), 1018)
            getProductImageCompleteUrlPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProductImageCompleteUrl", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "index", "", "java.lang.String"), 1055)
            getProductAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProductAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.Integer",
                            "position", "", "com.ralnotra.androidsdk.ordering.network.model.catalog.Product"), 1071)
            getPLPDisplayNameAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPLPDisplayNameAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "java.lang.String"), 1090)
            getWOTDProductNameForFavouritePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getWOTDProductNameForFavourite", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.CartProductWrapperWithPrice:com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                            "item:advertisableProduct", "", "java.lang.String"), 1125)
            getWOTDProductNamePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getWOTDProductName", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.order.model.McdProduct:com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                            "item:advertisableProduct", "", "java.lang.String"), 1138)
            isProductFavoritePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isProductFavorite", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "boolean"), 1150)
            getPriceCalorieInfoTextAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPriceCalorieInfoTextAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "androidx.databinding.ObservableField"), 1161)
            getPriceCalorieInfoTextDescriptionAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPriceCalorieInfoTextDescriptionAt",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.Integer", "position", "",
                            "androidx.databinding.ObservableField"), 1182)
            getShowStringMessageWithResourceIdPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getShowStringMessageWithResourceId",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "androidx.lifecycle.MutableLiveData"),
                    227)
            getIsVariationAvailableAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getIsVariationAvailableAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "androidx.databinding.ObservableBoolean"), 1203)
            getMealPriceAndCalorieTextAtPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMealPriceAndCalorieTextAt", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "androidx.databinding.ObservableField"), 1221)
            isItemFocusedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isItemFocused", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "androidx.databinding.ObservableBoolean"), 1244)
            getCombinedListFromMapPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getCombinedListFromMap", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.util.SortedMap", "mcdProductCategoryMap", "", "void"), 1258)
            // This takes a single java.lang.Object parameter named object and returns a catalog
            // Product.
            getProductFromObjectPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getProductFromObject", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Object", "object", "", "com.ralnotra.androidsdk.ordering.network.model.catalog.Product"),
                    1304)
            hideNonPickupItemsInDeliveryMenuPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "hideNonPickupItemsInDeliveryMenu", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList", "objects", "", "androidx.databinding.ObservableArrayList"),
                    1328)
            stopShimmerPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "stopShimmer", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1351)
            notifyComparingOldDataPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "notifyComparingOldData", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "void"), 1365)
            // Two ObservableArrayList parameters, productCategoryCombinedList and oldList, return
            // an int. The order of the names must follow the order of the types.
            getChangeStatusPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getChangeStatus", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList:androidx.databinding.ObservableArrayList",
                            "productCategoryCombinedList:oldList", "", "int"), 1379)
            getSubCategoryPositionMappingListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getSubCategoryPositionMappingList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList", "productCategoryCombinedList", "", "void"), 1393)
            getSelectedProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSelectedProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.lifecycle.MutableLiveData"), 239)
            generateItemFocusedStatusListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "generateItemFocusedStatusList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList", "subCategoryPositionMappingList", "", "void"), 1417)
            getMenuCategoryTitlePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMenuCategoryTitle", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "java.lang.String"), 1429)
            // "22" is 0x22, private plus synchronized. The returned io.reactivex.Single is
            // recorded only as the return type of the signature.
            processAndFetchCartProductsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("22", "processAndFetchCartProducts", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.util.SortedMap", "categoryListSortedMap", "", "io.reactivex.Single"), 1451)
            processAndGetSubCategoryPositionMappingPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("22", "processAndGetSubCategoryPositionMapping",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "androidx.databinding.ObservableArrayList",
                            "categoryListSortedMap", "", "io.reactivex.Single"), 1472)
            // Unlike the position getters that take java.lang.Integer, this one takes a primitive
            // int and returns one.
            getCategoryPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCategoryPosition", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "int",
                            "listPosition", "", "int"), 1493)
            getObservableSubcategoryListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getObservableSubcategoryList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "",
                            "", "", "androidx.databinding.ObservableArrayList"), 1507)
            getOrderPLPAdapterPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOrderPLPAdapter", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.databinding.ObservableField"), 1516)
            cleanupViewPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onCleared", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1521)
            listPositionForCategoryPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getListPositionForCategoryIndex", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "categoryPosition", "", "int"), 1531)
            homeMenuFlowPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isHomeMenuFlow", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1547)
            getFirstViewCategoryIndexPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFirstViewCategoryIndex", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "androidx.lifecycle.MutableLiveData"), 243)
            dealsToBagFlowPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isDealsToBagFlow", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1556)
            isReadyPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isPunchDealFlow", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1565)
            onViewFullMenuClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onViewFullMenuClick", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 1572)
            // A String, boolean, String parameter list is paired with positionName,
            // isDisclaimerEnabled and disclaimerPlacement in that order.
            isNutritionDisclaimerEnabledForPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isNutritionDisclaimerEnabledForPosition",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.lang.String:boolean:java.lang.String",
                            "positionName:isDisclaimerEnabled:disclaimerPlacement", "", "boolean"), 1584)
            isNutritionDisclaimerEnabledForScreenForProductListPagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isNutritionDisclaimerEnabledForScreenForProductListPage",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "boolean"), 1596)
            getNutritionDisclaimerPlacementForProductListPagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNutritionDisclaimerPlacementForProductListPage",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "java.lang.String"), 1607)
            hideShimmerPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hideShimmer", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.databinding.ObservableField"), 1619)
            isExpandedTabPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isExpandedTab", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1623)
            setExpandedTabPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setExpandedTab", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "boolean",
                            "expandedTab", "", "void"), 1627)
            getSubCategoryListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSubCategoryList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.databinding.ObservableArrayList"), 1631)
            getFirstViewCategoryIndexForScrollingPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFirstViewCategoryIndexForScrolling",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "androidx.lifecycle.MutableLiveData"),
                    247)
            setSubCategoryListPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSubCategoryList", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "androidx.databinding.ObservableArrayList", "subCategoryList", "", "void"), 1635)
            getSubCategoryNamePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSubCategoryName", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "int",
                            "position", "", "java.lang.String"), 1639)
            getSelectedSubCategoryPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSelectedSubCategoryPosition", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "", "", "", "int"), 1647)
            setSelectedSubCategoryPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSelectedSubCategoryPosition", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "int", "selectedSubCategoryPosition", "", "void"), 1651)
            isSelectedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isSelected", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "int", "position", "",
                            "boolean"), 1655)
            getCustomisationAndChoicesDisplayDataPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCustomisationAndChoicesDisplayData",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.model.CartProductWrapperWithPrice", "product", "", "io.reactivex.Single"),
                    1667)
            // Nested types use their binary name with a dollar sign (java.util.Map$Entry). It is
            // escaped here so Kotlin does not read it as a template.
            getCombinedAvailableCustomisationsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCombinedAvailableCustomisations",
                            "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "java.util.Map\$Entry:boolean",
                            "entry:isMainProductOutage", "", "java.lang.String"), 1681)
            // Three parameters: a catalog Product, a List and a java.lang.StringBuilder. The
            // method returns void.
            updateCustomizationTextPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "updateCustomizationText", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.androidsdk.ordering.network.model.catalog.Product:java.util.List:java.lang.StringBuilder",
                            "product:cartProductWrapperList:finalString", "", "void"), 1728)
            fetchAnyIngredientInOutagePoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "fetchAnyIngredientInOutage", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.order.model.McdProduct", "mcdProduct", "", "java.lang.String"), 1751)
            getDialogItemPriceCalPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDialogItemPriceCal", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "androidx.databinding.ObservableField"), 1769)
            getItemClickedPositionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getItemClickedPosition", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "androidx.lifecycle.MutableLiveData"), 251)
            getDialogMealItemPriceCalPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDialogMealItemPriceCal", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "androidx.databinding.ObservableField"), 1773)
            // RecyclerViewHeightListener is nested in OrderPLPAdapter, so its binary name uses a
            // dollar sign, escaped for Kotlin.
            setRecyclerViewHeightListenerPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRecyclerViewHeightListener", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "com.ralnotra.plpredesign.adapters.OrderPLPAdapter\$RecyclerViewHeightListener", "heightListener", "",
                            "void"), 1783)
            // Private ("2"), with no parameters and a void return.
            onFavoriteItemsMapChangedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "onFavoriteItemsMapChanged", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "",
                            "", "void"), 1790)
            refreshFavoritesPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "refreshFavorites", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 1801)
            resetListsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "resetLists", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1826)
            // Public ("1") with no parameters. The modifiers alone separate it from the private
            // onFavoriteItemsMapChanged above.
            onFavoriteItemChangedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onFavoriteItemChanged", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "void"), 1835)
            onViewStartPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onViewStart", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1840)
            onViewStopPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onViewStop", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "", "void"),
                    1845)
            // This takes a boxed Integer position and returns a primitive boolean.
            isWotdProductPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isWotdProduct", "com.ralnotra.plpredesign.viewmodels.PLPViewModel",
                            "java.lang.Integer", "position", "", "boolean"), 1856)
            isDeliveryFlowPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isDeliveryFlow", "com.ralnotra.plpredesign.viewmodels.PLPViewModel", "", "", "",
                            "boolean"), 1871)
        }
    }
}
