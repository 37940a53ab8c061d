/*
 * Immutable holder for a keyed block of display strings, a source and a version number; the
 * constructor takes a SourceImpl but exposes it only as the Source type.
 */
package app.settings.json;

import sources.Source;
import sources.SourceImpl;

public final class ConfigHeader {
  public final String key, title, body, url, label, hint, footer;
  public final Source source;
  public final int version;

  public ConfigHeader(String key, String title, String body, String url,
                      SourceImpl source, String label, String hint, String footer,
                      int version) {
    this.key = key;
    this.title = title;
    this.body = body;
    this.url = url;
    this.source = source;
    this.label = label;
    this.hint = hint;
    this.footer = footer;
    this.version = version;
  }
}
