/*
 * Main settings screen: it lists setting rows, lets the user switch or pick a value for each, and
 * saves each change to the default shared preferences under the row's label. onCreate builds the
 * SettingsLoader and ItemAdapter. loadItems then shows a loading page and fills the list one
 * second later from the loader. Row taps arrive in onItemClick. The apply button saves through
 * SaveLoader, but on Android M and later only after the storage permission is granted. The toolbar
 * menu opens the privacy policy or the about screen, or offers a reset that clears the preferences
 * and reloads the rows.
 */
package com.telnero.PUBG.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telnero.PUBG.App;
import com.telnero.PUBG.R;
import com.telnero.PUBG.config.Settings;
import com.telnero.PUBG.loader.SaveLoader;
import com.telnero.PUBG.loader.SettingsLoader;
import com.telnero.PUBG.recycler.listener.Callback;
import com.telnero.PUBG.ui.adapter.ItemAdapter;
import com.telnero.PUBG.ui.base.BaseActivityAd;
import com.telnero.PUBG.util.IntentUtils;
import com.telnero.PUBG.util.StatusBarUtils;

import java.util.List;

public class MainActivity extends BaseActivityAd implements Callback<ItemAdapter.ViewHolder> {
    /**
     * The single permission requested before saving. It is requested with code 23, which must
     * match the case in onRequestPermissionsResult.
     */
    private static final String[] storagePermissions = new String[]{Manifest.permission
            .WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    ViewFlipper pager;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.apply)
    View apply;

    private SettingsLoader loader;
    private SharedPreferences prefs;
    private ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, which inflates the layout and binds the views.
        // The bound fields below are non-null only after super.onCreate returns.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The loader reads from the same preferences object that every edit in this class writes
        // to.
        loader = new SettingsLoader(prefs);

        // The activity is the click callback for every non-header row.
        adapter = new ItemAdapter(this);
        recycler.setAdapter(adapter);

        toolbar.inflateMenu(R.menu.menu_main);
        // Toolbar menu clicks are routed to onOptionsItemSelected, as if they came from an options
        // menu.
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        // Top padding equal to the status bar height keeps the toolbar contents below the status
        // bar.
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getResources()), 0, 0);

        apply.setOnClickListener(this::onApplyClicked);

        // consent
        if (prefs.getBoolean("needShowConsent", true)) {
            // The flag defaults to true, so a fresh install shows the dialog. The placeholder in
            // the string resource is replaced with the policy address before Html.fromHtml renders
            // it.
            String content = getString(R.string.notif_consent_content)
                    .replace("{privacy_policy}", "https://privacy.example/policy");

            // Any dismissal, whether accept, ignore or a tap outside, runs onConsentAccepted, so
            // the dialog does not come back once it has been closed.
            new MaterialDialog.Builder(this)
                    .title(R.string.notif_consent_title)
                    .content(Html.fromHtml(content))
                    .positiveText(R.string.action_consent_accept)
                    .negativeText(R.string.action_consent_ignore)
                    .titleGravity(GravityEnum.CENTER)
                    .dismissListener(this::onConsentAccepted)
                    .show();
        }

        // Rows load whether or not the consent dialog is still open.
        loadItems();
    }

    private void onApplyClicked(View view) {
        // Below Android M the permission is granted at install time, so only M and later need the
        // runtime check.
        boolean needsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                        .PERMISSION_GRANTED;
        ensureStorageAndSave(needsPermission);
    }

    private void onConsentAccepted(DialogInterface dialog) {
        prefs.edit()
                .putBoolean("needShowConsent", false)
                .apply();
    }

    private void loadItems() {
        loader.load();

        // Child 0 is shown while the rows load, and showItems swaps in child 1 after 1000 ms.
        pager.setDisplayedChild(0);
        pager.postDelayed(this::showItems, 1000);
    }

    private void showItems() {
        // The delayed call can arrive after the activity has started finishing; in that case the
        // adapter is left untouched.
        if (isFinishing()) return;
        adapter.setItems(loader.getMainItems());
        pager.setDisplayedChild(1);
    }

    @Override
    public void onItemClick(ItemAdapter.ViewHolder holder) {
        // Counts towards the shared interstitial
        App.getInstance().loadAd();
        // The position is read at click time, so rows inserted or removed by an earlier toggle are
        // accounted for.
        int adapterPosition = holder.getAdapterPosition();
        Settings settings = adapter.getItems().get(adapterPosition);

        // The title is a string resource id. It is also the row identity and the stable item id,
        // so it is compared against R.string values.
        switch (settings.getTitle()) {
            case R.string.pref_msaa:
            case R.string.pref_shadow:
                // The new state inverts the switch as currently shown, and is stored as 1 for on
                // and 0 for off.
                boolean checked = !holder.isChecked();
                settings.setSelected(checked ? 1 : 0);

                // Each of the two toggle rows has its own sub-item list in the loader.
                List<Settings> subItems = settings.getTitle() == R.string.pref_msaa ? loader
                        .getMsaaItems() : loader.getShadowItems();

                updateSubItems(settings, subItems, adapterPosition);
                // Saved under the row's label, the same key that the choice dialog writes for the
                // other rows.
                prefs.edit().putInt(settings.getLabel(), settings.getSelected()).apply();

                break;
            default:
                // Any other row opens a single-choice list. The chosen index is saved, copied into
                // the row, and the row is rebound so its subtitle shows the new value.
                showChoiceDialog(settings, (dialog, view, selected, text) -> {
                    prefs.edit().putInt(settings.getLabel(), selected).apply();
                    settings.setSelected(selected);
                    adapter.notifyItemChanged(adapterPosition);
                    return false;
                });
        }
    }

    /**
     * Changes the adapter's own list in place. When the row is on, the sub items are inserted
     * right after it: a row at position 2 with three sub items puts them at 3, 4 and 5. When it is
     * off, every element equal to one of them is removed. notifyDataSetChanged then redraws the
     * whole list, because every position after the row shifts.
     */
    private void updateSubItems(Settings settings, List<Settings> subItems, int position) {
        final List<Settings> items = adapter.getItems();

        // if checked add sub items, else remove them
        if (settings.getSelected() == 1) {
            items.addAll(position + 1, subItems);
        } else {
            items.removeAll(subItems);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog takes its title from the row's title resource, lists the row's values and
     * preselects the saved index.
     */
    private void showChoiceDialog(Settings settings, MaterialDialog.ListCallbackSingleChoice listener) {
        new MaterialDialog.Builder(this)
                .title(settings.getTitle())
                .items(settings.getValues())
                .itemsCallbackSingleChoice(settings.getSelected(), listener)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * When needsPermission is true this only asks for the permission. The save happens later in
     * onRequestPermissionsResult, once the permission is granted.
     */
    public void ensureStorageAndSave(boolean needsPermission) {
        if (needsPermission) {
            ActivityCompat.requestPermissions(this, storagePermissions, 23);
        } else {
            SaveLoader.show(this, prefs);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        switch (requestCode) {
            case 23: {
                // an interrupted request delivers empty results
                if (grantResults.length > 0) {
                    // Only the first result is checked because a single permission is requested. A
                    // denial skips the save and shows no message.
                    boolean denied = grantResults[0] != PackageManager.PERMISSION_GRANTED;
                    if (!denied) ensureStorageAndSave(false);
                }
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.privacy:
                IntentUtils.openUrl(this, "https://privacy.example/policy");
                break;
            case R.id.about:
                IntentUtils.showAbout(this);
                break;
            case R.id.reset:
                new MaterialDialog.Builder(this)
                        .content(R.string.notif_reset_to_default_question)
                        .negativeText(R.string.action_no)
                        .positiveText(R.string.action_reset_now)
                        .onPositive(this::onResetConfirmed)
                        .show();
                break;
        }
        // False is returned for every item, including the handled ones.
        return false;
    }

    private void onResetConfirmed(MaterialDialog dialog, DialogAction which) {
        // clear() also wipes the consent flag, so it is written back as false in the same edit.
        // Otherwise the consent dialog would reappear. loadItems then rebuilds the rows from the
        // cleared preferences.
        prefs.edit()
                .clear()
                .putBoolean("needShowConsent", false)
                .apply();
        loadItems();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy destroys the banner ad in BaseActivityAd; only then are the rows and the
        // loader data cleared.
        super.onDestroy();
        adapter.clearItems();
        loader.clear();
    }
}
