// Stand-in for AppsFlyer internals (obfuscated AFi1lSDK): type shell.
package com.appsflyer.internal;

public class AFi1lSDK { }
