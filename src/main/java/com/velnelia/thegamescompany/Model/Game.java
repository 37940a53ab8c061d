package com.velnelia.thegamescompany.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A game as the server sends it (home lists and the game list). The screens turn it into a
 * GamesItem. Serializable because HomeResponse travels in an Intent.
 */
@Keep
public class Game implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("game_name")
    @Expose
    private String gameName;
    @SerializedName("image_source")
    @Expose
    private String imageSource;
    @SerializedName("game_link")
    @Expose
    private String gameLink;
    @SerializedName("game_description")
    @Expose
    private String gameDescription;
    @SerializedName("category")
    @Expose
    private String category;

    public String getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getImageSource() {
        return imageSource;
    }

    public String getGameLink() {
        return gameLink;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public String getCategory() {
        return category;
    }

}
