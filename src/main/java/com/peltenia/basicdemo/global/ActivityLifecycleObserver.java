/*
 * Forwards activity resume and pause to the Umeng analytics agent. For MGroupActivity screens it
 * also opens and closes an analytics page named after the current primary fragment's class. All
 * other lifecycle callbacks are empty. AppGlobalConfiguration adds an instance to the framework's
 * activity callback list.
 */
package com.peltenia.basicdemo.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selnovel.common.base.MGroupActivity;
import com.umeng.analytics.MobclickAgent;

public class ActivityLifecycleObserver  implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityResumed(Activity activity) {
    MobclickAgent.onResume(activity);
    // The fragment's fully qualified class name is the page key, so the matching onPageEnd in
    // onActivityPaused has to build the key the same way for start and end to pair up.
    if(activity instanceof MGroupActivity){
      Fragment primaryFragment = ((MGroupActivity) activity).getPrimaryFragment();
      if(primaryFragment != null) {
        MobclickAgent.onPageStart(primaryFragment.getClass().getName());
      }
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    MobclickAgent.onPause(activity);
    if(activity instanceof MGroupActivity){
      Fragment primaryFragment = ((MGroupActivity) activity).getPrimaryFragment();
      if(primaryFragment != null) {
        MobclickAgent.onPageEnd(primaryFragment.getClass().getName());
      }
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }
}
