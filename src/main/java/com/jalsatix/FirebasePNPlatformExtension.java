package com.jalsatix;

/**
 * Push notifications: a token fetched by SBFirebaseMessangingService reaches the engine here.
 */
public class FirebasePNPlatformExtension extends PlatformExtension {
    public static void send_token(String token) {
        nativeResponse("send_token", token);
    }
}
