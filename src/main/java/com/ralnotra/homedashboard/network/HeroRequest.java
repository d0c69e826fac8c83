package com.ralnotra.homedashboard.network;

import com.ralnotra.homedashboard.model.HeroItems;
import com.ralnotra.mcdcoreapp.network.SimpleJsonRequestProvider;

/**
 * Fetches the hero configuration in its new JSON form; HeroRequestOld fetches the older form.
 */
public class HeroRequest extends SimpleJsonRequestProvider<HeroItems> {

    public String mUrl;

    public HeroRequest(String url) {
        this.mUrl = url;
    }

    @Override
    public String d() {
        return mUrl;
    }

    @Override
    public Class<HeroItems> e() {
        return HeroItems.class;
    }

}
