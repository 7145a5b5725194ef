package parsing;

/**
 * Base of the classes that read settings from XML or maps.
 */
public abstract class ParserBase {
}
