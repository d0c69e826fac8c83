package com.ralnotra.app.bonus.data;

import java.io.Serializable;
import java.util.Date;

/**
 * One bonus coupon of the coupons file: its id and campaign, its text, the dates it is valid
 * between (null for an open end), its tile size (0 for a small tile) and the names of its images.
 */
public class CouponModel implements Serializable {
    private long id;
    private String campaignId;
    private String description;
    private Date validFrom;
    private Date validUntil;
    private int size;
    private AllImages allImages;

    public long getId() {
        return id;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getDescription() {
        return description;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public int getSize() {
        return size;
    }

    public AllImages getAllImages() {
        return allImages;
    }

    /** The coupon's images: the detail picture and the two thumbnails. */
    public static class AllImages implements Serializable {
        private Image gmaDetail;
        private Image gmaThumb;
        private Image gmaThumbAlternative;

        public Image getGmaDetail() {
            return gmaDetail;
        }

        public Image getGmaThumb() {
            return gmaThumb;
        }

        public Image getGmaThumbAlternative() {
            return gmaThumbAlternative;
        }
    }

    /** An image file of the coupon's campaign, by name. */
    public static class Image implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
