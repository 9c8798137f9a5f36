/*
 * Runs the application's ad scheduling, service start-up and memory callbacks under Robolectric,
 * driving the main looper's clock by hand. Private fields such as adIndex, interstitial and
 * adListener are read and written through ReflectionHelpers, so renaming those fields breaks these
 * tests. Before each test, setUp gives AsyncTask an executor that never runs the apply dialog's
 * task and clears the consent flag. Interstitial, banner and rectangle tests each start a unit at
 * a chosen index and follow it through load, failure, leaving the app and the cooldown that
 * follows.
 */
package com.telnero.PUBG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telnero.PUBG.loader.SaveLoader;
import com.telnero.PUBG.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

// Instrumented, so that the app's System.currentTimeMillis follows Robolectric's clock
@Config(instrumentedPackages = "com.telnero.PUBG")
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private App app;

    @Before
    public void setUp() {
        // The test runner creates the application, so the singleton already holds the Robolectric
        // instance here.
        app = App.getInstance();
        // The apply dialog's task is not run here: its ads are under test.
        ShadowPausedAsyncTask.overrideExecutor(work -> {
        });
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("needShowConsent", false).apply();
    }

    /**
     * Advances the paused main looper by the given time and runs everything due by then, including
     * posted ad loads and cooldown timers.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private InterstitialAd interstitial() {
        return ReflectionHelpers.getField(app, "interstitial");
    }

    /**
     * The first entry logged under each tag is the message written when that service started.
     */
    @Test
    public void startInitialisesServices() {
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertEquals("initialized Crashlytics", ShadowLog.getLogsForTag("Fabric").get(0).msg);
        assertEquals("initialized for ca-app-pub-0000000000000000~0000000000",
                ShadowLog.getLogsForTag("MobileAds").get(0).msg);
    }

    /**
     * Follows one interstitial: after the first call and an idle it is loaded, five further calls
     * keep it loaded and the next call consumes it, leaving isLoaded false. After a reload, four
     * calls keep it loaded and the fifth consumes it again.
     */
    @Test
    public void interstitialShowsOnEveryFifthCountingCall() {
        // The unit is picked by adIndex, so the expected id is read from that index instead of a
        // fixed one.
        int start = ReflectionHelpers.getField(app, "adIndex");
        app.loadAd();
        InterstitialAd ad = interstitial();
        assertEquals(AdUnitIds.interstitialAdUnitIds[start], ad.getAdUnitId());
        idle(100);

        for (int i = 0; i < 5; i++) app.loadAd();
        assertTrue(ad.isLoaded());
        app.loadAd();
        assertFalse(ad.isLoaded());

        idle(100);
        assertTrue(ad.isLoaded());
        for (int i = 0; i < 4; i++) app.loadAd();
        assertTrue(ad.isLoaded());
        app.loadAd();
        assertFalse(ad.isLoaded());
    }

    /**
     * Starting at the last unit index checks the wrap: after the user leaves the app, the
     * replacement interstitial uses unit 0.
     */
    @Test
    public void leavingTheAppBlocksShowingAndBuildsTheNextUnit() {
        ReflectionHelpers.setField(app, "adIndex", AdUnitIds.interstitialAdUnitIds.length - 1);
        app.loadAd();
        InterstitialAd first = interstitial();
        assertEquals(AdUnitIds.interstitialAdUnitIds[AdUnitIds.interstitialAdUnitIds.length - 1], first.getAdUnitId());

        ReflectionHelpers.<AdListener>getField(app, "adListener").onAdLeftApplication();
        InterstitialAd fresh = interstitial();
        assertNotSame(first, fresh);
        assertEquals(AdUnitIds.interstitialAdUnitIds[0], fresh.getAdUnitId());
        idle(100);

        // Ten calls during the cooldown leave the new ad loaded, so nothing is shown while the
        // cooldown runs.
        for (int i = 0; i < 10; i++) app.loadAd();
        assertTrue(fresh.isLoaded());
        // 15 seconds take the clock past the cooldown. After that, the usual count applies again:
        // five calls keep the ad and the sixth shows it.
        idle(15000);
        for (int i = 0; i < 5; i++) app.loadAd();
        assertTrue(fresh.isLoaded());
        app.loadAd();
        assertFalse(fresh.isLoaded());
    }

    /**
     * Tapping a settings row must create the interstitial, which is null until loadAd first runs.
     */
    @Test
    public void rowTapLoadsTheInterstitial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Robolectric does not lay out views by itself, so findViewHolderForAdapterPosition would
        // return null for rows that were never bound. The tall layout makes every row bind.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);

        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(interstitial());
    }

    /**
     * A load failure hides the banner frame, and a pause and resume starts a new load. Leaving the
     * app removes the banner, and after the cooldown a new one is built with the next unit, here
     * wrapping from the last index to 0.
     */
    @Test
    public void bannerRotatesAndFollowsItsLoad() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .setup();
        MainActivity activity = controller.get();
        ViewGroup frame = activity.findViewById(R.id.frame_ad);
        AdView banner = (AdView) frame.getChildAt(0);
        int index = ReflectionHelpers.getField(activity, "adIndex");
        assertEquals(AdUnitIds.bannerAdUnitIds[index], banner.getAdUnitId());
        idle(100);
        assertEquals(View.VISIBLE, frame.getVisibility());

        AdListener listener = ReflectionHelpers.getField(activity, "adListener");
        listener.onAdFailedToLoad(0);
        assertEquals(View.GONE, frame.getVisibility());
        controller.pause().resume();
        assertTrue(banner.isLoading());

        ReflectionHelpers.setField(activity, "adIndex", AdUnitIds.bannerAdUnitIds.length - 1);
        listener.onAdLeftApplication();
        assertEquals(0, frame.getChildCount());
        idle(15000);
        assertEquals(AdUnitIds.bannerAdUnitIds[0], ((AdView) frame.getChildAt(0)).getAdUnitId());
        // Destroying the activity stops any load still posted on the main looper.
        controller.pause().stop().destroy();
    }

    /**
     * The same activity instance survives the orientation change, which shows the activity handles
     * it in place, while the banner view is replaced and moves on to the next unit, wrapping to 0.
     */
    @Test
    public void rotationRebuildsTheBanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .setup();
        MainActivity activity = controller.get();
        ViewGroup frame = activity.findViewById(R.id.frame_ad);
        View banner = frame.getChildAt(0);
        ReflectionHelpers.setField(activity, "adIndex", AdUnitIds.bannerAdUnitIds.length - 1);

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);

        assertSame(activity, controller.get());
        assertNotSame(banner, frame.getChildAt(0));
        assertEquals(AdUnitIds.bannerAdUnitIds[0], ((AdView) frame.getChildAt(0)).getAdUnitId());
    }

    /**
     * Opens the apply dialog with storage access granted, so it appears without a permission
     * prompt. A failed load makes the outer frame INVISIBLE, not GONE, so the dialog keeps its
     * size. Leaving the app removes the ad and starts the app-wide cooldown.
     */
    @Test
    public void rectangleAdUsesFallbackUnitsAndStartsTheCooldown() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.apply).performClick();
        idle(100);
        SaveLoader dialog = (SaveLoader) activity.getSupportFragmentManager()
                .findFragmentByTag("SaveLoader");
        View outer = dialog.getView().findViewById(R.id.frame_frame_ad);
        ViewGroup frame = dialog.getView().findViewById(R.id.frame_ad);
        int index = ReflectionHelpers.getField(dialog, "adIndex");
        assertEquals(AdUnitIds.rectangleAdUnitIds[index],
                ((AdView) frame.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, outer.getVisibility());

        AdListener listener = ReflectionHelpers.getField(dialog, "adListener");
        listener.onAdFailedToLoad(0);
        assertEquals(View.INVISIBLE, outer.getVisibility());
        listener.onAdLeftApplication();
        assertEquals(0, frame.getChildCount());
        assertFalse(app.isCooldownOver());

        // One millisecond past 15 seconds ends the cooldown, which rebuilds the rectangle and
        // shows the frame again.
        idle(15001);
        assertTrue(app.isCooldownOver());
        assertEquals(1, frame.getChildCount());
        assertEquals(View.VISIBLE, outer.getVisibility());
    }

    /**
     * Each callback must reach Glide's bitmap pool. After it, an 8x8 bitmap put in beforehand can
     * no longer be taken back.
     */
    @Test
    public void memoryCallbacksReachGlide() {
        BitmapPool pool = Glide.get(app).getBitmapPool();
        pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        app.onLowMemory();
        assertNull(pool.get(8, 8, Bitmap.Config.ARGB_8888));

        pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertNull(pool.get(8, 8, Bitmap.Config.ARGB_8888));
    }
}
