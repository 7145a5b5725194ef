// Stand-in for AppLovin MAX's mediation debugger screen: type shell.
package com.applovin.mediation;

public class MaxDebuggerAdUnitWaterfallsListActivity extends android.app.Activity { }
