/*
 * Checks the ad-id fetch that ChestApplication starts when it is created. The server listens on
 * the port from api.base.url, and io work runs inline. @LazyApplication delays creating the
 * application until the test asks for it, so the server and the scheduler are ready first.
 */
package chest.training.exercise;

import chest.training.exercise.server.LocalApiServer;
import chest.training.exercise.util.PrefsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.net.URI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** ChestApplication's ad-id fetch at start, against the local stand-in server. */
@RunWith(AppTestRunner.class)
@LazyApplication(ON)
public class ServerAdIdsTest {
    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        // Only the port is taken from api.base.url; LocalApiServer.DATA is what it serves.
        server = LocalApiServer.start(URI.create(System.getProperty("api.base.url")).getPort(), LocalApiServer.DATA);
        // the fetch that ChestApplication.onCreate starts runs inline
        AppTestSupport.inlineIo();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void appStartStoresEachServedAdIdAsAnAdmobUnit() {
        // With lazy loading this call creates the application and runs its onCreate, which starts
        // the fetch.
        RuntimeEnvironment.getApplication();
        // Runs main-looper work that the fetch posted, so the stored values are in place before
        // they are read.
        AppTestSupport.idle();
        // Each served id is stored under its slot key as an "ADMOB,<id>" pair.
        assertEquals("ADMOB,ca-app-pub-0000000000000000/1000000001", PrefsManager.getInstance().getString("all_banner", ""));
        assertEquals("ADMOB,ca-app-pub-0000000000000000/1000000006", PrefsManager.getInstance().getString("rest_native", ""));
    }
}
