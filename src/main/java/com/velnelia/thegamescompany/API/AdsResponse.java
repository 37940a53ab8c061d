/*
 * Gson model for the ads configuration JSON returned by APIAds.getAds. Each field binds to the
 * exact JSON key in its @SerializedName, misspellings such as "INTERTIALS" included, so renaming a
 * key breaks the binding without any error. Every value is held as a String, even counters,
 * versions and flags, so any numeric or boolean use needs parsing by the caller. The getters and
 * setters only read and write the fields.
 */
package com.velnelia.thegamescompany.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdsResponse {

    @SerializedName("NATIVE")
    @Expose
    private String nativiAdId;
    @SerializedName("NATIVE2")
    @Expose
    private String nativiAdId2;
    @SerializedName("INTERTIALS")
    @Expose
    private String intAdsId;
    @SerializedName("INTERTIALS2")
    @Expose
    private String intAdsId2;
    @SerializedName("OPEN")
    @Expose
    private String openAdsId;

    @SerializedName("REWARDS")
    @Expose
    private String rewardAdsId;
    @SerializedName("BANNER")
    @Expose
    private String banAdsId;
    @SerializedName("FB_INT")
    @Expose
    private String intertitialAdsIdFB;

    @SerializedName("REWARDS_FB")
    @Expose
    private String rewardAdsIdFB;
    @SerializedName("FB_BANNER")
    @Expose
    private String banAdsIdFB;
    /**
     * Counter value kept as text, for example "3"; the caller must parse it before any arithmetic.
     */
    @SerializedName("ads_counter")
    @Expose
    private String adsCounter;
    @SerializedName("ads_visibility")
    @Expose
    private String adsVisibility;
    @SerializedName("android_version")
    @Expose
    private String android_version;
    @SerializedName("force_update")
    @Expose
    private String force_update;
    /**
     * The initializer runs in the implicit no-arg constructor that Gson calls, so "5" survives
     * when the key is absent, but an explicit JSON null overwrites it.
     */
    @SerializedName("rating_count")
    @Expose
    private String rating_count = "5";
    /**
     * Defaults to "1" when the JSON omits "is_Admob".
     */
    @SerializedName("is_Admob")
    @Expose
    private String is_Admob = "1";
    /**
     * Defaults to "0" when the JSON omits "is_qureka".
     */
    @SerializedName("is_qureka")
    @Expose
    private String is_qureka = "0";


    public String getNativiAdId() {
        return nativiAdId;
    }

    public void setNativiAdId(String nativiAdId) {
        this.nativiAdId = nativiAdId;
    }

    public String getIntAdsId() {
        return intAdsId;
    }

    public void setIntAdsId(String intAdsId) {
        this.intAdsId = intAdsId;
    }

    public String getOpenAdsId() {
        return openAdsId;
    }

    public void setOpenAdsId(String openAdsId) {
        this.openAdsId = openAdsId;
    }

    public String getRewardAdsId() {
        return rewardAdsId;
    }

    public void setRewardAdsId(String rewardAdsId) {
        this.rewardAdsId = rewardAdsId;
    }

    public String getBanAdsId() {
        return banAdsId;
    }

    public void setBanAdsId(String banAdsId) {
        this.banAdsId = banAdsId;
    }

    public String getIntertitialAdsIdFB() {
        return intertitialAdsIdFB;
    }

    public void setIntertitialAdsIdFB(String intertitialAdsIdFB) {
        this.intertitialAdsIdFB = intertitialAdsIdFB;
    }

    public String getRewardAdsIdFB() {
        return rewardAdsIdFB;
    }

    public void setRewardAdsIdFB(String rewardAdsIdFB) {
        this.rewardAdsIdFB = rewardAdsIdFB;
    }

    public String getBanAdsIdFB() {
        return banAdsIdFB;
    }

    public void setBanAdsIdFB(String banAdsIdFB) {
        this.banAdsIdFB = banAdsIdFB;
    }

    public String getAdsCounter() {
        return adsCounter;
    }

    public void setAdsCounter(String adsCounter) {
        this.adsCounter = adsCounter;
    }

    public String getAdsVisibility() {
        return adsVisibility;
    }

    public void setAdsVisibility(String adsVisibility) {
        this.adsVisibility = adsVisibility;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getRating_count() {
        return rating_count;
    }

    public void setRating_count(String rating_count) {
        this.rating_count = rating_count;
    }

    public String getNativiAdId2() {
        return nativiAdId2;
    }

    public void setNativiAdId2(String nativiAdId2) {
        this.nativiAdId2 = nativiAdId2;
    }

    public String getIntAdsId2() {
        return intAdsId2;
    }
    public String getIs_Admob() {
        return is_Admob;
    }

    public void setIs_Admob(String is_Admob) {
        this.is_Admob = is_Admob;
    }
    public void setIntAdsId2(String intAdsId2) {
        this.intAdsId2 = intAdsId2;
    }

    public String getIs_qureka() {
        return is_qureka;
    }

    public void setIs_qureka(String is_qureka) {
        this.is_qureka = is_qureka;
    }

}
