/*
 * A callback that receives the StoreMenuTypeCalendar that is now the current day part.
 */
package com.ralnotra.order.listener;

import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar;

public interface ChangeDayPartListener {

    void onDayPartChanged(StoreMenuTypeCalendar currentDayPart);

}
