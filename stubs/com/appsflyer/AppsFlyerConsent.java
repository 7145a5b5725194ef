// Stand-in for the AppsFlyer SDK's consent value (com.appsflyer.AppsFlyerConsent).
package com.appsflyer;

public final class AppsFlyerConsent {
    private final boolean userSubjectToGDPR;
    private final Boolean hasConsentForDataUsage;
    private final Boolean hasConsentForAdsPersonalization;

    private AppsFlyerConsent(boolean userSubjectToGDPR, Boolean dataUsage, Boolean adsPersonalization) {
        this.userSubjectToGDPR = userSubjectToGDPR;
        this.hasConsentForDataUsage = dataUsage;
        this.hasConsentForAdsPersonalization = adsPersonalization;
    }

    public static AppsFlyerConsent forGDPRUser(boolean hasConsentForDataUsage, boolean hasConsentForAdsPersonalization) {
        return new AppsFlyerConsent(true, hasConsentForDataUsage, hasConsentForAdsPersonalization);
    }

    public static AppsFlyerConsent forNonGDPRUser() {
        return new AppsFlyerConsent(false, null, null);
    }

    public boolean isUserSubjectToGDPR() {
        return userSubjectToGDPR;
    }

    public Boolean getHasConsentForDataUsage() {
        return hasConsentForDataUsage;
    }

    public Boolean getHasConsentForAdsPersonalization() {
        return hasConsentForAdsPersonalization;
    }

    @Override
    public String toString() {
        return "AppsFlyerConsent(isUserSubjectToGDPR=" + userSubjectToGDPR
                + ", hasConsentForDataUsage=" + hasConsentForDataUsage
                + ", hasConsentForAdsPersonalization=" + hasConsentForAdsPersonalization + ")";
    }
}
