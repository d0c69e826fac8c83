package com.ralnotra.androidsdk.order_2_0.util;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.observer.ObserverHelper;
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult;

import io.reactivex.SingleObserver;
import io.reactivex.observers.DisposableObserver;

/**
 * Observers to parse the cart totalization specific errors from response
 *
 * @param <T> object of type generic
 */
@KeepClass
public abstract class McDCartsObserver<T> extends DisposableObserver<T> implements SingleObserver<T> {
    @Override
    public void onComplete() {
        // stub
    }

    /**
     * Final so that subclasses always receive failures as an McDException and never a raw
     * Throwable.
     */
    @Override
    public final void onError(@NonNull Throwable throwable) {
        onError(ObserverHelper.toMcDException(throwable));
    }

    /**
     * Items delivered as an Observable skip the totalization error check and go straight to
     * onResponse.
     */
    @Override
    public final void onNext(@NonNull T t) {
        onResponse(t);
    }

    /**
     * A CartTotalizationResult that carries a totalization error goes only to
     * onBusinessExceptionError. Every other value, including a result without an error, goes to
     * onResponse, so exactly one callback fires per success.
     */
    @Override
    public final void onSuccess(@NonNull T t) {
        if (t instanceof CartTotalizationResult) {
            CartTotalizationErrorWithObject cartErrorWithObject = new CartTotalizationErrorHandler().getCartTotalizationError((CartTotalizationResult) t);
            if (cartErrorWithObject != null) {
                onBusinessExceptionError(cartErrorWithObject);
                return;
            }
        }
        onResponse(t);
    }

    /**
     * To move the exception error to cart observer
     *
     * @param cartErrorWithObject param of type CartTotalizationErrorWithObject
     */
    public abstract void onBusinessExceptionError(@NonNull CartTotalizationErrorWithObject cartErrorWithObject);

    /**
     * To move the data of cart to cart observer
     *
     * @param response object of type generic
     */
    public abstract void onResponse(@NonNull T response);

    /**
     * To throw exception from cart observer
     *
     * @param mcDException mcDException param
     */
    public abstract void onError(@NonNull McDException mcDException);

}
