/*
 * Declares the Retrofit endpoints: a GET to "home" yields a HomeResponse, and a GET to "category"
 * yields a CategoryList.
 */
package com.velnelia.thegamescompany.API;

import com.velnelia.thegamescompany.Model.HomeResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface API {
    @GET("home")
    Call<HomeResponse> getHome();
    @GET("category")
    Call<CategoryList> getCategoryList();
}
