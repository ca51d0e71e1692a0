/*
 * Each check compares its names, ignoring case, with both the manufacturer and the brand. A device
 * whose brand alone is a listed name therefore still counts.
 */
package apache.rio.kluas_update.utils;

import android.os.Build;

/**
 * Which phone maker's system this is, from Build.MANUFACTURER / Build.BRAND.
 */
public class RomUtils {

    /**
     * This is a whole-string comparison, not a substring match: a brand of "HUAWEI" matches,
     * "huawei_x" does not.
     */
    private static boolean is(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean is360() {
        return is("360", "qiku");
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }
}
