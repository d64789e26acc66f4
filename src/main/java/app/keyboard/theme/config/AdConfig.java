package app.keyboard.theme.config;

/**
 * The ad settings SplashActivity fills at launch: unit ids, and flags where 1 means on. Flags the
 * splash never sets stay 0 (off).
 */
public class AdConfig {
    /**
     * The ids are null until SplashActivity fills the config.
     */
    public String admobBannerId, admobNativeId, admobInterstitialId, placementId;
    public String facebookBannerId, facebookNativeBannerId, fbNativeId;
    public String privacyPolicyUrl;

    /**
     * The flags are ints, not booleans: 1 is on, and the default 0 is off.
     */
    public int admobBannerEnabled, admobBannerPersonalized;
    public int facebookNativeBannerEnabled, adaptiveBannerEnabled;
    public int admobNativeInterstitialEnabled, admobNativeInterstitialPersonalized;
    public int admobInterstitialEnabled, admobInterstitialPersonalized;
    public int playAdsEnabled, playAdsPersonalized;
    public int facebookNativeInterstitialEnabled, facebookNativeInterstitialPersonalized;
    public int facebookInterstitialEnabled, facebookInterstitialPersonalized;

    public int fbBannerEnabled, fbNativeEnabled, googleNativeEnabled;
    public int languagesFbBanner, languagesAdaptiveBanner, settingsFbBanner, settingsAdaptiveBanner;
}
