package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;

/**
 * The answers of a voice survey.
 */
public class VoiceSurveyTransactionInfo extends RootObject {
}
