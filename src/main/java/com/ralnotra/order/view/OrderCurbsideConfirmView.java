/*
 * Extends OrderThreeDSView with curbside callbacks; order ids are long, while status, vehicle
 * type, total and confirm number are int.
 */
package com.ralnotra.order.view;

/*Curbside confirm order view*/
public interface OrderCurbsideConfirmView extends OrderThreeDSView {

    void showCurbsideLoading();

    void showCurbsideDetails(long orderId, int orderStatus, int vehicleType, int orderTotal);

    void showCurbsideConfirm(long orderId, int confirmNumber);

    void clearCurbsideForm();

    /**
     * The argument order is confirmNumber then orderId, the reverse of showCurbsideConfirm.
     */
    void confirmCurbside(int confirmNumber, long orderId);
}
