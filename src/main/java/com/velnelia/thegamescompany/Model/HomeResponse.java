/*
 * Holds the home screen's status flag, category list and three game lists, each read through a
 * plain getter. Passing it in an Intent works because Category and Game are Serializable too.
 */
package com.velnelia.thegamescompany.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model for the "home" endpoint: the dashboard's categories and game lists. Serializable, as
 * the dashboard hands it to SearchActivity in an Intent ("data").
 */
@Keep
public class HomeResponse implements Serializable {

    /**
     * Boxed, so a missing key reads as null rather than false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Each list stays null when its key is absent from the response, so readers must check before
     * iterating.
     */
    @SerializedName("top_game_categories")
    @Expose
    private ArrayList<Category> topGameCategories = null;
    @SerializedName("recommended_games")
    @Expose
    private ArrayList<Game> recommendedGames = null;
    @SerializedName("trending_games")
    @Expose
    private ArrayList<Game> trendingGames = null;
    @SerializedName("top_popular_games")
    @Expose
    private ArrayList<Game> topPopularGames = null;

    public Boolean getStatus() {
        return status;
    }

    public ArrayList<Category> getTopGameCategories() {
        return topGameCategories;
    }

    public ArrayList<Game> getRecommendedGames() {
        return recommendedGames;
    }

    public ArrayList<Game> getTrendingGames() {
        return trendingGames;
    }

    public ArrayList<Game> getTopPopularGames() {
        return topPopularGames;
    }

}
