// Stand-in for Google Play Billing 7.x: Purchase, type shell (the tracker ignores purchase updates).
package com.android.billingclient.api;

public class Purchase { }
