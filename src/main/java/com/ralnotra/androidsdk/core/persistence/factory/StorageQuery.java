package com.ralnotra.androidsdk.core.persistence.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>A query on stored data: the field values to match, and the field to sort by.</p>
 */
public class StorageQuery {

    @NonNull
    private final Map<String, Object> params = new LinkedHashMap<>();

    @Nullable
    private String sortField;

    @NonNull
    public Map<String, Object> getParams() {
        return params;
    }

    @Nullable
    public String getSortField() {
        return sortField;
    }

    public void setSortField(@Nullable final String sortField) {
        this.sortField = sortField;
    }
}
