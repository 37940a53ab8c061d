/*
 * Immutable result of ConfigParser.parse, grouping a delay in milliseconds, a target, two toggles,
 * two doubles and a count, all fixed at construction.
 */
package app.settings.json;

import model.Target;

/** Parsed payload. */
public final class SlotConfig {
  public final long delayMillis;
  public final Target target;
  public final Toggles flags;
  public final double ratio, threshold;
  public final int count;

  public SlotConfig(long delayMillis, Target target, Toggles flags,
                    double ratio, double threshold, int count) {
    this.delayMillis = delayMillis;
    this.target = target;
    this.flags = flags;
    this.ratio = ratio;
    this.threshold = threshold;
    this.count = count;
  }
}
