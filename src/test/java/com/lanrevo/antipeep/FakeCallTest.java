/*
 * Runs each incoming fake-call screen through ringing, answering and hanging up, and checks its
 * paired received screen on Robolectric's main looper. Virtual time is advanced with idleFor to
 * reach the delayed ring, the timer ticks and the delayed finish. ringAnswerAndHangUp is shared by
 * both incoming/received pairs and passes the Intent the incoming screen starts into the received
 * screen. The other tests check hanging up before the ring and tearing a call screen down through
 * its lifecycle. They read the private fields mMediaPlayer and mHandler by reflection, so those
 * names must stay as they are.
 */
package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.lanrevo.antipeep.ui.activity.PhoneCallActivity;
import com.lanrevo.antipeep.ui.activity.PhoneReceivedActivity;
import com.lanrevo.antipeep.ui.activity.WxReceivedActivity;
import com.lanrevo.antipeep.ui.activity.WxVoiceCallActivity;
import com.peltenia.basicdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/**
 * Fake incoming calls: ringing and vibrating after one second, answered into the call screen whose
 * timer counts up, then hung up.
 */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest extends ToolsTestEnv {

    /**
     * Both activities passed in must use the same view ids, and the incoming one must start the
     * received one when answered.
     */
    private static void ringAnswerAndHangUp(Class<? extends Activity> incoming, Class<? extends Activity> received) {
        Context app = RuntimeEnvironment.getApplication();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        Activity call = Robolectric.buildActivity(incoming).setup().get();
        // Reads the private ringtone player; it exists right after setup but must not play yet,
        // because the ring starts only after one second.
        MediaPlayer ring = ReflectionHelpers.getField(call, "mMediaPlayer");
        assertFalse(ring.isPlaying());
        // Advancing virtual time by one second runs the delayed start of both the sound and the
        // vibration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ring.isPlaying());
        assertTrue(shadowOf(vibrator).isVibrating());

        // Answering must stop the sound and the vibration, finish the incoming screen and start
        // the received screen, all within the click.
        call.findViewById(R.id.calling_received_btn).performClick();
        assertFalse(ring.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(call.isFinishing());
        Intent next = shadowOf(call).getNextStartedActivity();
        assertEquals(received.getName(), next.getComponent().getClassName());

        Activity talk = Robolectric.buildActivity(received, next).setup().get();
        TextView timer = talk.findViewById(R.id.call_rec_timer);
        // After two seconds of virtual time the timer is expected to read 00:03, one more than the
        // seconds elapsed, so any change to how the first second is counted shows up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:03", timer.getText().toString());
        // Hanging up resets the timer at once; the screen finishes only after a further second,
        // during which the timer must not tick again.
        talk.findViewById(R.id.call_rec_stop).performClick();
        assertEquals("00:00", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(talk.isFinishing());
        assertEquals("00:00", timer.getText().toString());
    }

    @Test
    public void phoneCallRingsIsAnsweredAndTimed() {
        ringAnswerAndHangUp(PhoneCallActivity.class, PhoneReceivedActivity.class);
    }

    @Test
    public void weChatCallRingsIsAnsweredAndTimed() {
        ringAnswerAndHangUp(WxVoiceCallActivity.class, WxReceivedActivity.class);
    }

    @Test
    public void hangingUpJustBeforeTheRingKeepsItSilent() {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        for (Class<? extends Activity> incoming : Arrays.asList(PhoneCallActivity.class, WxVoiceCallActivity.class)) {
            Activity call = Robolectric.buildActivity(incoming).setup().get();
            MediaPlayer ring = ReflectionHelpers.getField(call, "mMediaPlayer");
            // 700 ms is before the one-second ring; after hanging up, the further 800 ms passes
            // the moment the ring would have started, so the delayed start must have been
            // cancelled for the player and vibrator to stay off.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            call.findViewById(R.id.calling_stop_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            assertTrue(call.isFinishing());
            assertFalse(shadowOf(vibrator).isVibrating());
            assertFalse(ring.isPlaying());
        }
    }

    /** A call screen closed other than by its buttons, say turned, ends its timer and recording. */
    @Test
    public void aCallScreenClosedOtherwiseEndsItsTimerAndRecording() {
        for (Class<? extends Activity> received : Arrays.asList(PhoneReceivedActivity.class, WxReceivedActivity.class)) {
            ActivityController<? extends Activity> talk = Robolectric.buildActivity(received).setup();
            // Two seconds of virtual time lets the received screen's playback and timer start
            // before the teardown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Handler ticks = ReflectionHelpers.getField(talk.get(), "mHandler");
            MediaPlayer recording = ReflectionHelpers.getField(talk.get(), "mMediaPlayer");
            assertTrue(recording.isPlaying());
            // Closes the screen through pause, stop and destroy without any button; afterwards no
            // what=0 message may remain on the timer handler, and the player must be in the
            // released END state.
            talk.pause().stop().destroy();
            assertFalse(ticks.hasMessages(0));
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(recording).getState());
        }
    }
}
