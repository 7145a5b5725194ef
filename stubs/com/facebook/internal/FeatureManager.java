// Stand-in for the Facebook SDK's FeatureManager and its feature check callback (obfuscated a_2).
package com.facebook.internal;

public final class FeatureManager {
    public interface a_2 {
        void a(boolean enabled);
    }
}
