package com.ralnotra.androidsdk.menu.network.factory;

/**
 * The menu module's requests: the catalog and the categories of a restaurant, read through the
 * menu's GraphQL queries. The menu manager adds no request of its own to them.
 */
public interface MenuRequest {
}
