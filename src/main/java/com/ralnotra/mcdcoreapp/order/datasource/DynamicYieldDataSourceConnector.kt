package com.ralnotra.mcdcoreapp.order.datasource

import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionYieldResponseInfo
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import io.reactivex.Single

/**
 * Asks the decision service of the ordering SDK which products to show (trending on home,
 * suggested in the basket) for this session at a restaurant: the session is the user of the
 * decision, the fulfillment type its channel, the app's language its language and the menu type
 * its key.
 */
class DynamicYieldDataSourceConnector {

    fun getDecisions(sessionId: String?, restaurantId: Long?, menuType: String, fulfillmentType: String?): Single<List<DecisionYieldResponseInfo>> {
        return OrderingManager.getInstance().getDecisionYieldInfo(sessionId, restaurantId ?: 0L, fulfillmentType,
            AppConfigurationManager.getInstance().getLocale().language, menuType)
    }
}
