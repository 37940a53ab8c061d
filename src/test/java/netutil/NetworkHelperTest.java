/*
 * Checks that NetworkHelper.fetch returns null when nothing is listening at the requested address.
 */
package netutil;

import static org.junit.Assert.assertNull;

import java.net.ServerSocket;

import org.junit.Test;

public class NetworkHelperTest {

    @Test
    public void deadAddressGivesNull() throws Exception {
        int port;
        // Port 0 makes the system pick a free port, and closing the socket leaves it unserved when
        // fetch runs.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertNull(NetworkHelper.fetch("http://127.0.0.1:" + port + "/api/game/list/1/50"));
    }
}
