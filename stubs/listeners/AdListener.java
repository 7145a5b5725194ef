// Stand-in for an AppLovin ad listener (obfuscated, package placeholder): type shell.
package listeners;

public interface AdListener { }
