/* Stand-in for AdMob's VideoOptions and its builder (one class here, as the code has it): the
 * builder is made with a kind, the options are built from the builder. */
package y2;

public class OptionsSpec {
    public final int kind;
    public final OptionsSpec builder;

    public OptionsSpec(int kind) {
        this.kind = kind;
        this.builder = null;
    }

    public OptionsSpec(OptionsSpec builder) {
        this.kind = builder.kind;
        this.builder = builder;
    }
}
