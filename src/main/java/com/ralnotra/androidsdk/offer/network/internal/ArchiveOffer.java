/*
 * Archives an offer proposition through an OfferArchiveRequest wrapped in a FetchRequest on the
 * offer storage manager. There is no constructor, so propositionId, offerId and storageKey must be
 * set on the public fields before buildRequest is called. The server result passes through
 * applyArchiveId before the FetchRequest handles it further.
 */
package com.ralnotra.androidsdk.offer.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.offer.OfferManager;
import com.ralnotra.androidsdk.offer.network.model.OfferArchive;
import com.ralnotra.androidsdk.offer.network.request.OfferArchiveRequest;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class ArchiveOffer extends DataRequest<OfferArchive, OfferArchive> {

    public int propositionId;
    public String storageKey;
    public Long offerId;

    @NonNull
    @Override
    public FetchRequest<OfferArchive, OfferArchive> buildRequest() {
        return createFetchRequest().withServerResultMapper(this::applyArchiveId);
    }

    public final FetchRequest<OfferArchive, OfferArchive> createFetchRequest() {
        StorageManager storageManager = OfferManager.getInstance().getStorageManager();
        return new FetchRequest<>(storageManager, createRequest(), storageKey);
    }

    /**
     * The proposition id goes into the request constructor rather than the parameter map; offerId
     * is added as a parameter only when non-null.
     */
    public final Request<OfferArchive> createRequest() {
        Request<OfferArchive> request = new OfferArchiveRequest<>(propositionId);
        if (offerId != null) {
            request.getParams().put("offerId", offerId);
        }
        return request;
    }

    // Tags the archive with its key when the response carries a message
    private Object applyArchiveId(OfferArchive archive) {
        if (EmptyChecker.isNotEmpty(archive.getMessage())) {
            archive.setId(archiveKey());
        }

        return archive;
    }

    /**
     * Derived from the proposition id alone: propositionId 7 gives OFFER_ARCHIVE7. Archives for
     * the same proposition therefore share one id whatever the offerId.
     */
    @NonNull
    public final String archiveKey() {
        return "OFFER_ARCHIVE" + propositionId;
    }

}
