/*
 * Holds one game's name, image, url, id, description and category, and is the shape Gson writes to
 * and reads from the stored JSON lists.
 */
package com.velnelia.thegamescompany.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A game as the screens and the saved lists (favourites, recents) hold it. Two items with the same
 * id are equal, so a list's contains() finds a game already there.
 */
@Keep
public class GamesItem {

    /**
     * These serialized names are the keys inside JSON that is already stored, so renaming one
     * leaves that field null when older favourites or recents are read back.
     */
    @SerializedName("gameName")
    @Expose
    private String gameName;
    @SerializedName("gameImage")
    @Expose
    private String gameImage;
    @SerializedName("gameurl")
    @Expose
    private String gameurl;
    @SerializedName("gameID")
    @Expose
    private String gameID;
    @SerializedName("gamedes")
    @Expose
    private String gamedes;
    @SerializedName("gameCategory")
    @Expose
    private String gameCategory;

    public GamesItem(String gameName, String gameImage, String gameurl, String gameID, String gamedes, String gameCategory) {
        this.gameName = gameName;
        this.gameImage = gameImage;
        this.gameurl = gameurl;
        this.gameID = gameID;
        this.gamedes = gamedes;
        this.gameCategory = gameCategory;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameImage() {
        return gameImage;
    }

    public String getGameurl() {
        return gameurl;
    }

    public String getGameID() {
        return gameID;
    }

    public String getGamedes() {
        return gamedes;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    @Override
    public boolean equals(Object o) {
        // Only gameID counts, so items that differ in name or url are still equal, and two items
        // whose ids are both null are equal as well.
        return o instanceof GamesItem && java.util.Objects.equals(gameID, ((GamesItem) o).gameID);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field as equals, so equal items land in the same bucket of any
        // hash-based set or map.
        return java.util.Objects.hashCode(gameID);
    }

}
