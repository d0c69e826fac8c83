package com.ralnotra.app.campaigns.campaignnetworking;

import com.ralnotra.app.campaigns.ar.model.FoundARObjectRequest;
import com.ralnotra.app.campaigns.ar.model.FoundARObjectResponse;
import com.ralnotra.app.campaigns.ar.model.GetARObjectResponse;
import com.ralnotra.app.campaigns.codeentry.CodeEntryRequest;
import com.ralnotra.app.campaigns.codeentry.CodeEntryResponse;
import com.ralnotra.app.campaigns.info.InfoRequest;
import com.ralnotra.app.campaigns.info.InfoResponse;
import com.ralnotra.app.campaigns.monopoly.FormVerificationResponse;
import com.ralnotra.app.campaigns.monopoly.MonopolyCodeUploadRequest;
import com.ralnotra.app.campaigns.monopoly.MonopolyPayoutResponse;
import com.ralnotra.app.campaigns.monopoly.MonopolyUploadCodeResponse;
import com.ralnotra.app.campaigns.monopoly.MonopolyUserStatusResponse;
import com.ralnotra.app.campaigns.monopoly.MonopolyWinnersResponse;
import com.ralnotra.app.campaigns.prizes.PrizeResponse;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CampaignService {

    /**
     * Post participation form data to backend
     *
     * @param campaignURL URL of the campaign
     * @param formData    Form data with named parameters
     * @param file        File part of the form
     * @return Single object with {@link PrizeResponse}
     */
    @Multipart
    @POST
    Single<PrizeResponse> uploadParticipationForm(@Url String campaignURL,
                                                  @PartMap Map<String, RequestBody> formData,
                                                  @Part MultipartBody.Part file);

    /**
     * Post verification form data to backend
     *
     * @param campaignURL URL of the campaign
     * @param formData    Form data with named parameters
     * @param file        File part of the form
     * @return Single object with {@link FormVerificationResponse}
     */
    @Multipart
    @POST
    Single<FormVerificationResponse> uploadVerificationForm(@Url String campaignURL,
                                                              @PartMap Map<String, RequestBody> formData,
                                                              @Part MultipartBody.Part file);

    /**
     * Get details from backend
     *
     * @param campaignURL   URL of th campaign
     * @param infoRequest object with the fields that need info
     * @return {@link InfoResponse} with requested data
     */
    @POST
    Single<InfoResponse> getValue(@Url String campaignURL,
                                  @Body InfoRequest infoRequest);

    /**
     * Post donation to backend
     *
     * @param campaignURL URL of th campaign
     * @param uploadCode   donation request
     * @return Single object with {@link CampaignResponse}
     */
    @PUT
    Single<CampaignResponse> uploadDonation(@Url String campaignURL,
                                            @Body CampaignRequest uploadCode);

    /**
     * Post code to backend
     *
     * @param campaignURL URL of th campaign
     * @param uploadCode   identifier/code to verify
     * @return Single object with {@link CodeEntryResponse}
     */
    @PUT
    Single<CodeEntryResponse> uploadCodeEntered(@Url String campaignURL,
                                                   @Body CodeEntryRequest uploadCode);

    /**
     * Post payout data to backend
     *
     * @param campaignURL URL of th campaign
     * @param uploadCode  payout data with named parameters
     * @return Single object with {@link MonopolyPayoutResponse}
     */
    @PUT
    Single<MonopolyPayoutResponse> uploadPayout(@Url String campaignURL,
                                                @Body Map<String, Object> uploadCode);

    /**
     * Post monopoly code to backend
     *
     * @param campaignURL URL of th campaign
     * @param uploadCode  identifier/code to verify
     * @return Single object with {@link MonopolyUploadCodeResponse}
     */
    @PUT
    Single<MonopolyUploadCodeResponse> uploadMonopolyCode(@Url String campaignURL,
                                                          @Body MonopolyCodeUploadRequest uploadCode);

    /**
     * Get Monopoly user status from backend
     *
     * @param campaignURL URL of th campaign
     * @param params      request parameters
     * @return Single object with {@link MonopolyUserStatusResponse}
     */
    @POST
    Single<Response<MonopolyUserStatusResponse>> getUserState(@Url String campaignURL,
                                                              @Body Map<String , Object> params);
    /**
     * Perform a syncing operation with the server
     *
     * @param campaignURL URL of th campaign
     * @return Single object with {@link Void}
     */
    @GET
    Single<Response<Void>> timeSync(@Url String campaignURL);

    /**
     * Get MonopolyWinnersResponse from backend
     *
     * @param campaignURL URL of th campaign
     * @param userId      user identifier
     * @param token       user token
     * @param userName    user name
     * @return Single object with {@link MonopolyWinnersResponse}
     */
    @GET
    Single<MonopolyWinnersResponse> getWinners(@Url String campaignURL,
                                               @Query("userId") String userId,
                                               @Query("token") String token,
                                               @Query("userName") String userName);

    /**
     * Get an AR object from backend
     *
     * @param campaignURL URL of th campaign
     * @return Single object with {@link GetARObjectResponse}
     */
    @GET
    Single<GetARObjectResponse> getARObject(@Url String campaignURL,
                                            @Query("userId") String userId,
                                            @Query("token") String token,
                                            @Query("userName") String userName,
                                            @Query("deviceId") String deviceId,
                                            @Query("formId") String formId,
                                            @Query("distance") String distance);

    /**
     * Report a found AR object to backend
     *
     * @param campaignURL URL of th campaign
     * @return Single object with {@link FoundARObjectResponse}
     */
    @PUT
    Single<FoundARObjectResponse> foundARObject(@Url String campaignURL,
                                                @Body FoundARObjectRequest foundARObjectRequest);

}
