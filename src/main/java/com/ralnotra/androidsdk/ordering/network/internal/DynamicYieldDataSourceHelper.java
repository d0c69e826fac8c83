package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionType;
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionYieldResponseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the decisions of the popular-items service: the product codes of the decisions of one
 * type, in their order.
 */
public final class DynamicYieldDataSourceHelper {

    private DynamicYieldDataSourceHelper() {
    }

    /**
     * @return the codes (as numbers; others are skipped) of the products the decisions of the type
     * name.
     */
    @NonNull
    public static List<Integer> getProductIdsForDecisionType(@Nullable final List<DecisionYieldResponseInfo> decisions,
                                                             @NonNull final DecisionType type) {
        final List<Integer> ids = new ArrayList<>();
        if (decisions == null) {
            return ids;
        }
        for (final DecisionYieldResponseInfo decision : decisions) {
            if (!type.name().equalsIgnoreCase(decision.getDecisionType()) || decision.getProductCodes() == null) {
                continue;
            }
            for (final String code : decision.getProductCodes()) {
                try {
                    ids.add(Integer.valueOf(code.trim()));
                } catch (final NumberFormatException ignored) {
                    // Not a product code.
                }
            }
        }
        return ids;
    }

    /**
     * As {@link #getProductIdsForDecisionType(List, DecisionType)}.
     */
    @NonNull
    public static List<Integer> getProductIds(@Nullable final List<DecisionYieldResponseInfo> decisions,
                                              @NonNull final DecisionType type) {
        return getProductIdsForDecisionType(decisions, type);
    }
}
