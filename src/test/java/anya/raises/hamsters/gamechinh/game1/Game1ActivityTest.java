/*
 * Robolectric tests of the WebView game screens, driven through the JavaScript bridge that the
 * screen registers as "android". The tests call its methods as the page would. They run against
 * the IronSource stub, where a load makes an ad ready at once and a show plays its callbacks
 * straight away. lastUrl idles the main looper first, so any loadUrl the screen posts to the main
 * thread has run before the WebView's last URL is read.
 */
package anya.raises.hamsters.gamechinh.game1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;

import anya.raises.hamsters.R;
import anya.raises.hamsters.SetUp;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Game1ActivityTest {
    private Game1Activity activity;
    private WebView web;

    /**
     * SetUp.path must be set before the activity is created, because the tests expect the screen
     * to load that page during setup.
     */
    private Game1Activity.JsInterface open(Class<? extends Game1Activity> screen) {
        SetUp.path = "file:///android_asset/game/a.html";
        activity = Robolectric.setupActivity(screen);
        web = activity.findViewById(R.id.webView);
        return (Game1Activity.JsInterface) shadowOf(web).getJavascriptInterface("android");
    }

    private String lastUrl() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void bothGameScreensPlayThePageWithTheBridge() {
        // Game2Activity is checked like Game1Activity, since it only inherits from it.
        for (Class<? extends Game1Activity> screen : new Class[] {Game1Activity.class, Game2Activity.class}) {
            assertTrue(open(screen) != null);
            assertEquals(SetUp.path, lastUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        }
    }

    @Test
    public void interstitialIsLoadedOnTheFirstAskAndShownOnTheNext() {
        Game1Activity.JsInterface page = open(Game1Activity.class);
        // The first ask only loads, so the interstitial is ready but not shown; the second ask
        // shows it and uses it up.
        page.hienquangcaongan();
        lastUrl();
        assertTrue(IronSource.isInterstitialReady());
        page.hienquangcaongan2();
        lastUrl();
        assertFalse(IronSource.isInterstitialReady());
        assertTrue(ShadowLog.getLogsForTag(SetUp.TAG).stream().anyMatch(log -> log.msg.equals("onInterstitialAdShowSucceeded")));
    }

    @Test
    public void rewardRunsThePageScriptOnceWhateverTheOrderOfRewardAndClose() {
        Game1Activity.JsInterface page = open(Game1Activity.class);
        // The first call only loads a rewarded ad, so the page is unchanged; the second shows it,
        // and the stub's reward and close make the screen load "javascript:" plus the script.
        page.hienquangcaolaytien("coins.textContent++");
        assertEquals(SetUp.path, lastUrl());
        assertTrue(IronSource.isRewardedVideoAvailable());
        page.hienquangcaolaytien("coins.textContent++");
        assertEquals("javascript:coins.textContent++", lastUrl());
        assertFalse(IronSource.isRewardedVideoAvailable());

        // a close without a reward runs nothing
        web.loadUrl(SetUp.path);
        activity.onRewardedVideoAdClosed();
        assertEquals(SetUp.path, lastUrl());

        // a reward that comes after the close is paid then
        activity.onRewardedVideoAdOpened();
        // The callbacks come in the order opened, closed, rewarded, yet the script still runs
        // once, after the reward.
        activity.onRewardedVideoAdClosed();
        activity.onRewardedVideoAdRewarded(new Placement("Reward", 1));
        assertEquals("javascript:coins.textContent++", lastUrl());
    }

    @Test
    public void scriptsOfThreeCharactersOrFewerNeverRun() {
        Game1Activity.JsInterface page = open(Game1Activity.class);
        // "a()" has exactly three characters; after two calls the page is still SetUp.path and no
        // rewarded ad is left ready.
        page.hienquangcaolaytien("a()");
        lastUrl();
        page.hienquangcaolaytien("a()");
        assertEquals(SetUp.path, lastUrl());
        assertFalse(IronSource.isRewardedVideoAvailable());
    }
}
