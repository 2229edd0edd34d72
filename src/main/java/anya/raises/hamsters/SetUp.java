package anya.raises.hamsters;

/**
 * Shared constants: log tag, IronSource app key, and the WebView start page.
 */
public class SetUp {
    public final static String TAG = "DemoActivity";
    public static String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    public static String path = "https://games.example/2024/gameOn/anya/";
}
