/*
 * Lists the four stores the application can target, each with a lowercase name, and maps a name
 * string back to its constant.
 */
package games.my.mrgs;

import androidx.annotation.NonNull;

/**
 * The store the application is built for.
 */
public enum MRGSPlatform {
    ANDROID("android"),
    AMAZON("amazon"),
    SAMSUNG("samsung"),
    HUAWEI("huawei");

    @NonNull
    public final String platformName;

    MRGSPlatform(@NonNull String platformName) {
        this.platformName = platformName;
    }

    /**
     * Case-insensitive lookup by platform name.
     */
    @NonNull
    public static MRGSPlatform from(String name) {
        // from("Amazon") returns AMAZON. A null or unmatched name falls through to the exception,
        // because equalsIgnoreCase returns false for null.
        for (MRGSPlatform p : values()) {
            if (p.platformName.equalsIgnoreCase(name)) {
                return p;
            }
        }
        throw new IllegalArgumentException("Unknown MRGS platform: " + name);
    }
}
