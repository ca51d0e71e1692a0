package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.evlavo.commonapi.ApiTestEnv;
import com.evlavo.commonapi.api.CommonApiServiceHelper;
import com.evlavo.commonapi.api.RxObserver;
import com.evlavo.commonapi.bean.request.LoginReq;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.utils.ClickUtil;
import com.selnovel.common.utils.PageUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Opens the app's pages as its rows do, taps like a user and reads what the screen shows. */
public final class Pages {
    private Pages() {
    }

    /** The activity a row of a page (Mine, Settings) runs in. */
    public static AppCompatActivity host() {
        ApiTestEnv.setUp();
        // The clock starts again with each test; the last tap of an earlier one must not count.
        for (String name : new String[]{"lastClickTime", "lastPayClickTime"}) {
            try {
                Field field = ClickUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                field.setLong(null, 0);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Opens the page as the app's rows do and returns its group activity. */
    public static MGroupActivity open(Activity from, Class<?> fragment) {
        PageUtils.openGroupActivity(from, fragment);
        return Robolectric.buildActivity(MGroupActivity.class, next(from)).setup().get();
    }

    /** The next activity the given one started (for result or not). */
    public static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing was started");
        return intent;
    }

    /** Asserts that the next started activity is a group activity holding this page. */
    public static void assertOpened(Activity from, Class<?> fragment) {
        Intent intent = next(from);
        assertEquals(MGroupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fragment, intent.getSerializableExtra(MGroupActivity.FRAGMENT_CLASS));
    }

    /** A tap after the app's fast-click window has passed. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest toast (utilcode shows it in a view of its own). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        TextView view = find(toast.getView(), TextView.class);
        return view == null ? null : view.getText().toString();
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible view showing exactly this text, or null. */
    public static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row (a SuperTextView) that shows this label. */
    public static View row(View root, String label) {
        return (View) shown(root, label).getParent();
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Signs in on the server replacement with a QQ identity and saves the user as the app's login does. */
    public static UserInfo login(String openId) {
        LoginReq req = GsonUtils.fromJson("{\"loginType\":2,\"openId\":\"" + openId + "\",\"nickname\":\"小明\"}", LoginReq.class);
        UserInfo[] user = new UserInfo[1];
        CommonApiServiceHelper.getInstance().login(req).subscribe(new RxObserver<UserInfo>(null) {
            @Override
            public void onSuccess(UserInfo data) {
                user[0] = data;
            }
        });
        ApiTestEnv.await(() -> user[0] != null);
        UserInfoHelper.getInstance().saveUserInfo(user[0], true);
        return user[0];
    }
}
