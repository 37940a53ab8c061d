/* Stand-in for the ad SDK's search-ad request: the query, publisher id, app version and extra
 * parameters that app.gameweb.AdWebController puts into the ad page's URL. */
package com.google.android.gms.internal.ads;

import java.util.Map;

public class AdRequestParams {
    public final String query;
    public final String publisherId;
    public final String appVersion;
    public final Map<String, String> extraParams;

    public AdRequestParams(String query, String publisherId, String appVersion, Map<String, String> extraParams) {
        this.query = query;
        this.publisherId = publisherId;
        this.appVersion = appVersion;
        this.extraParams = extraParams;
    }
}
