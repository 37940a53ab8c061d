/* Stand-in for the settings library's source type (where a config came from); no members are called. */
package sources;

public interface Source {
}
