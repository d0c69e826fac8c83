/*
 * Sends the opt-in request for one bonus campaign and, once the server answers, updates the
 * locally stored bonus point for that campaign. buildRequest wraps createRequest in a FetchRequest
 * and attaches applyOptIn as the server result mapper. The local update therefore runs on each
 * server result, and the response itself is passed on unchanged. The constructor validates the
 * campaign id after assigning all fields.
 */
package com.ralnotra.androidsdk.offer.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.offer.OfferManager;
import com.ralnotra.androidsdk.offer.network.model.BonusCampaignOpted;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyBonusPoint;
import com.ralnotra.androidsdk.offer.network.model.LoyaltyBonusPointV3;
import com.ralnotra.androidsdk.offer.network.request.BonusCampaignOptedInRequest;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BonusCampaignOptedInFetcher extends DataRequest<BonusCampaignOpted, BonusCampaignOpted> {

    public int campaignId;
    public String storageKey;
    /**
     * Selects which stored model is updated: true targets LoyaltyBonusPointV3 records, false
     * targets LoyaltyBonusPoint records. In both branches the record found is marked opted in.
     */
    public boolean optedIn;

    public BonusCampaignOptedInFetcher(int campaignId, String storageKey, boolean optedIn) {
        this.campaignId = campaignId;
        this.storageKey = storageKey;
        this.optedIn = optedIn;
        validate();
    }

    private Object applyOptIn(BonusCampaignOpted bonusCampaignOpted) {
        updateOptInStatus();
        return bonusCampaignOpted;
    }

    @NonNull
    @Override
    public FetchRequest<BonusCampaignOpted, BonusCampaignOpted> buildRequest() {
        return createFetchRequest().withServerResultMapper(this::applyOptIn);
    }

    public final Request<BonusCampaignOpted> createRequest() {
        McDLog.log("BonusCampaignOptedInFetcher", "getBonusCampaignOptedInRequest");
        Request<BonusCampaignOpted> request = new BonusCampaignOptedInRequest<>();
        request.getParams().put("campaignId", campaignId);
        return request;
    }

    public final FetchRequest<BonusCampaignOpted, BonusCampaignOpted> createFetchRequest() {
        StorageManager storage = OfferManager.getInstance().getStorageManager();
        return new FetchRequest<>(storage, createRequest(), storageKey);
    }

    // Marks the cached bonus point of this campaign as opted in
    public final void updateOptInStatus() {
        StorageManager storage = OfferManager.getInstance().getStorageManager();
        Storage realm = storage.getStorage();
        // Only the first stored record whose campaignId matches is changed, and if none is stored
        // nothing is written. The record found is set opted in and inserted back through the
        // storage manager with an empty key.
        if (optedIn) {
            LoyaltyBonusPointV3 bonusPoint = PersistenceUtil.getFirstResultWithCloseQry(realm, realm.query(LoyaltyBonusPointV3.class).equalTo("campaignId", campaignId));
            if (bonusPoint != null) {
                bonusPoint.setOptedIn(true);
                PersistenceUtil.insertDataWithClose(storage, bonusPoint, "");
            }
        } else {
            LoyaltyBonusPoint bonusPoint = PersistenceUtil.getFirstResultWithCloseQry(realm, realm.query(LoyaltyBonusPoint.class).equalTo("campaignId", campaignId));
            if (bonusPoint != null) {
                bonusPoint.setOptedIn(true);
                PersistenceUtil.insertDataWithClose(storage, bonusPoint, "");
            }
        }
    }

    /**
     * Only campaign id 0 is rejected; any other value, negative included, is sent as the
     * campaignId parameter.
     */
    public final void validate() {
        if (campaignId == 0) {
            throw new IllegalArgumentException("CampaignId is not valid");
        }
    }

}
