/*
 * Checks that the ring service starts a looping player as soon as it gets a start command and
 * releases that player when the service is destroyed. The shadow player can prepare any source
 * because ToolsTestEnv gives every source a 600000 ms duration.
 */
package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.lanrevo.antipeep.service.RingServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RingServicesTest extends ToolsTestEnv {

    @Test
    public void ringLoopsFromStartUntilTheServiceStops() {
        // Flags 0 and start id 1 make one ordinary start, after create has already run.
        ServiceController<RingServices> controller = Robolectric.buildService(RingServices.class).create().startCommand(0, 1);
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mediaPlayer");
        assertNotNull(player);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        controller.destroy();
        // END is the shadow player's state after release, so destroying the service must release
        // the player and not only stop it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
