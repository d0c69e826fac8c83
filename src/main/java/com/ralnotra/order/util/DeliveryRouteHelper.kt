package com.ralnotra.order.util

import com.ralnotra.delivery.activity.DeliveryActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.RouteHelper

/**
 * The screens the delivery routes of the activity factory open.
 */
class DeliveryRouteHelper : RouteHelper {

    override fun handleRoute(): Class<*> = DeliveryActivity::class.java

    /**
     * The address entry screen of the delivery partner (the flex one when flex delivery is on).
     */
    override fun handleOneAppDeliveryRoute(): Class<*> =
        DataSourceHelper.getOneApDeliveryModuleInteractor().addressScreenClassType
}
