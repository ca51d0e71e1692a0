/*
 * Shows an app-update screen: initData reads the version, description, download URL and expected
 * MD5 from the launching intent's extras, and once write-storage permission is granted doNet picks
 * a cache directory. If a file with the URL's file name is already cached and its MD5 matches, it
 * goes straight to the installer; otherwise the old file is deleted and AppHttpReq downloads it,
 * with progress shown on the bar. A downloaded file is installed only if its MD5 matches. The
 * screen closes on permission denial, a failed download, a failed check or a failed installer
 * launch, and also when the user returns from a launched installer. doNet needs mUrl, which
 * initData sets.
 */
package apache.rio.kluas_update.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import apache.rio.kluas_update.R;
import apache.rio.kluas_update.base.BaseActivity;
import apache.rio.kluas_update.listener.UpdateListener;
import apache.rio.kluas_update.net.AppHttpReq;
import apache.rio.kluas_update.utils.ApplicationUtil;
import apache.rio.kluas_update.utils.Lg;

import java.io.File;
import java.util.List;

public class DownloadActivity extends BaseActivity {
    private static final String TAG = DownloadActivity.class.getSimpleName();
    private TextView mTvInfo;
    private TextView mTvProgress;
    private TextView mTvVersion;
    private TextView mTvDec;
    private ProgressBar mProgressBar;
    private Context mContext;
    private String mUrl;
    private String mMd5;
    /**
     * Set once the installer activity has been launched, so that onResume can close this screen
     * when the user comes back.
     */
    private boolean outApp = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvInfo = findViewById(R.id.it_notify);
        mTvProgress = findViewById(R.id.it_progress);
        mTvVersion = findViewById(R.id.it_verison);
        mTvDec = findViewById(R.id.it_dec);
        mProgressBar = findViewById(R.id.it_progressbar);
        mContext = this;
        mTvInfo.setText("正在检查应用更新...");
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        // The bar stays hidden until the first progress callback makes it visible.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected String[] initPermissionList() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    protected void onGranted() {
        super.onGranted();
        // Downloading starts only after the permission is granted; onDenied closes the screen
        // instead.
        doNet();
    }

    @Override
    protected void onDenied(List<String> list) {
        super.onDenied(list);
        finish();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String version = bundle.getString("Version");
            String description = bundle.getString("Description");
            mUrl = bundle.getString("AppUrl");
            mMd5 = bundle.getString("md5");
            mTvVersion.setText("版本号：" + version);
            // The description uses '|' as a line separator, so "Fixes|Speed" is shown on two
            // lines. The description extra must be present whenever extras exist.
            mTvDec.setText(description.replace("|", "\n"));
        }
    }


    private void doNet() {
        String fileDir = "";
        //noinspection ConstantConditions
        if (mContext.getExternalCacheDir() == null) {
            fileDir = mContext.getCacheDir().getPath();
        } else {
            fileDir = mContext.getExternalCacheDir().getPath();
        }

        String name = mUrl.substring(mUrl.lastIndexOf("/"));
        String filePath = fileDir + name;
        File file = new File(filePath);
        Log.d(TAG, " file path :" + filePath);
        Log.d(TAG, " file dir :" + fileDir);
        Log.d(TAG, " file md5 :" + mMd5);

        if (file.exists()) {
            // checkFileMd5 returns true for an empty or "null" expected MD5, so in that case any
            // existing cached file is installed without being hashed.
            boolean check = ApplicationUtil.checkFileMd5(file, mMd5);
            if (check) {
                Log.d(TAG, "go tryInstallAPk");
                tryInstallAPk(filePath);
                return;
            }
        }

        // This is reached only when there is no cached file or its MD5 did not match. Removing a
        // stale or partial file lets the download write a fresh copy.
        if (file.exists()) {
            file.delete();
        }

        requestDownload(fileDir);
    }

    private void requestDownload(String dir) {
        AppHttpReq.doDownload(mUrl, dir, new UpdateListener() {

            @Override
            public void onGoMain() {
                // Callbacks can arrive after the screen has started closing, so each one first
                // checks that the activity is still alive.
                if (!DownloadActivity.this.isFinishing() && !DownloadActivity.this.isDestroyed()) {
                    finish();
                }
            }

            @Override
            public void inProgress(int progress) {
                if (!DownloadActivity.this.isFinishing() && !DownloadActivity.this.isDestroyed()) {
                    // Progress updates are posted to the UI thread because the widgets may only be
                    // touched there.
                    runOnUiThread(() -> {
                        mTvProgress.setText(progress + "%");
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(progress);
                    });
                }
            }

            @Override
            public void onSuccess(String filePath) {
                if (!DownloadActivity.this.isFinishing() && !DownloadActivity.this.isDestroyed()) {
                    Log.d(TAG, "download success !");
                    mTvProgress.setText("下载完成!");
                    // The downloaded file is verified before install, and a mismatch closes the
                    // screen without installing.
                    boolean check = ApplicationUtil.checkFileMd5(filePath, mMd5);
                    if (check) {
                        tryInstallAPk(filePath);
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailed(String errorInfo) {
                if (!DownloadActivity.this.isFinishing() && !DownloadActivity.this.isDestroyed()) {
                    Log.e(TAG, "download error :" + errorInfo);
                    Log.d(TAG, "download error,url :" + mUrl);
                    finish();
                }
            }
        });
    }

    private void tryInstallAPk(String filePath) {
        // installApk returns false when building or starting the install intent throws.
        boolean started = ApplicationUtil.installApk(mContext, filePath);
        if (!started) {
            Log.e(TAG, "install ok !");
            finish();
        } else {
            // installer was started; close this screen when the user returns
            outApp = true;
        }
    }

    public void readyGoThenKill(String className) {
        Lg.d(TAG, "this pkg ;" + getPackageName());

        // className is used as an intent action string, not as a component name. A missing handler
        // is only logged, and this screen finishes either way.
        Intent intent = new Intent(className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() called");
        // This closes the screen when the user returns from the installer. Resetting the flag
        // keeps a later resume from triggering it again.
        if (outApp) {
            finish();
            outApp = false;
        }
    }
}
