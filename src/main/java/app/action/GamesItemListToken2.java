/*
 * Gives Gson the generic type List of GamesItem, used when reading stored favorites.
 */
package app.action;

import com.google.gson.reflect.TypeToken;
import com.velnelia.thegamescompany.Model.GamesItem;

import java.util.List;

class GamesItemListToken2 extends TypeToken<List<GamesItem>> {
}
