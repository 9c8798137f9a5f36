/*
 * Runs the main screen's settings list: loading rows, shown on the second child of a ViewFlipper,
 * header and option rows, switches that insert or remove sub-rows, option dialogs that store the
 * chosen index in default shared preferences, and the toolbar's privacy, about and reset actions.
 * start() builds the activity and idles long enough for loading to finish. The local idle also
 * measures and lays out the list, so view holders exist for lookup by position. Values placed in
 * preferences before start() decide which rows and subtitles appear.
 */
package com.telnero.PUBG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telnero.PUBG.loader.SettingsLoader;
import com.telnero.PUBG.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
            App.getInstance());
    /**
     * Kept so tests can pause, stop, destroy or rebuild the activity they started.
     */
    private ActivityController<MainActivity> controller;
    private RecyclerView recycler;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        recycler = controller.get().findViewById(R.id.recycler);
        idle(1000);
        return controller.get();
    }

    /**
     * Layout follows every idle because inserted or removed rows have no bound holder until the
     * list is laid out again.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
    }

    private TextView title(int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title);
    }

    private String subtitle(int position) {
        TextView view = recycler.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.subtitle);
        return view.getText().toString();
    }

    /**
     * Clicks the row and then idles, so its dialog or row change is in place before any assertion.
     */
    private void click(int position) {
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    /**
     * Runs the toolbar menu action with the given id as if it were chosen, then idles.
     */
    private void menu(int id) {
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle(100);
    }

    /**
     * The latest dialog is the one the last action showed, such as consent, an option list or a
     * confirmation.
     */
    private MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Before any idling, the flipper shows its first child and the adapter is empty. After loading
     * it shows the list with 13 rows, whose headers sit at positions 0, 4 and 10 and are bare
     * TextViews. With nothing stored, both switches are off, so no sub-rows appear.
     */
    @Test
    public void startShowsRowsAfterLoading() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        recycler = controller.get().findViewById(R.id.recycler);
        ViewFlipper pager = controller.get().findViewById(R.id.pager);
        assertEquals(0, pager.getDisplayedChild());
        assertEquals(0, recycler.getAdapter().getItemCount());
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        assertEquals(3, toolbar.getMenu().size());

        idle(1000);

        assertEquals(1, pager.getDisplayedChild());
        assertEquals(13, recycler.getAdapter().getItemCount());
        assertEquals("General", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView)
                .getText().toString());
        assertEquals("Advanced", ((TextView) recycler.findViewHolderForAdapterPosition(4).itemView)
                .getText().toString());
        assertEquals("Misc", ((TextView) recycler.findViewHolderForAdapterPosition(10).itemView)
                .getText().toString());
        assertEquals("0.8.x  Global (En)", subtitle(1));
        assertEquals("Ultra (Tablets)", subtitle(2));
        assertEquals("30fps • Low", subtitle(3));
        assertEquals("HDR", subtitle(6));
        assertEquals("High", subtitle(7));
        assertEquals("Shadow", title(8).getText().toString());
        assertEquals("Shadow disabled", subtitle(8));
        assertEquals("MSAA", title(9).getText().toString());
        assertEquals("None", subtitle(12));
    }

    /**
     * Both switches stored as 1 add two shadow sub-rows and one MSAA sub-row, giving 13 + 3 = 16
     * rows. MSAA moves from position 9 to 11.
     */
    @Test
    public void savedSwitchesShowTheirSubRows() {
        prefs.edit().putInt("shadow", 1).putInt("shadow_distance", 4).putInt("msaa", 1).apply();
        start();

        assertEquals(16, recycler.getAdapter().getItemCount());
        assertEquals("Shadow enabled", subtitle(8));
        assertTrue(((CompoundButton) recycler.findViewHolderForAdapterPosition(8).itemView
                .findViewById(R.id.action)).isChecked());
        assertEquals("Shadow quality", title(9).getText().toString());
        assertEquals("Extreme", subtitle(10));
        assertEquals("MSAA", title(11).getText().toString());
        assertEquals("MSAA level", title(12).getText().toString());
    }

    /**
     * Only the value 1 counts as on: with 2 the main list stays at 13 rows. Loading twice does not
     * add the rows twice.
     */
    @Test
    public void subRowsOnlyForExactlyOne() {
        prefs.edit().putInt("shadow", 2).putInt("msaa", 2).apply();
        SettingsLoader loader = new SettingsLoader(prefs);
        loader.load();
        loader.load();

        assertEquals(13, loader.getMainItems().size());
        assertEquals(2, loader.getShadowItems().size());
        assertEquals(1, loader.getMsaaItems().size());
    }

    /**
     * The consent dialog's text links to the privacy policy. Until the positive button is pressed,
     * needShowConsent stays true. After it is cleared, a fresh activity shows no new dialog, so
     * the latest dialog is still the old one.
     */
    @Test
    public void consentShownUntilDismissed() {
        start();
        MaterialDialog consent = latestDialog();
        assertTrue(consent.isShowing());
        Spanned content = (Spanned) consent.getContentView().getText();
        assertEquals("https://privacy.example/policy",
                content.getSpans(0, content.length(), URLSpan.class)[0].getURL());
        assertTrue(prefs.getBoolean("needShowConsent", true));

        consent.getActionButton(DialogAction.POSITIVE).performClick();
        idle(100);
        assertFalse(prefs.getBoolean("needShowConsent", true));

        controller.pause().stop().destroy();
        start();
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    /**
     * Row 2 opens a four-item Resolution list with the default index 3 selected. Picking item 0
     * stores 0, relabels the row "Low" and closes the dialog.
     */
    @Test
    public void choosingAnOptionStoresItsIndex() {
        start();
        click(2);

        MaterialDialog dialog = latestDialog();
        assertEquals("Resolution", dialog.getTitleView().getText().toString());
        assertEquals(4, dialog.getItems().size());
        assertEquals(3, dialog.getSelectedIndex());

        RecyclerView list = dialog.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);

        assertEquals(0, prefs.getInt("resolution", 3));
        assertEquals("Low", subtitle(2));
        assertFalse(dialog.isShowing());
    }

    /**
     * Turning shadow on at row 8 inserts rows 9 and 10 and moves MSAA to 11. Turning MSAA on
     * inserts its level at 12. Turning shadow off removes two rows, so MSAA moves to 9 and its
     * level to 10. Turning MSAA off at 9 leaves 13 rows.
     */
    @Test
    public void switchesInsertAndRemoveSubRows() {
        start();
        click(8);
        assertEquals(1, prefs.getInt("shadow", 0));
        assertEquals("Shadow quality", title(9).getText().toString());
        assertEquals("Shadow distance", title(10).getText().toString());
        assertEquals("MSAA", title(11).getText().toString());

        click(11);
        assertEquals(1, prefs.getInt("msaa", 0));
        assertEquals("MSAA level", title(12).getText().toString());

        click(8);
        assertEquals(0, prefs.getInt("shadow", 1));
        assertEquals("MSAA", title(9).getText().toString());
        assertEquals("MSAA level", title(10).getText().toString());

        click(9);
        assertEquals(0, prefs.getInt("msaa", 1));
        assertEquals(13, recycler.getAdapter().getItemCount());
    }

    /**
     * The privacy action opens the policy address through a plain ACTION_VIEW intent.
     */
    @Test
    public void privacyOpensThePolicy() {
        start();
        menu(R.id.privacy);

        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/policy", intent.getDataString());
    }

    /**
     * The about dialog's title is the app name string.
     */
    @Test
    public void aboutShowsDialog() {
        start();
        menu(R.id.about);

        MaterialDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Graphics Options", dialog.getTitleView().getText().toString());
    }

    /**
     * The negative button leaves the stored resolution at 0. The positive button removes it but
     * keeps needShowConsent false, and the row falls back to the default label.
     */
    @Test
    public void resetAsksThenClearsChoices() {
        prefs.edit().putBoolean("needShowConsent", false).putInt("resolution", 0).apply();
        start();

        menu(R.id.reset);
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        idle(1000);
        assertEquals(0, prefs.getInt("resolution", 3));

        menu(R.id.reset);
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle(1000);
        assertFalse(prefs.contains("resolution"));
        assertFalse(prefs.getBoolean("needShowConsent", true));
        assertEquals("Ultra (Tablets)", subtitle(2));
    }

    /**
     * An activity that finishes before loading is done never fills the list.
     */
    @Test
    public void noRowsOnceFinishing() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        recycler = controller.get().findViewById(R.id.recycler);
        controller.get().finish();
        idle(1000);

        assertEquals(0, recycler.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }
}
