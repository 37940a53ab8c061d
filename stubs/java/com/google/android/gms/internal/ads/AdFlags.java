/* Stand-in for the ad SDK's flag holder: searchAdPage is the host and path of the search-ad page. */
package com.google.android.gms.internal.ads;

public final class AdFlags {
    public static final Flag searchAdPage = new Flag("ads.example/search-ads");

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
