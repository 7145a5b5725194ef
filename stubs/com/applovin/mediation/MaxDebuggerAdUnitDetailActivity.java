// Stand-in for AppLovin MAX's mediation debugger screen: type shell.
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity { }
