/*
 * Robolectric tests of the other-games list and the config start screen, with a MockWebServer
 * standing in for the data server. Before each test SetUp.dataServer is pointed at the mock
 * server. Each test queues its responses before it creates the activity, because the screen
 * fetches as soon as it is set up. Start.waitForBackgroundWork then lets the fetch and its
 * main-thread result finish before the screen is checked. Every request is checked to be a POST
 * body of just idapp=anya.raises.hamsters sent to the expected path.
 */
package anya.raises.hamsters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import anya.raises.hamsters.gamechinh.game1.Game1Activity;
import anya.raises.hamsters.gamekhac.GameKhacActivity;
import anya.raises.hamsters.gamekhac.NhomGameKhac;
import anya.raises.hamsters.manchao.Hello2Activity;

import java.net.ServerSocket;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The other-games list and the config start screen, against a local data server. */
@RunWith(RobolectricTestRunner.class)
public class DataServerTest {
    /**
     * Thirty games with at most three per row need at least ten rows; the list test counts the
     * games it clicks rather than the rows.
     */
    private static final int GAMES = 30;

    /**
     * As a JUnit rule the mock server is started before each test and shut down after it, so
     * queued responses and request counts never carry over.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtTheServer() {
        SetUp.dataServer = server.url("/").toString();
    }

    /**
     * Builds a JSON array of GAMES objects; for i = 1 the first is {"id":"1","name":"Game
     * 1","goi":"com.example.game1",...}, with a comma written before every element after the first
     * and all three image fields empty.
     */
    private static String games() {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= GAMES; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"name\":\"Game ").append(i)
                    .append("\",\"goi\":\"com.example.game").append(i)
                    .append("\",\"img_mobile_1\":\"\",\"img_mobile_2\":\"\",\"img_mobile_3\":\"\"}");
        }
        return json.append("]").toString();
    }

    /**
     * takeRequest returns requests in the order they arrived, so callers must take any earlier
     * ones first.
     */
    private static void assertPosted(RecordedRequest request, String path) {
        assertEquals(path, request.getPath());
        assertEquals("idapp=anya.raises.hamsters", request.getBody().readUtf8());
    }

    @Test
    public void otherGamesListsEveryGameInRowsOpensItsStorePageAndIsCachedForTheDay() throws Exception {
        server.enqueue(new MockResponse().setBody(games()));
        GameKhacActivity activity = Robolectric.setupActivity(GameKhacActivity.class);
        // Right after setup the fetch has not finished, so the loading layout must still show.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layLoading).getVisibility());
        Start.waitForBackgroundWork();
        assertEquals(View.GONE, activity.findViewById(R.id.layLoading).getVisibility());
        assertPosted(server.takeRequest(), "/getGame.php");

        ListView list = activity.findViewById(R.id.lsvgame);
        ListAdapter adapter = list.getAdapter();
        int[] lays = {R.id.lay1, R.id.lay2, R.id.lay3};
        int game = 1;
        // game counts up across every visible cell in row order, so the Nth cell clicked must open
        // the store page of com.example.gameN.
        for (int row = 0; row < adapter.getCount(); row++) {
            int size = ((NhomGameKhac) adapter.getItem(row)).arr.size();
            assertTrue(size >= 1 && size <= 3);
            View view = adapter.getView(row, null, list);
            for (int j = 0; j < lays.length; j++) {
                View lay = view.findViewById(lays[j]);
                // A row with fewer than three games hides its unused cells, for example lay3 is
                // GONE in a row of two.
                assertEquals(j < size ? View.VISIBLE : View.GONE, lay.getVisibility());
                if (j < size) {
                    lay.performClick();
                    Intent store = shadowOf(activity).getNextStartedActivity();
                    assertEquals(Intent.ACTION_VIEW, store.getAction());
                    assertEquals("market://details?id=com.example.game" + game++, store.getDataString());
                }
            }
        }
        // After 30 clicks game is 31, which proves every game was shown once and in order.
        assertEquals(GAMES + 1, game);

        GameKhacActivity again = Robolectric.setupActivity(GameKhacActivity.class);
        Start.waitForBackgroundWork();
        assertTrue(((ListView) again.findViewById(R.id.lsvgame)).getAdapter().getCount() > 0);
        // The second screen fills its list while the server has seen only one request, so the list
        // comes from that day's cache.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFailedFetchShowsTheErrorAndThulaiFetchesAgain() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("<html>Internal Server Error</html>"));
        GameKhacActivity activity = Robolectric.setupActivity(GameKhacActivity.class);
        Start.waitForBackgroundWork();
        ViewGroup error = activity.findViewById(R.id.layError);
        assertEquals(View.VISIBLE, error.getVisibility());

        server.enqueue(new MockResponse().setBody(games()));
        // The retry control is taken to be the first child of the error layout.
        error.getChildAt(0).performClick();
        // Loading shows and the error hides at the click itself, before any background work runs.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layLoading).getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        Start.waitForBackgroundWork();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(((ListView) activity.findViewById(R.id.lsvgame)).getAdapter().getCount() > 0);
        assertEquals(2, server.getRequestCount());
        // The failed first request is dropped so that the retry is the one checked.
        server.takeRequest();
        assertPosted(server.takeRequest(), "/getGame.php");
    }

    @Test
    public void configStartScreenTakesTheKeyAndPageAndOpensTheGame() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"APP_KEY\":\"key-7\",\"path\":\"file:///android_asset/game4/a.html\"}"));
        Hello2Activity activity = Robolectric.setupActivity(Hello2Activity.class);
        Start.waitForBackgroundWork();
        assertPosted(server.takeRequest(), "/getGameData.php");
        assertEquals("key-7", SetUp.APP_KEY);
        assertEquals("file:///android_asset/game4/a.html", SetUp.path);
        assertEquals(Game1Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the config has a cache of its own, so the other games are still fetched that day
        server.enqueue(new MockResponse().setBody(games()));
        GameKhacActivity otherGames = Robolectric.setupActivity(GameKhacActivity.class);
        Start.waitForBackgroundWork();
        assertTrue(((ListView) otherGames.findViewById(R.id.lsvgame)).getAdapter().getCount() > 0);
        assertPosted(server.takeRequest(), "/getGame.php");
    }

    @Test
    public void configStartScreenOpensTheGameEvenWhenTheFetchFails() throws Exception {
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening on it,
        // so the screen's fetch fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        SetUp.dataServer = "http://localhost:" + closed.getLocalPort() + "/";
        Hello2Activity activity = Robolectric.setupActivity(Hello2Activity.class);
        Start.waitForBackgroundWork();
        // A failed config fetch still ends in the game screen being started.
        assertEquals(Game1Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
