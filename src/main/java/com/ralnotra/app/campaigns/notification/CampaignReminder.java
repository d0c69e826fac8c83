package com.ralnotra.app.campaigns.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The campaign reminders already scheduled: the request code of each reminder (by its id), kept as
 * JSON so that a reminder scheduled again replaces its notification instead of adding one.
 */
public class CampaignReminder {

    private static final String PREFERENCES = "campaign_reminders";
    private static final String KEY_REQUEST_CODES = "request_codes";

    private final SharedPreferences preferences;

    public CampaignReminder(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The request codes of the scheduled reminders, by reminder id. */
    public Map<String, Integer> getRequestCodes() {
        String json = preferences.getString(KEY_REQUEST_CODES, null);
        Map<String, Integer> codes = json == null ? null : new Gson().fromJson(json, new RequestCodesTypeToken(this).getType());
        return codes != null ? codes : new HashMap<>();
    }

    /** The reminder's request code, kept for it the first time it is asked for. */
    public int requestCodeFor(String reminderId) {
        Map<String, Integer> codes = getRequestCodes();
        Integer code = codes.get(reminderId);
        if (code == null) {
            code = reminderId == null ? 0 : reminderId.hashCode() & 0x7fffffff;
            codes.put(reminderId, code);
            preferences.edit().putString(KEY_REQUEST_CODES, new Gson().toJson(codes)).apply();
        }
        return code;
    }
}
