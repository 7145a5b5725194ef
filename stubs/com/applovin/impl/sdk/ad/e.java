// Stand-in for an AppLovin ad model (obfuscated impl.sdk.ad.e): type shell.
package com.applovin.impl.sdk.ad;

public class e { }
