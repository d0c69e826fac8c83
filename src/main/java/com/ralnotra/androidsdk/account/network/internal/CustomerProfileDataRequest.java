/*
 * Fetches the customer profile and can expire its cached copy. getProfile defers executeRequest
 * until subscription. That step builds a FetchRequest with an optional sorted filter and skips the
 * cache when forceRefresh is set. It then maps the result through ListToItem and
 * McDHelper.switchThreadOnDemand. clearCachedProfile finds the stored record for the profile
 * request, backdates its TTL and drops its ETag. It saves and commits that change, then closes the
 * storage it opened.
 */
package com.ralnotra.androidsdk.account.network.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.request.ProfileRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.core.network.util.CacheHelper;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.McDHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Arrays;
import java.util.Date;

final class CustomerProfileDataRequest {
    /**
     * When true, every fetch run through getProfile calls skipCache(); the no-argument constructor
     * leaves it false.
     */
    public boolean forceRefresh;

    public CustomerProfileDataRequest() {
    }

    public CustomerProfileDataRequest(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public static Single<CustomerProfile> toSingle(@NonNull final FetchRequest<CustomerProfile, CustomerProfile> request) {
        // Every profile fetch in this class takes this path: ListToItem is applied first, then the
        // thread switch.
        return McDHelper.switchThreadOnDemand(
                request.map(new ListToItem<>())
        );
    }

    /**
     * Synchronous action
     */
    private SingleSource executeRequest(String[] filter, String tag) throws Exception {
        // Runs inside Single.defer, so the storage manager, filter sort and request build happen
        // per subscription, not when getProfile is called.
        FetchRequest<CustomerProfile, CustomerProfile> fetchRequest = buildRequest(filter, tag);
        if (forceRefresh) {
            fetchRequest.skipCache();
        }
        return toSingle(fetchRequest);
    }

    public Single<CustomerProfile> getProfile(@Nullable final String[] filter, @Nullable final String tag) {
        // Each subscriber gets its own FetchRequest, and forceRefresh is read at that time.
        return Single.defer(() -> executeRequest(filter, tag));
    }

    @SuppressWarnings("unchecked")
    public final FetchRequest<CustomerProfile, CustomerProfile> buildRequest(
            @Nullable final String[] filter, String tag) {
        final StorageManager manager = AccountManager.getInstance().createStorageManager();
        final Request networkRequest = new ProfileRequest<>();
        // A null or empty filter adds no filter parameter at all.
        if (filter != null && filter.length > 0) {
            // Sorts the caller's array in place. For example, {"name","email"} becomes
            // {"email","name"} and is sent as "email,name", so the same set in any order gives the
            // same parameter.
            Arrays.sort(filter);
            networkRequest.getParams().put("filter", TextUtils.join(",", filter));
        }
        return new FetchRequest<>(
                manager,
                networkRequest,
                tag
        );
    }

    /**
     * Expires the cached profile so that the next fetch goes to the network.
     */
    public void clearCachedProfile() {
        final StorageManager manager = AccountManager.getInstance().createStorageManager();
        final Storage store = manager.getStorage();
        final Request networkRequest = new ProfileRequest<>();
        // Looks up the stored record by the profile request's mapper class and URL; null means
        // nothing is cached and nothing is written.
        final RequestMapper mapper = CacheHelper.getCachedData(store, networkRequest.getMapperClass(), networkRequest.getUrl());
        try {
            if (mapper != null) {
                // Date(0) is the 1970 epoch, a time already past, so the record's TTL has lapsed;
                // the ETag is cleared along with it.
                mapper.setTtl(new Date(0));
                mapper.setETag(null);

                // The change is committed only when save reports success.
                if (store.save(mapper)) {
                    store.commit();
                }
            }
        } catch (Exception exception) {
            // Errors are logged at debug level and swallowed, so the caller gets no failure
            // signal.
            McDLog.d(exception);
        } finally {
            // Both the store and the storage manager are closed whether or not the update
            // succeeded.
            store.close();
            manager.close();
        }

    }

}
