package anya.raises.hamsters.gamechinh.game1;

import android.webkit.WebChromeClient;

/**
 * The game page's chrome client: the WebView's default handling of dialogs and progress.
 */
public class MyChromeClient extends WebChromeClient {
}
