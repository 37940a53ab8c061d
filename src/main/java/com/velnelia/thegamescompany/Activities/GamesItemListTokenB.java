/*
 * Captures the generic type List<GamesItem> so Gson can deserialize JSON arrays of games.
 */
package com.velnelia.thegamescompany.Activities;

import com.google.gson.reflect.TypeToken;
import com.velnelia.thegamescompany.Model.GamesItem;

import java.util.List;

class GamesItemListTokenB extends TypeToken<List<GamesItem>>
{

}
