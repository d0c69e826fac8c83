package com.ralnotra.app.campaigns.campaignnetworking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ralnotra.app.campaigns.ar.model.FoundARObjectResponse;
import com.ralnotra.app.campaigns.ar.model.GetARObjectResponse;
import com.ralnotra.app.campaigns.codeentry.CodeEntryResponse;
import com.ralnotra.app.campaigns.info.InfoResponse;
import com.ralnotra.app.campaigns.monopoly.FormVerificationResponse;
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot;
import com.ralnotra.app.campaigns.monopoly.MonopolyPayoutResponse;
import com.ralnotra.app.campaigns.monopoly.MonopolyUploadCodeResponse;
import com.ralnotra.app.campaigns.monopoly.MonopolyUserStatusResponse;
import com.ralnotra.app.campaigns.prizes.PrizeResponse;

import io.reactivex.Single;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Higher-level campaign calls. Parameters are plain values (Strings, ArrayMap, File), not the
 * OkHttp RequestBody and MultipartBody.Part types that CampaignService takes.
 */
public interface ICampaignAPI {

    /**
     * Upload Participation Form to backend
     *
     * @param campaignURL URL of the campaign
     * @param formData    Form data from campaign
     * @param formImage   Form image file
     * @return Single stream with {@link PrizeResponse}
     */
    Single<PrizeResponse> uploadParticipationForm(
            @NonNull String campaignURL,
            @NonNull ArrayMap<String, Object> formData,
            @Nullable File formImage);

    /**
     * Upload Verification Questionnaire to backend
     *
     * @param campaignURL URL of the campaign
     * @param formData    Form data from campaign
     * @param formImage   Form image file
     * @return Single stream with {@link FormVerificationResponse}
     */
    Single<FormVerificationResponse> uploadVerificationForm(
            @NonNull String campaignURL,
            @NonNull ArrayMap<String, Object> formData,
            @Nullable File formImage);

    /**
     * Get user info from backend
     *
     * @param campaignId URL of the campaign
     * @param viewName   View field name
     * @param fieldName  Field name
     * @param prizeId    Prize identifier
     * @return Single stream with {@link InfoResponse}
     */
    Single<InfoResponse> getValue(@NonNull String campaignId, @NonNull String viewName,
                                  @Nullable String fieldName, @Nullable String prizeId);

    /**
     * Post code entered by the user to backend
     *
     * @param url          URL-base to identifying the specific campaign
     * @param passCodeUsed Code to be uploaded
     * @param deviceId     device identifier
     * @return Single with {@link CodeEntryResponse} describing the PassCode
     */
    Single<CodeEntryResponse> uploadCodeEntered(@NonNull String url, @NonNull String passCodeUsed,
                                                   @NonNull String deviceId);

    /**
     * Post payout to backend
     *
     * @param campaignURL URL of payout request
     * @param payoutData  Payout data with named parameters
     * @return Single with {@link MonopolyPayoutResponse} describing the payout
     */
    Single<MonopolyPayoutResponse> uploadPayout(@NonNull String campaignURL,
                                                @NonNull Map<String, Object> payoutData);

    /**
     * Post monopoly code
     *
     * @param campaignURL URL of the campaign
     * @param passCodeUsed  Code to be uploaded
     * @return Single with {@link MonopolyUploadCodeResponse} describing the uploaded code
     */
    Single<MonopolyUploadCodeResponse> uploadMonopolyCode(@NonNull String campaignURL,
                                                          @NonNull String passCodeUsed);

    /**
     * Get Monopoly user status from backend
     *
     * @param campaignURL URL of the campaign
     * @param userId      user identifier
     * @return Single stream with {@link MonopolyUserStatusResponse}
     */
    Single<MonopolyUserStatusResponse> getUserState(@NonNull String campaignURL ,String userId);

    /**
     * Make a timeSync API call
     *
     * @param campaignURL  URL of the campaign
     * @param lastSyncDate date of the last sync
     * @return Single stream with the sync result
     */
    Single<Integer> timeSync(@NonNull String campaignURL,Date lastSyncDate);

    /**
     * Get winners from backend
     *
     * @param campaignId URL of the campaign
     * @return Single stream with the list of {@link MonopolyJackpot}
     */
    Single<List<MonopolyJackpot>> getWinners(@NonNull String campaignId);

    /**
     * Get an AR object from backend
     *
     * @param campaignId     URL of the campaign
     * @param deviceId       device identifier
     * @param weiterKlickeId Weiterklicker identifier
     * @return Single object with {@link GetARObjectResponse}
     */
    Single<GetARObjectResponse> getARObject(@NonNull String campaignId,
                                            @NonNull String deviceId,
                                            @NonNull String weiterKlickeId);

    /**
     * Report a found AR object to backend
     *
     * @param campaignId URL of the campaign
     * @param userId     user identifier
     * @param metaData   data of the found object
     * @return Single object with {@link FoundARObjectResponse}
     */
    Single<FoundARObjectResponse> foundARObject(@NonNull String campaignId,
                                                @NonNull String userId,
                                                @NonNull String metaData);

    /**
     * Return the user id
     *
     * @return string with the user id
     */
    String getUserId();
}
