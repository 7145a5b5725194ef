// Stand-in for the AppsFlyer SDK's deep-link result (com.appsflyer.deeplink.DeepLinkResult): a type shell that tests create and hand to AppsFlyerLib.fireDeepLink.
package com.appsflyer.deeplink;

public class DeepLinkResult {
}
