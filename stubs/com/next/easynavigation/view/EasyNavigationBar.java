// Stands in for EasyNavigationBar (com.next.easynavigation, not served by the registries): a bottom tab
// bar (icon + text per tab) under a pager that shows the fragment of the selected tab, built from the
// lists that BaseMainActivity passes. Only the normal mode (0) is drawn; the centre "add" button
// options are kept but unused.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Return true to keep the current tab. */
        boolean onTabClickEvent(View view, int position);
    }

    private List<String> titleItems = new ArrayList<>();
    private List<Object> normalIconItems = new ArrayList<>();
    private List<Object> selectIconItems = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int navigationHeight = 60;
    private int iconSize = 22;
    private int addIconSize = 36;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int normalTextColor = 0xFF666666;
    private int selectTextColor = 0xFF333333;
    private int navigationBackground = 0xFFFFFFFF;
    private int lineColor = 0xFFF7F7F7;
    private int addLayoutRule;
    private int addLayoutBottom;
    private boolean addAlignBottom;
    private int mode;

    private ViewPager viewPager;
    private final List<LinearLayout> tabs = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(List<String> items) { titleItems = items; return this; }

    public EasyNavigationBar normalIconItems(List<Object> items) { normalIconItems = items; return this; }

    public EasyNavigationBar selectIconItems(List<Object> items) { selectIconItems = items; return this; }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) { fragmentList = fragments; return this; }

    public EasyNavigationBar fragmentManager(FragmentManager fm) { fragmentManager = fm; return this; }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) { onTabClickListener = listener; return this; }

    public EasyNavigationBar navigationHeight(int dp) { navigationHeight = dp; return this; }

    public EasyNavigationBar iconSize(int dp) { iconSize = dp; return this; }

    public EasyNavigationBar addIconSize(int dp) { addIconSize = dp; return this; }

    public EasyNavigationBar tabTextSize(int sp) { tabTextSize = sp; return this; }

    public EasyNavigationBar tabTextTop(int dp) { tabTextTop = dp; return this; }

    public EasyNavigationBar normalTextColor(int color) { normalTextColor = color; return this; }

    public EasyNavigationBar selectTextColor(int color) { selectTextColor = color; return this; }

    public EasyNavigationBar navigationBackground(int color) { navigationBackground = color; return this; }

    public EasyNavigationBar lineColor(int color) { lineColor = color; return this; }

    public EasyNavigationBar addLayoutRule(int rule) { addLayoutRule = rule; return this; }

    public EasyNavigationBar addLayoutBottom(int dp) { addLayoutBottom = dp; return this; }

    public EasyNavigationBar addAlignBottom(boolean alignBottom) { addAlignBottom = alignBottom; return this; }

    public EasyNavigationBar mode(int mode) { this.mode = mode; return this; }

    /** Lays out the pager and the tabs; the first tab is selected. */
    public void build() {
        removeAllViews();
        tabs.clear();
        viewPager = new ViewPager(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        viewPager.setId(View.generateViewId());
        viewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        View line = new View(getContext());
        line.setBackgroundColor(lineColor);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(navigationBackground);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));
        for (int i = 0; i < titleItems.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(getContext());
            text.setText(titleItems.get(i));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textLp.topMargin = dp(tabTextTop);
            tab.addView(text, textLp);
            tab.setOnClickListener(v -> {
                if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                    return;
                }
                selectTab(position);
            });
            bar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }

        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        selectTab(0);
    }

    public void selectTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == position;
            LinearLayout tab = tabs.get(i);
            tab.setSelected(selected);
            Object icon = (selected ? selectIconItems : normalIconItems).get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(icon instanceof Integer ? (Integer) icon : 0);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
