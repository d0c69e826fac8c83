/*
 * Keeps cached address request mappers in step with address changes. Adding an address merges it
 * into the cached responses whose URL hash names the same address type, and the two invalidation
 * helpers clear stored ETags, optionally setting a TTL as well. Every method gets a storage from a
 * StorageManager and changes Realm-backed mapper objects. It then commits and closes that storage,
 * so the changes are written in one commit per call.
 */
package com.ralnotra.androidsdk.address.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.address.AddressManager;
import com.ralnotra.androidsdk.address.network.mapper.RequestMapperAddress;
import com.ralnotra.androidsdk.address.network.model.CustomerAddress;
import com.ralnotra.androidsdk.address.network.request.AddAddressRequest;
import com.ralnotra.androidsdk.address.network.request.GetAddressRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.persistence.factory.StorageCommon;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class AddressUtils {

    /**
     * Add address to cache.
     *
     * @param pCustomerAddress {@link CustomerAddress}
     */
    public static void addAddressToCache(@NonNull CustomerAddress pCustomerAddress) {
        // The address type selects which cached mappers to touch, by matching the text
        // "addressType=" plus this value inside each mapper's URL hash.
        String addressType = pCustomerAddress.getAddressType();

        StorageManager storageManager = AddressManager.getInstance().getStorageManager();
        Request<CustomerAddress> addAddressRequest = new AddAddressRequest<>();
        StorageCommon storageCommon = storageManager.getStorage();
        Class<? extends RequestMapper> mapperClass = addAddressRequest.getMapperClass();
        Objects.requireNonNull(mapperClass);
        // Loads every mapper row of the class that AddAddressRequest names; requireNonNull above
        // throws NullPointerException if the request gives no mapper class.
        RealmResults<? extends RequestMapper> requestMapper = storageCommon.query(mapperClass).findAll();
        if (requestMapper != null && requestMapper.size() > 0) {
            for (RequestMapper<CustomerAddress> mapper : requestMapper) {
                // For example, an address of type HOME matches a mapper whose URL hash contains
                // addressType=HOME; that mapper's ETag is cleared and the address is merged into
                // its cached list.
                if (mapper.getUrlHash().contains("addressType=" + addressType)) {
                    mapper.setETag(null);
                    updateCacheIfRequired(pCustomerAddress,
                            mapper);
                }
            }
        }
        // Commits even when no mapper matched. This method also closes the StorageManager it took
        // from AddressManager, while the other two methods leave the caller's manager open.
        storageCommon.commit();
        storageCommon.close();
        storageManager.close();
    }

    /**
     * Invalidate all the ETags for url's for address
     *
     * @param pStorageManager {@link StorageManager}
     */
    public static boolean invalidateAllUrlEtags(@NonNull StorageManager pStorageManager, @Nullable String customerAddressId) {
        boolean isEtagInvalidated = false;
        StorageCommon storageCommon = pStorageManager.getStorage();
        // Selects only mappers whose cached response holds an address with this address key; the
        // method returns true only if at least one such mapper had its ETag cleared.
        RealmResults<RequestMapperAddress> requestMapper =
                storageCommon.query(RequestMapperAddress.class).equalTo("mCachedResponse.addressKey", customerAddressId).findAll();

        if (requestMapper != null && requestMapper.size() > 0) {
            for (RequestMapperAddress mapper : requestMapper) {
                mapper.setETag(null);
                isEtagInvalidated = true;
            }
        }
        // Commit and close happen whether or not any mapper matched.
        storageCommon.commit();
        storageCommon.close();
        return isEtagInvalidated;
    }

    /**
     * Invalidate all the ETags for provided url's
     *
     * @param pStorageManager {@link StorageManager}
     * @param pUrlHashMap     Urls and force update paris which needs to be Invalidated
     */
    public static void invalidateAllUrlEtagsAndTtl(@NonNull StorageManager pStorageManager,
                                                   @NonNull Map<String, Boolean> pUrlHashMap) {
        // Each key is a mapper URL hash; a true value also sets the TTL to the current time, a
        // false value only clears the ETag, and a key mapped to null throws NullPointerException
        // when unboxed.
        Request<CustomerAddress> getAddressRequest = new GetAddressRequest<>();
        StorageCommon storageCommon = pStorageManager.getStorage();
        Class<? extends RequestMapper> mapperClass = getAddressRequest.getMapperClass();
        Objects.requireNonNull(mapperClass);
        // Unlike addAddressToCache there is no null or size check here; every mapper of
        // GetAddressRequest's mapper class is checked against the map.
        RealmResults<? extends RequestMapper> requestMapper = storageCommon.query(mapperClass).findAll();
        for (RequestMapper<CustomerAddress> mapper : requestMapper) {
            String urlHash = mapper.getUrlHash();
            if (pUrlHashMap.containsKey(urlHash)) {
                mapper.setETag(null);
                if (pUrlHashMap.get(urlHash)) {
                    mapper.setTtl(new Date());
                }
            }
        }
        storageCommon.commit();
        storageCommon.close();
    }


    /**
     * Compares address keys ignoring case and appends only when none matches, so cached keys "a1"
     * and "B2" block a new "b2" but not "c3"; setCachedResponse stores the changed list back on
     * the mapper.
     */
    private static void updateCacheIfRequired(@NonNull CustomerAddress pCustomerAddress, RequestMapper<CustomerAddress> pRequestMapper) {
        boolean isAddressExists = false;
        RealmList<CustomerAddress> cachedResponse = pRequestMapper.getCachedResponse();
        for (CustomerAddress address : cachedResponse) {
            if (address.getAddressKey().equalsIgnoreCase(pCustomerAddress.getAddressKey())) {
                isAddressExists = true;
                break;
            }
        }
        if (!isAddressExists) {
            cachedResponse.add(pCustomerAddress);
            pRequestMapper.setCachedResponse(cachedResponse);
        }
    }

}
