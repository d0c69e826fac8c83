/*
 * Holds the URL given at construction. d returns it unchanged, and e returns MenuData's class,
 * which matches the provider's type argument.
 */
package com.ralnotra.homedashboard.network;

import com.ralnotra.homedashboard.models.MenuData;
import com.ralnotra.mcdcoreapp.network.SimpleJsonRequestProvider;

/**
 * Fetches the home menu configuration.
 */
public class MenuRequest extends SimpleJsonRequestProvider<MenuData> {

    /**
     * This field is public and mutable, so reassigning it after construction changes what d
     * returns.
     */
    public String mUrl;

    public MenuRequest(String url) {
        this.mUrl = url;
    }

    @Override
    public String d() {
        return mUrl;
    }

    @Override
    public Class<MenuData> e() {
        return MenuData.class;
    }

}
