package com.sellevan.common;

import com.jalsatix.PlatformExtension;

/**
 * Registered by GPActivity; this version of the shell gives it no commands.
 */
public class IAPPlatformExtension extends PlatformExtension {
}
