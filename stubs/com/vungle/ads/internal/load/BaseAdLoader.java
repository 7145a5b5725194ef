// Stand-in for Vungle internals: BaseAdLoader, type shell.
package com.vungle.ads.internal.load;

public class BaseAdLoader { }
