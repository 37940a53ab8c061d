/* Stand-in for the VideoOptions parcel under the name AdsUtility uses: a p4.OptionsWrapper. */
package adclient;

import p4.OptionsWrapper;
import video.VideoSettings;

public class VideoOptionsData extends OptionsWrapper {
    public VideoOptionsData(VideoSettings options) {
        super(options);
    }
}
