/*
 * Gives the base GP activity its service keys through four getters that each return a constant,
 * and registers a video ad platform extension once.
 */
package com.alrinia.m3;

import com.sellevan.common.GPActivity;
import com.sellevan.common.VideoAdPlatformExtension;

public class PlatformActivity extends GPActivity
{

    static
    {
        // The static block runs once, when the class loads, before any instance exists, so the
        // extension is registered ahead of activity creation.
        com.jalsatix.Activity.registerPlatformExtension(new VideoAdPlatformExtension("", "", ""));
    }
// |  Public Methods |
// -------------------
	
	@Override
	public String get_MRGS_appId()
	{
		return("");
	}

	@Override
	public String get_MRGS_appSecret()
	{
		return("");
	}

	@Override
	public String get_Flurry_appKey()
	{
		return("");
	}
	
	@Override
	public String get_AppsFlyer_devKey()
	{
		return("");
	}
	
}
