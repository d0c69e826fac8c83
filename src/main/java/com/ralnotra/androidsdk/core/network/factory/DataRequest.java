package com.ralnotra.androidsdk.core.network.factory;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.core.util.McDHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * <p>Extend data request object to get default implementation for Single object.
 *
 * @param <Cache>  cache response type.
 * @param <Server> server response type.
 */
public abstract class DataRequest<Cache, Server> extends Single<List<Cache>> {

    /**
     * Has the shape of an RxJava Consumer so it can be passed as a method reference to doOnError.
     */
    public static void logError(final Object error) throws Exception {
        McDLog.e(error);
    }

    /**
     * <p>Convert list to item.
     */
    public Single<Cache> toSingleItem() {
        return map(new ListToItem<>());
    }

    /**
     * In-case if we want to provide custom logic for thread switching, extend this and use it.
     *
     * @return mapped thread object and can be used for further processing.
     */
    public Single<List<Cache>> switchThread() {
        return McDHelper.switchThreadOnDemand(this);
    }

    @CallSuper
    @Override
    public void subscribeActual(final SingleObserver<? super List<Cache>> observer) {
        // If buildRequest throws, the observer receives a disposed Disposable and then onError, and
        // nothing is subscribed, because single stays null.
        Single<List<Cache>> single = null;
        try {
            single = buildRequest();
        } catch (final Exception ex) {
            observer.onSubscribe(Disposables.disposed());
            observer.onError(ex);
        }
        // Only errors raised by the built request are logged here; an exception from buildRequest
        // itself is not.
        if (single != null) single.doOnError(DataRequest::logError).subscribe(observer);
    }

    @NonNull
    public abstract FetchRequest<Cache, Server> buildRequest();

}
