package app.keyboard.theme.ads;

import app.keyboard.theme.config.AdConfig;

/**
 * Holds the shared ad config. SplashActivity installs a filled one at launch; until then every
 * flag is off.
 */
public class AdConfigHolder {
    /**
     * A fresh AdConfig has null ids and 0 flags until replaced.
     */
    public static AdConfig config = new AdConfig();
}
