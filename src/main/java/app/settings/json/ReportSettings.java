package app.settings.json;

/** Report sending limits: queue capacity (reports per minute), back-off weight, step length. */
public final class ReportSettings {
  public final double queueCapacity, weight;
  public final int stepSeconds;

  public ReportSettings(double queueCapacity, double weight, int stepSeconds) {
    this.queueCapacity = queueCapacity;
    this.weight = weight;
    this.stepSeconds = stepSeconds;
  }
}
