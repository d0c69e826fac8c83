/*
 * Retrofit service with two calls. One is a GET that fetches a user's state by sending userId,
 * token and userName as query parameters. The other is a PUT that uploads a code, sent as the
 * request body.
 */
package com.ralnotra.app.campaigns.lipton;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

interface LiptonService {
    @GET("/mcd-gmarestservice/service/raffle/getUserState")
    Call<LiptonUserStateResponse> getUserState(
            @Query("userId") final String userId,
            @Query("token") final String token,
            @Query("userName") final String userName
    );

    @PUT("/mcd-gmarestservice/service/raffle/uploadCode")
    Call<LiptonCodeResponse> uploadCode(final @Body LiptonCodeRequest request);
}
