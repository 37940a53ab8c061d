/* Stand-in for the settings library's one Source implementation; no members are called. */
package sources;

public final class SourceImpl implements Source {
}
