package com.ralnotra.androidsdk.order_2_0.util;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.observer.ObserverHelper;
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult;

import io.reactivex.SingleObserver;
import io.reactivex.observers.DisposableObserver;

/**
 * Observer to parse the order specific errors from response
 *
 * @param <T> param of type generic
 */
@KeepClass
public abstract class McDOrdersObserver<T> extends DisposableObserver<T> implements SingleObserver<T> {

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
     * Items delivered as an Observable skip the order error check and go straight to onResponse.
     */
    @Override
    public final void onNext(@NonNull T t) {
        onResponse(t);
    }

    /**
     * An OrderUpdateResult that carries an order error goes only to onBusinessExceptionError.
     * Every other value, including a result without an error, goes to onResponse, so exactly one
     * callback fires per success.
     */
    @Override
    public final void onSuccess(@NonNull T t) {
        if (t instanceof OrderUpdateResult) {
            OrderErrorWithObject orderErrorWithObject = new OrdersErrorHandler().getOrdersError((OrderUpdateResult) t);
            if (orderErrorWithObject != null) {
                onBusinessExceptionError(orderErrorWithObject);
                return;
            }
        }
        onResponse(t);
    }

    /**
     * To send exception error to order observer
     *
     * @param orderErrorWithObject parameter of type order error with object
     */
    public abstract void onBusinessExceptionError(@NonNull OrderErrorWithObject orderErrorWithObject);

    /**
     * To send the data of type generic to order observer
     *
     * @param response parameter of type generic
     */
    public abstract void onResponse(@NonNull T response);

    /**
     * To send the exception of type McdException to order observer
     *
     * @param mcDException parameter of type mcdexception
     */
    public abstract void onError(@NonNull McDException mcDException);

}
