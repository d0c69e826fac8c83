package com.ralnotra.androidsdk.account.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import java.util.Map;

/**
 * A preference of the customer to register or update, by id, with its details.
 */
public class PreferenceInfo extends RootObject {

    @SerializedName("id")
    private int id;

    @SerializedName("details")
    private Map<String,Object> details;

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public Map<String,Object> getDetails() {
        return details;
    }

    public void setDetails(final Map<String,Object> details) {
        this.details = details;
    }
}
