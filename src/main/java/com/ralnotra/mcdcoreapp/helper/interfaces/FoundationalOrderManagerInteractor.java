/*
 * Declares the state around a checked-out order and its check-in at the restaurant: a check-in
 * code and CheckInDataModel set together, a check-in-in-progress flag, a long timestamp of the
 * last placed order, and checks of deal and payment error codes. makeUnAttendedCheckIn takes the
 * same kinds of code and CheckInDataModel that setCheckInData takes, plus the fulfilment info, a
 * store id and a Context, and answers through the listener instead of a return value.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.content.Context;

import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.mcdcoreapp.model.CheckInDataModel;

import java.util.List;

/**
 * The checked-out order and the check-in at the restaurant.
 */
public interface FoundationalOrderManagerInteractor {

    /** The code that checks the order in at the restaurant, or null. */
    String getCheckInCode();
    Order getCurrentCheckedOutOrder();


    void setCheckInData(CheckInDataModel checkInDataModel, String checkInCode);

    OrderFulfilmentInfo getOrderFulfilmentInfo();

    void setIsCheckinInProgress(boolean inProgress);

    long getLastOrderPlacedTime();

    void setLastOrderPlacedTime(long time);

    boolean isDealError(int errorCode);

    boolean checkFOErrorExist();

    List<Integer> getPaymentErrorCodes();

    void makeUnAttendedCheckIn(boolean isAttended, OrderFulfilmentInfo fulfilmentInfo, McDListener<?> listener,
                               String checkInCode, CheckInDataModel checkInDataModel, String storeId, Context context);
}
