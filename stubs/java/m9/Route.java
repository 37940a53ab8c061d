/*
 * Stand-in for the HTTP client's Route (the way a connection reaches a server), kept in the
 * failed-route set that NativeAdHolder.removeRoute clears; no members are called.
 */
package m9;

public final class Route {
}
