// Stand-in for the Facebook SDK's LoginClient: its Request and a callback type (obfuscated c_2), type shells.
package com.facebook.login;

public class LoginClient {
    public static class Request { }

    public interface c_2 { }
}
