/*
 * Holds the fixed option tables for a game graphics configurator: display labels shown to the user
 * and, for most groups, arrays of config text fragments ordered like those labels. versionNames
 * picks a game build and versionIndices maps each build to a slot in packageNames. The
 * deviceProfiles strings are base blocks under a [UserCustom DeviceProfile] header, and every
 * fragment in the *Cvars arrays starts with a newline followed by +CVars=, so fragments can be
 * appended after a profile one entry per line. All fields are public static final arrays, so the
 * references are fixed but their elements remain writable.
 */
package com.telnero.PUBG.loader;

public class PubgOptions {
    /**
     * Eight build labels; other tables key on their position, not their text, so inserting or
     * reordering an entry shifts the versionIndices alignment and the saved selection index.
     */
    public static final String[] versionNames = new String[]{"0.7.x  China (Ch)", "0.7.x  Global (En)", "0.7.x  Korean (Kr)", "0.8.x  Global (En)", "0.8.x  Korean (Kr)",
            "0.9.x  China (Ch)", "0.10.x China (Ch)", "0.5.x  Lite version"};
    /**
     * Same length as versionNames; entry i gives the packageNames slot for build i. Example: index
     * 3, "0.8.x Global (En)", maps to 1, com.tencent.ig, and index 7, the Lite build, maps to 3,
     * com.tencent.iglite. Every value must stay below packageNames.length, which is 4.
     */
    public static final int[] versionIndices = new int[]{0, 1, 2, 1, 2, 0, 0, 3};
    /**
     * One identifier per distinct app build; several builds share a slot through versionIndices,
     * e.g. indices 0, 5 and 6 all resolve to slot 0.
     */
    public static final String[] packageNames = new String[]{"com.tencent.tmgp.pubgmhd", "com.tencent.ig", "com.pubg.krmobile", "com.tencent.iglite"};
    /**
     * Two base profiles of eighteen +CVars= lines each after the header. The last line of each has
     * no trailing newline, so a fragment from the arrays below, which begins with one, can be
     * appended directly.
     */
    public static final String[] deviceProfiles = new String[]{"[UserCustom DeviceProfile]\n" +
            "+CVars=0B5734161B10151C572A1A1C171C3A1615160B3F160B14180D444B5749\n" +
            "+CVars=0B573D1C1F180C150D3F1C180D0C0B1C5738170D10381510180A10171E44495749\n" +
            "+CVars=0B573418013817100A160D0B1609004448\n" +
            "+CVars=0B57342A38383A160C170D444D5749\n" +
            "+CVars=0B5734161B10151C5738150E18000A2B1C0A16150F1C3D1C090D1144485749\n" +
            "+CVars=0B573D1C090D11361F3F101C151D280C1815100D004449\n" +
            "+CVars=0B572B1C1F0B181A0D101617280C1815100D004449\n" +
            "+CVars=0B572A0D180D101A341C0A1135363D3D100A0D18171A1C2A1A18151C44495741\n" +
            "+CVars=1F161510181E1C5735363D3D100A0D18171A1C2A1A18151C4449574F\n" +
            "+CVars=1F161510181E1C5734101735363D4449\n" +
            "+CVars=0B573D1C0D18101534161D1C4449\n" +
            "+CVars=0B572A0D0B1C181410171E57291616152A10031C444A4949\n" +
            "+CVars=0B573C14100D0D1C0B2A09180E172B180D1C2A1A18151C4449574C\n" +
            "+CVars=0B5729180B0D101A151C35363D3B10180A444B\n" +
            "+CVars=0B5734161B10151C370C143D00171814101A291610170D35101E110D0A4449\n" +
            "+CVars=0B57292C3B3E2F1C0B0A101617444C\n" +
            "+CVars=0B5734161B10151C573C180B15002329180A0A4448\n" +
            "+CVars=0B5734161B10151C2A101409151C2A11181D1C0B4449", "[UserCustom DeviceProfile]\n" +
            "+CVars=0B573418013817100A160D0B1609004448\n" +
            "+CVars=0B57292C3B3E2F1C0B0A101617444C\n" +
            "+CVars=0B5734161B10151C573C180B15002329180A0A4448\n" +
            "+CVars=0B5734161B10151C2A101409151C2A11181D1C0B4449\n" +
            "+CVars=0B5734161B10151C370C143D00171814101A291610170D35101E110D0A4449\n" +
            "+CVars=0B573D1C090D11361F3F101C151D280C1815100D004449\n" +
            "+CVars=0B572B1C1F0B181A0D101617280C1815100D004449\n" +
            "+CVars=1F161510181E1C5734101735363D4449\n" +
            "+CVars=0B5729180B0D101A151C35363D3B10180A444B\n" +
            "+CVars=0B573D1C0D18101534161D1C4449\n" +
            "+CVars=0B572A0D0B1C181410171E57291616152A10031C444B4C49\n" +
            "+CVars=0B573C14100D0D1C0B2A09180E172B180D1C2A1A18151C4449574E4C\n" +
            "+CVars=1F161510181E1C5735363D3D100A0D18171A1C2A1A18151C44495741\n" +
            "+CVars=0B572A0D180D101A341C0A1135363D3D100A0D18171A1C2A1A18151C44485748\n" +
            "+CVars=0B57342A38383A160C170D444D5749\n" +
            "+CVars=0B573D1C1F180C150D3F1C180D0C0B1C5738170D10381510180A10171E44495749\n" +
            "+CVars=0B5734161B10151C572A1A1C171C3A1615160B3F160B14180D44495749\n" +
            "+CVars=0B5734161B10151C2A101409151C2A11181D1C0B4449"};
    /**
     * Four labels; SettingsLoader falls back to index 3, "Ultra (Tablets)", when no resolution is
     * saved.
     */
    public static final String[] resolutions = new String[]{"Low", "Medium", "High", "Ultra (Tablets)"};
    /**
     * One single-line fragment per resolutions entry, index for index.
     */
    public static final String[] resolutionCvars = new String[]{"\n+CVars=0B5734161B10151C3A16170D1C170D2A1A18151C3F181A0D160B4449574E4C",
            "\n+CVars=0B5734161B10151C3A16170D1C170D2A1A18151C3F181A0D160B444957414F",
            "\n+CVars=0B5734161B10151C3A16170D1C170D2A1A18151C3F181A0D160B4448",
            "\n+CVars=0B5734161B10151C3A16170D1C170D2A1A18151C3F181A0D160B4448574C"};
    /**
     * Three labels; SettingsLoader falls back to index 0, "30fps • Low".
     */
    public static final String[] fpsOptions = new String[]{"30fps • Low", "40fps • Medium", "60fps • High"};
    /**
     * Each entry holds four +CVars= lines that go together for one frame-rate choice; the three
     * entries differ only in the trailing value of each line.
     */
    public static final String[] fpsCvars = new String[]{"\n+CVars=0B57292C3B3E3D1C0F101A1C3F292A35160E444A49\n" +
            "+CVars=0B57292C3B3E3D1C0F101A1C3F292A34101D444A49\n" +
            "+CVars=0B57292C3B3E3D1C0F101A1C3F292A31101E11444A49\n" +
            "+CVars=0B57292C3B3E3D1C0F101A1C3F292A313D2B444A49", "\n+CVars=0B57292C3B3E3D1C0F101A1C3F292A35160E444D49\n" +
            "+CVars=0B57292C3B3E3D1C0F101A1C3F292A34101D444D49\n" +
            "+CVars=0B57292C3B3E3D1C0F101A1C3F292A31101E11444D49\n" +
            "+CVars=0B57292C3B3E3D1C0F101A1C3F292A313D2B444D49", "\n+CVars=0B57292C3B3E3D1C0F101A1C3F292A35160E444F49\n" +
            "+CVars=0B57292C3B3E3D1C0F101A1C3F292A34101D444F49\n" +
            "+CVars=0B57292C3B3E3D1C0F101A1C3F292A31101E11444F49\n" +
            "+CVars=0B57292C3B3E3D1C0F101A1C3F292A313D2B444F49"};
    /**
     * Unlike most groups here, this one has no fragment array beside it; the choice is only shown
     * and saved as an index.
     */
    public static final String[] graphicsApis = new String[]{"Default", "OpenGL 2.0", "OpenGL 3.0", "Vulkan"};
    /**
     * Four qualities, matching the four entries in graphicsQualityCvars.
     */
    public static final String[] graphicsQualities = new String[]{"Smooth", "Balanced", "HD", "HDR"};
    /**
     * Entries 2 and 3 (HD, HDR) share their first line and differ only in the second, while
     * entries 0 to 2 share the second line and differ in the first.
     */
    public static final String[] graphicsQualityCvars = new String[]{"\n+CVars=0B572C0A1C0B280C1815100D002A1C0D0D10171E4449\n" +
            "+CVars=0B5734161B10151C313D2B4449",
            "\n+CVars=0B572C0A1C0B280C1815100D002A1C0D0D10171E4448\n" +
            "+CVars=0B5734161B10151C313D2B4449",
            "\n+CVars=0B572C0A1C0B280C1815100D002A1C0D0D10171E444B\n" +
            "+CVars=0B5734161B10151C313D2B4449",
            "\n+CVars=0B572C0A1C0B280C1815100D002A1C0D0D10171E444B\n" +
            "+CVars=0B5734161B10151C313D2B4448"};
    public static final String[] renderingQualities = new String[]{"Low", "Medium", "High"};
    /**
     * One single-line fragment per renderingQualities entry, index for index.
     */
    public static final String[] renderingQualityCvars = new String[]{"\n+CVars=0B5734180D1C0B101815280C1815100D00351C0F1C154449",
            "\n+CVars=0B5734180D1C0B101815280C1815100D00351C0F1C15444B",
            "\n+CVars=0B5734180D1C0B101815280C1815100D00351C0F1C154448"};
    /**
     * Label pair for the shadow switch; SettingsLoader treats selection 1 as on and only then
     * lists the shadow quality and distance rows.
     */
    public static final String[] shadowStates = new String[]{"Shadow disabled", "Shadow enabled"};
    public static final String[] shadowQualities = new String[]{"Low", "Medium", "High", "Ultra"};
    /**
     * Five three-line fragments; the first four are identical text and the fifth differs only in
     * its middle line.
     */
    public static final String[] shadowQualityCvars = new String[]{"\n+CVars=0B572A11181D160E280C1815100D004448\n" +
            "+CVars=0B572A11181D160E573418013A2A342B1C0A16150C0D10161744484B41\n" +
            "+CVars=0B572A11181D160E573A2A345734180134161B10151C3A180A1A181D1C0A444B",
            "\n+CVars=0B572A11181D160E280C1815100D004448\n" +
            "+CVars=0B572A11181D160E573418013A2A342B1C0A16150C0D10161744484B41\n" +
            "+CVars=0B572A11181D160E573A2A345734180134161B10151C3A180A1A181D1C0A444B",
            "\n+CVars=0B572A11181D160E280C1815100D004448\n" +
            "+CVars=0B572A11181D160E573418013A2A342B1C0A16150C0D10161744484B41\n" +
            "+CVars=0B572A11181D160E573A2A345734180134161B10151C3A180A1A181D1C0A444B",
            "\n+CVars=0B572A11181D160E280C1815100D004448\n" +
            "+CVars=0B572A11181D160E573418013A2A342B1C0A16150C0D10161744484B41\n" +
            "+CVars=0B572A11181D160E573A2A345734180134161B10151C3A180A1A181D1C0A444B",
            "\n+CVars=0B572A11181D160E280C1815100D004448\n" +
            "+CVars=0B572A11181D160E573418013A2A342B1C0A16150C0D101617444D\n" +
            "+CVars=0B572A11181D160E573A2A345734180134161B10151C3A180A1A181D1C0A444B"};
    public static final String[] shadowDistances = new String[]{"Low", "Medium", "High", "Ultra", "Extreme"};
    /**
     * Each fragment is a single line, and all of them differ only in the trailing value.
     */
    public static final String[] shadowDistanceCvars = new String[]{"\n+CVars=0B572A11181D160E573D100A0D18171A1C2A1A18151C44495748",
            "\n+CVars=0B572A11181D160E573D100A0D18171A1C2A1A18151C4449574A",
            "\n+CVars=0B572A11181D160E573D100A0D18171A1C2A1A18151C4449574E",
            "\n+CVars=0B572A11181D160E573D100A0D18171A1C2A1A18151C4448",
            "\n+CVars=0B572A11181D160E573D100A0D18171A1C2A1A18151C444B",
            "\n+CVars=0B572A11181D160E573D100A0D18171A1C2A1A18151C4449"};
    /**
     * Label pair for the anti-aliasing switch; selection 1 is treated as on, which reveals the
     * MSAA level row.
     */
    public static final String[] antiAliasingStates = new String[]{"Anti-aliasing disabled", "Anti-aliasing enabled"};
    public static final String[] msaaLevels = new String[]{"1x", "2x", "4x"};
    /**
     * Two lines per fragment; the first three share their first line and differ in the second,
     * while the last differs in both.
     */
    public static final String[] msaaCvars = new String[]{"\n+CVars=0B572C0A1C0B342A38382A1C0D0D10171E4448\n" +
            "+CVars=0B5734161B10151C342A38384448",
            "\n+CVars=0B572C0A1C0B342A38382A1C0D0D10171E4448\n" +
            "+CVars=0B5734161B10151C342A3838444B",
            "\n+CVars=0B572C0A1C0B342A38382A1C0D0D10171E4448\n" +
            "+CVars=0B5734161B10151C342A3838444D",
            "\n+CVars=0B572C0A1C0B342A38382A1C0D0D10171E4449\n" +
            "+CVars=0B5734161B10151C342A38384449"};
    public static final String[] colorStyles = new String[]{"Classic", "Colorful", "Realistic", "Soft"};
    /**
     * Two lines per fragment; only index 2, "Realistic", has a different second line from the
     * others.
     */
    public static final String[] colorStyleCvars = new String[]{"\n+CVars=0B572C0A1C0B313D2B2A1C0D0D10171E4448\n" +
            "+CVars=0B5734161B10151C572D16171C141809091C0B3F1015144449",
            "\n+CVars=0B572C0A1C0B313D2B2A1C0D0D10171E444B\n" +
            "+CVars=0B5734161B10151C572D16171C141809091C0B3F1015144449",
            "\n+CVars=0B572C0A1C0B313D2B2A1C0D0D10171E444A\n" +
            "+CVars=0B5734161B10151C572D16171C141809091C0B3F1015144448",
            "\n+CVars=0B572C0A1C0B313D2B2A1C0D0D10171E444D\n" +
            "+CVars=0B5734161B10151C572D16171C141809091C0B3F1015144449"};
    public static final String[] lightEffects = new String[]{"None", "Low", "Medium", "High"};
    /**
     * Entries do not all have the same line count: index 2, "Medium", has a single line while the
     * other three have two.
     */
    public static final String[] lightEffectCvars = new String[]{"\n+CVars=0B573B15161614280C1815100D004449\n" +
            "+CVars=0B5735101E110D2A11181F0D280C1815100D004449",
            "\n+CVars=0B573B15161614280C1815100D004448\n" +
            "+CVars=0B5735101E110D2A11181F0D280C1815100D004448",
            "\n+CVars=0B5735101E110D2A11181F0D280C1815100D004448",
            "\n+CVars=0B573B15161614280C1815100D00444A\n" +
            "+CVars=0B5735101E110D2A11181F0D280C1815100D004448"};
}
