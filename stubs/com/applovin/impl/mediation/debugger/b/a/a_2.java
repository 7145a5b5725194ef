// Stand-in for AppLovin's mediation debugger ad unit model (obfuscated a_2): type shell.
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 { }
