/*
 * Holds one splash screen of a campaign as plain fields, each read back by its own getter with
 * nothing computed or defaulted. Any object or list field is null when it was never set, and the
 * boolean and int fields are then false and 0. Container, TextInfo, CampaignButton and the nested
 * Classification, Criteria and BackgroundContent classes are all Serializable, so a whole item,
 * with every part it refers to, can be serialized as one.
 */
package com.ralnotra.mcdcoreapp.common.model.splashcampaign;

import java.io.Serializable;
import java.util.List;

/**
 * One splash screen of a campaign: the heroes it is shown for, its template, texts, buttons and
 * background, and how many times it may be shown.
 */
public class SplashItems implements Serializable {

    private String name;
    private String templateType;
    private List<Long> referHeroesClassificationId;
    private Classification classification;
    private List<String> productIds;
    private Criteria criteria;
    private BackgroundContent backgroundContent;
    private String splashBackgroundColor;
    private boolean whiteBackground;
    private boolean displaySplashCloseWhiteIcon;
    /**
     * Null when the screen has no grouped box. In that case, the item's own headline, subheadline,
     * body, legal and button fields below are the ones to read.
     */
    private Container container;
    private TextInfo headline;
    private TextInfo subheadline;
    private TextInfo body;
    private TextInfo legal;
    private CampaignButton leftButton;
    private CampaignButton rightButton;

    public String getName() {
        return name;
    }

    public String getTemplateType() {
        return templateType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes the list changes this
     * item.
     */
    public List<Long> getReferHeroesClassificationId() {
        return referHeroesClassificationId;
    }

    public Classification getClassification() {
        return classification;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public Criteria getCriteria() {
        return criteria;
    }

    public BackgroundContent getBackgroundContent() {
        return backgroundContent;
    }

    public String getSplashBackgroundColor() {
        return splashBackgroundColor;
    }

    /**
     * False when the value was never set, because a Java boolean field starts out false.
     */
    public boolean isWhiteBackground() {
        return whiteBackground;
    }

    public boolean isDisplaySplashCloseWhiteIcon() {
        return displaySplashCloseWhiteIcon;
    }

    public Container getContainer() {
        return container;
    }

    public TextInfo getHeadline() {
        return headline;
    }

    public TextInfo getSubheadline() {
        return subheadline;
    }

    public TextInfo getBody() {
        return body;
    }

    public TextInfo getLegal() {
        return legal;
    }

    public CampaignButton getLeftButton() {
        return leftButton;
    }

    public CampaignButton getRightButton() {
        return rightButton;
    }

    /** The campaign's classification; its name is the campaign name in analytics. */
    public static class Classification implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** How often the splash may be shown. */
    public static class Criteria implements Serializable {
        /**
         * Zero when never set, because a Java int field starts out at 0.
         */
        private int numberOfImpressions;

        public int getNumberOfImpressions() {
            return numberOfImpressions;
        }
    }

    /**
     * The background image or video: contentURL is a plain URL or a map with "_publishUrl".
     */
    public static class BackgroundContent implements Serializable {
        /**
         * Typed as Object so that it can hold either form. A caller must test the type before use,
         * since a cast to String fails on the map form.
         */
        private Object contentURL;
        private String contentType;
        private String subContentType;

        public Object getContentURL() {
            return contentURL;
        }

        public String getContentType() {
            return contentType;
        }

        public String getSubContentType() {
            return subContentType;
        }
    }
}
