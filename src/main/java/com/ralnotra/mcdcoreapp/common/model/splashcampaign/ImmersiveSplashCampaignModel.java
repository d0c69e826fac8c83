package com.ralnotra.mcdcoreapp.common.model.splashcampaign;

import java.io.Serializable;
import java.util.List;

/**
 * The splash campaign document that the promotional splash downloads and caches: the splash
 * screens, either in the newer list (newSplashScreens) or in the older form (splashData.splash).
 */
public class ImmersiveSplashCampaignModel implements Serializable {

    private NewSplashScreens newSplashScreens;
    private SplashData splashData;

    public NewSplashScreens getNewSplashScreens() {
        return newSplashScreens;
    }

    public SplashData getSplashData() {
        return splashData;
    }

    /** The newer list of splash screens. */
    public static class NewSplashScreens implements Serializable {
        private List<SplashItems> splashScreens;

        public List<SplashItems> getSplashScreens() {
            return splashScreens;
        }
    }

    /** The older form: splashData.splash.splashItems. */
    public static class SplashData implements Serializable {
        private Splash splash;

        public Splash getSplash() {
            return splash;
        }
    }

    public static class Splash implements Serializable {
        private List<SplashItems> splashItems;

        public List<SplashItems> getSplashItems() {
            return splashItems;
        }
    }
}
