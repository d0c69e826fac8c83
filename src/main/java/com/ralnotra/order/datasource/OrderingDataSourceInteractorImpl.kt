package com.ralnotra.order.datasource

import com.ralnotra.mcdcoreapp.helper.interfaces.OrderingDataSourceInteractor

/**
 * The ordering data source of the order module, registered for the other modules.
 */
class OrderingDataSourceInteractorImpl : OrderingDataSourceInteractor
