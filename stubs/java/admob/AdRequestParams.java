/* Stand-in for AdMob's ad-manager request under the name AdsUtility uses: an AdLoadRequest (the one
 * request type) built from request.AdRequestBuilder. */
package admob;

import i4.AdLoadRequest;
import request.AdRequestBuilder;

public class AdRequestParams extends AdLoadRequest {
    public AdRequestParams(AdRequestBuilder builder) {
        super(builder);
    }
}
