package com.ralnotra.orderv2.datasource

/**
 * The channel menu data source that ChannelMenuDataSourceConnector connects.
 */
interface ChannelMenuDataSourceInterface
