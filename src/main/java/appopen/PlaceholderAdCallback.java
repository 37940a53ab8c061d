package appopen;

public final class PlaceholderAdCallback implements adscallback.AdCallback {
    public PlaceholderAdCallback(int i) {}
}
