// Stand-in for the Didomi regulation enum (io.didomi.sdk.Regulation).
package io.didomi.sdk;

public enum Regulation
{
    NONE, GDPR, CCPA
}
