package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrevo.antipeep.ui.fragment.ShootTipsCameraFragment;
import com.lanrevo.antipeep.ui.fragment.ShootTipsFragment;
import com.peltenia.basicdemo.R;
import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.utils.PageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shooting tips page, as the tools hub opens it, and its image grid behind tip 5. */
@RunWith(RobolectricTestRunner.class)
public class ShootTipsTest extends ToolsTestEnv {

    @Test
    public void tipFiveOpensTheGridOfTipImages() {
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        PageUtils.openGroupActivity(hub, ShootTipsFragment.class);
        Activity tips = Robolectric.buildActivity(MGroupActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        tips.findViewById(R.id.rl_tip5).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(tips).getNextStartedActivity();
        assertEquals(ShootTipsCameraFragment.class, next.getSerializableExtra(MGroupActivity.FRAGMENT_CLASS));
        Activity grid = Robolectric.buildActivity(MGroupActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        assertEquals(18, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        ImageView first = list.getChildAt(0).findViewById(R.id.img_shoot_tip_camera);
        assertEquals(R.mipmap.img_shiyi, shadowOf(first.getDrawable()).getCreatedFromResId());
    }
}
