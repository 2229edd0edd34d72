package anya.raises.hamsters;

/**
 * Shared constants: log tag, IronSource app key, the WebView start page and the data server.
 */
public class SetUp {
    public final static String TAG = "DemoActivity";
    public static String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    public static String path = "https://games.example/2024/gameOn/anya/";
    /** Base address of the data server that serves getGame.php and getGameData.php. */
    public static String dataServer = "https://games-data.example/2024/";
}
