package com.lanrevo.antipeep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selnovel.common.utils.PageUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Opens screens the way the app does and steps through them; frames run only as time is idled. */
final class ScreenSteps {

    /** The screens' endless animations would otherwise keep an idling main looper busy for ever. */
    static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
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

    /** ButterKnife's guard against double taps is static and re-armed only by a drawn frame. */
    static void click(Activity activity, int id) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity.findViewById(id).performClick();
        idle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
