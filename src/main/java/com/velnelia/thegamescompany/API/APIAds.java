/*
 * Retrofit endpoint that fetches "ads.json" and parses it into an AdsResponse.
 */
package com.velnelia.thegamescompany.API;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIAds {
    @GET("ads.json")
    Call<AdsResponse> getAds();
}
