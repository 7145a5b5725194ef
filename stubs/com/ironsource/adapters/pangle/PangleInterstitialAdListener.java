// Stand-in for the ironSource Pangle adapter: its interstitial listener, type shell.
package com.ironsource.adapters.pangle;

public class PangleInterstitialAdListener { }
