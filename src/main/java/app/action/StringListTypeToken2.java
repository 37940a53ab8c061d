/*
 * Gson type token for List<String>, used to read the saved category list back from JSON.
 */
package app.action;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken2 extends TypeToken<List<String>> {}
