/*
 * Marker interface that types a native ad as an Ad and adds no members.
 */
package ads.nativead;

import ads.mediation.Ad;

public interface NativeAd extends Ad {
}
