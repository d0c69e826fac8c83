package com.ralnotra.mcdcoreapp.analytics.datalayer;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * The data layer's hook into view inflation (ViewPump): views are inflated as they are.
 */
public class CustomViewInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(Chain chain) {
        return chain.proceed(chain.request());
    }
}
