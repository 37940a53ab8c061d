package com.velnelia.thegamescompany.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for one page of the game list (".../api/game/list/{page}/50"). status is false past
 * the last page or when nothing matches.
 */
@Keep
public class GamesList {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("games")
    @Expose
    private ArrayList<Game> games = null;

    public Boolean getStatus() {
        return status;
    }

    public ArrayList<Game> getGames() {
        return games;
    }

}
