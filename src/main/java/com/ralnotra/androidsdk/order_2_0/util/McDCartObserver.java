package com.ralnotra.androidsdk.order_2_0.util;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.observer.ObserverHelper;
import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult;

import io.reactivex.SingleObserver;
import io.reactivex.observers.DisposableObserver;

/**
 * Observers to parse the cart specific errors from response
 *
 * @param <T> object of type generic
 */
@KeepClass
public abstract class McDCartObserver<T> extends DisposableObserver<T> implements SingleObserver<T> {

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
     * Items delivered as an Observable skip the cart error check and go straight to onResponse.
     */
    @Override
    public final void onNext(@NonNull T t) {
        onResponse(t);
    }

    /**
     * A CartUpdateResult that carries a cart error goes only to onBusinessExceptionError. Every
     * other value, including a result without an error, goes to onResponse, so exactly one
     * callback fires per success.
     */
    @Override
    public final void onSuccess(@NonNull T t) {
        if (t instanceof CartUpdateResult) {
            CartErrorWithObject cartErrorWithObject = new CartErrorHandler().getCartError((CartUpdateResult) t);
            if (cartErrorWithObject != null) {
                onBusinessExceptionError(cartErrorWithObject);
                return;
            }
        }
        onResponse(t);
    }

    /**
     * To send Business exception error to cart observer
     *
     * @param cartErrorWithObject param of type cart error with object
     */
    public abstract void onBusinessExceptionError(@NonNull CartErrorWithObject cartErrorWithObject);

    /**
     * To send data of type generic to cart observer
     *
     * @param response parameter of type generic
     */
    public abstract void onResponse(@NonNull T response);

    /**
     * To return mcd exception to cart observer
     *
     * @param mcDException exception of type mcdexception
     */
    public abstract void onError(@NonNull McDException mcDException);

}
