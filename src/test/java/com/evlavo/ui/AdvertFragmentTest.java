/*
 * Fetches the encrypted ad list after starting ServerReplacement and stores it the way the splash
 * screen does. It then opens AdvertFragment inside MGroupActivity and checks that the page shows
 * the stored data: one AD view in the banner container and a two-page self-banner pager.
 * storeServerAdList blocks until the list is saved, so the page is built only after the rows
 * exist.
 */
package com.evlavo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.R;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.bean.StBannerBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.http.model.AdvDataBean;
import com.evlavo.http.model.BaseModel;
import com.evlavo.http.retrofit.AdvertApiServiceHelper;
import com.evlavo.http.retrofit.BaseObserver;
import com.evlavo.server.ServerReplacement;
import com.evlavo.utils.AdRequestUtils;
import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.utils.PageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertFragmentTest {

    /** Stores the server's ad list as the splash screen does: self banners apart, the rest as ads. */
    private static void storeServerAdList(FragmentActivity owner) throws InterruptedException {
        // An array, so the anonymous observer can set a flag that the polling loop below reads.
        boolean[] stored = {false};
        AdvertApiServiceHelper.getAdList(AdRequestUtils.get().initAdvParams(), new BaseObserver<BaseModel<String>>(owner) {
            @Override
            public void onNext(BaseModel<String> model) {
                List<AdvMsgBean> ads = new ArrayList<>();
                List<StBannerBean> banners = new ArrayList<>();
                for (AdvDataBean bean : AdRequestUtils.decrypt(model.getData())) {
                    // Type-12 records contribute only their self banners; every other record
                    // becomes an AdvMsgBean row.
                    if (bean.getAdTypeId() == 12) {
                        banners.addAll(bean.getSelfBanner());
                    } else {
                        ads.add(AdRequestUtils.get().transToDedaultAdvBean(bean));
                    }
                }
                LitePal.saveAll(ads);
                LitePal.saveAll(banners);
                stored[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 30000;
        // Checks every 10 ms, idling the main looper so the observer's callback can run, and fails
        // if no list has been stored after 30 seconds.
        while (!stored[0]) {
            if (System.currentTimeMillis() > end) fail("no ad list from the server replacement");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first search that returns the first view of the given class, the root itself included,
     * or null when the tree holds none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheSelfBannersAndLoadsTheBannerAdIntoItsContainer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The ad database is set up and ServerReplacement started before the fetch, because
        // storeServerAdList both requests the list and saves it.
        AdDbHelper.initAdvDatabase(app);
        ServerReplacement.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        storeServerAdList(host);

        // openGroupActivity only records a started intent; the test builds MGroupActivity from
        // that intent itself, since Robolectric does not launch started activities.
        PageUtils.openGroupActivity(host, AdvertFragment.class);
        MGroupActivity page = Robolectric.buildActivity(MGroupActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout container = page.findViewById(R.id.banner_container);
        ArrayList<View> ad = new ArrayList<>();
        container.findViewsWithText(ad, "AD", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one AD view, so the banner ad was loaded into banner_container once.
        assertEquals(1, ad.size());
        ViewPager banners = find(page.findViewById(R.id.iv_banner), ViewPager.class);
        assertNotNull(banners);
        // The pager inside iv_banner must hold two pages, one for each stored self banner.
        assertEquals(2, banners.getAdapter().getCount());
    }
}
