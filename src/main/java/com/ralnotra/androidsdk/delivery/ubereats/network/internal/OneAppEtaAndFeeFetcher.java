package com.ralnotra.androidsdk.delivery.ubereats.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFee;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFeeData;
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE;
import com.ralnotra.androidsdk.delivery.ubereats.network.request.OneAppEtaAndFeeRequest;

/**
 * Fetcher class that will execute get ETA requests to determine
 * the delivery time and fee for oneapp delivery.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OneAppEtaAndFeeFetcher extends DataRequest<OneAppDeliveryEtaAndFee, OneAppDeliveryEtaAndFee> {

    /**
     * OneApp counterpart of EtaAndFeeFetcher. It sends feeData as request data instead of a
     * location and validates a different set of fields.
     */
    public final String storeId;
    public final String cacheKey;
    public OneAppDeliveryEtaAndFeeData feeData;

    /**
     * Constructs a new fetcher.
     *
     * @param storeId     {@link String} The oneApp store ID
     * @param oneAppEtaAndFeeData {@link OneAppDeliveryEtaAndFeeData} The request data
     * @param cacheKey {@link String} The cache entry key
     */
    public OneAppEtaAndFeeFetcher(@NonNull final String storeId,
                                  @Nullable final OneAppDeliveryEtaAndFeeData oneAppEtaAndFeeData,
                                  @Nullable final String cacheKey) {
        this.storeId = storeId;
        this.cacheKey = cacheKey;
        this.feeData = oneAppEtaAndFeeData;
    }

    @Override
    @NonNull
    public FetchRequest<OneAppDeliveryEtaAndFee, OneAppDeliveryEtaAndFee> buildRequest() {
        // skipCache() is applied before validation, as in EtaAndFeeFetcher.
        return createFetchRequest()
                .skipCache()
                .withServerResultMapper(OneAppEtaAndFeeFetcher::validateFee);
    }

    /**
     * Validates the service response.
     *
     * @param fee {@link OneAppDeliveryEtaAndFee}
     * @return {@link OneAppDeliveryEtaAndFee}
     */
    public static OneAppDeliveryEtaAndFee validateFee(OneAppDeliveryEtaAndFee fee) {
        // Store ID and estimate ID must be non-null and expiresAt strictly positive, so an
        // expiresAt of 0 or -1 fails with -23002. The method is public and static, so it also
        // applies to responses obtained elsewhere.
        if (EmptyChecker.isNull(fee.getStoreId()) ||
                EmptyChecker.isNull(fee.getEstimateId()) ||
                fee.getExpiresAt() <= 0) {
            throw new McDException(-23002);
        }
        return fee;
    }
    /**
     * Constructs and initializes the request object to be executed.
     *
     * @return {@link FetchRequest} The request to be executed
     */
    public final FetchRequest<OneAppDeliveryEtaAndFee, OneAppDeliveryEtaAndFee> createFetchRequest() {
        StorageManager sm = DeliveryManagerUE.getInstance().getStorageManager();
        Request<OneAppDeliveryEtaAndFee> request = new OneAppEtaAndFeeRequest(storeId);
        // feeData may be null and is public and non-final. Whatever it holds when this runs
        // becomes the request data.
        request.setStorage(feeData);
        return new FetchRequest<>(sm, request, cacheKey);
    }
}
