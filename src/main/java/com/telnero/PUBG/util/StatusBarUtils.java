package com.telnero.PUBG.util;

import android.content.res.Resources;

public class StatusBarUtils {

    // The platform's status bar height in pixels, 0 where it has none
    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
