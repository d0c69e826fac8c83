package com.ralnotra.androidsdk.delivery.ubereats.network.internal;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryEtaAndFee;
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE;
import com.ralnotra.androidsdk.delivery.ubereats.network.request.EtaAndFeeRequest;

import java.util.Map;

/**
 * Fetcher class that will execute get ETA requests to determine
 * the delivery time and fee.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class EtaAndFeeFetcher extends DataRequest<DeliveryEtaAndFee, DeliveryEtaAndFee> {

    /**
     * Asks the given UberEats store for ETA and fee at one location. location and cacheKey are
     * public and non-final, and createFetchRequest reads them on each call, so later reassignment
     * changes the next request.
     */
    public final String storeId;
    public Location location;
    public String cacheKey;

    /**
     * Constructs a new fetcher.
     *
     * @param storeId  {@link String} The UE store ID
     * @param location {@link Location} Contains lat/lon
     * @param cacheKey {@link String} The cache entry key
     */
    public EtaAndFeeFetcher(@NonNull final String storeId,
                            @NonNull final Location location,
                            @Nullable final String cacheKey) {
        this.storeId = storeId;
        this.cacheKey = cacheKey;
        this.location = location;
    }

    @Override
    @NonNull
    public FetchRequest<DeliveryEtaAndFee, DeliveryEtaAndFee> buildRequest() {
        // skipCache() is applied before validation. The option and status fetchers in this package
        // do not call it.
        return createFetchRequest()
                .skipCache()
                .withServerResultMapper(this::validateFee);
    }

    /**
     * Validates the service response.
     *
     * @param fee {@link DeliveryEtaAndFee}
     * @return {@link DeliveryEtaAndFee}
     */
    private DeliveryEtaAndFee validateFee(DeliveryEtaAndFee fee) {
        // Restaurant ID, vendor store ID, name, ETA and fee must all be non-null. A gap in any one
        // of the five fails with -23002.
        if (EmptyChecker.isNull(fee.getRestaurantId())
                || EmptyChecker.isNull(fee.getVendorStoreId())
                || EmptyChecker.isNull(fee.getName())
                || isEtaOrFeeMissing(fee)) {
            throw new McDException(-23002);
        }
        return fee;
    }

    /**
     * Constructs and initializes the request object to be executed.
     *
     * @return {@link FetchRequest} The request to be executed
     */
    public final FetchRequest<DeliveryEtaAndFee, DeliveryEtaAndFee> createFetchRequest() {
        StorageManager sm = DeliveryManagerUE.getInstance().getStorageManager();
        Request<DeliveryEtaAndFee> request = new EtaAndFeeRequest(storeId);
        Map<String, Object> params = request.getParams();

        // Latitude and longitude are boxed into the params under these two keys. location must be
        // non-null here or this throws.
        params.put("latitude", location.getLatitude());
        params.put("longitude", location.getLongitude());

        return new FetchRequest<>(sm, request, cacheKey);
    }

    /**
     * Simple check to see if ETA and fee attributes are
     * being populated.
     *
     * @param fee {@link DeliveryEtaAndFee}
     * @return boolean true if either ETA or fee is missing
     */
    public final boolean isEtaOrFeeMissing(DeliveryEtaAndFee fee) {
        // True if either value is null, so a response carrying only an ETA or only a fee still
        // fails validateFee.
        return (EmptyChecker.isNull(fee.getEta()) || EmptyChecker.isNull(fee.getFee()));
    }
}
