/*
 * Base for presenter-backed fragments. It wraps the content view in a Gloading status layout and
 * drives data loading from visibility. onActivityCreated restores saved state from the arguments,
 * calls initWidgets and initListener, then either loads data at once or, in lazy mode, waits until
 * isViewCreated and isUIVisible are both true. setUserVisibleHint and onHiddenChanged feed
 * isUIVisible. State from onSaveState is kept as a Bundle inside the fragment's own arguments and
 * handed to initUIData on each load.
 */
package com.selnovel.common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.billy.android.loading.Gloading;
import com.selnovel.common.utils.ClickUtil;
import com.selnovel.common.utils.HttpDialogUtils;
import com.selnovel.common.utils.MLogUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * ================================================ 基于Dagger2 {@link BaseFragment}
 * <p>
 * <p>
 * <p> ================================================
 * android 开发中，属于fragment生命周期中的方法
 * <p>
 * onAttach()                        当我们的fragment到activity中时
 * onCreate()                       初始化不属于view部分(创建fragment的时候用的方法)
 * onCreateView()                 当Fragment首次进行初始化显示Fragment中的ui的时候回调的：用来加载fragment 中的用户界面(加载xml资源)
 * onViewCreated()               当需要对 onCreate和oncreateView产生的view和数据(initData)进行处理的时候：当View层被创建后，会被调用的，用来对用户
 * 界面进行操作
 * onActivityCreated()          当创建此fragment的activity的onCreate执行完成之后调用的
 * <p>
 * 以上最关键的方法，也是必须去覆写的方法 但是有一些必要的初始化(懒加载，权限，存储信息，)
 * 在自己的BaseFragment中初始化：提高对用户的友好度。
 * -------------------------------------------------------------------------------------------------------------------------
 * onSaveInstanceState()        当为当前的这个fragment进行状态保存时进行存储数据的地方
 * onviewStateRestored()        当恢复fragment上的view的状态之后调用：可以进行用户交互的操作(必须在view显示才能操作)
 * ------------------------------------------------------------------------------------------------------------------------
 * isAdded()                        用于判断fragment是否连接到了activity上
 * getActivity()                    获取到宿主activity
 * <p>
 * -------------------------------------------------------------------------------------------------------------------------
 * onHiddenChanged() 用户自己实现隐藏显示的方法时，调用的：用来控制Fragment的隐藏和显示的时候调用这个方法 onLowMemory()
 * 在你进入到一个新fragment(处于栈顶)，那么此时activity可能处于低内存状态，就会调用这个方法
 * <p>
 * ---------------------------------------------------------------------------------------------------------------------------
 * 销毁时的生命周期方法 onDestroyView()           当清除和UI关联的资源时，销毁view层： onDestroy()                   当fragment销毁时去销毁一部分资源,
 * 资源在onCreate中申请的 onDetach()                       当前的fragment被剥离的时候调用
 * <p>
 * 这里有一个需要进行在重写方法的时候的注意点，并不是所有的方法都需要进行super.(同名方法)
 * <p>
 * 懒加载的理解 当一个Activity中有多个Fragment的时候，就有可能遇到一个问题：当前屏幕中显示1个Fragment，但是其他Fragment也都跟着进行了初始化，
 * 进而就容易使一些初始化工作消耗了不必要的流量和时间，这时候懒加载就有了用武之地： 懒加载，就是当用户真正看到了你的Fragment中的UI时，再去进行网络加载初始化ui上的数据

 */
@SuppressWarnings("all")
public abstract class MBaseFragment<P extends IPresenter> extends BaseFragment<P> {

  /**
   * Made on the first runOnUiThread call; dropped in onDestroy after its pending callbacks are
   * removed.
   */
  protected Handler mHandler;

  /**
   * Includes hashCode so log lines from several instances of one fragment class can be told apart.
   */
  protected final String TAG_LIFE = TAG + "-Life-" + hashCode();
  //  是否隐藏软键盘
  private boolean hideSoftInputDefault = true;
//是否第一次可见
  private boolean firstVisible = true;
//是否开启懒加载模式
  private boolean openLazyLoad = false;

  /**
   * Set in onAttach by casting the context, so the host has to be a FragmentActivity.
   */
  protected FragmentActivity activity;

  /**
   * 保存的状态数据
   */
  Bundle savedState;
  // 存放saveState的key
  private String SAVE_STATE_KEY = "save_state_key";
  /**
   * Protected key for subclasses; this class stores its own view state under SAVE_STATE_KEY
   * instead.
   */
  protected final String SAVE_DATA_KEY = "save_data_key";
  /**
   * Set in onActivityCreated and cleared in onDestroyView. Together with isUIVisible it decides
   * isRealVisibleToUser.
   */
  private boolean isViewCreated;
  /**
   * Holds the last value passed to setUserVisibleHint. onHiddenChanged also drives it with the
   * inverse of hidden.
   */
  private boolean isUIVisible;
  private HttpDialogUtils dialogUtils;
  /**
   * Lives as long as the fragment; onDestroy clears it but never replaces it.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * 加载完成
   */
  private boolean loadComplete;
  /**
   * Wraps the whole content view in onCreateView; its retry reloads data through loadData.
   */
  protected Gloading.Holder mRootHolder;
  /**
   * A second wrapper made on demand by the show methods, with retry going to onLoadRetry;
   * onDestroyView removes it and resets it to null.
   */
  protected Gloading.Holder mHolder;

  /**
   * A subclass returning false leaves the window's soft input mode untouched in onActivityCreated.
   */
  protected boolean isHideSoftInputDefault() {
    return hideSoftInputDefault;
  }

  /**
   * Subclasses override this to return true. It is read once in onAttach, so later changes to its
   * return value are not seen.
   */
  protected boolean useLazyLoad() {
    return openLazyLoad;
  }

  public MBaseFragment() {

  }


  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.activity = (FragmentActivity) context;
    //确认最新是否使用懒加载模式
    this.openLazyLoad = useLazyLoad();
    MLogUtil.i(TAG_LIFE,"onAttach: context~~~~");
  }

  /**
   * onAttach()之后(或onCreateView()之前)，系统会调用这个方法。 我们应该初始化Fragment的必需组件，以便在Fragment暂停或停止时能够恢复。
   * 不能在这个方法中初始化UI。 总结：onCreate()中初始化全局变量和恢复状态，因为performCreate()已经将Bundle保存。
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    MLogUtil.i(TAG_LIFE,"onCreate: ~~~~~");
    // 恢复Fragment的状态和数据
    super.onCreate(savedInstanceState);
  }

  /**
   * 对presenter获取到的异步数据相关处理，进行添加订阅
   */
  public void addSubscription(Disposable s) {
    // Collected so onDestroy can dispose all of them at once through clear.
    disposables.add(s);
  }

  /**
   * 初始化View，并用加载状态布局包裹，重试时重新加载数据
   */
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    MLogUtil.i(TAG_LIFE,"onCreateView: ~~~~~");

    // The base class inflates the layout. The wrapper returned below, not that layout, becomes the
    // fragment's view, so getView() later returns the wrapper.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Each retry tap calls loadData, which rereads the saved state and calls initUIData again,
    // whether or not a load already completed.
    mRootHolder = Gloading.getDefault().wrap(view).withRetry(() -> {
      loadData();
    });
    return mRootHolder.getWrapper();
  }

  /**
   * Empty by default; runs when the retry of the on-demand mHolder wrapper fires.
   */
  protected void onLoadRetry(){

  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    MLogUtil.i(TAG_LIFE,"onViewCreated: ~~~~~~");

    super.onViewCreated(view, savedInstanceState);

  }

  /**
   * 当初始化填充View的activity执行; onCreate方法创建完毕后调用.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    MLogUtil.i(TAG_LIFE,"onActivityCreated: ~~~savedInstanceState: " + savedInstanceState);


    if (isHideSoftInputDefault()) {
      hideSoftInputDefault();
    }


    // restoreStateFromArguments calls onRestoreState when a saved bundle exists. Only when there
    // is none does onFirstTimeLaunched run, so exactly one of the two fires per call.
    if (!restoreStateFromArguments()) {
      onFirstTimeLaunched();
    }

    // Set before the visibility check below so isRealVisibleToUser can already return true here.
    isViewCreated = true;

    //初始化控件
    initWidgets(getView());
    //初始化监听
    initListener(getView());

    // Covers a hint that arrived before the view existed: setUserVisibleHint then saw
    // isViewCreated false and skipped the callback.
    if(isRealVisibleToUser()){
      //确认是否是 第一次可见
      onRealVisibleToUser(firstVisible);
      firstVisible = false;
    }
    // In lazy mode, onLazyLoad loads only if the fragment is now really visible; otherwise the
    // next setUserVisibleHint(true) triggers the load. For example, a hidden tab has isUIVisible
    // false and loads nothing until it is selected. Without lazy mode, data loads each time the
    // view is created.
    if(openLazyLoad){
      MLogUtil.d(TAG_LIFE,"已开启懒加载。。。");
      //开启懒加载
      onLazyLoad();
    }else{
      MLogUtil.d(TAG_LIFE,"未开启懒加载。。。");

      loadData();
      // Stops onLazyLoad from loading again while this view lives; onDestroyView clears it.
      loadComplete = true;
    }
  }

  protected abstract void initWidgets(View view);

  protected abstract void initListener(View view);



  /**
   * Only logs. This class loads data through loadData and initUIData, not through this method.
   */
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    MLogUtil.i(TAG_LIFE,"initData: ~~~");

  }

  //  ----------------------------------------------------------------------------------------------
//  |                                  Fragment状态的相关方法                                        |
//  ----------------------------------------------------------------------------------------------
  /**
   * 没有可恢复的状态时执行 回调方法在restoreStateFromArguments后调用
   */
  protected void onFirstTimeLaunched() {
    MLogUtil.i(TAG_LIFE,"onFirstTimeLaunched: ~~~");

  }


  /**
   * 这个方法不能保证一定走，isAdded()这个方法可以做判断
   * <P>
   * 保存Fragment状态的回调方法 *在Fragment由于其他页面的加入要被回收的时候将会调用，这里固定将数据保存。 *待到Fragment需要再次恢复的时候
   * *(如当通过Back键返回Fragment的时候) *将会调用{@link #restoreStateFromArguments()}进行数据恢复。
   * </P>
   */
  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    MLogUtil.i(TAG_LIFE,"onSaveInstanceState: ~~~outState:" + outState);
    // Writes the state into the arguments. If the view is already gone, the bundle kept from
    // onDestroyView is written again.
    saveStateToArguments();
  }

  /**
   * 用于保存状态的方法
   */
  private void saveStateToArguments() {

    //视图存在时，保存视图的状态
    if (getView() != null) {
      // Only what the subclass puts in through onSaveState is stored; the view hierarchy itself is
      // not saved here.
      savedState = saveState();
    }

    //用于存储数据
    if (savedState != null) {
      Bundle b = getArguments();
      //如果获取的bundle为空，那么新建一个bundle并设置为arguments
      if (b == null) {
        b = new Bundle();
        setArguments(b);
      }
      //将数据进行存储到我们的bundle中
      b.putBundle(SAVE_STATE_KEY, savedState);
    }
  }

  /**
   * 恢复状态的方法
   *
   * @return 是否有可恢复的状态
   */
  private boolean restoreStateFromArguments() {
    Bundle b = getArguments();
    if (b == null) {
      b = new Bundle();
      // AndroidX refuses setArguments once the fragment's state is saved, so in that case the new
      // empty bundle is only read locally.
      if (!isStateSaved()) {
        setArguments(b);
      }
    }
    //将我们存储的状态数据 恢复
    savedState = b.getBundle(SAVE_STATE_KEY);
    //有保存的状态时，回调恢复方法
    if (savedState != null) {
      // Example: a view rebuilt from the back stack finds the bundle stored at onDestroyView. This
      // path then calls onRestoreState with it and returns true, so onFirstTimeLaunched is
      // skipped.
      restoreState();
      return true;
    }
    return false;
  }

  /**
   * 当activity的数据恢复完成之后，对ui数据的回调的方法。
   */
  private void restoreState() {
    if (savedState != null) {
      onRestoreState(savedState);
    }
  }

  /**
   * 当onDestroyView的时候调用的 保存Fragment状态
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    MLogUtil.i(TAG_LIFE,"onDestroyView: ~~~");
    // Stores the subclass state in the arguments so that a rebuilt view's onActivityCreated and
    // loadData can find it.
    saveStateToArguments();
    // A view created again, e.g. back from the back stack, loads its data again.
    isViewCreated = false;
    loadComplete = false;
    // The status wrapper sits in the container in place of the destroyed view: it goes with that
    // view, and the next show call wraps the new one.
    if (mHolder != null) {
      ViewGroup wrapper = mHolder.getWrapper();
      // The wrapper is removed only while it still has a parent, which avoids calling removeView
      // on null.
      if (wrapper.getParent() != null) {
        ((ViewGroup) wrapper.getParent()).removeView(wrapper);
      }
      mHolder = null;
    }
  }

  /**
   * 保存Fragment状态的方法,提供重写的方法
   */
  private Bundle saveState() {
    // A fresh bundle each time, so keys the subclass stops writing do not linger from earlier
    // saves.
    Bundle state = new Bundle();
    onSaveState(state);
    return state;
  }

  /**
   * Fragment状态恢复将会回调的方法
   */
  protected void onRestoreState(Bundle savedInstanceState) {
    MLogUtil.i(TAG_LIFE,"onRestoreState: ~~~~");
  }

  /**
   * Fragment状态保存时将会回调的方法
   */
  protected void onSaveState(Bundle outState) {
    MLogUtil.i(TAG_LIFE,"onSaveState: ~~~保存数据");
  }

//----------------------------------------------------------------------------------------------

  protected void showLoadingDialog() {
    // Created once with the host activity and reused by later calls.
    if (dialogUtils == null) {
      dialogUtils = new HttpDialogUtils(getActivity());
    }
    dialogUtils.showDialog();
  }

  protected void hideLoadingDialog() {
    // Does nothing if showLoadingDialog was never called.
    if (dialogUtils != null) {
      dialogUtils.dimiss();
    }
  }

  /**
   * 判断是否将Fragment显示在屏幕
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    MLogUtil.w(TAG_LIFE, String.format("onHiddenChanged:~~~ %s", hidden ? "不可见" : "可见"));
    // Routes hide and show through setUserVisibleHint, so fragments switched this way get the same
    // visibility and lazy-load handling as fragments driven by hints.
    setUserVisibleHint(!hidden);
  }

  /**
   * 判断是否将Fragment显示在屏幕
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.isUIVisible = isVisibleToUser;
    MLogUtil.w(TAG_LIFE,
        "setUserVisibleHint~~~~~isVisibleToUser: " + isVisibleToUser
            + " isViewCreated:" + isViewCreated
            + " isRealVisibleToUser:" + isRealVisibleToUser());


    // Example: a lazy fragment whose view exists is selected. The true hint makes
    // isRealVisibleToUser true, onRealVisibleToUser(true) runs and onLazyLoad loads once. A later
    // true hint only calls onRealVisibleToUser(false), because loadComplete is set.
    if (isRealVisibleToUser()) {
      onRealVisibleToUser(firstVisible);
      firstVisible = false;
      if(openLazyLoad){
         onLazyLoad();
      }
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    MLogUtil.w(TAG_LIFE, "onResume: ~~~~");
  }

  @Override
  public void onStart() {
    super.onStart();
    MLogUtil.w(TAG_LIFE, "onStart: ~~~~~");
  }

  @Override
  public void onStop() {
    super.onStop();
    MLogUtil.w(TAG_LIFE, "onStop: ~~~~~~~");
  }

  @Override
  public void onPause() {
    super.onPause();
    MLogUtil.w(TAG_LIFE, "onPause: ~~~~~~");
  }

  protected void onBackPressed() {
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  protected void finishGroupActivity() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  /**
   * RESULT_OK is set first so the result is in place before the back press may finish the
   * activity.
   */
  protected void setResultOKAnFinish() {
    setResultOk();
    onBackPressed();
  }

  protected void setResultOk() {
    if (getActivity() != null) {
      getActivity().setResult(Activity.RESULT_OK);
    }
  }

  /**
   * fragment对用户是否可见
   */
  protected boolean isUIVisible() {
    return isUIVisible;
  }



  /**
   * 当调用的activity剥离的时候执行
   */
  @Override
  public void onDetach() {
    super.onDetach();
    MLogUtil.w(TAG_LIFE, "onDetach: ~~~");
  }



  /**
   * 这里是进行 懒加载的方法
   */
  private void onLazyLoad() {
    // Both checks are needed: visibility defers the load until the user sees the fragment, and
    // loadComplete keeps repeated visible hints from loading again.
    if(isRealVisibleToUser()
        && !loadComplete){
      MLogUtil.w(TAG_LIFE, "onLazyLoad: 开始懒加载。。。");
      //加载数据
      loadData();
      //加载完成
      loadComplete = true;
    }
  }


  protected boolean isRealVisibleToUser() {
    MLogUtil.v(TAG_LIFE,
        "isRealVisibleToUser~~~~~" + "isViewCreated:" + isViewCreated + " isUIVisible:"
            + isUIVisible + " isRealVisibleToUser:" + (isViewCreated && isUIVisible));
    // isViewCreated spans from onActivityCreated to onDestroyView; isUIVisible follows the latest
    // hint.
    return isViewCreated && isUIVisible;
  }

  private void loadData() {
    // 确认saveState是否存储有数据
    Bundle b = getArguments();
    if (b != null) {
      savedState = b.getBundle(SAVE_STATE_KEY);
    }
    //有保存的数据就传入，否则传入空的Bundle
    initUIData(savedState != null ? savedState : new Bundle());
  }

  /**
   * Called once per view in eager mode and at most once per view in lazy mode, plus once on each
   * retry of the root wrapper.
   */
  protected abstract void initUIData(@Nullable Bundle savedInstanceState);

  @Override
  public void setData(Object o) {

  }

  /**
   * 防止多次点击
   *
   * @return false：允许点击 true:禁止点击
   */
  protected boolean isFastClick() {
    // Delegates to ClickUtil; per the contract above, true means the click should be ignored.
    return ClickUtil.isFastClick();
  }


  /**
   * 获取到开始activity的fragment
   */
  @SuppressWarnings("ALL")
  public MBaseFragment findStartFragment() {
    // Uses the activity that started this one, found by the hash code in its intent, and returns
    // that activity's primary navigation fragment. Returns null when the host is not an
    // MGroupActivity or no starting activity matches.
    MGroupActivity mGroupActivity = findStartMGroupActivity();
    if (mGroupActivity instanceof MGroupActivity) {
      return (MBaseFragment) mGroupActivity.getPrimaryFragment();
    }
    return null;
  }

  private MGroupActivity findStartMGroupActivity() {
    if (activity instanceof MGroupActivity) {
      return ((MGroupActivity) activity).getStartMGroupActivity();
    }
    return null;
  }

  /**
   * 当fragment 真正可见时执行的方法
   *
   * @param firstVisible 是否第一次可见
   */
  protected void onRealVisibleToUser(boolean firstVisible) {
    MLogUtil.w(TAG_LIFE, "onRealVisibleToUser:～～～～～firstVisible:" + firstVisible);
  }


  protected String[] initPermissions() {
    return new String[0];
  }


  protected void onGranted(List<String> permissions) {
  }


  protected void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
  }

  /**
   * 给当前的EditText 的访问第一次进入输入法时，将默认隐藏掉
   */
  protected void hideSoftInputDefault() {

    try {
      // Any exception, for example from activity being null, is printed and ignored.
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }


  /**
   * 延迟在主线程执行
   *
   * @param runnable
   * @param time 延迟的毫秒数
   */
  @SuppressLint("HandlerLeak")
  protected void runOnUiThread(final Runnable runnable, long time) {
    if (mHandler == null) {
      // Bound to the main looper, so the runnable runs on the UI thread whichever thread posts it.
      mHandler = new Handler(Looper.getMainLooper());
    }
    mHandler.postDelayed(runnable, time);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    MLogUtil.w(TAG_LIFE,"onDestroy: ~~~");
    if (mHandler != null) {
      mHandler.removeCallbacks(null);
      // Passing null removes every pending runnable posted through runOnUiThread, so none runs
      // after the fragment is destroyed.
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }

    // clear disposes every added subscription but leaves the container usable, so addSubscription
    // still accepts new ones.
    this.disposables.clear();
  }

  protected void initLoadingStatusViewIfNeed() {

    if (mHolder == null) {
      // Wraps the current view on its first show call, so getView must already exist. Retry
      // here goes to onLoadRetry, unlike the root wrapper's retry, which reloads data.
      mHolder = Gloading.getDefault().wrap(getView()).withRetry(() -> {
       onLoadRetry();
      });

    }

  }

  /**
   * Each of the four show methods first makes sure mHolder exists, then switches its status. The
   * first call on a view therefore needs getView() to be non-null.
   */
  public void showLoading(){
    initLoadingStatusViewIfNeed();
    mHolder.showLoading();
  }

  public void showLoadSuccess(){
    initLoadingStatusViewIfNeed();
    mHolder.showLoadSuccess();
  }

  public void showLoadFailed(){
    initLoadingStatusViewIfNeed();
    mHolder.showLoadFailed();
  }

  public void showEmpty(){
    initLoadingStatusViewIfNeed();
    mHolder.showEmpty();
  }


  /**
   * 当前fragment 是否销毁
   */
  public boolean isDestroy() {
    // True when the host is missing, finishing or destroyed, or when the fragment is being
    // removed, detached or not added. Callers can check it before touching views from async
    // results.
    return activity == null
        || activity.isFinishing()
        || activity.isDestroyed()
        || isRemoving()
        || isDetached()
        || !isAdded();
  }
}
