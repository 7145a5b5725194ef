// Stand-in for Vungle internals: DownloadRequest, type shell.
package com.vungle.ads.internal.downloader;

public class DownloadRequest { }
