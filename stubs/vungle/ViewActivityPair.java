// Stand-in for the ironSource Vungle adapter's view/activity pair (package placeholder): type shell.
package vungle;

public final class ViewActivityPair { }
