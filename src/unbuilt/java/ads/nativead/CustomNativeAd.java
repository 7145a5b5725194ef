/*
 * Marker interface that types a custom native ad as an Ad and adds no members.
 */
package ads.nativead;

import ads.mediation.Ad;

public interface CustomNativeAd extends Ad {
}
