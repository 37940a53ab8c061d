/* Stand-in for the parcel that carries AdMob's VideoOptions into the native ad options. */
package p4;

import y2.OptionsSpec;

public class OptionsWrapper {
    public final OptionsSpec options;

    public OptionsWrapper(OptionsSpec options) {
        this.options = options;
    }
}
