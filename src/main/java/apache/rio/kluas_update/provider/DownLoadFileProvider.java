package apache.rio.kluas_update.provider;

import com.evlavo.helper.download.DownloadProvider;

import apache.rio.kluas_update.utils.PackageUtil;

/**
 * The update module's name for the app's download FileProvider: it is DownloadProvider, and its
 * authority is the one DownloadProvider is registered under.
 */
public class DownLoadFileProvider extends DownloadProvider {

    public static String getAuthority() {
        return PackageUtil.getPackageName() + ".download.fileprovider";
    }
}
