/*
 * Drives the shooting-tips flow through two group-activity intents: the hub's intent is checked
 * and started, and the click on tip 5 yields the grid's intent. The grid's recycler is then
 * measured and laid out by hand so its first cell can be inspected.
 */
package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrevo.antipeep.ui.fragment.ShootTipsFragment;
import com.peltenia.basicdemo.R;
import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.utils.PageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Shooting tips open in the group activity as the tools hub opens them; tip 5 opens the grid of the
 * 18 tip pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ShootTipsTest extends ToolsTestEnv {

    @Test
    public void tipFiveOpensTheTipsImageGrid() {
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        PageUtils.openGroupActivity(hub, ShootTipsFragment.class);
        Intent tipsIntent = shadowOf(hub).getNextStartedActivity();
        assertEquals(MGroupActivity.class.getName(), tipsIntent.getComponent().getClassName());

        MGroupActivity tips = Robolectric.buildActivity(MGroupActivity.class, tipsIntent).setup().get();
        // Runs the tasks posted during setup so the tip rows are in place before the click.
        shadowOf(Looper.getMainLooper()).idle();
        tips.findViewById(R.id.rl_tip5).performClick();
        Intent gridIntent = shadowOf(tips).getNextStartedActivity();

        // visible() attaches the window, which the recycler needs before it can lay out any cells.
        MGroupActivity grid = Robolectric.buildActivity(MGroupActivity.class, gridIntent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        assertEquals(18, list.getAdapter().getItemCount());
        // Without a measure and layout pass the recycler has no child views. A 480 by 4000 pixel
        // box is tall enough for getChildAt(0) to find the first cell.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        ImageView first = list.getChildAt(0).findViewById(R.id.img_shoot_tip_camera);
        // The drawable records the resource it was created from, so the first of the 18 cells must
        // show img_shiyi.
        assertEquals(R.mipmap.img_shiyi, shadowOf(first.getDrawable()).getCreatedFromResId());
    }
}
