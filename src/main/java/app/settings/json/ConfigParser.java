package app.settings.json;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.ParseContext;

/** Builds a {@link SlotConfig} from a JSON object. */
public interface ConfigParser {
  SlotConfig parse(ParseContext context, JSONObject slot) throws JSONException;
}
