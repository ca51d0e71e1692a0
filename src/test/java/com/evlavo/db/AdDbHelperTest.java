/*
 * Fetches the encrypted ad list and tab list through AdvertApiServiceHelper, decrypts them with
 * AdRequestUtils and saves the results with LitePal. It then checks what the AdDbHelper queries
 * return. The reply arrives asynchronously, so each observer's onNext adds to a list, and
 * ApiTestEnv.await blocks until that list is non-empty before anything is stored.
 */
package com.evlavo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlavo.bean.AdvMsgBean;
import com.evlavo.bean.StBannerBean;
import com.evlavo.bean.TabH5Bean;
import com.evlavo.commonapi.ApiTestEnv;
import com.evlavo.http.model.AdvDataBean;
import com.evlavo.http.model.BaseModel;
import com.evlavo.http.model.H5TabParams;
import com.evlavo.http.retrofit.AdvertApiServiceHelper;
import com.evlavo.http.retrofit.BaseObserver;
import com.evlavo.utils.AdRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDbHelperTest {

    @Before
    public void setUp() {
        ApiTestEnv.setUp();
    }

    /** The splash step: the encrypted ad list is stored as placements and own banners, then looked up. */
    @Test
    public void adListIsStoredAndFoundBySiteAndType() {
        // A list rather than a plain local, because the anonymous observer can only capture
        // effectively final variables; its first element is the decrypted response.
        List<List<AdvDataBean>> got = new ArrayList<>();
        AdvertApiServiceHelper.getAdList(AdRequestUtils.get().initAdvParams(), new BaseObserver<BaseModel<String>>(null) {
            @Override
            public void onNext(BaseModel<String> model) {
                assertTrue(model.isSuccess());
                got.add(AdRequestUtils.decrypt(model.getData()));
            }
        });
        ApiTestEnv.await(() -> !got.isEmpty());
        // stored as BaseSplashActivity stores it
        LitePal.deleteAll(AdvMsgBean.class);
        LitePal.deleteAll(StBannerBean.class);
        // Both tables were emptied just above, so the lookups below see only rows from this
        // response and not rows left by earlier saves.
        List<StBannerBean> banners = new ArrayList<>();
        List<AdvMsgBean> advs = new ArrayList<>();
        for (AdvDataBean bean : got.get(0)) {
            // Records with ad type id 12 are not saved as AdvMsgBean rows; only their self-banner
            // lists are kept, in the StBannerBean table that searchSelfBanner reads.
            if (bean.getAdTypeId() != 12) advs.add(AdRequestUtils.get().transToDedaultAdvBean(bean));
            else banners.addAll(bean.getSelfBanner());
        }
        LitePal.saveAll(banners);
        LitePal.saveAll(advs);

        AdvMsgBean splash = AdDbHelper.searchFirstAdvertByType(3);
        assertEquals(1, (int) splash.getAdFirmId());
        assertEquals("887000001", splash.getAdCodeId());
        assertEquals(11, splash.getAdIndexId());
        // The type-2 lookup is combined with the BANNER_AD_ADSITE constant, and the row it returns
        // must carry a 600 by 100 size.
        AdvMsgBean banner = AdDbHelper.searchSingleAdvertByType(2, AdDbHelper.BANNER_AD_ADSITE);
        assertEquals(600, banner.getWidth());
        assertEquals(100, banner.getHeight());
        assertEquals(4, AdDbHelper.searchMainPageAdvertBySite().getAdTypeId());
        // A type missing from the stored list yields null rather than an exception, so callers of
        // searchFirstAdvertByType need a null check.
        assertNull(AdDbHelper.searchFirstAdvertByType(7));
        List<StBannerBean> selfBanners = AdDbHelper.searchSelfBanner();
        assertEquals(2, selfBanners.size());
        assertEquals(10, selfBanners.get(0).getLinkType());
        assertEquals(16, selfBanners.get(0).getAdId());
    }

    @Test
    public void tabListReplacesStoredTabs() {
        H5TabParams params = new H5TabParams();
        params.setPackageName(ApiTestEnv.PKG);
        List<List<TabH5Bean>> got = new ArrayList<>();
        AdvertApiServiceHelper.getTabList(params, new BaseObserver<BaseModel<String>>(null) {
            @Override
            public void onNext(BaseModel<String> model) {
                got.add(AdRequestUtils.decryptTabH5Model(model.getData()));
            }
        });
        ApiTestEnv.await(() -> !got.isEmpty());
        // Clearing before saveAll makes the stored tabs exactly those of this reply, so the count
        // of two checks the response and not rows gathered over several runs.
        LitePal.deleteAll(TabH5Bean.class);
        LitePal.saveAll(got.get(0));

        // Looks up by sort value 1 and compares the name with the text the server sent for that
        // tab.
        assertEquals("首页", AdDbHelper.searchTabH5ModelBySort(1).getName());
        assertEquals(2, AdDbHelper.searchTabH5ModelByAll().size());
    }
}
