package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preference file ("GameCompany_pref") with one editor over it. */
public final class AdPrefsEditor {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AdPrefsEditor(Context context) {
        this.preferences = context.getSharedPreferences("GameCompany_pref", 0);
        this.editor = preferences.edit();
    }
}
