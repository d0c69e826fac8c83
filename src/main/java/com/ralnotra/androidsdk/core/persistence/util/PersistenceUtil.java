package com.ralnotra.androidsdk.core.persistence.util;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Collection;
import java.util.List;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public final class PersistenceUtil {

    private PersistenceUtil() {
    }

    /**
     * Will return the passed in collection as a {@link RealmList}
     *
     * @param collection The collection to convert to a {@link RealmList}
     * @param <T>        the type of value in the collection
     * @return The collection as a {@link RealmList}
     */
    @NonNull
    private static <T> RealmList<T> getAsRealmCollection(@NonNull Collection<T> collection) {
        // A RealmList input is returned as the same instance, not a copy, so later changes to it
        // show through. Any other collection is copied into a new RealmList; an empty input gives
        // an empty list.
        RealmList<T> results;
        if (collection instanceof RealmList) {
            results = (RealmList<T>) collection;
        } else {
            results = new RealmList<>();
            results.addAll(collection);
        }
        return results;
    }

    /**
     * Will return the passed in collection as a {@link RealmList} of {@link Integer}s
     *
     * @param collection The collection to convert to a {@link RealmList} of {@link Integer}s
     * @param <T>        the type of key
     * @return The collection as a {@link RealmList} of {@link Integer}s
     */
    @NonNull
    public static <T extends Integer> RealmList<T> getAsRealmIntegers(@NonNull Collection<T> collection) {
        // The bound only restricts callers to Integer elements; the conversion is the shared one.
        return getAsRealmCollection(collection);
    }

    /**
     * Will return the passed in collection as a {@link RealmList}
     *
     * @param collection The collection to convert to a {@link RealmList}
     * @param <T>        the type of {@link RootStorage}
     * @return The collection as a {@link RealmList}
     */
    @NonNull
    public static <T extends RootStorage> RealmList<T> getAsRealmList(@NonNull Collection<T> collection) {
        // The bound restricts elements to RootStorage types; a RealmList argument comes back as
        // the same instance.
        return getAsRealmCollection(collection);
    }

    /**
     * Will return the passed in collection as a {@link RealmList} of {@link String}s
     *
     * @param collection The collection to convert to a {@link RealmList} of {@link String}s
     * @param <T>        the type of key
     * @return The collection as a {@link RealmList} of {@link String}s
     */
    @NonNull
    public static <T extends String> RealmList<T> getAsRealmStrings(@NonNull Collection<T> collection) {
        // The bound only restricts callers to String elements; the conversion is the shared one.
        return getAsRealmCollection(collection);
    }

    /**
     * Given a {@link RootStorage} context, {@link Storage}, will close the context and return the
     * detached {@link RootStorage}
     *
     * @param result  The {@link RootStorage} to detach
     * @param storage The {@link Storage} to detach {@code result} from
     * @param <T>     The type of {@link RootStorage}s
     * @return The detached {@link RootStorage}
     */
    @NonNull
    public static <T extends RootStorage> T getDetachedResultWithCloseAny(@NonNull Storage storage, @NonNull T result) {
        // The detach runs before close so the copy is taken while the storage is still open; the
        // caller gets the detached object, not the argument.
        result = storage.detach(result);
        storage.close();
        return result;
    }

    /**
     * @param realmQuery the query to execute and then close the storage
     * @param storage    The storage to close
     * @param <T>        The type of {@link RootStorage}
     * @return a "detached" {@link RealmList} based on the results of the query
     */
    @NonNull
    public static <T extends RootStorage> RealmList<T> getDetachedResultWithCloseQry(@NonNull Storage storage, @NonNull RealmQuery<T> realmQuery) {
        // The results are detached before the storage is closed.
        RealmList<T> results = getDetachedResultWithoutCloseQry(storage, realmQuery);
        McDLog.debug("PersistenceUtil", "Closing Storage");
        storage.close();
        return results;
    }

    /**
     * Will execute the query and detach the results against the passed in {@link Storage},
     * without closing it.
     *
     * @param realmQuery the query to execute
     * @param storage    The storage to detach the results from
     * @param <T>        The type of {@link RootStorage}
     * @return a "detached" {@link RealmList} based on the results of the query
     */
    @NonNull
    public static <T extends RootStorage> RealmList<T> getDetachedResultWithoutCloseQry(@NonNull Storage storage, @NonNull RealmQuery<T> realmQuery) {
        // findAll gives an empty result rather than null when nothing matches, so an empty
        // RealmList is returned in that case.
        RealmResults<T> queryResult = realmQuery.findAll();
        McDLog.debug("PersistenceUtil", "Found results", queryResult.size(), "Cloning");
        List<T> results = storage.detachAll(queryResult);
        McDLog.debug("PersistenceUtil", "Cloned results");
        // A RealmList from detachAll is passed through unchanged; any other list is copied.
        return getAsRealmList(results);
    }

    /**
     * Will get the first result from a query, detach its results and close the storage after
     *
     * @param realmQuery the query to execute and then close the realm
     * @param storage    the storage the result. This storage will be closed
     * @param <T>        the object type of the result
     * @return the first result in the query
     */
    @Nullable
    public static <T extends RootStorage> T getFirstResultWithCloseQry(@NonNull Storage storage, @NonNull RealmQuery<T> realmQuery) {
        // The result is detached by default, so it stays usable after the storage is closed.
        return getFirstResultWithCloseQry(storage, realmQuery, true);
    }

    /**
     * Will get the first result from a query, detach its results but will not close the storage
     *
     * @param realmQuery   the query to execute
     * @param storage      the storage the result was found under
     * @param <T>          the object type of the result
     * @param dashboardKey transaction of the metric data collected
     * @return the first result in the query
     */
    @Nullable
    public static <T extends RootStorage> T getFirstResultWithoutCloseQry(@NonNull Storage storage, @NonNull RealmQuery<T> realmQuery, @Nullable String dashboardKey) {
        // The result is detached by default.
        return getFirstResultWithoutCloseQry(storage, realmQuery, dashboardKey, true);
    }

    /**
     * Will get the first result from a query, detach its results and close the storage after
     *
     * @param realmQuery  the query to execute and then close the realm
     * @param storage     the storage the result
     * @param <T>         the object type of the result
     * @param cloneResult whether or not to clone the result or not
     * @return the first result in the query
     */
    @Nullable
    public static <T extends RootStorage> T getFirstResultWithCloseQry(@NonNull Storage storage, @NonNull RealmQuery<T> realmQuery, boolean cloneResult) {
        // A null dashboard key makes startMetric return null, so this path is never timed.
        T result = getFirstResultWithoutCloseQry(storage, realmQuery, null, cloneResult);
        McDLog.debug("PersistenceUtil", "Closing Storage");
        storage.close();
        return result;
    }

    /**
     * Will get the first result from a query, detach its results but will not close the storage
     *
     * @param realmQuery   the query to execute
     * @param storage      the storage the result was found under
     * @param <T>          the object type of the result
     * @param dashboardKey transaction of the metric data collected
     * @param cloneResult  whether or not to clone the result or not
     * @return the first result in the query
     */
    @Nullable
    public static <T extends RootStorage> T getFirstResultWithoutCloseQry(@NonNull Storage storage, @NonNull RealmQuery<T> realmQuery, @Nullable String dashboardKey, boolean cloneResult) {
        // getInstance throws IllegalStateException if TelemetryManager.init was never called. The
        // metric is null when telemetry is disabled or inactive, or when dashboardKey is null.
        TimeProfileMetric timeProfileMetric = TelemetryManager.getInstance().startMetric("PersistenceUtil", "getFirstResultWithoutCloseQry", dashboardKey, "RealmStorageFetch");

        T result = realmQuery.findFirst();
        McDLog.debug("PersistenceUtil", "Found result", result != null, "Cloning");
        // The metric is ended on both the empty and the found path, so a started timing is always
        // closed.
        if (result == null) {
            TelemetryManager.getInstance().endMetric(timeProfileMetric);
            return null;
        }
        McDLog.debug("PersistenceUtil", "Cloned result");
        TelemetryManager.getInstance().endMetric(timeProfileMetric);
        // Without cloning, the object the query produced is returned as is, not a detached copy.
        return cloneResult ? storage.detach(result) : result;
    }

    /**
     * Will Close the realm context, opened in the realmConfig
     *
     * @param storageManager       The {@link StorageManager} to get the config from
     * @param storageObject        the data to insert
     * @param transactionDashboard transaction of the metric data collected
     */
    @SuppressLint("CheckResult")
    public static void insertDataWithClose(@NonNull StorageManager storageManager, @NonNull RootStorage storageObject, @Nullable String transactionDashboard) {
        TimeProfileMetric timeProfileMetric = TelemetryManager.getInstance().startMetric("PersistenceUtil", "insertDataWithClose", transactionDashboard, "RealmStorageSave");
        // The storage is obtained outside the try, so a failure here propagates and neither
        // storage nor manager is closed.
        Storage storage = storageManager.getStorage();
        try {
            McDLog.debug("insertDataAsync", "Single Item", "Getting Storage");
            McDLog.debug("insertDataAsync", "Single Item", "Inserting results in Storage");
            storage.insert(storageObject);
            McDLog.debug("insertDataAsync", "Single Item", "Inserted items");
            // Commit follows insert. Any exception is logged and swallowed; the caller gets no
            // failure signal.
            storage.commit();
        } catch (Exception e) {
            McDLog.error(e);
        } finally {
            // These steps run on success and on failure: the metric is ended, then the storage and
            // its manager are closed.
            TelemetryManager.getInstance().endMetric(timeProfileMetric);
            storage.close();
            McDLog.debug("insertDataAsync", "Single Item", "Closing DB");
            storageManager.close();
        }

    }

    /**
     * Will Close the realm context, opened in the realmConfig
     *
     * @param storageManager       The {@link StorageManager} to get the config from
     * @param storageList          the data to insert
     * @param transactionDashboard transaction of the metric data collected
     */
    public static void insertDataWithClose(@NonNull StorageManager storageManager, @NonNull RealmList<? extends RootStorage> storageList, @Nullable String transactionDashboard) {
        try {
            McDLog.debug("insertDataAsync", "List Items", "Getting Storage");
            // The overload below logs its own exceptions and closes the storage itself; only the
            // manager is closed here.
            insertDataWithClose(storageManager.getStorage(), storageList, transactionDashboard);
            storageManager.close();
        } catch (Exception e) {
            McDLog.error(e);
        }
    }

    /**
     * Will Close the storage
     *
     * @param storage              The {@link Storage} to insert into
     * @param storageList          the data to insert
     * @param transactionDashboard transaction of the metric data collected
     */
    public static void insertDataWithClose(@NonNull Storage storage, @NonNull RealmList<? extends RootStorage> storageList, @Nullable String transactionDashboard) {

        // With a null transactionDashboard no metric is started and endMetric ignores it.
        TimeProfileMetric timeProfileMetric = TelemetryManager.getInstance().startMetric("PersistenceUtil", "insertDataWithClose-storage", transactionDashboard, "RealmStorageSave");
        try {
            McDLog.debug("insertDataAsync", "List Items", "Inserting results in Storage");
            // This blocks until insertAll completes, so the commit includes every item in the
            // list.
            storage.insertAll(storageList).blockingSubscribe();
            McDLog.debug("insertDataAsync", "List Items", "Inserted items");
            storage.commit();
            McDLog.debug("insertDataAsync", "List Items", "Closing DB");
        } catch (Exception e) {
            McDLog.error(e);
        } finally {
            // The storage is closed on success and on failure; the metric is ended after it in
            // either case.
            storage.close();
        }
        TelemetryManager.getInstance().endMetric(timeProfileMetric);
    }

    /**
     * In a background thread, will insert the data and close the realm context, opened in the realmConfig
     *
     * @param storageManager The {@link StorageManager} to get the config from
     * @param storageList    the data to insert in a background thread
     */
    public static void insertDataWithCloseAsync(@NonNull StorageManager storageManager, @NonNull RealmList<? extends RootStorage> storageList) {
        // No dashboard key is passed, so this insert is not timed. The caller is not told whether
        // it succeeded; failures are only logged.
        Completable.fromAction(() -> insertDataWithClose(storageManager, storageList, null))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * In a background thread, will insert the data and close the realm context, opened in the realmConfig
     *
     * @param storageManager The {@link StorageManager} to get the config from
     * @param storageObject  the data to insert in a background thread
     */
    public static void insertDataWithCloseAsync(@NonNull StorageManager storageManager, @NonNull RootStorage storageObject) {
        // No dashboard key is passed, so this insert is not timed. The caller is not told whether
        // it succeeded; failures are only logged.
        Completable.fromAction(() -> insertDataWithClose(storageManager, storageObject, null))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
