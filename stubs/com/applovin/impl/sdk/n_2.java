// Stand-in for AppLovin's SDK core object (obfuscated impl.sdk.n_2): type shell.
package com.applovin.impl.sdk;

public class n_2 { }
