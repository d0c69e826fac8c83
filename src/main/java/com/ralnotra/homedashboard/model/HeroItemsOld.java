/*
 * Describes the JSON shape of hero content for Gson. The top-level "Heroes" object becomes a
 * HeroDataModel holding a list of Hero entries, one separately keyed evergreen Hero, a version
 * number and a logo URL. Each Hero nests display parts (eyebrow, header and body texts, two
 * buttons, background content with its URLs, legal text) and targeting data (map areas, states,
 * cities, zip codes, tags and a Criteria with rank, impressions, app-open ranges and date
 * windows). The classes only hold parsed values, with a few setters for later changes, and Hero
 * alone defines equality, keyed on its classification id.
 */
package com.ralnotra.homedashboard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnotra.mcdcoreapp.common.model.AppOpenCountRange;
import com.ralnotra.mcdcoreapp.common.model.TimeFormat;

import java.util.List;

public class HeroItemsOld {
    /**
     * Gson reads this from the JSON key "Heroes"; it stays null if the key is absent, so
     * getHeroData can return null.
     */
    @SerializedName("Heroes")
    @Expose
    private HeroItemsOld.HeroDataModel mHeroData;

    public HeroItemsOld.HeroDataModel getHeroData() {
        return this.mHeroData;
    }



    /**
     * Text, color and accessibility text for an eyebrow line; the Hero field keyed "eyebrow" is
     * typed as HeaderBodyContent rather than this class.
     */
    public class Eyebrow {
        @SerializedName("text")
        private String mText;
        @SerializedName("fontColor")
        private String mFontColor;
        @SerializedName("accessibilityText")
        private String mAccessibilityText;


        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public String getFontColor() {
            return mFontColor;
        }

        public String getText() {
            return mText;
        }


    }

    public class HeaderBodyContent {
        @SerializedName("text")
        private String mText;
        /**
         * Colors are kept as the raw JSON strings; no format is checked here, so parsing them
         * falls to the code that renders them.
         */
        @SerializedName("fontColor")
        private String mFontColor;
        @SerializedName("accessibilityText")
        private String mAccessibilityText;
        /**
         * Primitive, so a missing "enableLogo" key leaves it false.
         */
        @SerializedName("enableLogo")
        private boolean mEnableLogo;


        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public String getFontColor() {
            return mFontColor;
        }

        public String getText() {
            return mText;
        }

        public boolean enableLogo() {
            return mEnableLogo;
        }

    }

    public class Button {
        @SerializedName("text")
        private String mText;
        @SerializedName("fontColor")
        private String mFontColor;
        @SerializedName("accessibilityText")
        private String mAccessibilityText;
        @SerializedName("borderColor")
        private String mBorderColor;
        @SerializedName("buttonBackgroundColor")
        private String mButtonBackgroundColor;
        /**
         * Boxed, so a missing "enabled" key gives null rather than false, and unboxing getEnabled
         * directly would then throw a NullPointerException.
         */
        @SerializedName("enabled")
        private Boolean mEnabled;
        @SerializedName("buttonLink")
        private String mButtonLink;

        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public String getBorderColor() {
            return mBorderColor;
        }

        /**
         * Returns the value of the JSON key "buttonBackgroundColor" despite the shorter getter
         * name.
         */
        public String getButtonBackground() {
            return mButtonBackgroundColor;
        }

        public String getButtonLink() {
            return mButtonLink;
        }

        public Boolean getEnabled() {
            return mEnabled;
        }

        public String getFontColor() {
            return mFontColor;
        }

        public String getText() {
            return mText;

        }

    }

    /**
     * contentType, subContentType and contentRotation are free strings; which values occur is
     * decided by the feed and not checked here.
     */
    public class BackgroundContent {
        @SerializedName("contentType")
        private String mContentType;
        /**
         * Each entry wraps one URL string; the list is null when the key is missing.
         */
        @SerializedName("contentURLs")
        private List<ContentURL> mContentURLs;
        @SerializedName("accessibilityText")
        private String mAccessibilityText;
        @SerializedName("contentRotation")
        private String mContentRotation;
        @SerializedName("subContentType")
        private String mSubContentType;

        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public String getContentRotation() {
            return mContentRotation;
        }

        public String getContentType() {
            return mContentType;
        }

        public List<ContentURL> getContentURLs() {
            return mContentURLs;
        }

        public String getSubContentType() {
            return mSubContentType;
        }
    }

    public class Legal {
        @SerializedName("text")
        private String mText;
        @SerializedName("fontColor")
        private String mFontColor;
        @SerializedName("accessibilityText")
        private String mAccessibilityText;
        @SerializedName("backgroundColor")
        private String mBackgroundColor;
        /**
         * Boxed, so a missing "opacity" key yields null; its range is not checked here.
         */
        @SerializedName("opacity")
        private Integer mOpacity;

        public String getAccessibilityText() {
            return mAccessibilityText;
        }

        public String getBackgroundColor() {
            return mBackgroundColor;
        }

        public String getFontColor() {
            return mFontColor;
        }

        public Integer getOpacity() {
            return mOpacity;
        }

        public String getText() {
            return mText;
        }

        /**
         * Legal is the only display part with setters, so code can replace its text and
         * accessibility text after parsing.
         */
        public void setAccessibilityText(String accessbilityText) {
            mAccessibilityText = accessbilityText;
        }

        public void setText(String text) {
            mText = text;
        }


    }

    public class ContentURL {
        @SerializedName("url")
        private String mUrl;


        public String getUrl() {
            return mUrl;
        }

    }


    public class HeroDataModel {
        @SerializedName("Hero")
        private List<HeroItemsOld.Hero> mHeroList;
        /**
         * Kept apart from mHeroList under its own key "everGreenHero"; nothing here merges it into
         * the list.
         */
        @SerializedName("everGreenHero")
        private HeroItemsOld.Hero mEverGreenHero;
        /**
         * Read from the capitalized key "Version"; a missing key leaves 0.
         */
        @Expose
        @SerializedName("Version")
        private long mVersion;
        @SerializedName("logoUrl")
        private String mLogoUrl;

        public HeroItemsOld.Hero getEverGreenHero() {
            return mEverGreenHero;
        }

        public List<HeroItemsOld.Hero> getHeroList() {
            return mHeroList;
        }

        public String getLogoUrl() {
            return this.mLogoUrl;
        }

        public long getVersion() {
            return mVersion;
        }
    }

    /**
     * Static nested, unlike the other classes here, so it can be created without a HeroItemsOld
     * instance.
     */
    public static class Hero {
        @SerializedName("location")
        private List<HeroItemsOld.HeroArea> mLocations;
        @SerializedName("classification")
        private HeroItemsOld.Classification mClassification;
        @SerializedName("tags")
        private List<String> mTags;
        @SerializedName("states")
        private List<String> mStates;
        @SerializedName("cities")
        private List<String> mCities;
        @SerializedName("zipcodes")
        private List<String> mZipCodes;
        @SerializedName("criteria")
        private HeroItemsOld.Criteria mCriteria;
        /**
         * The eyebrow reuses HeaderBodyContent, so it also carries an enableLogo flag.
         */
        @SerializedName("eyebrow")
        private HeroItemsOld.HeaderBodyContent mEyebrow;
        @SerializedName("header")
        private HeroItemsOld.HeaderBodyContent mHeader;
        @SerializedName("body")
        private HeroItemsOld.HeaderBodyContent mBody;
        @SerializedName("leftButton")
        private HeroItemsOld.Button mLeftButton;
        @SerializedName("rightButton")
        private HeroItemsOld.Button mRightButton;
        @SerializedName("backgroundContent")
        private HeroItemsOld.BackgroundContent mBackgroundContent;
        @SerializedName("legal")
        private HeroItemsOld.Legal mLegal;
        private String mHeroType;

        public HeroItemsOld.BackgroundContent getBackgroundContent() {
            return mBackgroundContent;
        }

        public HeroItemsOld.HeaderBodyContent getBody() {
            return mBody;
        }

        public List<String> getCities() {
            return mCities;
        }

        public HeroItemsOld.Classification getClassification() {
            return mClassification;
        }

        public HeroItemsOld.Criteria getCriteria() {
            return mCriteria;
        }

        public HeroItemsOld.HeaderBodyContent getEyebrow() {
            return mEyebrow;
        }

        public HeroItemsOld.HeaderBodyContent getHeader() {
            return mHeader;
        }

        public String getHeroType() {
            return mHeroType;
        }

        public void setHeroType(String type) {
            mHeroType = type;
        }

        public HeroItemsOld.Button getLeftButton() {
            return mLeftButton;
        }

        public HeroItemsOld.Legal getLegal() {
            return mLegal;
        }

        public List<HeroItemsOld.HeroArea> getLocations() {
            return mLocations;
        }

        public HeroItemsOld.Button getRightButton() {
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
         * Replaces the list reference outright; the previous tags are not merged.
         */
        public void setTags(List<String> tags) {
            mTags = tags;
        }

        /**
         * Two heroes are equal only when both have a classification and the ids match: ids 7 and 7
         * give true, 7 and 8 give false. If either classification is null the result is false
         * unless both references are the same object, so two unclassified copies of one hero are
         * never equal.
         */
        @Override
        public boolean equals(final Object hero) {
            if (hero == this) {
                return true;
            }
            // The instanceof test also returns false for a null argument.
            if (!(hero instanceof HeroItemsOld.Hero)) {
                return false;
            }
            Hero heroObj = (Hero) hero;
            boolean result = false;
            if(heroObj.getClassification() != null && this.getClassification() != null) {
                if(heroObj.getClassification().getId() == this.getClassification().getId()) {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            if (this.getClassification() != null) {
                return this.getClassification().getId();
            }
            return super.hashCode();
        }
    }


    /**
     * A circle for location targeting, given as latitude, longitude and radius. All three are
     * primitives, so missing keys read as 0, and this code does not fix the unit of the radius.
     */
    public class HeroArea {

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
    }


    public class Criteria {
        private int rank;
        private String events;
        private int numberOfImpressions;
        private List<AppOpenCountRange> appOpenCountRanges;
        private int audience;
        private List<HeroItemsOld.DateFormat> dates;

        public List<AppOpenCountRange> getAppOpenCountRanges() {
            return appOpenCountRanges;
        }

        public int getAudience() {
            return audience;
        }

        public List<HeroItemsOld.DateFormat> getDates() {
            return dates;
        }

        public String getEvents() {
            return events;
        }

        public int getNumberOfImpressions() {
            return numberOfImpressions;
        }

        public int getRank() {
            return rank;
        }

        public Boolean getFirstTimeUse() {
            return firstTimeUse;
        }

        /**
         * Boxed, so an absent key leaves null, which is distinct from an explicit false.
         */
        private Boolean firstTimeUse;
    }


    /**
     * The id is the identity that Hero.equals and Hero.hashCode rely on. A missing "id" key reads
     * as 0, so heroes whose classification objects all lack an id compare equal to each other.
     */
    public class Classification {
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
    }

    /**
     * Start and end dates are kept as unparsed strings matched by field name, while the time part
     * comes from the "Time" key. The setters let code build or change a date window after parsing.
     */
    public class DateFormat {
        @SerializedName("Time")
        @Expose
        private TimeFormat time;
        private String startDate;

        public String getEndDate() {
            return endDate;
        }

        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public void setEndDate(final String endDate) {
            this.endDate = endDate;
        }

        public void setStartDate(final String startDate) {
            this.startDate = startDate;
        }

        public void setTime(final TimeFormat time) {
            this.time = time;
        }

        public TimeFormat getTime() {
            return this.time;
        }
    }
}
