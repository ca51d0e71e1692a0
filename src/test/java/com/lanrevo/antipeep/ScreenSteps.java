package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selnovel.common.utils.ClickUtil;
import com.selnovel.common.utils.PageUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Opens screens the way the app does and steps through them; frames run only as time is idled. */
final class ScreenSteps {

    /** The screens' endless animations would otherwise keep an idling main looper busy for ever. */
    static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(25));
    }

    static Activity openGroup(Class<?> fragment) {
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        PageUtils.openGroupActivity(hub, fragment);
        return start(shadowOf(hub).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due and a few frames, so views get attached and their posts run. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A user's taps are far apart: the static double-tap guards are re-armed before each. */
    static void click(Activity activity, int id) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        activity.findViewById(id).performClick();
        idle();
    }

    /** Leaves the screen by back; its bobbing image then stands still. */
    static void leaveAndSeeTheImageStill(ActivityController<? extends Activity> screen, int imageId) {
        View image = screen.get().findViewById(imageId);
        idle();
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        float left = image.getTranslationY();
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            assertEquals(left, image.getTranslationY(), 0f);
        }
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
