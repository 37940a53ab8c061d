/*
 * Callback that ad listeners fire once an ad flow has finished or given up.
 */
package app.ads;

public interface DelayedAction {
    void onAction();
}
