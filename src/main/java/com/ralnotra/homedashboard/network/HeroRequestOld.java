/*
 * Holds a URL given at construction and reports it, with HeroItemsOld as the result class, through
 * overrides of the SimpleJsonRequestProvider base.
 */
package com.ralnotra.homedashboard.network;

import com.ralnotra.homedashboard.model.HeroItemsOld;
import com.ralnotra.mcdcoreapp.network.SimpleJsonRequestProvider;

public class HeroRequestOld extends SimpleJsonRequestProvider<HeroItemsOld> {

    /**
     * Public and not final, so d returns whatever value it holds when called.
     */
    public String mUrl;

    public HeroRequestOld(String url) {
        this.mUrl = url;
    }

    @Override
    public String d() {
        return mUrl;
    }

    @Override
    public Class<HeroItemsOld> e() {
        return HeroItemsOld.class;
    }

}
