/*
 * Opens web addresses and store pages through ACTION_VIEW intents, and shows an about dialog with
 * the app's version name.
 */
package com.telnero.PUBG.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telnero.PUBG.R;

/**
 * Opens pages outside the app and shows the about dialog.
 */
public class IntentUtils {

    /**
     * Activity.startActivity throws ActivityNotFoundException when no installed app handles the
     * parsed Uri.
     */
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // The store's details page for the package
    public static void openAppPage(Activity activity, String packageName) {
        openUrl(activity, "market://details?id=" + packageName);
    }

    public static void showAbout(Activity activity) {
        String version;
        try {
            version = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup leaves the version empty, and the dialog is still shown.
            version = "";
        }

        new MaterialDialog.Builder(activity)
                .title(R.string.app_name)
                .content(activity.getString(R.string.about_version, version))
                .positiveText(android.R.string.ok)
                .show();
    }
}
