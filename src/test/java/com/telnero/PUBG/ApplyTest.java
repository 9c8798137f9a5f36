/*
 * Runs the apply flow end to end: the storage permission request, the SaveLoader dialog and its
 * background task, the config file written for the chosen game package, and the dialog's play and
 * done buttons. setUp sends each AsyncTask body to a thread of its own that it records, and the
 * activity is built with the consent flag cleared. finishTask interrupts and joins those threads,
 * then idles the looper so the task's result reaches the dialog. Results written to shared
 * preferences before openDialog decide which cvar lines the file should hold.
 */
package com.telnero.PUBG;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.telnero.PUBG.loader.PubgOptions;
import com.telnero.PUBG.loader.SaveLoader;
import com.telnero.PUBG.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * The permission that both the request and the grant use.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
            App.getInstance());
    /**
     * A copy-on-write list, so a thread can be added while finishTask is iterating without a
     * ConcurrentModificationException.
     */
    private final List<Thread> workers = new CopyOnWriteArrayList<>();
    private MainActivity activity;

    @Before
    public void setUp() {
        // The task's background work runs on threads the test can interrupt, which ends its wait.
        ShadowPausedAsyncTask.overrideExecutor(work -> {
            Thread worker = new Thread(work);
            workers.add(worker);
            worker.start();
        });
        prefs.edit().putBoolean("needShowConsent", false).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * 100 ms is enough for posted fragment transactions and dialog updates to run.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Access must be granted before the click; otherwise the activity asks for permission and adds
     * no dialog.
     */
    private SaveLoader openDialog() {
        shadowOf(App.getInstance()).grantPermissions(STORAGE);
        activity.findViewById(R.id.apply).performClick();
        idle();
        return (SaveLoader) activity.getSupportFragmentManager().findFragmentByTag("SaveLoader");
    }

    /**
     * join makes the task's work finish before the looper is idled, so its result posted to the
     * main thread is handled by idle().
     */
    private void finishTask() throws InterruptedException {
        for (Thread worker : workers) {
            worker.interrupt();
            worker.join();
        }
        idle();
    }

    /**
     * Reads the UserCustom.ini written under the external data folder of the package at the given
     * index.
     */
    private String written(int packageIndex) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/"
                + PubgOptions.packageNames[packageIndex] + "/files/UE4Game/ShadowTrackerExtra/"
                + "ShadowTrackerExtra/Saved/config/Android/UserCustom.ini");
        return new String(Files.readAllBytes(file.toPath()));
    }

    private String text(SaveLoader dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /**
     * Request code 23 is the one the activity uses. An empty result array, as when a request is
     * cancelled, opens nothing. A denial neither asks again (the last request is the same object)
     * nor opens the dialog. Only a grant opens it.
     */
    @Test
    public void applyAsksForStoragePermission() {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.apply).performClick();
        idle();

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SaveLoader"));

        activity.onRequestPermissionsResult(23, STORAGE, new int[0]);
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SaveLoader"));

        // A denial is not asked again.
        activity.onRequestPermissionsResult(23, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertSame(request, shadow.getLastRequestedPermission());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SaveLoader"));

        activity.onRequestPermissionsResult(23, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SaveLoader")
                .isAdded());
    }

    /**
     * The expected file is each chosen index's cvar, in a fixed order. fpsCvars appears twice.
     * Because shadow and msaa are 1 (on), shadow_quality, shadow_distance and msaa_level give the
     * shadow and MSAA lines, while the shadow and msaa keys give none of their own. A version
     * value of 3 writes to package index 1 with device profile 0.
     */
    @Test
    public void applyWritesTheChosenConfig() throws Exception {
        prefs.edit().putInt("pubg_version_1.0.4", 3).putInt("resolution", 1).putInt("fps", 2)
                .putInt("graphics_quality", 0).putInt("rendering_quality", 1).putInt("shadow", 1)
                .putInt("shadow_quality", 2).putInt("shadow_distance", 4).putInt("msaa", 1)
                .putInt("msaa_level", 2).putInt("color_style", 2).putInt("light_effects", 3)
                .apply();
        SaveLoader dialog = openDialog();
        // Opening the dialog starts exactly one background task.
        assertEquals(1, workers.size());

        // Pressing back while the task is running only shows a toast and leaves the dialog open.
        dialog.getDialog().onBackPressed();
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());

        finishTask();
        assertEquals(PubgOptions.deviceProfiles[0] + PubgOptions.resolutionCvars[1]
                + PubgOptions.fpsCvars[2] + PubgOptions.fpsCvars[2] + PubgOptions.graphicsQualityCvars[0]
                + PubgOptions.renderingQualityCvars[1] + PubgOptions.shadowQualityCvars[2]
                + PubgOptions.shadowDistanceCvars[4] + PubgOptions.msaaCvars[2]
                + PubgOptions.colorStyleCvars[2] + PubgOptions.lightEffectCvars[3], written(1));
        assertEquals("Config applied", text(dialog, R.id.title));
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.action).getVisibility());

        // Once the task is done, back closes the dialog.
        dialog.getDialog().onBackPressed();
        idle();
        assertFalse(dialog.isAdded());
    }

    /**
     * With nothing stored except version 0, the defaults are resolution 3, fps 0, graphics 3 and
     * rendering 2. Shadow and MSAA default to off, and off selects the last entry of the shadow
     * quality, shadow distance and MSAA arrays.
     */
    @Test
    public void switchesOffSelectTheLastEntries() throws Exception {
        prefs.edit().putInt("pubg_version_1.0.4", 0).apply();
        openDialog();
        finishTask();

        int last = PubgOptions.msaaCvars.length - 1;
        assertEquals(PubgOptions.deviceProfiles[0] + PubgOptions.resolutionCvars[3]
                + PubgOptions.fpsCvars[0] + PubgOptions.fpsCvars[0] + PubgOptions.graphicsQualityCvars[3]
                + PubgOptions.renderingQualityCvars[2]
                + PubgOptions.shadowQualityCvars[PubgOptions.shadowQualityCvars.length - 1]
                + PubgOptions.shadowDistanceCvars[PubgOptions.shadowDistanceCvars.length - 1]
                + PubgOptions.msaaCvars[last] + PubgOptions.colorStyleCvars[0]
                + PubgOptions.lightEffectCvars[0], written(0));
    }

    /**
     * Version 1 first shows a notice while the task is still running. The loop polls for up to 100
     * times 50 ms until the title no longer starts with "Please", and the applied title only comes
     * after the task finishes.
     */
    @Test
    public void versionOneShowsItsNoticeFirst() throws Exception {
        prefs.edit().putInt("pubg_version_1.0.4", 1).apply();
        SaveLoader dialog = openDialog();

        for (int i = 0; i < 100 && text(dialog, R.id.title).startsWith("Please"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(text(dialog, R.id.title).startsWith("FPS and HDR access is blocked"));

        finishTask();
        assertEquals("Config applied", text(dialog, R.id.title));
    }

    /**
     * mkdirs makes a directory at the file's own path, so writing the file fails and the dialog
     * reports the failure.
     */
    @Test
    public void aFailedWriteIsNotShownAsApplied() throws Exception {
        // A folder where the file should be makes the write fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/"
                + "com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/"
                + "config/Android/UserCustom.ini").mkdirs());
        SaveLoader dialog = openDialog();
        finishTask();

        assertEquals("Config could not be written", text(dialog, R.id.title));
    }

    /**
     * Dismissing while the task runs removes the dialog, and ending the task afterwards does not
     * bring it back.
     */
    @Test
    public void closingWhileRunningCancelsTheTask() throws Exception {
        SaveLoader dialog = openDialog();
        dialog.dismiss();
        idle();

        finishTask();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void doneClosesTheDialog() throws Exception {
        SaveLoader dialog = openDialog();
        finishTask();

        dialog.getView().findViewById(R.id.done).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    /**
     * Registering a launcher activity for the game's package lets the play button resolve a launch
     * intent. Starting the game also finishes this activity.
     */
    @Test
    public void playLaunchesTheInstalledGame() throws Exception {
        ComponentName game = new ComponentName("com.tencent.ig", "com.tencent.ig.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, filter);
        SaveLoader dialog = openDialog();
        finishTask();

        dialog.getView().findViewById(R.id.play).performClick();
        idle();

        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }

    /**
     * With no launcher activity registered, play opens the store page for the game's package
     * instead and the activity stays open.
     */
    @Test
    public void playOpensTheStorePageWhenMissing() throws Exception {
        SaveLoader dialog = openDialog();
        finishTask();

        dialog.getView().findViewById(R.id.play).performClick();
        idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.tencent.ig", intent.getDataString());
        assertFalse(activity.isFinishing());
    }
}
