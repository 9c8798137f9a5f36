/*
 * Adds a medium-rectangle AdView to a dialog fragment and ties it to the fragment's view
 * lifecycle. The first load happens after the view is created, but only when App's cooldown is
 * over. The ad is paused and resumed with the fragment and destroyed before the view is unbound.
 * Each load success or failure sets adResolved and calls onAdStateChanged. Leaving the app through
 * the ad hides it, starts App's cooldown and rebuilds it 15 seconds later if the view still
 * exists.
 */
package com.telnero.PUBG.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telnero.PUBG.App;
import com.telnero.PUBG.AdUnitIds;
import com.telnero.PUBG.R;

import java.util.Random;

/**
 * Dialog fragment base with a rectangular ad in frameAd. Visibility is switched on the outer
 * frame_frameAd. Ids come from AdUnitIds.rectangleAdUnitIds.
 */
public abstract class BaseFragmentDialogAdRect extends BaseFragment {
    @BindView(R.id.frame_ad)
    ViewGroup frameAd;
    @BindView(R.id.frame_frame_ad)
    View frame_frameAd;
    /**
     * Set to true by either load outcome and never reset in this class.
     */
    protected boolean adResolved;
    /**
     * Whether the current ad loaded. onResume uses it to choose between resuming the ad and
     * requesting a new one.
     */
    private boolean adShown;
    private AdView adView;
    private int adIndex;

    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            adResolved = true;
            adShown = true;
            frame_frameAd.setVisibility(View.VISIBLE);
            onAdStateChanged();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            adResolved = true;
            adShown = false;
            // INVISIBLE keeps the frame's space in the dialog layout, unlike GONE.
            frame_frameAd.setVisibility(View.INVISIBLE);
            onAdStateChanged();
        }

        @Override
        public void onAdLeftApplication() {
            frame_frameAd.setVisibility(View.INVISIBLE);
            frameAd.removeAllViews();
            frameAd.postDelayed(this::reloadAd, 15000);
            App.getInstance().startCooldown();
        }

        private void reloadAd() {
            // The delayed reload is dropped if, during the 15 seconds, the fragment was detached
            // or its view was destroyed.
            if (getActivity() == null || getView() == null)
                return;
            loadAd();
        }
    };

    /**
     * Hook called after each load success or failure; it does nothing by default.
     */
    protected void onAdStateChanged() {}

    @Override
    public void show(FragmentManager manager, String tag) {
        // The fragment is added with a plain commit, which throws IllegalStateException once the
        // activity has saved its state; that exception is caught here.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException ignore) {
            // the dialog is not shown
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // While the cooldown is still running, no ad is requested here.
        if (App.getInstance().isCooldownOver()) {
            adIndex = new Random().nextInt(AdUnitIds.rectangleAdUnitIds.length);
            loadAd();
        }
    }

    private void loadAd() {
        // Same wrap-around as the banner: the last index goes back to 0.
        if (adIndex >= AdUnitIds.rectangleAdUnitIds.length-1) {
            adIndex = 0;
        } else {
            adIndex++;
        }

        if (adView != null) adView.destroy();
        // The activity is the ad's context, so this requires the fragment to be attached.
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AdUnitIds.rectangleAdUnitIds[adIndex]);
        adView.setAdListener(adListener);
        adView.loadAd(new AdRequest.Builder().build());

        frameAd.removeAllViews();
        frameAd.addView(adView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView == null) {
            loadAd();
        } else {
            if (!adView.isLoading()) {
                if (adShown) {
                    adView.resume();
                } else {
                    adView.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            // The ad is destroyed before super.onDestroyView unbinds frameAd.
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }
}
