package com.ralnotra.androidsdk.ordering.network.model.popular;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * The suggested items of a decision: the texts that go with them.
 */
@RealmClass
public class DecisionSuggestedItems implements RealmModel {

    @SerializedName("textMap")
    private DecisionTextMap textMap;

    public DecisionTextMap getTextMap() {
        return textMap;
    }

    public void setTextMap(DecisionTextMap textMap) {
        this.textMap = textMap;
    }
}
