// Stand-in for ironSource internals (obfuscated sdk.controller.v_2): the controller step a merged lambda runs (a).
package com.ironsource.sdk.controller;

public class v_2 {
    public static void a(v_2 controller) { }
}
