package com.ralnotra.mcdcoreapp.aet;

import java.util.ArrayList;
import java.util.List;

/**
 * A campaign offered after an order is placed (one of the marketing banner's
 * "postPurchaseCampaigns"): the rules an order must meet (criteria), the content it shows and its
 * name.
 */
public class PostPurchaseCampaign {

    private CampaignInfo campaignInfo = new CampaignInfo();
    private Criteria criteria = new Criteria();
    private BackgroundContent backgroundContent;
    private Notification notification;

    public CampaignInfo getCampaignInfo() {
        return campaignInfo;
    }

    public Criteria getCriteria() {
        return criteria;
    }

    public BackgroundContent getBackgroundContent() {
        return backgroundContent;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class CampaignInfo {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * An order qualifies by its subtotal (at least the first threshold), by one of the products or
     * by one of the offers (proposition ids) it holds, while one of the dates and its daily time
     * range holds now. The lowest priority value comes first.
     */
    public static class Criteria {

        private List<Double> cartPriceThresholds;
        private List<Long> productCodes;
        private List<Long> propositionIds;
        private List<DateFormat> dateFormats = new ArrayList<>();
        private int priority;
        private List<DisplayUntilCounter> displayUntilCounters;

        public List<Double> getCartPriceThresholds() {
            return cartPriceThresholds;
        }

        public List<Long> getProductCodes() {
            return productCodes;
        }

        public List<Long> getPropositionIds() {
            return propositionIds;
        }

        public List<DateFormat> getDateFormats() {
            return dateFormats;
        }

        public int getPriority() {
            return priority;
        }

        public List<DisplayUntilCounter> getDisplayUntilCounters() {
            return displayUntilCounters;
        }

        /**
         * Dates as MM/dd/yyyy, and a time range of the day as HH:mm.
         */
        public static class DateFormat {

            private String startDate;
            private String endDate;
            private TimeRange timeRange = new TimeRange();

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public TimeRange getTimeRange() {
                return timeRange;
            }

            public static class TimeRange {

                private String startTime;
                private String endTime;

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }
            }
        }
    }

    /**
     * The campaign's content: the addresses of its image or video.
     */
    public static class BackgroundContent {

        private List<ContentURLs> contentURLs;

        public List<ContentURLs> getContentURLs() {
            return contentURLs;
        }

        public static class ContentURLs {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * What the campaign shows when the order is placed.
     */
    public static class Notification {

        private BackgroundContent backgroundContent;

        public BackgroundContent getBackgroundContent() {
            return backgroundContent;
        }
    }
}
