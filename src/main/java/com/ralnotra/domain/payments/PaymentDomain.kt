/*
 * Builds Base64 payment payloads: a stored payment id wrapped in JSON, and a Google Pay token
 * reshaped into another key layout. transformGooglePayToken parses the token and expands its
 * nested signedMessage string into an object. It then capitalizes the first letter of known keys
 * at both levels and wraps the result under "GooglePay". Finally it pretty-prints and
 * Base64-encodes that result.
 */
package com.ralnotra.domain.payments

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.ralnotra.domain.orders.PreferredPayment
import java.util.Locale
import org.json.JSONObject

interface PaymentDomain {
    fun buildPreselectedFundingSource(
        preferredPayment: PreferredPayment?,
        context: Context,
        mGPayToken: String
    ): PreselectedFundingSource
}

/**
 * Uppercases the first character with the default locale, so "tag" becomes "Tag"; strings of one
 * character or fewer come back unchanged.
 */
private fun capitalizeFirstLetter(text: String): String {
    return if (text.length > 1) {
        text.substring(0, 1).uppercase(
            Locale.getDefault()
        ) + text.substring(
            1
        )
    } else text
}

/**
 * Builds the Base64-encoded b64ProviderMethodSpecificData for a storedPaymentId.
 */
internal fun encodeStorePaymentId(storedPaymentId: String): String {
    // Produces {"storedPaymentId":"…"} in Base64; the DEFAULT flag wraps long output into lines
    // and ends it with a newline.
    return Base64.encodeToString(
        Gson().toJson(
            StorePaymentId(storedPaymentId)
        ).toByteArray(), Base64.DEFAULT
    )
}

/**
 * Builds the Base64-encoded b64ProviderMethodSpecificData for a Google Pay token.
 */
internal fun transformGooglePayToken(mGooglePayToken: String): String {
    var mTransformedToken = ""
    // An empty token yields an empty string; malformed JSON or a missing signedMessage throws
    // JSONException.
    if (!mGooglePayToken.equals("", ignoreCase = true)) {
        val mJsonObject = JSONObject(mGooglePayToken)
        val mSignedMessageObject = mJsonObject.getString("signedMessage")
        val mSignedMessageJsonObject = JSONObject(mSignedMessageObject)
        // signedMessage arrives as a JSON string, so it is replaced by the parsed object to make
        // its keys nested JSON.
        mJsonObject.put("signedMessage", JSONObject(mSignedMessageJsonObject.toString()))
        var mJsonString = mJsonObject.toString()
        // replace works on the whole serialized text, so every occurrence of the substring is
        // capitalized, whether in a key or a value. Reparsing after each step keeps the text valid
        // JSON.
        mJsonString = mJsonString.replace("signedMessage", capitalizeFirstLetter("signedMessage"), false)
        mJsonString = JSONObject(mJsonString).toString()
        mJsonString = mJsonString.replace("signature", capitalizeFirstLetter("signature"), false)
        mJsonString = JSONObject(mJsonString).toString()
        mJsonString = mJsonString.replace("protocolVersion", capitalizeFirstLetter("protocolVersion"), false)
        val mGooglePayJsonObject = JSONObject(mJsonString)
        // Inner keys are renamed starting from the originally parsed signedMessage. The result
        // then replaces the SignedMessage object carried in the outer copy.
        var mSignedMessageString = mSignedMessageJsonObject.toString()
        mSignedMessageString = mSignedMessageString.replace("encryptedMessage", capitalizeFirstLetter("encryptedMessage"), false)
        mSignedMessageString = JSONObject(mSignedMessageString).toString()
        mSignedMessageString = mSignedMessageString.replace("ephemeralPublicKey", capitalizeFirstLetter("ephemeralPublicKey"), false)
        mSignedMessageString = JSONObject(mSignedMessageString).toString()
        mSignedMessageString = mSignedMessageString.replace("tag", capitalizeFirstLetter("tag"), false)
        val mSignedMessageObjectKey = JSONObject(mSignedMessageString)
        val mNewGooglePayJsonObject = JSONObject(mGooglePayJsonObject.toString())
        mNewGooglePayJsonObject.put(
            capitalizeFirstLetter("signedMessage"),
            JSONObject(mSignedMessageObjectKey.toString())
        )
        // The result has the shape
        // {"GooglePay":{"Signature":…,"ProtocolVersion":…,"SignedMessage":{"EncryptedMessage":…,"EphemeralPublicKey":…,"Tag":…}}}.
        val mNewObjectWithGooglePayKey = JSONObject()
        mNewObjectWithGooglePayKey.put("GooglePay", JSONObject(mNewGooglePayJsonObject.toString()))
        mTransformedToken = Base64.encodeToString(
            prettyPrintJson(mNewObjectWithGooglePayKey.toString()).toByteArray(),
            Base64.DEFAULT
        )
    }
    return mTransformedToken
}

private fun prettyPrintJson(jsonString: String): String {
    val jsonElement = JsonParser().parse(jsonString).asJsonObject
    val gson = GsonBuilder().setPrettyPrinting().create()
    return gson.toJson(jsonElement)
}
