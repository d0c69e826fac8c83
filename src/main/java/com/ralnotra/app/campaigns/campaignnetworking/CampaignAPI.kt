/*
 * Wraps a Retrofit campaign service in RxJava Singles that attach the logged-in user's credentials
 * from LoggedInUserRequest, run on the io scheduler, and turn server replies into results or
 * exceptions. Most methods follow one path: call the service; if the reply's errorMessage contains
 * the expired-token text, optionally refresh the account profile and send the call once more; then
 * pass a successful reply through and throw on anything else. Credential values are read when each
 * request is built, so a retry that rebuilds its request, or reassigns the token entry, sends the
 * token current at that moment. Multipart uploads go through partMap and getMultipartBody.
 */
package com.ralnotra.app.campaigns.campaignnetworking

import androidx.collection.ArrayMap
import com.google.gson.GsonBuilder
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.app.campaigns.NonFatalException
import com.ralnotra.app.campaigns.ar.model.FoundARObjectRequest
import com.ralnotra.app.campaigns.ar.model.FoundARObjectResponse
import com.ralnotra.app.campaigns.ar.model.GetARObjectResponse
import com.ralnotra.app.campaigns.codeentry.CodeEntryRequest
import com.ralnotra.app.campaigns.codeentry.CodeEntryResponse
import com.ralnotra.app.campaigns.data.DefaultValueEnumTypeAdapterFactory
import com.ralnotra.app.campaigns.info.InfoRequest
import com.ralnotra.app.campaigns.info.InfoResponse
import com.ralnotra.app.campaigns.monopoly.FormVerificationResponse
import com.ralnotra.app.campaigns.monopoly.MonopolyCodeUploadRequest
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot
import com.ralnotra.app.campaigns.monopoly.MonopolyPayoutResponse
import com.ralnotra.app.campaigns.monopoly.MonopolyUploadCodeResponse
import com.ralnotra.app.campaigns.monopoly.MonopolyUserStatusResponse
import com.ralnotra.app.campaigns.monopoly.MonopolyWinnersResponse
import com.ralnotra.app.campaigns.prizes.PrizeResponse
import com.ralnotra.app.campaigns.repository.client.model.LoggedInUserRequest
import com.ralnotra.app.util.CampaignUtils
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Only six endpoints call profileUpdate before their single retry: verification and participation
 * uploads, winners, Monopoly code, user state and payout.
 */
class CampaignAPI : ICampaignAPI {

    /**
     * Retrofit proxy created once in init and shared by every endpoint method.
     */
    private val mCampaignService: CampaignService


    /**
     * Builds the credentials fresh on each call, so the Monopoly upload retry sends the token
     * current at retry time, not the first attempt's.
     */
    private fun buildRequest(): CampaignRequest {
        return CampaignRequest(
                userId,
                LoggedInUserRequest.token,
                LoggedInUserRequest.userName
        )
    }

    /**
     * Every reply this service parses goes through DefaultValueEnumTypeAdapterFactory; converter,
     * call adapter, base URL and client must all be set before build().
     */
    init {
        val gson = GsonBuilder().registerTypeAdapterFactory(DefaultValueEnumTypeAdapterFactory())
                .create()


        mCampaignService = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(newClient)
                .build()
                .create(CampaignService::class.java)
    }


    /**
     * Reads the current value on each call; nothing is cached here.
     */
    override fun getUserId(): String? {
        return LoggedInUserRequest.userId
    }

    /**
     * Retries once, reusing the same InfoRequest object and without refreshing the profile. A null
     * or unsuccessful reply becomes an Exception with its errorMessage, or the default error when
     * null; the retried reply passes the same check, so a second token error also ends as an
     * exception.
     */
    override fun getValue(url: String, key: String, dateFrom: String?, dateTo: String?): Single<InfoResponse> {
        val infoRequest = InfoRequest(key, dateFrom, dateTo)
        return mCampaignService.getValue(url, infoRequest)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (isTokenError(response)) {
                        return@flatMap mCampaignService.getValue(url, infoRequest)
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null && response.isSuccess) {
                        return@map response
                    } else {
                        throw Exception(if (response != null) response.errorMessage else CampaignUtils.getDefaultError())
                    }
                }
    }

    /**
     * partMap runs eagerly while the Single is built, so a null credential throws here rather than
     * through the Single. On a token error the profile is refreshed and partMap rebuilt, so the
     * single retry carries credentials read after the refresh.
     */
    override fun uploadVerificationForm(url: String, attributes: ArrayMap<String, Any>, file: File?): Single<FormVerificationResponse> {

        return mCampaignService.uploadVerificationForm(url, partMap(attributes), getMultipartBody(file))
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (isTokenError(response)) {
                        profileUpdate()
                        return@flatMap mCampaignService.uploadVerificationForm(url, partMap(attributes), getMultipartBody(file))
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null && response.isSuccess) {
                        response
                    } else {
                        throw Exception(if (response != null) response.errorMessage else CampaignUtils.getDefaultError())
                    }
                }
    }

    /**
     * After the possible retry any non-null reply is returned without checking isSuccess, so
     * callers must inspect the PrizeResponse themselves; only a null reply becomes the
     * default-error exception.
     */
    override fun uploadParticipationForm(url: String, attributes: ArrayMap<String, Any>, file: File?): Single<PrizeResponse> {

        return mCampaignService.uploadParticipationForm(url, partMap(attributes), getMultipartBody(file))
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (response?.errorMessage?.contains(TOKEN_ERROR) == true) {
                        profileUpdate()
                        return@flatMap mCampaignService.uploadParticipationForm(url, partMap(attributes), getMultipartBody(file))
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null) {
                        response
                    } else {
                        throw Exception(if (response != null) response.errorMessage else CampaignUtils.getDefaultError())
                    }
                }

    }

    /**
     * Retries once with a new CodeEntryRequest holding the same formId and code, with no profile
     * refresh.
     */
    override fun uploadCodeEntered(url: String, code: String, formId: String): Single<CodeEntryResponse> {
        return mCampaignService.uploadCodeEntered(url, CodeEntryRequest(formId, code))
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (isTokenError(response)) {
                        return@flatMap mCampaignService.uploadCodeEntered(url, CodeEntryRequest(formId, code))
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null && response.isSuccess) {
                        return@map response
                    } else {
                        throw Exception(if (response != null) response.errorMessage else CampaignUtils.getDefaultError())
                    }
                }
    }

    /**
     * The same request object, wrapping the id in a Data element, is reused for the single retry,
     * which has no profile refresh.
     */
    override fun foundARObject(url: String, id: String, formId: String): Single<FoundARObjectResponse> {
        val arObjectRequest = FoundARObjectRequest(formId, FoundARObjectRequest.Data(id))
        return mCampaignService.foundARObject(url, arObjectRequest)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (isTokenError(response)) {
                        return@flatMap mCampaignService.foundARObject(url, arObjectRequest)
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null && response.isSuccess) {
                        return@map response
                    } else {
                        throw Exception(if (response != null) response.errorMessage else CampaignUtils.getDefaultError())
                    }
                }
    }

    /**
     * Credentials go as separate call arguments; the retry re-reads them from LoggedInUserRequest,
     * sending whatever values are current then.
     */
    override fun getARObject(url: String, distance: String, formId: String): Single<GetARObjectResponse> {
        return mCampaignService.getARObject(url, userId, LoggedInUserRequest.token, LoggedInUserRequest.userName, LoggedInUserRequest.deviceId, formId, distance)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (isTokenError(response)) {
                        return@flatMap mCampaignService.getARObject(url, userId, LoggedInUserRequest.token, LoggedInUserRequest.userName, LoggedInUserRequest.deviceId, formId, distance)
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null && response.isSuccess) {
                        return@map response
                    } else {
                        throw Exception(if (response != null) response.errorMessage else CampaignUtils.getDefaultError())
                    }
                }
    }

    /**
     * A reply with isSuccess false throws its own errorMessage, a null reply throws the default
     * error, and a successful reply is reduced to its jackpot winners list.
     */
    override fun getWinners(url: String): Single<List<MonopolyJackpot>> {
        return mCampaignService.getWinners(url, userId, LoggedInUserRequest.token, LoggedInUserRequest.userName)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (isTokenError(response)) {
                        profileUpdate()
                        return@flatMap mCampaignService.getWinners(url, userId, LoggedInUserRequest.token, LoggedInUserRequest.userName)
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null && response.isSuccess) {
                        return@map response
                    } else if (response != null && !response.isSuccess) {
                        throw Exception(response.errorMessage)
                    } else {
                        throw Exception(CampaignUtils.getDefaultError())
                    }
                }
                .map(MonopolyWinnersResponse::getJackpotWinners)

    }

    /**
     * Success needs both isSuccess and isValid(). A reply the server marks unsuccessful becomes
     * NonFatalException, so callers can tell it apart; a null reply, or a successful one failing
     * isValid(), becomes a plain Exception with the default error.
     */
    override fun uploadMonopolyCode(url: String, code: String): Single<MonopolyUploadCodeResponse> {
        return mCampaignService.uploadMonopolyCode(url, MonopolyCodeUploadRequest(buildRequest(), code))
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (isTokenError(response)) {
                        profileUpdate()
                        return@flatMap mCampaignService.uploadMonopolyCode(url, MonopolyCodeUploadRequest(buildRequest(), code))
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null && response.isSuccess && response.isValid()) {
                        response
                    } else if (response != null && !response.isSuccess) {
                        throw NonFatalException(response.errorMessage)
                    } else {
                        throw Exception(CampaignUtils.getDefaultError())
                    }
                }
    }

    /**
     * Both attempts share this map; after profileUpdate only the token entry is overwritten, so
     * the other entries keep their first values. The service returns a Retrofit Response here, so
     * the token and success checks read body().
     */
    override fun getUserState(url: String, formId: String): Single<MonopolyUserStatusResponse> {
        val params = HashMap<String, Any?>()
        params[KEY_USER_ID] = userId
        params[KEY_TOKEN] = LoggedInUserRequest.token
        params[KEY_USER_NAME] = LoggedInUserRequest.userName
        params[KEY_DEVICE_ID] = LoggedInUserRequest.deviceId
        params[KEY_FORM_ID] = formId
        return mCampaignService.getUserState(url, params)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (isTokenError(response.body())) {
                        profileUpdate()
                        params[KEY_TOKEN] = LoggedInUserRequest.token
                        return@flatMap mCampaignService.getUserState(url, params)
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null && response.isSuccessful && response.body() != null
                            && response.body()!!.isSuccess) {
                        return@map response.body()
                    } else {
                        // Every failed outcome (HTTP error, missing body or isSuccess false) is
                        // reported to CampaignAnalytics before throwing; the message comes from
                        // the body when present, else the default error.
                        CampaignAnalytics.handleError(response)
                        throw Exception(if (response.body() != null) response.body()!!.errorMessage else CampaignUtils.getDefaultError())
                    }
                }
    }

    /**
     * Writes the credentials into the caller's own map, overwriting any same-named form fields,
     * and these keys remain there after the call. On a token error only the token entry is
     * replaced before the single retry.
     */
    override fun uploadPayout(url: String, formFieldsMap: MutableMap<String, Any?>): Single<MonopolyPayoutResponse> {
        formFieldsMap[KEY_USER_ID] = userId
        formFieldsMap[KEY_TOKEN] = LoggedInUserRequest.token
        formFieldsMap[KEY_USER_NAME] = LoggedInUserRequest.userName
        return mCampaignService.uploadPayout(url, formFieldsMap)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (isTokenError(response)) {
                        profileUpdate()
                        formFieldsMap[KEY_TOKEN] = LoggedInUserRequest.token
                        return@flatMap mCampaignService.uploadPayout(url, formFieldsMap)
                    } else {
                        return@flatMap Single.just(response)
                    }
                }
                .map { response ->
                    if (response != null && response.isSuccess) {
                        response
                    } else if (response != null && !response.isSuccess) {
                        throw Exception(response.errorMessage)
                    } else {
                        throw Exception(CampaignUtils.getDefaultError())
                    }
                }
    }

    /**
     * Adds half the time between currentTime and the reply's mapping to the server's Date header
     * and returns only the seconds field (0 to 59). Example: header 10:15:30, currentTime 1,200 ms
     * earlier, so 600 ms is added, giving 10:15:30.6 and a result of 30. No subscribeOn or token
     * retry is applied here.
     */
    override fun timeSync(url: String, currentTime: Date): Single<Int> {
        return mCampaignService.timeSync(url).map { response ->
            if (response != null && response.isSuccessful && response.headers() != null) {
                // Because of the abs below, a currentTime later than now still shifts the server
                // time forward.
                val diffMillis = (Date().time - currentTime.time).toInt()
                val serverDate = response.headers().getDate("Date")
                val cal = Calendar.getInstance()
                cal.time = serverDate
                // Shift the server time by half of the round trip
                cal.add(Calendar.MILLISECOND, +Math.abs(diffMillis / 2))
                cal.get(Calendar.SECOND)
            } else {
                throw Exception(CampaignUtils.getDefaultError())
            }
        }
    }

    /**
     * False when the reply or its errorMessage is null; otherwise a substring match, so other text
     * may surround the expired-token message.
     */
    fun isTokenError(response: CampaignResponse?): Boolean = response?.errorMessage?.contains(TOKEN_ERROR) ?: false

    /**
     * Blocks the calling thread, an io thread inside the chains above, until the profile update
     * finishes. An error from that Single is rethrown by blockingGet and fails the surrounding
     * request; a null result is only logged.
     */
    fun profileUpdate(){
        val profile = DataSourceHelper.getAccountProfileInteractor()
                .updateProfile(AccountHelper.getCachedCustomerProfile())
                .blockingGet()
        if (profile == null) {
            McDLog.b(TAG, "profile null")
        }
    }

    companion object {

        private val TAG = CampaignAPI::class.java.canonicalName

        private val URL_STAG = "https://campaign-stag.example"
        private val URL_PROD = "https://campaign-prod.example"
        private val IMAGE_CONTENT_TYPE = "image/jpeg"
        private val MULTIPART_FORM_DATA = "multipart/form-data"
        private val KEY_USER_ID = "userId"
        private val KEY_TOKEN = "token"
        private val KEY_USER_NAME = "userName"
        private val KEY_DEVICE_ID = "deviceId"
        private val KEY_FORM_ID = "formId"
        private val FILE = "file"
        /**
         * Matched as a substring of errorMessage by isTokenError and uploadParticipationForm.
         */
        private val TOKEN_ERROR = "JWT Token is expired"
        /**
         * Each access builds a new client; init reads it once. The interceptor is set to level
         * NONE so it logs nothing, and only HTTP/1.1 is offered.
         */
        private val newClient: OkHttpClient
            get() {
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
                return OkHttpClient.Builder()
                        .addInterceptor(httpLoggingInterceptor)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                        .build()
            }

        /**
         * Always returns URL_PROD.
         */
        private val baseUrl: String
            get() = URL_PROD

    }

    /**
     * A null file gives a null part. Otherwise the whole file is sent as image/jpeg under the part
     * name FILE with its own file name, whatever its real type.
     */
    private fun getMultipartBody(file: File?): MultipartBody.Part? {
        if (file == null) {
            return null
        }
        val requestFile = RequestBody.create(IMAGE_CONTENT_TYPE.toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData(FILE, file.name, requestFile)
    }

    /**
     * The !! throws NullPointerException on a null value, so partMap fails if any credential in
     * LoggedInUserRequest is null.
     */
    private fun getStringField(value: String?): RequestBody {
        return RequestBody.create(MULTIPART_FORM_DATA.toMediaTypeOrNull(), value!!)
    }

    /**
     * Credential parts go in first and the caller's attributes after, so an attribute with a
     * credential key name replaces that credential part. Other values are sent through toString().
     */
    private fun partMap(map: Map<String, Any?>): Map<String, RequestBody> {
        val partMap = HashMap<String, RequestBody>()
        partMap[KEY_USER_NAME] = getStringField(LoggedInUserRequest.userName)
        partMap[KEY_USER_ID] = getStringField(userId)
        partMap[KEY_TOKEN] = getStringField(LoggedInUserRequest.token)
        partMap[KEY_DEVICE_ID] = getStringField(LoggedInUserRequest.deviceId)
        for ((key, value) in map) {
            // Only the first element of a list is sent, and an empty list is
            // skipped. Null values are skipped. Example: {"size": ["M", "L"],
            // "note": null} sends only size=M.
            if(value is List<*>) {
                val list = value
                if (list.isNotEmpty()) {
                    partMap[key] = getStringField(list[0].toString())
                }
            }else if(value != null) {
                partMap[key] = getStringField(value.toString())
            }
        }
        return partMap
    }

}
