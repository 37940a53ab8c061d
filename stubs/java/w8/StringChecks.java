/* Stand-in for the Kotlin runtime's parameter null check (Intrinsics.checkNotNullParameter). */
package w8;

public final class StringChecks {
    public static void requireParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
