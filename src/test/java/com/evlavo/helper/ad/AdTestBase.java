package com.evlavo.helper.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.bean.AdParamsBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.http.model.AdvDataBean;
import com.evlavo.utils.AdRequestUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A screen with an ad container, ad records in the server's ad-list shape, and the user's hand on
 * the placeholder ads.
 */
abstract class AdTestBase {
    AppCompatActivity activity;
    FrameLayout container;

    /** Counts what the caller is told. */
    static class Calls implements AdSpalshLoadCallback {
        int over;
        int gdtOver;
        boolean shown;

        @Override
        public void onOver() {
            over++;
        }

        @Override
        public void onShowStatus(boolean show) {
            shown |= show;
        }

        @Override
        public void onGDTOver() {
            gdtOver++;
        }
    }

    @Before
    public void setUpScreen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** One ad record as the server's ad list gives it, turned into the app's AdvMsgBean. */
    static AdvMsgBean ad(int firmId, int typeId, String site) {
        String json = "{\"id\":21,\"packageName\":\"com.peltenia.fangtoukui\",\"adFirmId\":" + firmId
                + ",\"adTypeId\":" + typeId + ",\"adAppId\":\"5000001\",\"adCodeId\":\"887000001\","
                + "\"adSite\":\"" + site + "\",\"adSiteNo\":1,\"banner\":{\"height\":100,\"weight\":600}}";
        return AdRequestUtils.get().transToDedaultAdvBean(new Gson().fromJson(json, AdvDataBean.class));
    }

    void load(AdvMsgBean model, AdLoadCallback callback) {
        AdLoadHelper.get().loadAdv(new AdParamsBean.Builder().setActivity(activity).setContext(activity)
                .setModel(model).setContainer(container).build(), callback);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the placeholder ad's short play run to its end. */
    static void play() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    static Dialog page() {
        return ShadowDialog.getLatestDialog();
    }

    /** The user presses the close button of the ad page over the screen. */
    static void closePage() {
        find(page().getWindow().getDecorView(), "关闭").performClick();
        idle();
    }
}
