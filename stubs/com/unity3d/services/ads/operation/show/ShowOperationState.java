// Stand-in for Unity Ads internals: the show operation step merged lambdas call (obfuscated c).
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void c(ShowOperationState state) { }
}
