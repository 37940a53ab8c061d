/*
 * Immutable pair of enabled and active flags, set only at construction.
 */
package app.settings.json;

/** Two boolean flags. */
public final class Toggles {
  public final boolean enabled, active;

  public Toggles(boolean enabled, boolean active) {
    this.enabled = enabled;
    this.active = active;
  }
}
