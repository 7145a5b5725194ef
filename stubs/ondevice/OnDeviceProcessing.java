// Stand-in for the Facebook SDK's on-device processing manager (package placeholder): type shell.
package ondevice;

public final class OnDeviceProcessing { }
