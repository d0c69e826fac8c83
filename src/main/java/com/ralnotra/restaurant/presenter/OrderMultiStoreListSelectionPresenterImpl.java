/*
 * getOrderStatus subscribes to the order module's attended-order status on an IO thread and
 * delivers the result on the main thread. Each subscription goes into one CompositeDisposable, and
 * onStop clears it, so a response arriving after onStop never reaches the callbacks.
 * fetchCartOrderInfo returns the order module's order-info stream for the caller to subscribe to,
 * and setSelectedRestaurant only stores the restaurant.
 */
package com.ralnotra.restaurant.presenter;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.restaurant.view.OrderMultiStoreListSelectionView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Polls the status of the attended order from onStart to onStop and hands each status to the
 * order module, which acts on it (e.g. the order was picked up elsewhere).
 */
public class OrderMultiStoreListSelectionPresenterImpl implements OrderMultiStoreListSelectionPresenter {

    private final OrderMultiStoreListSelectionView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Restaurant selectedRestaurant;

    public OrderMultiStoreListSelectionPresenterImpl(OrderMultiStoreListSelectionView view) {
        this.view = view;
    }

    @Override
    public void getOrderStatus() {
        Single<OrderStatus> status = DataSourceHelper.getOrderModuleInteractor().pollForAttendedOrderStatus();
        // A null Single from the order module means there is nothing to poll, so this returns
        // without subscribing and without touching the view.
        if (status == null) {
            return;
        }
        disposables.add(status.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new McDObserver<OrderStatus>() {
                    @Override
                    public void onResponse(OrderStatus orderStatus) {
                        // On success the view is not updated here; the order module decides what
                        // the status means.
                        DataSourceHelper.getOrderModuleInteractor().performOrderStatusSuccessAction(orderStatus);
                    }

                    @Override
                    public void onError(McDException exception) {
                        // On error only the progress indicator is hidden, and no new poll is
                        // started here.
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void onStop() {
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // getOrderStatus can add a new one; dispose() would make the container reject later
        // additions.
        disposables.clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Single<OrderInfo> fetchCartOrderInfo() {
        // The unchecked cast changes only the static type; the stream itself is returned as the
        // order module built it.
        return (Single<OrderInfo>) DataSourceHelper.getOrderModuleInteractor().getOrderInfo();
    }

    @Override
    public void setSelectedRestaurant(Restaurant restaurant) {
        this.selectedRestaurant = restaurant;
    }

}
