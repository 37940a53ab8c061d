/* Stand-in for Facebook Audience Network's AdError: why a load failed, a code and a message. */
package com.facebook.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
