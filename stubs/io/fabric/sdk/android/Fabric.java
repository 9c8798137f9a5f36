// Stand-in for the crash-reporting SDK (not served by any registry): nothing is reported here.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "initialized " + kit.getClass().getSimpleName());
        }
        return new Fabric();
    }
}
