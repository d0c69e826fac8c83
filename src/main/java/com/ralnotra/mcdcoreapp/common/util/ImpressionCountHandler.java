package com.ralnotra.mcdcoreapp.common.util;

import com.google.gson.reflect.TypeToken;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts how often each item (by id) of a kind was shown, against its limit. The counts of a kind
 * are kept in the local cache under the kind's key as "id" to [shown, limit].
 */
public final class ImpressionCountHandler {

    private ImpressionCountHandler() {
    }

    private static Map<String, int[]> load(String key) {
        Map<String, int[]> counts = DataSourceHelper.getLocalCacheManagerDataSource()
                .getObject(key, new TypeToken<Map<String, int[]>>() { }.getType());
        return counts == null ? new HashMap<>() : counts;
    }

    /** True while the item has been shown fewer times than its limit (or has no limit yet). */
    public static boolean isValidImpression(String key, String id) {
        int[] count = load(key).get(id);
        return count == null || count[1] <= 0 || count[0] < count[1];
    }

    /** Counts one more showing of the item, with the limit that applies to it. */
    public static void updateImpression(String key, String id, String limit) {
        Map<String, int[]> counts = load(key);
        int[] count = counts.get(id);
        int max;
        try {
            max = Integer.parseInt(limit);
        } catch (NumberFormatException e) {
            max = 0;
        }
        counts.put(id, new int[]{count == null ? 1 : count[0] + 1, max});
        DataSourceHelper.getLocalCacheManagerDataSource().putObject(key, counts);
    }
}
