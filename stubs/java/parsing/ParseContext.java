/* Stand-in for the settings library's parse context handed to ConfigParser; no members are called. */
package parsing;

public final class ParseContext {
}
