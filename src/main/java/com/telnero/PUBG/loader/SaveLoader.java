/*
 * Full-screen dialog that writes the user's saved graphics choices into the game's UserCustom.ini
 * and then offers to launch the game. show() hands it the preferences. Each ad state change
 * reported by the base class cancels any running ApplyTask and starts a new one. The task waits,
 * builds the config text from preference indexes into PubgOptions tables and writes it, and the UI
 * then shows success or failure and reveals the action views. Play stops and relaunches the chosen
 * game package, or opens its app page through IntentUtils if that fails.
 */
package com.telnero.PUBG.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.PUBG.R;
import com.telnero.PUBG.ui.base.BaseFragmentDialogAdRect;
import com.telnero.PUBG.util.IntentUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@SuppressWarnings({"CanBeFinal", "NullableProblems"})
public class SaveLoader extends BaseFragmentDialogAdRect {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.action)
    View action;

    @SuppressLint("StaticFieldLeak")
    private class ApplyTask extends AsyncTask<Void, String, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {

            // The selected game version index, with a default of 3. It picks the package through
            // versionIndices, and version 1 gets an extra notice first.
            int version = prefs.getInt("pubg_version_1.0.4", 3);

            try {

                if (version == 1) {
                    Thread.sleep(1000);
                    publishProgress("FPS and HDR access is blocked in 0.7.0 Global version. Ignoring...");

                }

                // Fixed 5 s wait before writing; cancel(true) ends the wait and the file is not
                // written.
                Thread.sleep(5000);
            } catch (InterruptedException ignored) {
                // An interrupt without cancellation falls through and still writes the file.
                if (isCancelled()) return false;
            }

            // Shadow and MSAA count as on only when their prefs equal 1; when off, the last entry
            // of each matching array is used, so with shadow 0 the code picks
            // shadowQualityCvars[length - 1].
            boolean shadow = prefs.getInt("shadow", 0) == 1;

            // Joins one entry per option in this fixed order. Each stored index must lie inside
            // its array, or the lookup throws on this thread. The defaults are resolution 3,
            // graphics quality 3, rendering quality 2 and 0 for the rest.
            String content = PubgOptions.deviceProfiles[0] +
                    PubgOptions.resolutionCvars[prefs.getInt("resolution", 3)] +
                    PubgOptions.fpsCvars[prefs.getInt("fps", 0)] +
                    PubgOptions.fpsCvars[prefs.getInt("fps", 0)] +
                    PubgOptions.graphicsQualityCvars[prefs.getInt("graphics_quality", 3)] +
                    PubgOptions.renderingQualityCvars[prefs.getInt("rendering_quality", 2)] +
                    PubgOptions.shadowQualityCvars[shadow ? prefs.getInt("shadow_quality", 0) : PubgOptions.shadowQualityCvars.length - 1] +
                    PubgOptions.shadowDistanceCvars[shadow ? prefs.getInt("shadow_distance", 0) : PubgOptions.shadowDistanceCvars.length - 1] +
                    PubgOptions.msaaCvars[prefs.getInt("msaa", 0) == 1 ? prefs.getInt("msaa_level", 0) : PubgOptions.msaaCvars.length - 1] +
                    PubgOptions.colorStyleCvars[prefs.getInt("color_style", 0)] +
                    PubgOptions.lightEffectCvars[prefs.getInt("light_effects", 0)];

            String extDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Built from the external storage root and the package chosen by
            // packageNames[versionIndices[version]].
            String userConfigPath = extDir +
                    String.format("/Android/data/%s/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/config/Android",
                            PubgOptions.packageNames[PubgOptions.versionIndices[version]]);

            File dirs = new File(userConfigPath);
            //noinspection ResultOfMethodCallIgnored
            dirs.mkdirs();

            File userFile = new File(dirs + "/UserCustom.ini");

            // If mkdirs failed, opening the writer throws IOException and the task reports false.
            try (FileWriter fileWriter = new FileWriter(userFile)) {
                fileWriter.write(content);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        @Override
        protected void onCancelled(Boolean written) {
            // Cancelled tasks skip onPostExecute, so the progress view stays shown and only
            // applied changes.
            applied = true;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            title.setText(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean written) {
            applied = true;

            title.setText(written ? R.string.notif_config_applied : R.string.notif_config_failed);


            progress.setVisibility(View.GONE);
            action.setVisibility(View.VISIBLE);
        }
    }

    private SharedPreferences prefs;
    private ApplyTask applyTask;
    // False until a task finishes or is cancelled; while it is false, a back press only shows a
    // please-wait toast.
    private boolean applied;

    public static void show(AppCompatActivity activity, SharedPreferences prefs) {
        if (activity.isFinishing()) return;

        SaveLoader dialog = new SaveLoader();
        // prefs is set only here, so the dialog has to be opened through show() and not through a
        // plain constructor.
        dialog.prefs = prefs;
        dialog.show(activity.getSupportFragmentManager(), "SaveLoader");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppStyle_Dialog_AdRect) {
            @Override
            public void onBackPressed() {
                if (!applied) {
                    Toast.makeText(getActivity(), R.string.notif_please_wait, Toast.LENGTH_SHORT).show();
                } else {
                    super.onBackPressed();
                }
            }
        };

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    protected void onAdStateChanged() {
        // Cancels any running task first, so an older task stops during its wait and does not run
        // alongside the new one; cancel(true) interrupts its sleep.
        if (applyTask != null) {
            applyTask.cancel(true);
        }

        applyTask = new ApplyTask();
        applyTask.execute();
    }

    @OnClick(R.id.done)
    void onClickDone() {
        dismiss();
    }

    @OnClick(R.id.play)
    void onClickPlay() {
        Activity activity = getActivity();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Uses the same key and default as the task, so the game that launches matches the files
        // written.
        int version = prefs.getInt("pubg_version_1.0.4", 3);
        String packageName = PubgOptions.packageNames[PubgOptions.versionIndices[version]];

        try {
            // Stops the game's background process before launching it fresh.
            manager.killBackgroundProcesses(packageName);

            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            startActivity(launchIntent);

            activity.finish();
        } catch (Exception e) {
            // The game could not be launched
            IntentUtils.openAppPage(activity, packageName);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Dismissing cancels the task; a task still in its wait then returns without writing.
        if (applyTask != null) {
            applyTask.cancel(true);
            applyTask = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply;
    }
}
