/*
 * Builds the ordered rows of a settings screen from integer choices saved in SharedPreferences,
 * using the PubgOptions label arrays as each row's choice list. load() empties three lists and
 * refills them in a fixed order: general rows, advanced rows, the shadow switch with its detail
 * rows, the anti-aliasing switch with its level row, then misc rows. Detail rows are built into
 * their own lists and copied into mainItems only when their switch's saved selection is 1, so the
 * visible list grows or shrinks with the switches. Each row's label is the same string as the
 * preference key its selection was read from.
 */
package com.telnero.PUBG.loader;

import android.content.SharedPreferences;

import com.telnero.PUBG.R;
import com.telnero.PUBG.config.Settings;

import java.util.ArrayList;
import java.util.List;

import static com.telnero.PUBG.loader.PubgOptions.*;

public class SettingsLoader {
    /**
     * Visible rows in display order: 13 with both switches off (three headers, eight choice rows,
     * two switches), up to 16 with both on.
     */
    private final List<Settings> mainItems = new ArrayList<>();
    /**
     * Filled on every load even when the shadow switch is off, so the detail rows are available
     * through getShadowItems either way.
     */
    private final List<Settings> shadowItems = new ArrayList<>();
    private final List<Settings> msaaItems = new ArrayList<>();
    private final SharedPreferences preferences;

    public SettingsLoader(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns the live list rather than a copy, so a later load() or clear() changes what a caller
     * already holds.
     */
    public List<Settings> getMainItems() {
        return mainItems;
    }

    public List<Settings> getShadowItems() {
        return shadowItems;
    }

    public List<Settings> getMsaaItems() {
        return msaaItems;
    }

    /**
     * clear() comes first so repeated calls do not duplicate rows. Each detail builder must run
     * before its switch, because the switch copies that detail list into mainItems; reversing the
     * pair would copy an empty list.
     */
    public void load() {
        clear();

        addGeneralItems();
        addAdvancedItems();
        addShadowItems();
        addShadowSwitch();
        addMsaaLevelItem();
        addMsaaSwitch();
        addMiscItems();
    }

    /**
     * Fallbacks when nothing is saved: version 3 ("0.8.x Global (En)"), resolution 3 ("Ultra
     * (Tablets)"), fps 0 ("30fps • Low").
     */
    private void addGeneralItems() {
        // Header
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_header)
                .withTitle(R.string.pref_general)
                .build());
        // Pubg version
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_pubg_version)
                .withLabel("pubg_version_1.0.4")
                .withSelection(preferences.getInt("pubg_version_1.0.4", 3), versionNames)
                .build());
        // Resolution
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_resolution)
                .withLabel("resolution")
                .withSelection(preferences.getInt("resolution", 3), resolutions).build());
        // Fps options
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_fps)
                .withLabel("fps")
                .withSelection(preferences.getInt("fps", 0), fpsOptions).build());
    }

    /**
     * Fallbacks when nothing is saved: graphics API 0 ("Default"), graphics quality 3 ("HDR"),
     * rendering quality 2 ("High").
     */
    private void addAdvancedItems() {
        // Header
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_header)
                .withTitle(R.string.pref_advanced)
                .build());
        // Graphics api
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_graphics_api)
                .withLabel("graphics_api")
                .withSelection(preferences.getInt("graphics_api", 0), graphicsApis)
                .build());
        // Graphics quality
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_graphics_quality)
                .withLabel("graphics_quality")
                .withSelection(preferences.getInt("graphics_quality", 3), graphicsQualities)
                .build());
        // Rendering quality
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_rendering_quality)
                .withLabel("rendering_quality")
                .withSelection(preferences.getInt("rendering_quality", 2), renderingQualities)
                .build());
    }

    /**
     * Both rows fall back to index 0, "Low", and go only into shadowItems; the switch decides
     * whether they appear in mainItems.
     */
    private void addShadowItems() {
        // Shadow quality
        shadowItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_shadow_quality)
                .withLabel("shadow_quality")
                .withSelection(preferences.getInt("shadow_quality", 0), shadowQualities)
                .build());
        // Shadow distance
        shadowItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_shadow_distance)
                .withLabel("shadow_distance")
                .withSelection(preferences.getInt("shadow_distance", 0), shadowDistances)
                .build());
    }

    private void addShadowSwitch() {
        // Shadow mode
        Settings shadow = new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_switch)
                .withTitle(R.string.pref_shadow)
                .withLabel("shadow")
                .withSelection(preferences.getInt("shadow", 0), shadowStates)
                .build();

        mainItems.add(shadow);

        // With no saved value the selection falls back to 0, so the shadow rows stay hidden until
        // 1 is stored under the shadow key; when shown they sit directly after the switch.
        if (shadow.getSelected() == 1)
            mainItems.addAll(shadowItems);
    }

    private void addMsaaLevelItem() {
        // MSAA level
        msaaItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_msaa_level)
                .withLabel("msaa_level")
                .withSelection(preferences.getInt("msaa_level", 0), msaaLevels)
                .build());
    }

    private void addMsaaSwitch() {
        // Anti-aliasing mode
        Settings msaa = new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_switch)
                .withTitle(R.string.pref_msaa)
                .withLabel("msaa")
                .withSelection(preferences.getInt("msaa", 0), antiAliasingStates)
                .build();

        mainItems.add(msaa);

        // Same rule as the shadow switch: the saved msaa value must be 1 for the level row to
        // follow the switch in mainItems.
        if (msaa.getSelected() == 1)
            mainItems.addAll(msaaItems);
    }

    /**
     * Both rows fall back to index 0, "Classic" and "None", and always end the list.
     */
    private void addMiscItems() {
        // Header
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_header)
                .withTitle(R.string.pref_misc)
                .build());
        // Color style
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_color_style)
                .withLabel("color_style")
                .withSelection(preferences.getInt("color_style", 0), colorStyles)
                .build());
        // Light effects
        mainItems.add(new Settings.SettingsBuilder()
                .withLayout(R.layout.preference_item)
                .withTitle(R.string.pref_light_effects)
                .withLabel("light_effects")
                .withSelection(preferences.getInt("light_effects", 0), lightEffects)
                .build());
    }

    /**
     * Public so a caller can empty all three lists without rebuilding; the getters then return
     * those same, now empty, lists.
     */
    public void clear() {
        mainItems.clear();
        shadowItems.clear();
        msaaItems.clear();
    }
}
