package apache.rio.kluas_update.utils;

/**
 * The update module's log shortcuts are the ad library's (com.evlavo.utils.Lg).
 */
public class Lg extends com.evlavo.utils.Lg {
}
