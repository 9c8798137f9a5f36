/*
 * Application singleton that starts crash reporting and the ads SDK, and runs one interstitial ad
 * that callers drive through loadAd(). The first loadAd() call creates the ad on the current unit
 * id and starts loading it; later calls, once nextLoadTime has passed, count toward showing it in
 * showAd(). The listener reloads the same ad after it closes; after the user leaves the app, it
 * drops the ad, holds off showing for 15 s and creates a new ad on the next unit id. A separate 15
 * s cooldown timer is kept for callers, and Glide's memory cache follows the system's memory
 * callbacks.
 */
package com.telnero.PUBG;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

import java.util.Random;

public class App extends Application {

    private static App instance;
    private InterstitialAd interstitial;

    private int adIndex;
    /**
     * Starts at -1, so the first show happens on the sixth showAd() call; after a reset to 0, it
     * happens on every fifth call.
     */
    private int showCounter = -1;

    /**
     * Shows are skipped until this time in ms; the value 0 lets the first call through.
     */
    private long nextLoadTime = 0;

    private long cooldownEnd = 0;

    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            if (interstitial != null) {
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        }

        @Override
        public void onAdLeftApplication() {
            nextLoadTime = System.currentTimeMillis() + 15000;
            interstitial = null;

            // Load
            loadAd();
        }
    };

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting
        Fabric.with(this, new Crashlytics());
        // Ads SDK with the app id
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        instance = this;

        adIndex = new Random().nextInt(AdUnitIds.interstitialAdUnitIds.length);
    }

    public void loadAd() {
        if (interstitial == null) {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(AdUnitIds.interstitialAdUnitIds[adIndex]);
            interstitial.setAdListener(adListener);
            interstitial.loadAd(new AdRequest.Builder().build());

            // Rotate through the ad units
            // Wraps to 0 after the last index, so with five units starting at 3 the order is 3, 4,
            // 0, 1, 2.
            if (adIndex == AdUnitIds.interstitialAdUnitIds.length - 1) {
                adIndex = 0;
            } else {
                adIndex++;
            }

            return;
        }

        if (nextLoadTime < System.currentTimeMillis()) {
            showAd();
        }
    }

    // Shows the loaded interstitial only once the counter has reached 4, then resets it
    private void showAd() {
        // The counter resets even when no ad is loaded yet, so the next attempt comes five calls
        // later.
        if (showCounter >= 4) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                showCounter = 0;
            }

            showCounter = 0;
        } else {
            showCounter++;
        }
    }

    public boolean isCooldownOver() {
        return cooldownEnd < System.currentTimeMillis();
    }

    public void startCooldown() {
        cooldownEnd = System.currentTimeMillis() + 15000;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        Glide.get(this).trimMemory(level);
    }

}
