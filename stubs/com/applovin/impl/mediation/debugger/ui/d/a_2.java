// Stand-in for AppLovin's mediation debugger list adapter (obfuscated ui.d.a_2): type shell.
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 { }
