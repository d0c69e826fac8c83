/*
 * Shows the estimate for a chosen address and, on confirm, turns the estimate, place and location
 * from its arguments into the order's delivery details. onCreateView reads the estimate and place
 * once, and the click listener captures them; the location is read from the arguments only when
 * the guest confirms. Confirming persists the details, marks the order as delivery, and then posts
 * the next screen to the activity-scoped DeliveryStateVM.
 */
package com.ralnotra.delivery.fragment

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionsRestaurantFee
import com.ralnotra.delivery.R
import com.ralnotra.delivery.enums.FulfillmentType
import com.ralnotra.delivery.enums.LaunchScreen
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.delivery.model.OneAppEtaFee
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.delivery.viewmodel.DeliveryStateVM
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel

/**
 * The delivery estimate for the chosen address (arguments ONE_APP_ETA_FEE, MC_PLACE, MC_LOCATION):
 * the address and the delivery time. Confirming keeps the address and the estimate as the order's
 * delivery, makes the order a delivery and goes on to the basket when the screen was opened from
 * it (PUT_EXTRA_IS_FROM_BASKET), to the menu otherwise.
 */
class EtaFeeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delivery_eta_fee, container, false)
        val etaFee: OneAppEtaFee? = arguments?.getParcelable(ARG_ETA_FEE)
        val place: McPlace? = arguments?.getParcelable(ARG_PLACE)
        // Shows the full address when there is one, otherwise the first line, otherwise an empty
        // string; a null place also gives an empty string.
        view.findViewById<TextView>(R.id.delivery_eta_fee_address).text = place?.fullText ?: place?.primaryText.orEmpty()
        // A missing estimate shows 0 minutes; for example, a deliveryEta of 25 is formatted into
        // delivery_eta_minutes as 25.
        view.findViewById<TextView>(R.id.delivery_eta_fee_time).text =
            getString(R.string.delivery_eta_minutes, etaFee?.deliveryEta ?: 0)
        view.findViewById<View>(R.id.delivery_eta_fee_confirm).setOnClickListener { onConfirmClicked(etaFee, place) }
        return view
    }

    private fun onConfirmClicked(etaFee: OneAppEtaFee?, place: McPlace?) {
        DeliveryHelper.persistDeliveryDetailFulfillmentData(toFulfillmentData(etaFee, place, arguments?.getParcelable(ARG_LOCATION)))
        DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(FulfillmentType.DELIVERY.toString())
        // This is false when the fragment has no activity, when the intent lacks the extra, or
        // when the extra is false, so only an explicit true leads to the basket.
        val fromBasket = activity?.intent?.getBooleanExtra(EXTRA_FROM_BASKET, false) == true
        // The ViewModel is scoped to the activity, so the activity and its other fragments share
        // this LiveData; setting value is allowed here because click listeners run on the main
        // thread.
        ViewModelProvider(requireActivity()).get(DeliveryStateVM::class.java).launchScreenLiveData().value =
            if (fromBasket) LaunchScreen.BASKET else LaunchScreen.MENU_WALL_SLIDE_IN
    }

    companion object {
        const val ARG_ETA_FEE = "ONE_APP_ETA_FEE"
        const val ARG_PLACE = "MC_PLACE"
        const val ARG_LOCATION = "MC_LOCATION"
        private const val EXTRA_FROM_BASKET = "PUT_EXTRA_IS_FROM_BASKET"

        /** The delivery of the order as the estimate and the place give it. */
        @JvmStatic
        fun toFulfillmentData(etaFee: OneAppEtaFee?, place: McPlace?, location: Location?): DeliveryDetailFulfillmentDataModel {
            // Starts from a fresh model, so any field that neither input sets keeps the model's
            // default; with both inputs null, only placeProvider is set.
            val data = DeliveryDetailFulfillmentDataModel()
            etaFee?.let {
                data.restaurantId = it.restaurantId
                data.vendorId = it.vendorStoreId
                data.estimateId = it.estimateId
                data.estimatedAt = it.estimatedAt
                data.expiresAt = it.expiresAt
                data.deliveryEta = it.deliveryEta
                data.placeId = it.placeId
                data.addressLineTwo = it.addressLine2
                // The flex estimate's fees are the delivery options' fees (the fulfillment
                // selector shows them from there).
                data.oneAppOptionsEtaFees = it.oneAppEtaFees?.filterNotNull()?.map { fee ->
                    DeliveryOptionsRestaurantFee().apply {
                        code = fee.code
                        title = fee.title
                        value = fee.value
                        plu = fee.plu
                    }
                }
                // The cost is truncated toward zero, so an estimatedCost of 12.99 becomes 12; null
                // stays null.
                data.estimatedCost = it.estimatedCost?.toInt()
            }
            place?.let {
                // The place's id wins when it is non-null, otherwise the estimate's id stays: an
                // estimate id "A" with a null place id gives "A", and a place id "B" gives "B".
                data.placeId = it.placeId ?: data.placeId
                data.address = it.fullText
                data.addressLineOne = it.primaryText
                data.aptSuite = it.appSuiteText
                data.businessName = it.businessName
                data.notes = it.deliveryInstructions
                data.city = it.city
                data.zipCode = it.zipcode
                data.countryCode = it.countryCode
            }
            data.placeProvider = DeliveryHelper.getDeliveryPlaceProvider()
            return data
        }
    }
}
