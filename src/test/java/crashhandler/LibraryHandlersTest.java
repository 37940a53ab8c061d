/*
 * Robolectric tests, without the shared app base, for two handlers used by library code:
 * CoroutineCrashHandler, whose preHandler lookup is controlled by the SDK level, and
 * NativeAdHolder, which removes routes from a set and logs failed tasks. Private fields are read
 * and Build.VERSION.SDK_INT is set through ReflectionHelpers.
 */
package crashhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Build;
import app.ads.NativeAdHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;
import java.util.Set;
import javax.net.SocketFactory;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Protocol;
import okhttp3.Route;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LibraryHandlersTest {

    @Test
    public void crashHandlerLooksForPreHandlerOnlyOnSdk26And27() throws Exception {
        CoroutineCrashHandler handler = new CoroutineCrashHandler();
        handler.handleException(null, new RuntimeException());
        // Before any lookup, preHandler refers to the handler itself.
        assertSame(handler, ReflectionHelpers.getField(handler, "preHandler"));  // SDK 35: untouched
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 26 for this one call and restored in finally, so other tests see the
        // real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            handler.handleException(null, new RuntimeException());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The JVM's Thread has no pre-handler, so the lookup finds none and nothing is forwarded.
        assertNull(ReflectionHelpers.getField(handler, "preHandler"));
    }

    @Test
    public void nativeAdHolderRemovesRoutesAndLogsFailedTask() {
        NativeAdHolder holder = new NativeAdHolder();
        // The Address and Route exist only as a value to put into and remove from the container
        // set.
        Address address = new Address("127.0.0.1", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, List.of(Protocol.HTTP_1_1), List.of(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        Route route = new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("127.0.0.1", 80));
        ((Set<Route>) holder.container).add(route);
        holder.removeRoute(route);
        assertFalse(((Set<?>) holder.container).contains(route));

        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The task has already failed before onComplete is called, so the handler meets a failed
        // task and logs the message under the "MyApplication" tag.
        source.trySetException(new IllegalStateException("offline"));
        holder.onComplete(source.getTask());
        assertEquals("Fetching FCM registration token failed", ShadowLog.getLogsForTag("MyApplication").get(0).msg);
    }
}
