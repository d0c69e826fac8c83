package com.ralnotra.app.campaigns.prizes;

import com.ralnotra.app.campaigns.monopoly.BaseInstantItem;
import com.ralnotra.app.campaigns.repository.client.model.Participateable;

import java.util.HashMap;

/**
 * The campaign server's answer about a prize: whether the user has taken part, the prize won, and
 * an error message or general error when the request failed.
 */
public class PrizeResponse implements Participateable {
    private boolean participated;
    private Prize prize;
    private String errorMessage;
    private Error error;

    @Override
    public boolean hasParticipated() {
        return participated;
    }

    public Prize getPrize() {
        return prize;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Error getError() {
        return error;
    }

    /**
     * Whether the server answered with a general error (shown to the user as it is).
     */
    public boolean isGeneralErrorMessage() {
        return error != null && error.generalError != null && !error.generalError.isEmpty();
    }

    public static class Error {
        private String generalError;

        public String getGeneralError() {
            return generalError;
        }
    }

    /**
     * The prize: its texts, image, reveal video and link, and whether its address form was sent.
     */
    public static class Prize extends BaseInstantItem {
        private String prizeId;
        private String name;
        private String headline;
        private String subheadline;
        private String description;
        private String imageUrl;
        private String revealVideoUrl;
        private String prizeUrl;
        private String prizeButtonText;
        private boolean addressFormSent;

        public String getPrizeId() {
            return prizeId;
        }

        public String getHeadline() {
            return headline;
        }

        public String getSubheadline() {
            return subheadline;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Never null: a prize without an image gives an empty string.
         */
        public String getImageUrl() {
            return forceEmpty(imageUrl);
        }

        public String getRevealVideoUrl() {
            return revealVideoUrl;
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public String getPrizeButtonText() {
            return prizeButtonText;
        }

        public boolean isAddressFormSent() {
            return addressFormSent;
        }

        /**
         * The fields that the prize page fills in, in the form the instant prizes give them.
         */
        @Override
        public HashMap<String, String> pageVariableFields() {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", name);
            map.put("headline", headline);
            map.put("description", description);
            map.put("imageUrl", imageUrl);
            map.put("prizeUrl", prizeUrl);
            map.put("prizeId", prizeId);
            map.put("prizeButtonText", forceEmpty(prizeButtonText));
            map.put("isAddressUploaded", String.valueOf(addressFormSent));
            return map;
        }
    }
}
