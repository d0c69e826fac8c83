/*
 * Implements ChannelMenuDataSourceInterface with a body holding only an empty companion object.
 */
package com.ralnotra.orderv2.datasource

class ChannelMenuDataSourceConnector : ChannelMenuDataSourceInterface {
    companion object {
    }
}
