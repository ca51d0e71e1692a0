/*
 * Tests the shared page framework: MGroupActivity hosting an MBaseFragment under a toolbar title,
 * WebViewActivity, the loading-status overlay, restoring from saved state, and a lazy fragment
 * returning from the back stack. PageFragment is a minimal fragment that counts initUIData calls
 * and retries and records the real-visible callback. LazyPageFragment is the same with lazy
 * loading on. host and groupPage produce the intent PageUtils builds for a fragment, and each test
 * feeds it to a fresh MGroupActivity. find and showsText walk the view tree depth first to locate
 * views and visible text.
 */
package com.selnovel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;


import com.jess.arms.di.component.AppComponent;
import com.selnovel.common.adapter.GlobalAdapter;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.base.TitleInfo;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.common.view.GlobalLoadingStatusView;
import com.selnovel.common.web.WebViewActivity;
import com.selnovel.library.view.CToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BaseUiTest {

    public static class PageFragment extends MBaseFragment {
        /**
         * Set when the framework reports the fragment as really visible to the user; it is never
         * reset.
         */
        boolean realVisible;
        int retries;
        /**
         * Counts initUIData calls; the lazy test expects one per created view.
         */
        int loads;

        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A single TextView reading "page" is the whole layout; showsText looks for it to
            // prove the fragment's view is on screen.
            TextView view = new TextView(inflater.getContext());
            view.setText("page");
            return view;
        }

        @Override
        public void setupFragmentComponent(AppComponent appComponent) {
        }

        @Override
        protected void initWidgets(View view) {
        }

        @Override
        protected void initListener(View view) {
        }

        @Override
        protected void initUIData(Bundle savedInstanceState) {
            loads++;
        }

        @Override
        protected void onRealVisibleToUser(boolean firstVisible) {
            realVisible = true;
        }

        @Override
        protected void onLoadRetry() {
            retries++;
        }
    }

    /**
     * Differs only in turning lazy loading on, which leaves to the framework when initUIData runs.
     */
    public static class LazyPageFragment extends PageFragment {
        @Override
        protected boolean useLazyLoad() {
            return true;
        }
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The intent with which a screen opens a page fragment in MGroupActivity. */
    private static Intent groupPage(Class<? extends PageFragment> fragment) {
        Activity host = host();
        PageUtils.openGroupActivity(host, fragment);
        // The intent is read from Robolectric's record of activities started for a result.
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    /**
     * Searches depth first and returns the first view of the type, the root included, or null if
     * there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A TextView with exactly this text counts only if it is itself VISIBLE; a hidden match counts
     * as not found. The visibility of parent groups is not checked, so children of a GONE group
     * are still searched.
     */
    private static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.getVisibility() == View.VISIBLE;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void groupActivityShowsFragmentWithTitleAndBackCloses() {
        Activity host = host();
        TitleInfo title = new TitleInfo.Builder().setCenterTitle("关于我们").create();
        PageUtils.openGroupActivityWithTitle(host, PageFragment.class, title);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        MGroupActivity page = Robolectric.buildActivity(MGroupActivity.class, intent).setup().get();
        PageFragment fragment = (PageFragment) page.getPrimaryFragment();
        assertTrue(showsText(page.findViewById(R.id.fragment), "page"));
        assertTrue(fragment.realVisible);

        CToolBar bar = page.findViewById(R.id.cToolBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(showsText(bar, "关于我们"));
        // The first ImageView in the toolbar is taken as its back button, and clicking it must
        // finish the page.
        find(bar, ImageView.class).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void webViewActivityShowsTitleAndLoadsUrl() {
        Activity host = host();
        // The loopback URL is not fetched; the WebView shadow only records the last URL it was
        // asked to load.
        WebViewActivity.start(host, "用户协议", "http://127.0.0.1:8080/agreement.html");

        Intent intent = shadowOf(host).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(showsText(page.findViewById(R.id.cToolBar), "用户协议"));
        WebView webView = find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1:8080/agreement.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void loadingStatusShowsEachStateAndRetryHandsBack() {
        // The app's start (AbsAdRootApp) has registered GlobalAdapter and handed utilcode the application.
        Intent intent = groupPage(PageFragment.class);
        MGroupActivity page = Robolectric.buildActivity(MGroupActivity.class, intent).setup().get();
        PageFragment fragment = (PageFragment) page.getPrimaryFragment();
        View container = page.findViewById(R.id.fragment);

        fragment.showLoading();
        // Texts are compared with the string resources, so the test follows their wording.
        assertTrue(showsText(container, page.getString(R.string.loading)));
        fragment.showEmpty();
        assertTrue(showsText(container, page.getString(R.string.empty)));
        ShadowConnectivityManager network = shadowOf(page.getSystemService(ConnectivityManager.class));
        // With no active network, the failed state shows the no-network text. After a connected
        // Wi-Fi network is set, the same call shows the plain failure text.
        network.setActiveNetworkInfo(null);
        fragment.showLoadFailed();
        assertTrue(showsText(container, page.getString(R.string.load_failed_no_network)));
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        fragment.showLoadFailed();
        assertTrue(showsText(container, page.getString(R.string.load_failed)));
        GlobalLoadingStatusView status = find(container, GlobalLoadingStatusView.class);
        // Clicking the overlay in the failed state must call onLoadRetry exactly once.
        status.performClick();
        assertEquals(1, fragment.retries);
        fragment.showLoadSuccess();
        // Success keeps the same overlay view but sets it to GONE.
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void restoredGroupActivityKeepsOneFragmentOnScreen() {
        Intent intent = groupPage(PageFragment.class);
        // as after the process was ended in the background: a new activity from the saved state
        Bundle saved = new Bundle();
        // The first activity saves its state into the bundle and is stopped. A second
        // MGroupActivity is then built from the same intent and that state.
        Robolectric.buildActivity(MGroupActivity.class, intent).setup().saveInstanceState(saved).pause().stop();

        MGroupActivity page = Robolectric.buildActivity(MGroupActivity.class, intent).setup(saved).get();
        // Exactly one fragment may exist after the restore. The fragment from the saved state and
        // the one named in the intent must not both be added.
        assertEquals(1, page.getFragments().size());
        assertTrue(((PageFragment) page.getPrimaryFragment()).realVisible);
    }

    @Test
    public void lazyFragmentBackFromTheBackStackLoadsAndShowsStatesInItsNewView() {
        Intent intent = groupPage(LazyPageFragment.class);
        MGroupActivity page = Robolectric.buildActivity(MGroupActivity.class, intent).setup().get();
        LazyPageFragment fragment = (LazyPageFragment) page.getPrimaryFragment();
        View container = page.findViewById(R.id.fragment);
        fragment.showLoading();
        // The lazy fragment loads once when it is first shown.
        assertEquals(1, fragment.loads);

        FragmentManager manager = page.getSupportFragmentManager();
        // Replacing the fragment and popping back recreates its view while the instance stays, so
        // the counters on the same object are compared.
        manager.beginTransaction().replace(R.id.fragment, new PageFragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();
        manager.popBackStackImmediate();

        // The new view brings a second initUIData, and the loading overlay must not carry over; it
        // shows again only when asked.
        assertEquals(2, fragment.loads);
        assertFalse(showsText(container, page.getString(R.string.loading)));
        fragment.showLoading();
        assertTrue(showsText(container, page.getString(R.string.loading)));
    }
}
