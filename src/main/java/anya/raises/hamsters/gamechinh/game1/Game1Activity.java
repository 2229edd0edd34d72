/*
 * Runs a web game in a portrait WebView and links calls from the page's JavaScript to IronSource
 * interstitial and rewarded-video ads. onCreate sets up the SDK with this activity as its
 * listener, then loads SetUp.path and exposes JsInterface to the page. The bridge methods move to
 * the UI thread and call videokThuong for interstitials, or store the page's script in chuoithuong
 * and call videoThuong for rewarded videos. When the SDK reports a reward, showRewardDialog runs
 * that script in the page, waiting for the video to close if it is still open. The lifecycle
 * overrides pass resume and pause on to the SDK and remove the impression listener on destroy.
 */
package anya.raises.hamsters.gamechinh.game1;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import anya.raises.hamsters.R;
import anya.raises.hamsters.SetUp;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class Game1Activity extends AppCompatActivity implements RewardedVideoListener, InterstitialListener, ImpressionDataListener {
    WebView wv;
    /**
     * Script text from the page, set by hienquangcaolaytien and run as a javascript: URL when a
     * reward is paid. Each call replaces it, so the last script supplied is the one that runs.
     */
    String  chuoithuong = "";
    /**
     * Reward held back while the rewarded video is open. It is set in onRewardedVideoAdRewarded
     * and used and cleared in onRewardedVideoAdClosed.
     */
    private Placement mPlacement;
    private IronSourceBannerLayout mIronSourceBannerLayout;
    private FrameLayout mBannerParentLayout;
    /** True from the rewarded video's open to its close. */
    private boolean mRewardedVideoOpen;
    /**
     * Starts true. The first call of videoThuong that finds no rewarded video ready sets it to
     * false.
     */
    boolean laudaufalse = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Ad setup runs before setUpWeb, so the SDK listeners are registered before the page can
        // call the bridge.
        initQuangCao();
        setUpWeb();
    }

    private void setUpWeb() {
        wv = findViewById(R.id.webView);
        wv.getSettings().setJavaScriptEnabled(true);

        // Replaces the WebView's default user agent, so every request from this view sends this
        // fixed string.
        String userAgent = "Mozilla/4.0 (compatible; MSIE 5.01; Windows NT 5.0)";
        wv.getSettings().setUserAgentString(userAgent);

        WebSettings webSettings = wv.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // File URLs may not read other file URLs (this line) or other origins (next line).
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // LOAD_DEFAULT uses cached responses as their HTTP cache headers allow.
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wv.setWebChromeClient(new MyChromeClient());
        wv.loadUrl(SetUp.path);
        wv.requestFocus();
        // Page scripts reach JsInterface under the name "android", for example
        // android.hienquangcaolaytien("...").
        wv.addJavascriptInterface(new JsInterface(), "android");
    }

    public class JsInterface {

        @JavascriptInterface
        public void hienquangcaongan() {
            wv.post(new Runnable() {
                @Override
                public void run() {
                    videokThuong();
                }
            });
        }

        @JavascriptInterface
        public void hienquangcaongan2() {
            wv.post(new Runnable() {
                @Override
                public void run() {
                    videokThuong();
                }
            });
        }

        @JavascriptInterface
        public void hienquangcaolaytien(String cuoi) {
            wv.post(new Runnable() {
                @Override
                public void run() {
                    // The script is stored before the video is shown, so the reward callback can
                    // find it later.
                    chuoithuong = cuoi;
                    videoThuong();
                }
            });
        }
    }

    /**
     * Shows a rewarded video if one is ready. If not, it only asks for a load and shows nothing,
     * so the page has to call again once the video has loaded.
     */
    public void videoThuong() {

        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        } else {
            if (laudaufalse) {
                laudaufalse = false;
            }
            IronSource.loadRewardedVideo();
        }
    }

    /**
     * Same pattern for interstitials: show the ad if it is ready, otherwise ask for a load and
     * return.
     */
    public void videokThuong() {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            IronSource.loadInterstitial();
        }
    }

    public void initQuangCao() {
        // initialize the UI elements
        initUIElements();

        // start initialization task
        startIronSourceInitTask();

        IronSource.getAdvertiserId(this);

        IronSource.shouldTrackNetworkState(this, true);
    }

    private void startIronSourceInitTask() {

        // get user's advertiser id
        final String advertiserId = IronSource.getAdvertiserId(this);

        // The advertiser id is passed on as the IronSource user id.
        initIronSource(SetUp.APP_KEY, advertiserId);
    }

    private void initIronSource(String appKey, String advertiserId) {
        IronSource.setRewardedVideoListener(this);
        // With client-side callbacks, rewards arrive on the device through
        // onRewardedVideoAdRewarded.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setInterstitialListener(this);

        IronSource.addImpressionDataListener(this);

        // the advertiser id serves as the IronSource user id
        IronSource.setUserId(advertiserId);
        // All listeners are set before init, so callbacks raised during initialization reach this
        // activity.
        IronSource.init(this, appKey);
        // Passes the current rewarded-video availability to handleVideoButtonState.
        updateButtonsState();
    }

    /**
     * Creates a BANNER-size banner, inserts it as the first child of mBannerParentLayout filling
     * that layout, attaches the listener and loads it. The parent layout is made visible only when
     * onBannerAdLoaded fires.
     */
    private void createAndloadBanner() {
        mIronSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mBannerParentLayout.addView(mIronSourceBannerLayout, 0, layoutParams);
        if (mIronSourceBannerLayout != null) {
            //add the banner listener
            mIronSourceBannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    Log.d(SetUp.TAG, "onBannerAdLoaded");
                    mBannerParentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    Log.d(SetUp.TAG, "onBannerAdLoadFailed " + error);
                }

                @Override
                public void onBannerAdClicked() {
                    Log.d(SetUp.TAG, "onBannerAdClicked");
                }

                @Override
                public void onBannerAdScreenPresented() {
                    Log.d(SetUp.TAG, "onBannerAdScreenPresented");
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    Log.d(SetUp.TAG, "onBannerAdScreenDismissed");
                }

                @Override
                public void onBannerAdLeftApplication() {
                    Log.d(SetUp.TAG, "onBannerAdLeftApplication");
                }
            });
            IronSource.loadBanner(mIronSourceBannerLayout);
        }
    }

    private void updateButtonsState() {
        boolean isRVAvailable = IronSource.isRewardedVideoAvailable();

        handleVideoButtonState(isRVAvailable);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(SetUp.TAG, "onRewardedVideoAdOpened");
        // onRewardedVideoAdRewarded reads this flag to decide whether to hold the reward or pay it
        // at once.
        mRewardedVideoOpen = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(SetUp.TAG, "onRewardedVideoAdClosed");
        mRewardedVideoOpen = false;
        // A reward that comes while the video is open is kept in mPlacement and paid here, once; a
        // reward that comes after the close is paid at once by onRewardedVideoAdRewarded.
        if (mPlacement != null) {
            showRewardDialog(mPlacement);
            // Clearing the reward stops a later close from paying it a second time.
            mPlacement = null;
        }
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.d(SetUp.TAG, "onRewardedVideoAvailabilityChanged " + available);
        // Availability is reported here as it changes and at init through updateButtonsState.
        handleVideoButtonState(available);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Log.d(SetUp.TAG, "onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAdEnded() {
        Log.d(SetUp.TAG, "onRewardedVideoAdEnded");
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.d(SetUp.TAG, "onRewardedVideoAdRewarded " + placement);
        // Example event order: opened, rewarded, closed. The placement is stored here and paid on
        // close. With opened, closed, rewarded, the flag is already false, so the reward is paid
        // here.
        if (mRewardedVideoOpen) {
            mPlacement = placement;
        } else {
            showRewardDialog(placement);
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        Log.d(SetUp.TAG, "onRewardedVideoAdShowFailed " + error);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d(SetUp.TAG, "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d(SetUp.TAG, "onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d(SetUp.TAG, "onInterstitialAdLoadFailed " + error);
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d(SetUp.TAG, "onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d(SetUp.TAG, "onInterstitialAdClosed");
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d(SetUp.TAG, "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d(SetUp.TAG, "onInterstitialAdShowFailed " + error);
    }

    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
        // Logged only when the SDK supplies impression data.
        if (impressionData != null) {
            Log.d(SetUp.TAG, "onImpressionSuccess " + impressionData);
        }
    }
    /**
     * Runs the stored page script whether or not the placement is null. Amount and name are read
     * only when a placement is present. The script runs on the UI thread through wv.post.
     */
    public void showRewardDialog(Placement rewardedVideoPlacement) {
        if (rewardedVideoPlacement != null) {
            int rewardAmount = rewardedVideoPlacement.getRewardAmount();
            String rewardName = rewardedVideoPlacement.getRewardName();
        }
        // hand the reward back to the page by running the script it supplied
         wv.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only scripts longer than three characters run. For example, "win()" has
                        // five characters and loads as "javascript:win()", while "" or "a()" is
                        // skipped. chuoithuong is not cleared afterwards, so a later reward runs
                        // the same script again.
                        if (chuoithuong.length() > 3) {
                            wv.loadUrl("javascript:" + chuoithuong);
                        }
                    }
                });

    }
    private void initUIElements() {
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's resume and pause on to the SDK (this line and onPause).
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // the SDK keeps its listeners in static fields
        IronSource.removeImpressionDataListener(this);
        // The listener is removed before super.onDestroy, so the SDK stops calling back into this
        // activity once it is destroyed.
        super.onDestroy();
    }

    /**
     * Receives rewarded-video availability from updateButtonsState at init and from
     * onRewardedVideoAvailabilityChanged.
     */
    public void handleVideoButtonState(boolean state) {
    }


}
