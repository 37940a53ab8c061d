/* Stand-in for AdMob's VideoOptions under the name AdsUtility uses: a y2.OptionsSpec. */
package video;

import y2.OptionsSpec;

public class VideoSettings extends OptionsSpec {
    public VideoSettings(int kind) {
        super(kind);
    }

    public VideoSettings(VideoSettings builder) {
        super(builder);
    }
}
