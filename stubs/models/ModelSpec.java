// Stand-in for the Facebook SDK's on-device model spec (package placeholder): type shell.
package models;

public final class ModelSpec { }
