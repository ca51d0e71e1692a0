/*
 * Seeds LitePal's MonitorLogBean table and opens MonitorLogActivity to compare its count label and
 * rows with what was saved. The table is emptied first so the counts are exact. A new activity is
 * built after the two saves because each one reads the table during setup.
 */
package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrevo.antipeep.bean.MonitorLogBean;
import com.lanrevo.antipeep.ui.activity.MonitorLogActivity;
import com.peltenia.basicdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The monitor log lists the saved entries with their count, and shows its empty view without any.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorLogTest extends ToolsTestEnv {

    /**
     * Forces a measure and a layout into 480×2000 so the RecyclerView creates its visible
     * children, which getChildCount and getChildAt then return.
     */
    private static RecyclerView laidOutList(MonitorLogActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void listsTheSavedEntriesOrShowsTheEmptyView() {
        // Starts from an empty table, since the label must read "0次".
        LitePal.deleteAll(MonitorLogBean.class);
        MonitorLogActivity empty = Robolectric.buildActivity(MonitorLogActivity.class).setup().get();
        assertEquals("0次", ((TextView) empty.findViewById(R.id.tv_monitor_num)).getText().toString());
        RecyclerView emptyList = laidOutList(empty);
        // The empty state is a single child with no time field, meaning the empty view rather than
        // a log row.
        assertEquals(1, emptyList.getChildCount());
        assertNull(emptyList.getChildAt(0).findViewById(R.id.tv_monitor_time));

        for (String time : new String[]{"2026-12-17 10:00", "2026-12-17 11:30"}) {
            MonitorLogBean bean = new MonitorLogBean();
            bean.setMonitorTime(time);
            bean.save();
        }
        MonitorLogActivity log = Robolectric.buildActivity(MonitorLogActivity.class).setup().get();
        assertEquals("2次", ((TextView) log.findViewById(R.id.tv_monitor_num)).getText().toString());
        RecyclerView list = laidOutList(log);
        assertEquals(2, list.getChildCount());
        // The second row shows the later entry, so rows appear in the order they were saved, which
        // here is also time order.
        assertEquals("2026-12-17 11:30", ((TextView) list.getChildAt(1).findViewById(R.id.tv_monitor_time)).getText().toString());
    }
}
