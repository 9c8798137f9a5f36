/*
 * Holds the ad unit id strings for banner, rectangle and interstitial ads as public static arrays.
 */
package com.telnero.PUBG;

@SuppressWarnings("unused")
public class AdUnitIds {

    public static final String[] bannerAdUnitIds = new String[]{
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003",
            "ca-app-pub-0000000000000000/0000000004",
            "ca-app-pub-0000000000000000/0000000005"
    };

    /**
     * Holds the same five strings as the banner list.
     */
    public static final String[] rectangleAdUnitIds = new String[]{
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003",
            "ca-app-pub-0000000000000000/0000000004",
            "ca-app-pub-0000000000000000/0000000005"
    };

    /**
     * App picks a random starting index into this array and rotates through it, so the array must
     * not be empty, since Random.nextInt(0) throws.
     */
    public static final String[] interstitialAdUnitIds = new String[]{
            "ca-app-pub-0000000000000000/0000000006",
            "ca-app-pub-0000000000000000/0000000007",
            "ca-app-pub-0000000000000000/0000000008",
            "ca-app-pub-0000000000000000/0000000009",
            "ca-app-pub-0000000000000000/0000000010"
    };

}
