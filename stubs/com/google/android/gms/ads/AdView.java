// Stand-in for the ads SDK (not served by any registry): no ad is served here. A load reports
// onAdLoaded on the main thread and leaves this an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loaded = this::onLoaded;
    private AdListener listener;
    private String adUnitId;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        handler.post(loaded);
    }

    private void onLoaded() {
        loading = false;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        handler.removeCallbacks(loaded);
        loading = false;
    }
}
