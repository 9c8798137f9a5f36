package com.telnero.PUBG;

import a.a.a.a.c;

import android.app.Application;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;

import java.util.Random;

/**
 * Holds the single app instance and one shared interstitial, rotating ad units and limiting how
 * often it is shown.
 */
public class App extends Application {

    private static App instance;
    private h interstitial;

    private int adIndex;
    /**
     * Starting at -1 means the first show needs six showAd calls to reach 4; after each reset to
     * 0, every fifth call shows.
     */
    private int showCounter = -1;

    private long nextLoadTime = 0;

    private long cooldownEnd = 0;

    private final com.google.android.gms.ads.a_2 adListener = new com.google.android.gms.ads.a_2() {
        @Override
        public void c() {
            // While an interstitial exists, this requests it again on the same object.
            if (interstitial != null) {
                interstitial.a(new c_2.a_2().a());
            }
        }

        @Override
        public void d() {
            // Blocks showing for 15 s; nulling the field makes loadAd build and request a fresh
            // interstitial instead of counting.
            nextLoadTime = System.currentTimeMillis() + 15000;
            interstitial = null;

            // Load
            loadAd();
        }
    };

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting
        c.a(this, new com.crashlytics.android.a_2());
        // Ads SDK with the app id
        i.a(this, "ca-app-pub-0000000000000000~0000000000");

        instance = this;

        int adUnitsLength = AdUnitIds.adUnitIds.length;
        // Random start so rotation does not always begin at the first unit; nextInt throws if the
        // array is empty.
        adIndex = new Random().nextInt(adUnitsLength);
    }

    public void loadAd() {
        // Either creates and requests a new interstitial, or, once the delay has passed, counts
        // towards showing the existing one.
        if (interstitial == null) {
            interstitial = new h(this);
            interstitial.a(AdUnitIds.adUnitIds[adIndex]);
            interstitial.a(adListener);
            interstitial.a(new c_2.a_2().a());

            // Rotate through the ad units
            int adUnitsLength = AdUnitIds.adUnitIds.length;
            // Wraps to 0 after the last index, so with five units starting at 3 the order is 3, 4,
            // 0, 1, 2.
            if (adIndex == adUnitsLength - 1) {
                adIndex = 0;
            } else {
                adIndex++;
            }

            return;
        }

        long currentTime = System.currentTimeMillis();
        if (nextLoadTime < currentTime) {
            showAd();
        }
    }

    // Shows the loaded interstitial only once the counter has reached 4, then resets it
    private void showAd() {
        if (showCounter >= 4) {
            if (interstitial.a()) {
                interstitial.b();
                showCounter = 0;
            }

            // The count restarts even when nothing was ready to show.
            showCounter = 0;
        } else {
            showCounter++;
        }
    }

    public boolean isCooldownOver() {
        long currentTime = System.currentTimeMillis();
        return cooldownEnd < currentTime;
    }

    public void startCooldown() {
        // Same 15 s window as the post-close delay; isCooldownOver is true only after it passes.
        cooldownEnd = System.currentTimeMillis() + 15000;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        com.bumptech.glide.c_2.a(this).c();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        com.bumptech.glide.c_2.b(this).a(level);
    }

}
