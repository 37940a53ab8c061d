/* Stand-in for the ad SDK's error when ad click signals cannot be gathered or added. */
package com.google.android.gms.internal.ads;

public class SignalException extends Exception {
}
