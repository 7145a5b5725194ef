// Stand-in for AppLovin's mediation debugger list item (obfuscated ui.d.c_2): type shell.
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 { }
