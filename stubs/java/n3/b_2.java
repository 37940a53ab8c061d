/* Stand-in for Glide's AppVersionSignature (shortened): a, the version key of each package. */
package n3;

import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {

    public static final ConcurrentHashMap a = new ConcurrentHashMap();
}
