/*
 * Describes the offer archive call for one archive id. The id is formatted into the endpoint path
 * and the path is logged. The base filter param is dropped, and the response is typed as
 * OfferArchive.
 */
package com.ralnotra.androidsdk.offer.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.offer.network.model.OfferArchive;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

/**
 * Request for an offer archive.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class OfferArchiveRequest<T> extends OfferBaseRequest<T> {

    /**
     * Public and not final: getUrl reads the current value each time, so changing it changes later
     * URLs.
     */
    public int archiveId;

    /**
     * Constructor for OfferArchiveRequest.
     *
     * @param archiveId int
     */
    public OfferArchiveRequest(int archiveId) {
        this.archiveId = archiveId;
    }

    @NonNull
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = super.getParams();
        if (params.containsKey("filter")) {
            params.remove("filter");
        }
        return params;
    }

    @NonNull
    @Override
    public String getUrl() {
        String url = getEndpoint().getPath();
        // Locale.ENGLISH keeps the number in ASCII digits. For example, archive id 7 with a
        // pattern ending in %d gives a path ending in 7.
        url = String.format(Locale.ENGLISH, url, archiveId);
        // The path is logged before buildUrl, so the log shows it without what buildUrl adds.
        McDLog.debug("URL: ", url);
        return buildUrl(url);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return OfferArchive.class;
    }

    @Override
    public String getOperationName() {
        return "archive";
    }
}
