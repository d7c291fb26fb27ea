/*
 * Tests RadioServiceCallback with a MockWebServer set as the plain-HTTP proxy, so the task's
 * requests reach the mock server. load runs the task, blocks on its result and then idles the main
 * looper to deliver the callback. The tests cover fetching and storing, cache expiry, null on
 * failure or bad data, and the activity's list order.
 */
package com.pridevio.radioific.dao.service;

import static org.junit.Assert.*;

import android.content.*;
import android.os.Looper;
import android.widget.ListAdapter;
import com.pridevio.radioific.RunApp;
import com.pridevio.radioific.app.Storage;
import com.pridevio.radioific.dao.RadioDAO;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RadioServiceCallbackTest {
    static final String ANSWER = "{\"posts\":[{\"custom_fields\":{\"customfield_radiostation_name\":[\"Alpha\"]}},"
            + "{\"custom_fields\":{\"customfield_radiostation_name\":[\"Beta\"]}}]}";
    @Rule
    public MockWebServer server = new MockWebServer();
    Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests check that the task caches into this preferences file, under the keys radio_data
     * and radio_data_time.
     */
    SharedPreferences prefs = app.getSharedPreferences("com.pridevio.opera", 0);

    @Before
    public void setUp() {
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", "" + server.getPort());
        Storage.getInstance().init(app);
    }

    RadioDAO load() throws Exception {
        // Seeded with a non-null object so that a null result shows up as an overwrite; get()
        // waits for the background work, and idle then runs the main-thread callback.
        RadioDAO[] got = {new RadioDAO()};
        new RadioServiceCallback(app, radioDAO -> got[0] = radioDAO).execute().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return got[0];
    }

    @Test
    public void remoteLoadParsesAndStores() throws Exception {
        server.enqueue(new MockResponse().setBody(ANSWER));
        RadioDAO radios = load();
        assertTrue(server.takeRequest().getRequestLine().contains("/api/get_category_posts/?category_id=313&count=500&"));
        assertEquals("Beta", radios.posts.get(1).custom_fields.customfield_radiostation_name.get(0));
        assertEquals(ANSWER, prefs.getString("radio_data", null));
        assertTrue(prefs.getLong("radio_data_time", 0) > 0);
    }

    @Test
    public void cachedListIsKeptForAPeriodOnly() throws Exception {
        prefs.edit().putString("radio_data", ANSWER).putLong("radio_data_time", System.currentTimeMillis()).commit();
        assertEquals(2, load().posts.size());
        assertEquals(0, server.getRequestCount());
        // 25 * 3600 * 1000 = 90,000,000 ms, so the stamp is 25 hours old; the test expects this
        // age to force a new request, while a fresh stamp does not.
        prefs.edit().putLong("radio_data_time", System.currentTimeMillis() - 25 * 3600 * 1000).commit();
        server.enqueue(new MockResponse().setBody("{\"posts\":[]}"));
        assertEquals(0, load().posts.size());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void unreachableSiteOrBadDataGivesNull() throws Exception {
        // With the server down, nothing is fetched or stored; a fresh cache holding non-JSON text
        // must then also yield null rather than a parsed object.
        server.shutdown();
        assertNull(load());
        assertFalse(prefs.contains("radio_data") || prefs.contains("radio_data_time"));
        prefs.edit().putString("radio_data", "<html>").putLong("radio_data_time", System.currentTimeMillis()).commit();
        assertNull(load());
    }

    @Test
    public void mainActivityShowsStationNamesInOrder() throws Exception {
        server.enqueue(new MockResponse().setBody(ANSWER));
        ListAdapter list = RunApp.launch();
        assertEquals(2, list.getCount());
        assertEquals("Alpha", list.getItem(0));
        assertEquals("Beta", list.getItem(1));
    }
}
