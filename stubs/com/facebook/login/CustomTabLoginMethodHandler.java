// Stand-in for the Facebook SDK's CustomTabLoginMethodHandler: the two steps merged lambdas call (obfuscated i, n).
package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

public class CustomTabLoginMethodHandler {
    public void i(Bundle values, LoginClient.Request request) throws FacebookException { }

    public void n(LoginClient.Request request, Bundle values, FacebookException error) { }
}
