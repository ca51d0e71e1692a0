/*
 * Host activity that shows one fragment chosen by the starting intent. The extras name a Fragment
 * class, an optional arguments bundle and an optional TitleInfo for the CToolBar. onCreate sets up
 * the toolbar. initData instantiates the fragment through the FragmentManager's factory, marks it
 * visible and primary, and adds it to the container; after re-creation, the restored fragment is
 * reused instead. The activity that started this one can be found from a hash code in the intent,
 * looked up in AppManager's activity list.
 */
package com.selnovel.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.KeyboardUtils;
import com.selnovel.common.R;
import com.selnovel.common.utils.MLogUtil;
import com.selnovel.library.view.CToolBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.util.List;
import java.util.Objects;

@SuppressWarnings("all")
public class MGroupActivity extends MBaseActivity {

  /**
   * Extra key for the Fragment class to host; without it initData adds nothing.
   */
  public static final String FRAGMENT_CLASS = "fragment_class";
  /**
   * Extra key for a Bundle that becomes the fragment's arguments.
   */
  public static final String FRAGMENT_BUNDLE = "open_bundle";
  //  开启这个activity的activity的hashCode对应的key
  public static String START_ACTIVITY_TAG = "start_activity_tag";

  private static final String TAG = "MGroupActivity";

  /**
   * 工具栏信息({@link TitleInfo})对应的key
   */
  public static final String ACTIVITY_TITLE_INFO = "title_info";

  protected CToolBar cToolBar;

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_group;
  }


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //初始化 工具栏的的方法
    initTitle();
  }

  /**
   * 工具栏初始化
   */
  private void initTitle() {

    cToolBar = findViewById(R.id.cToolBar);
    Bundle bundle = getIntent().getExtras();

    // The toolbar stays visible only when the extras carry a TitleInfo; every other case, missing
    // extras included, falls through to hiding it.
    if (bundle != null) {
      TitleInfo titleInfo = (TitleInfo) bundle.getSerializable(ACTIVITY_TITLE_INFO);

      if (titleInfo != null) {
        cToolBar.setVisibility(View.VISIBLE);
        cToolBar.showBackView(titleInfo.isShoBack());

        // An empty or null title leaves the toolbar's existing text in place.
        if (!TextUtils.isEmpty(titleInfo.getLeftTitle())) {
          cToolBar.getLeft_tv().setText(titleInfo.getLeftTitle());
        }
        if (!TextUtils.isEmpty(titleInfo.getCenterTitle())) {
          cToolBar.setCenterText(titleInfo.getCenterTitle());
        }

        return;
      }
    }

    //默认不显示title
    cToolBar.setVisibility(View.GONE);

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {


    Bundle extras = getIntent().getExtras();

    // A missing class extra leaves the container empty instead of failing.
    if (extras == null || extras.getSerializable(FRAGMENT_CLASS) == null) {
      return;
    }

    Class<Fragment> fragmentClass = (Class<Fragment>) extras.getSerializable(FRAGMENT_CLASS);

    FragmentManager fragmentManager = getSupportFragmentManager();
    // A re-created activity gets its fragment back from the saved state: adding another would
    // show it twice. The restored one is the one on screen again.
    Fragment restored = fragmentManager.findFragmentById(R.id.fragment);
    // Example: after a configuration change, the FragmentManager restores the saved fragment into
    // R.id.fragment. This returns it, and only its hint is set again.
    if (restored != null) {
      restored.setUserVisibleHint(true);
      return;
    }
    // Begun before instantiation, but committed only if a fragment is made.
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    // 通过自带工厂类进行Fragment实例化
    Fragment fragment = null;
    try {
      FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
      // The factory needs a public no-argument constructor; a failure is logged and then caught by
      // the null check below.
      fragment = fragmentFactory.instantiate(getClassLoader(), Objects.requireNonNull(fragmentClass)
          .getName());
    } catch (Exception e) {
      //如果出错，这个就是fragment没有无参构造函数是的，
      MLogUtil.e(getClass().getSimpleName(), "fragment 实例化失败,请确认你的Fragment是否有无参构造函数", e);
    }
    if (fragment == null) {
      MLogUtil.e(getClass().getSimpleName(), "fragment is null");
      return;
    }
    //如果可以成功的实例化，那么就去获取其我们的参数
    Bundle fragmentBundle = extras.getBundle(FRAGMENT_BUNDLE);
    //设置的到fragment中
    if (fragmentBundle != null) {
      // Set before the fragment is added. When no bundle is given, an MBaseFragment creates an
      // empty one itself in restoreStateFromArguments.
      fragment.setArguments(fragmentBundle);
    }
    // The primary navigation marking below is what getPrimaryFragment and
    // MBaseFragment.findStartFragment later return.
    MLogUtil.e(getClass().getSimpleName(), fragment.getClass().getSimpleName());
    // The hosted fragment is the one on screen, so it gets onRealVisibleToUser.
    fragment.setUserVisibleHint(true);

    //初始化 完成fragment
    transaction.add(R.id.fragment, fragment)
        .setPrimaryNavigationFragment(fragment)
        .commitAllowingStateLoss();
    MLogUtil.w(TAG,"setPrimaryFragment is =====>:"+fragment);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Called for its log output of the current primary fragment.
    getPrimaryFragment();
  }


  public Fragment getPrimaryFragment() {
    Fragment primaryNavigationFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
    MLogUtil.w(TAG,"getPrimaryFragment is  =====>:"+primaryNavigationFragment);
    return primaryNavigationFragment;
  }

  /**
   * 获取到当前 存在fragment中的所有fragment
   */
  public List<Fragment> getFragments() {
    return getSupportFragmentManager().getFragments();
  }



  public MGroupActivity getStartMGroupActivity() {
    // Matches by Object.hashCode, so the starting activity must have put its own hashCode under
    // START_ACTIVITY_TAG. Returns null when the list holds no match.
    int hashCode = getIntent().getIntExtra(START_ACTIVITY_TAG, -1);
    List<Activity> activities = AppManager.getAppManager().getActivityList();
    for(Activity activity: activities){
      if(activity.hashCode() == hashCode){
        return (MGroupActivity) activity;
      }
    }
    return null;
  }


  @Override
  public void onBackPressed() {
    MLogUtil.i(TAG, "onBackPressed~~~~~~");

    //最后 还剩一个fragment的情况，直接关闭界面
    if(getSupportFragmentManager().getBackStackEntryCount() == 1){
      finish();
      return;
    }
    super.onBackPressed();

  }

  @Override
  protected void initListener() {

  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Hides the keyboard as the activity goes away; any exception is ignored.
    try {
      KeyboardUtils.hideSoftInput(this);
    } catch (Exception e) {

    }

  }

}
