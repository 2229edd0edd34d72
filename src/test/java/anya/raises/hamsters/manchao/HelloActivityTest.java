/*
 * Clicks each of the four menu buttons in turn and checks the screen each one starts. For the
 * three game buttons it also checks that SetUp.path names an asset page and that the page exists
 * in the APK's assets.
 */
package anya.raises.hamsters.manchao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import anya.raises.hamsters.SetUp;
import anya.raises.hamsters.gamechinh.game1.Game1Activity;
import anya.raises.hamsters.gamechinh.game1.Game2Activity;
import anya.raises.hamsters.gamekhac.GameKhacActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelloActivityTest {
    @Test
    public void eachMenuButtonOpensItsScreen() throws Exception {
        HelloActivity activity = Robolectric.setupActivity(HelloActivity.class);
        // The menu is the first child of the content view, that is the root of the layout, and its
        // children are the buttons in order.
        ViewGroup menu = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The third button reuses Game1Activity and tells it apart only by the game4 page.
        Class<?>[] screens = {Game1Activity.class, Game2Activity.class, Game1Activity.class, GameKhacActivity.class};
        String[] pages = {"game/a.html", "game3/a.html", "game4/a.html"};
        for (int i = 0; i < screens.length; i++) {
            menu.getChildAt(i).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The fourth button opens the other-games list, which takes no page, so SetUp.path is
            // not checked for it.
            if (i < pages.length) {
                assertEquals("file:///android_asset/" + pages[i], SetUp.path);
                // AssetManager.open throws an IOException when the page is not in the assets,
                // which fails the test.
                activity.getAssets().open(pages[i]).close();
            }
        }
    }
}
