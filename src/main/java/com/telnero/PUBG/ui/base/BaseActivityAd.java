/*
 * Manages one banner AdView inside frameAd. The banner is created on the first resume and paused
 * and resumed with the activity. It is rebuilt on orientation changes and 15 seconds after the
 * user leaves the app through it, and it is destroyed in onDestroy. Each rebuild steps to the next
 * banner id in order, wrapping back to the first.
 */
package com.telnero.PUBG.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telnero.PUBG.AdUnitIds;
import com.telnero.PUBG.R;

import java.util.Random;

/**
 * Base for activities with a rotating banner in frameAd. Every id is taken from
 * AdUnitIds.bannerAdUnitIds.
 */
public abstract class BaseActivityAd extends BaseActivity {
    @BindView(R.id.frame_ad)
    ViewGroup frameAd;
    private AdView adView;
    private int adIndex;
    private boolean adLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initial random
        adIndex = new Random().nextInt(AdUnitIds.bannerAdUnitIds.length);
    }

    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            adLoaded = true;
            // A subclass can keep a loaded banner hidden by overriding shouldShowAd.
            frameAd.setVisibility(shouldShowAd() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            adLoaded = false;
            // The frame collapses while no ad is available.
            frameAd.setVisibility(View.GONE);
        }

        @Override
        public void onAdLeftApplication() {
            frameAd.removeAllViews();
            frameAd.postDelayed(this::reloadAd, 15000);
        }

        private void reloadAd() {
            // onDestroy clears adView, so no banner is built for a destroyed activity.
            if (adView != null) BaseActivityAd.this.loadAd();
        }
    };

    private void loadAd() {
        // Advances adIndex cyclically: with four ids, 3 goes back to 0 and any other value goes up
        // by one.
        if (adIndex >= AdUnitIds.bannerAdUnitIds.length-1) {
          adIndex = 0;
        } else {
            adIndex++;
        }

        // Each call destroys the previous AdView, builds a fresh one and replaces whatever
        // frameAd held.
        if (adView != null) adView.destroy();
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AdUnitIds.bannerAdUnitIds[adIndex]);
        adView.setAdListener(adListener);
        adView.loadAd(new AdRequest.Builder().build());

        frameAd.removeAllViews();
        frameAd.addView(adView);
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        if (adView != null) {
            // Only a banner that already exists is rebuilt, giving the new orientation a fresh
            // view.
            loadAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView == null) {
            loadAd();
        } else {
            // A request still in flight is left alone. A loaded banner is resumed, and one that
            // failed is requested again.
            if (!adView.isLoading()) {
                if (adLoaded) {
                    adView.resume();
                } else {
                    adView.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    protected boolean shouldShowAd() {
        return true;
    }
}
