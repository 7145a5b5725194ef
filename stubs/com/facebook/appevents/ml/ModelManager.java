// Stand-in for the Facebook SDK's on-device model manager and its task holder (obfuscated a_2: spec g, file f, ready callback h).
package com.facebook.appevents.ml;

import java.io.File;

public final class ModelManager {
    public static final class a_2 {
        public models.ModelSpec g;
        public File f;
        public Runnable h;
    }
}
