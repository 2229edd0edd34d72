{
 "APP_KEY": "sample-app-key",
 "path": "file:///android_asset/game/a.html"
}
