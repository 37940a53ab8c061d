package app.action;

import com.google.gson.reflect.TypeToken;
import com.velnelia.thegamescompany.Model.GamesItem;

import java.util.List;

/**
 * Gson type token for List<GamesItem>; it keeps the element type that erasure would otherwise drop
 * when fromJson builds the list.
 */
class GamesItemListToken extends TypeToken<List<GamesItem>> {}
