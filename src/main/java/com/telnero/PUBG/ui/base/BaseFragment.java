/*
 * Base dialog fragment that inflates the subclass's layout in onCreateView, binds its annotated
 * views and keeps the Unbinder so onDestroyView can clear them. Configuration changes reach
 * subclasses only as a landscape flag passed to onOrientationChanged.
 */
package com.telnero.PUBG.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends DialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The view is inflated without being attached, because onCreateView must return it rather
        // than add it to the container.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayoutId();

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, so a subclass must finish any work with its
        // views before calling super.onDestroyView.
        unbinder.unbind();
    }

    public void onOrientationChanged(boolean landscape) {
    }
}
