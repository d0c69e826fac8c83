package com.ralnotra.offer.presenter

import android.app.Application
import androidx.core.util.Pair
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.viewmodel.DealDetailViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * The deal detail screen's redemption at the restaurant: the deal is redeemed through the loyalty
 * module and its code (QrCodeListener) goes to the view model's QR code data, which the screen
 * opens as the redeem modal. A deal's offer goes to the basket in steps, each with its observer:
 * converted (ApplyOfferObserver), added with the cart read back (CartInfoObserver), an offer
 * product's substitute fetched first where it has one (SubstituteProductObserver).
 */
class DealDetailsPresenterImpl(private val viewModel: DealDetailViewModel) {

    /** Asks for the deal's redemption code; the loader shows until the answer is in. */
    fun redeemAtRestaurant(deal: Deal) {
        viewModel.getLoaderLiveData().value = true
        DataSourceHelper.getDealLoyaltyModuleInteractor().fetchRedeemDealLoyaltyData(QrCodeListener(this, deal), deal)
    }

    /** The offer being added to the basket. */
    private var currentOffer: OfferInfo? = null

    /** The offer is converted to a basket offer; ApplyOfferObserver hands it on to addOfferToCart. */
    fun addOfferToOrder(offerInfo: OfferInfo) {
        currentOffer = offerInfo
        viewModel.getLoaderLiveData().value = true
        DataSourceHelper.getOrderModuleInteractor().convertOfferInfoToCartOffer(offerInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApplyOfferObserver(this))
    }

    /** The product set's substitute is completed before the offer is validated (SubstituteProductObserver). */
    fun fetchSubstituteProduct(offerProduct: OrderOfferProduct, cartProduct: CartProduct, products: List<Any>, productSetId: String) {
        viewModel.getLoaderLiveData().value = true
        DataSourceHelper.getOrderModuleInteractor().getCompleteCartProduct(cartProduct)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubstituteProductObserver(this, offerProduct, products, productSetId))
    }

    /** As the reward's: the offer is added and the cart read back after it (CartInfoObserver). */
    private fun addOfferToCart(cartOffer: CartOffer) {
        DataSourceHelper.getOrderModuleInteractor().addOfferToCart(cartOffer)
            .flatMap { added ->
                Single.just(added).zipWith(OrderingManager.getInstance().getCartInfo(),
                    BiFunction<Boolean, CartInfo, Pair<Boolean, CartInfo>> { a, c -> Pair(a, c) })
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartInfoObserver(this))
    }

    /** As the reward's: a customization opens the product's choices, otherwise the order screen with the offer. */
    private fun handleCustomizationOrSlpOffer(customization: Boolean) {
        val offer = currentOffer ?: return
        if (customization) {
            viewModel.getLaunchProductCustomization().value = Pair.create(null, offer)
        } else {
            viewModel.getLaunchOrderActivityForCustomization().value = offer
        }
    }

    /** The substitute is set on its product set: the offer goes on to the basket. */
    private fun proceedToValidate() {
        currentOffer?.let { addOfferToOrder(it) }
    }

    companion object {
        @JvmStatic
        fun bridgeAddOfferToCart(presenter: DealDetailsPresenterImpl, cartOffer: CartOffer) = presenter.addOfferToCart(cartOffer)

        @JvmStatic
        fun bridgeHandleCustomizationOrSlpOffer(presenter: DealDetailsPresenterImpl, customization: Boolean) =
            presenter.handleCustomizationOrSlpOffer(customization)

        @JvmStatic
        fun bridgeProceedToValidate(presenter: DealDetailsPresenterImpl, products: List<Any>, productSetId: String) =
            presenter.proceedToValidate()

        @JvmStatic
        fun viewModel(presenter: DealDetailsPresenterImpl): DealDetailViewModel = presenter.viewModel

        @JvmStatic
        fun bridgeGetStringMessage(presenter: DealDetailsPresenterImpl, resId: Int): String =
            presenter.viewModel.getApplication<Application>().getString(resId)
    }
}
