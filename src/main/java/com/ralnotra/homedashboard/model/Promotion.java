/*
 * Holds a promotion tile decoded from JSON by Gson through the @SerializedName keys, with nested
 * types for background media, text, buttons, date criteria and map areas. Promotions sort by
 * display order through compareTo. equals compares the legal text, body text, both buttons' text,
 * events, item link, display order, background content and tags, and ignores every other field.
 * Text is compared through TileText.getText, which prefers the rich plaintext over the raw text,
 * and null and empty strings count as the same value. hashCode uses only the display order, which
 * equal promotions always share.
 */
package com.ralnotra.homedashboard.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.ListUtils;

import java.util.List;

public class Promotion implements Comparable<Promotion> {

    @Expose
    @SerializedName("productIds")
    private List<Long> mProductIds = null;

    @SerializedName("backgroundContent")
    private BackgroundContent mBackgroundContent;

    @SerializedName("body")
    private TileText mBody;

    @SerializedName("cities")
    private List<String> mCities;

    @SerializedName("classification")
    private Classification mClassification;

    @SerializedName("criteria")
    private Criteria mCriteria;

    /**
     * Drives both the sort order and the hash code, and is also part of equals.
     */
    @SerializedName("displayOrder")
    private int mDisplayOrder;

    @SerializedName("events")
    private String mEvents;

    @SerializedName("eyebrow")
    private TileText mEyebrow;

    @SerializedName("header")
    private TileText mHeader;

    @SerializedName("itemLink")
    private String mItemLink;

    @SerializedName("leftButton")
    private TileButton mLeftButton;

    @SerializedName("legal")
    private TileText mLegal;

    @SerializedName("location")
    private List<HeroArea> mLocation;

    @SerializedName("name")
    private String mName;

    @SerializedName("rightButton")
    private TileButton mRightButton;

    @SerializedName("states")
    private List<String> mStates;

    @SerializedName("tags")
    private List<String> mTags;

    @SerializedName("zipcodes")
    private List<String> mZipCodes;

    /**
     * Returns a negative number when this promotion should come first. For example, display orders
     * 2 and 5 give 2 - 5 = -3, so the promotion with order 2 sorts ahead.
     */
    @Override
    public int compareTo(@NonNull Promotion promotion) {
        return getDisplayOrder() - promotion.getDisplayOrder();
    }

    /**
     * Treats null and "" as equal, and otherwise requires String.equals. For example, (null, "")
     * gives true, ("a", "a") gives true, and ("a", null) and (null, "a") both give false. The &&
     * binds tighter than ||, so the two clauses are alternatives.
     */
    private static boolean compareString(String some, String other) {
        return TextUtils.isEmpty(some) && TextUtils.isEmpty(other)
                || some != null && some.equals(other);
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        if (!(otherObject instanceof Promotion)) {
            return false;
        }
        // Cast to the appropriate type.
        // This will succeed because of the instanceof, and lets us access private fields.
        Promotion creative = (Promotion) otherObject;

        // The checks short-circuit in order, so the first part that differs ends the comparison.
        // Header, eyebrow, name, product IDs, cities, states, zip codes, location, criteria and
        // classification do not affect equality.
        return compareTitleText(mLegal, creative.mLegal)
                && compareBodyAndCta(creative)
                && compareLinksAndOrder(creative)
                && compareTagsAndBackground(creative);
    }

    public BackgroundContent getBackgroundContent() {
        return mBackgroundContent;
    }

    public TileText getBody() {
        return mBody;
    }

    public List<String> getCities() {
        return mCities;
    }

    public Classification getClassification() {
        return mClassification;
    }

    public Criteria getCriteria() {
        return mCriteria;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public String getEvents() {
        return mEvents;
    }

    public TileText getEyebrow() {
        return mEyebrow;
    }

    public TileText getHeader() {
        return mHeader;
    }

    public String getItemLink() {
        return mItemLink;
    }

    public TileButton getLeftButton() {
        return mLeftButton;
    }

    public TileText getLegal() {
        return mLegal;
    }

    public List<HeroArea> getLocation() {
        return mLocation;
    }

    public String getName() {
        return mName;
    }

    public List<Long> getProductIds() {
        return mProductIds;
    }

    public TileButton getRightButton() {
        return mRightButton;
    }

    public List<String> getStates() {
        return mStates;
    }

    public List<String> getTags() {
        return mTags;
    }

    public List<String> getZipCodes() {
        return mZipCodes;
    }

    /**
     * Consistent with equals because compareLinksAndOrder requires equal display orders.
     * Promotions that differ in other fields but share an order get the same hash.
     */
    @Override
    public int hashCode() {
        return mDisplayOrder;
    }

    public void setBackgroundContent(BackgroundContent backgroundContent) {
        mBackgroundContent = backgroundContent;
    }

    public void setBody(TileText body) {
        mBody = body;
    }

    public void setCities(List<String> cities) {
        mCities = cities;
    }

    public void setClassification(Classification classification) {
        mClassification = classification;
    }

    public void setCriteria(Criteria criteria) {
        mCriteria = criteria;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }

    public void setEvents(String events) {
        mEvents = events;
    }

    public void setEyebrow(TileText eyebrow) {
        mEyebrow = eyebrow;
    }

    public void setHeader(TileText header) {
        mHeader = header;
    }

    public void setItemLink(String itemLink) {
        mItemLink = itemLink;
    }

    public void setLeftButton(TileButton leftButton) {
        mLeftButton = leftButton;
    }

    public void setLegal(TileText legal) {
        mLegal = legal;
    }

    public void setLocation(List<HeroArea> location) {
        mLocation = location;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setProductIds(List<Long> productIds) {
        mProductIds = productIds;
    }

    public void setRightButton(TileButton rightButton) {
        mRightButton = rightButton;
    }

    public void setStates(List<String> states) {
        mStates = states;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    public void setZipCodes(List<String> zipCodes) {
        mZipCodes = zipCodes;
    }

    /**
     * TileButton extends TileText, so each button is compared only by its resolved getText value.
     * Colors, link and enabled flag do not count.
     */
    private boolean compareBodyAndCta(Promotion promotion) {
        return compareTitleText(mBody, promotion.mBody)
                && compareTitleText(mLeftButton, promotion.mLeftButton)
                && compareTitleText(mRightButton, promotion.mRightButton);
    }

    /**
     * The display order is compared exactly, while events and item link use the null-equals-empty
     * rule.
     */
    private boolean compareLinksAndOrder(Promotion promotion) {
        return compareString(mEvents, promotion.mEvents)
                && compareString(mItemLink, promotion.mItemLink)
                && mDisplayOrder == promotion.mDisplayOrder;
    }

    private boolean isTileTextsNotNull(TileText tile1, TileText tile2) {
        return tile1 != null && tile2 != null;
    }

    private boolean isTileTextsNull(TileText tile1, TileText tile2) {
        return tile1 == null && tile2 == null;
    }

    /**
     * Uses List.equals, so element order matters: [a, b] and [b, a] are not equal.
     */
    private boolean isTagEqualToPromotionTag(Promotion promotion) {
        return mTags != null && promotion.mTags != null && mTags.equals(promotion.mTags);
    }

    /**
     * Background content must be null on both sides or equal through BackgroundContent.equals.
     * Tags match when both lists are null or empty, so null and [] count as equal, or when the
     * lists are element-by-element equal.
     */
    private boolean compareTagsAndBackground(Promotion promotion) {
        return (mBackgroundContent == null ? promotion.mBackgroundContent == null
                : mBackgroundContent.equals(promotion.mBackgroundContent))
                && (ListUtils.isEmpty(mTags) && ListUtils.isEmpty(promotion.mTags) || isTagEqualToPromotionTag(promotion));
    }

    /**
     * Two nulls match, and one null with one non-null does not. Two non-null tiles match when
     * their getText values match, so a tile whose newText plaintext is "Hi" equals one whose plain
     * text is "Hi".
     */
    private boolean compareTitleText(TileText tile1, TileText tile2) {
        return isTileTextsNull(tile1, tile2) || isTileTextsNotNull(tile1, tile2)
                && compareString(tile1.getText(),tile2.getText());
    }

    /**
     * Public wrapper that gives the nested classes and other callers the same rule, where null
     * equals empty.
     */
    public static boolean isSameString(String some, String other) {
        return compareString(some, other);
    }

    /**
     * Describes the tile's background media. Its equality compares accessibility text, content
     * type, sub-type, rotation and the first content URL.
     */
    public static class BackgroundContent {

        @SerializedName("accessibilityText")
        private String mAccessibilityText;

        @SerializedName("contentRotation")
        private String mContentRotation;

        @SerializedName("contentType")
        private String mContentType;

        @SerializedName("contentURLs")
        private ContentURLs[] mContentURLs;

        @SerializedName("subContentType")
        private String mSubContentType;

        /**
         * All three are string fields compared with the rule where null equals empty.
         */
        private boolean compareContent(BackgroundContent backgroundContent) {
            return isSameString(mSubContentType, backgroundContent.mSubContentType)
                    && isSameString(mContentType, backgroundContent.mContentType)
                    && isSameString(mContentRotation, backgroundContent.mContentRotation);
        }

        /**
         * Only the url of the first ContentURLs element counts. publishUrl and any later elements
         * are ignored, and a missing or empty array yields null, so it matches an empty url.
         */
        private boolean compareUrls(BackgroundContent backgroundContent) {
            String selfUrl = checkAndReturnContentUrl(this);
            String otherBackgroundalUrl = checkAndReturnContentUrl(backgroundContent);
            return isSameString(selfUrl, otherBackgroundalUrl);
        }

        /**
         * Short-circuits after the accessibility text, then compares the content fields, and only
         * then the URLs.
         */
        @Override
        public boolean equals(Object otherObject) {
            if (otherObject == null) {
                return false;
            }
            if (!(otherObject instanceof BackgroundContent)) {
                return false;
            }

            BackgroundContent creative = (BackgroundContent) otherObject;

            return isSameString(mAccessibilityText, creative.mAccessibilityText)
                    && compareContent(creative) && compareUrls(creative);
        }

        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public String getContentRotation() {
            return mContentRotation;
        }

        public String getContentType() {
            return mContentType;
        }

        public ContentURLs[] getContentURLs() {
            return mContentURLs;
        }

        public String getSubContentType() {
            return mSubContentType;
        }

        public void setAccessibilityText(String accessibilityText) {
            mAccessibilityText = accessibilityText;
        }

        public void setContentRotation(String contentRotation) {
            mContentRotation = contentRotation;
        }

        public void setContentType(String contentType) {
            mContentType = contentType;
        }

        public void setContentURLs(ContentURLs[] contentURLs) {
            mContentURLs = contentURLs;
        }

        public void setSubContentType(String subContentType) {
            mSubContentType = subContentType;
        }

        /**
         * Guards the [0] access: the array is read only when it is non-null and has at least one
         * element, and null is returned otherwise.
         */
        private String checkAndReturnContentUrl(BackgroundContent backgroundContent) {
            // The first element itself must be non-null, because extractUrl reads its field
            // directly.
            return isContentUrlNotNull(backgroundContent) ? ContentURLs.extractUrl(backgroundContent.getContentURLs()[0]) : null;
        }

        private boolean isContentUrlNotNull(BackgroundContent backgroundContent) {
            return backgroundContent != null && backgroundContent.getContentURLs() != null
                    && backgroundContent.getContentURLs().length > 0;
        }

        /**
         * Uses only the content type, which equal instances share. Null and "" both hash to 0,
         * which matches compareContent treating them as equal.
         */
        @Override
        public int hashCode() {
            return TextUtils.isEmpty(mContentType) ? 0 : mContentType.hashCode();
        }

        public static class ContentURLs {

            @SerializedName("_publishUrl")
            private String mPublishUrl;

            @SerializedName("url")
            private String mUrl;

            public String getPublishUrl() {
                return mPublishUrl;
            }

            public String getUrl() {
                return mUrl;
            }

            public void setPublishUrl(String publishUrl) {
                mPublishUrl = publishUrl;
            }

            public void setUrl(String url) {
                mUrl = url;
            }

            /**
             * Reads the url field of a non-null element. Callers must check the element first.
             */
            public static String extractUrl(ContentURLs contentURLs) {
                return contentURLs.mUrl;
            }
        }
    }

    /**
     * Numeric id and name of the promotion's category. It is not part of Promotion equality.
     */
    public static class Classification {
        @SerializedName("id")
        private int mId;

        @SerializedName("name")
        private String mName;

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public void setId(int id) {
            mId = id;
        }

        public void setName(String name) {
            mName = name;
        }
    }

    /**
     * Wraps the list of date and time windows. The values stay as the strings received and are not
     * parsed here.
     */
    public static class Criteria {

        @SerializedName("dates")
        private List<DateFormat> mDates;

        public List<DateFormat> getDates() {
            return mDates;
        }

        public void setDates(List<DateFormat> dates) {
            mDates = dates;
        }

        public static class DateFormat {

            @SerializedName("endDate")
            private String mEndDate;

            @SerializedName("endTime")
            private String mEndTime;

            @SerializedName("startDate")
            private String mStartDate;

            @SerializedName("startTime")
            private String mStartTime;

            /**
             * Gson matches the capitalized key "Time" exactly, unlike the lowercase keys around
             * it.
             */
            @SerializedName("Time")
            private TimeFormat mTime;

            public String getEndDate() {
                return mEndDate;
            }

            public String getEndTime() {
                return mEndTime;
            }

            public String getStartDate() {
                return mStartDate;
            }

            public String getStartTime() {
                return mStartTime;
            }

            public TimeFormat getTime() {
                return mTime;
            }

            public void setEndDate(String endDate) {
                mEndDate = endDate;
            }

            public void setEndTime(String endTime) {
                mEndTime = endTime;
            }

            public void setStartDate(String startDate) {
                mStartDate = startDate;
            }

            public void setStartTime(String startTime) {
                mStartTime = startTime;
            }

            public void setTime(TimeFormat time) {
                mTime = time;
            }

            public static class TimeFormat {

                @SerializedName("end")
                private String mEnd;

                @SerializedName("start")
                private String mStart;

                public String getEnd() {
                    return mEnd;
                }

                public String getStart() {
                    return mStart;
                }

                public void setEnd(String end) {
                    mEnd = end;
                }

                public void setStart(String start) {
                    mStart = start;
                }
            }
        }
    }

    /**
     * A map point with a radius. The three doubles default to 0.0 when the JSON omits them.
     */
    public static class HeroArea {

        @SerializedName("latitude")
        private double mLatitude;

        @SerializedName("longitude")
        private double mLongitude;

        @SerializedName("radius")
        private double mRadius;

        public double getLatitude() {
            return mLatitude;
        }

        public double getLongitude() {
            return mLongitude;
        }

        public double getRadius() {
            return mRadius;
        }

        public void setLatitude(double latitude) {
            mLatitude = latitude;
        }

        public void setLongitude(double longitude) {
            mLongitude = longitude;
        }

        public void setRadius(double radius) {
            mRadius = radius;
        }
    }

    /**
     * Inherits the text fields of TileText and adds styling, a link and an enabled flag. A missing
     * "enabled" key decodes as false.
     */
    public static class TileButton extends TileText {

        @SerializedName("borderColor")
        private String mBorderColor;

        @SerializedName("buttonBackgroundColor")
        private String mButtonBackgroundColor;

        @SerializedName("buttonLink")
        private String mButtonLink;

        @SerializedName("enabled")
        private boolean mEnabled;

        public String getBorderColor() {
            return mBorderColor;
        }

        public String getButtonBackgroundColor() {
            return mButtonBackgroundColor;
        }

        public String getButtonLink() {
            return mButtonLink;
        }

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setButtonBackgroundColor(String buttonBackgroundColor) {
            mButtonBackgroundColor = buttonBackgroundColor;
        }

        public void setButtonLink(String buttonLink) {
            mButtonLink = buttonLink;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }
    }

    /**
     * Styled text whose displayed value can come from the nested newText plaintext or from the
     * plain text field.
     */
    public static class TileText {

        @SerializedName("accessibilityText")
        private String mAccessibilityText;

        @SerializedName("fontColor")
        private String mFontColor;

        @SerializedName("newText")
        private PlainText mNewText;

        @SerializedName("text")
        private String mText;

        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public String getFontColor() {
            return mFontColor;
        }

        public PlainText getNewText() {
            return mNewText;
        }

        public void setAccessibilityText(String accessibilityText) {
            mAccessibilityText = accessibilityText;
        }

        public void setFontColor(String fontColor) {
            mFontColor = fontColor;
        }

        public void setNewText(PlainText newText) {
            mNewText = newText;
        }

        public void setText(String text) {
            mText = text;
        }

        /**
         * The plaintext is used only when newText exists and its plaintext is non-empty, and mText
         * is the fallback. For example, plaintext "" and text "Deal" return "Deal", while
         * plaintext "Offer" returns "Offer". The result can be null.
         */
        public String getText() {
            if (mNewText != null && !TextUtils.isEmpty(PlainText.extractPlainText(mNewText))) {
                return PlainText.extractPlainText(mNewText);
            }
            return mText;
        }

        /**
         * Picks the first non-empty value in order: accessibility text, then newText plaintext,
         * then getText. It returns "" rather than null, so callers can pass the result straight on
         * as a content description.
         */
        public String getContentDescriptionText() {
            if (AppCoreUtils.isNotEmpty(getAccessibilityText())) {
                return getAccessibilityText();
            }
            if (mNewText != null && AppCoreUtils.isNotEmpty(PlainText.extractPlainText(mNewText))) {
                return PlainText.extractPlainText(mNewText);
            }
            if (AppCoreUtils.isNotEmpty(getText())) {
                return getText();
            }
            return "";
        }

    }

    /**
     * Holds the plaintext form of a richer text value.
     */
    public static class PlainText {

        @SerializedName("plaintext")
        private String mPlainText;

        public String getPlainText() {
            return mPlainText;
        }

        public void setPlainText(String plainText) {
            mPlainText = plainText;
        }

        /**
         * Reads the field directly, so the argument must be non-null. TileText checks mNewText
         * before each call.
         */
        public static String extractPlainText(PlainText plainText) {
            return plainText.mPlainText;
        }
    }
}
