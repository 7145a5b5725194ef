// Stand-in for the Facebook SDK's app settings (obfuscated internal.u): the app-events flag (j) merged lambdas read.
package com.facebook.internal;

public class u {
    public boolean j;
}
