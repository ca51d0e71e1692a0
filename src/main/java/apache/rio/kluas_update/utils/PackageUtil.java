package apache.rio.kluas_update.utils;

import android.content.Context;

/**
 * Keeps the application context for the update module; the device-id and screen helpers come from
 * com.evlavo.utils.PackageUtil.
 */
public class PackageUtil extends com.evlavo.utils.PackageUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getPackageName() {
        return sContext.getPackageName();
    }
}
