/*
 * Base for dialog fragments that fill the window. A subclass supplies a layout id, which is
 * inflated inside a FrameLayout; clicks on that layout dismiss the dialog when outside-cancel is
 * on. ButterKnife binds the views after creation and unbinds them in onDestroyView. Both show
 * overloads set DialogFragment's private shown flags by reflection and commit with state loss
 * allowed, so showing after state is saved does not throw. If reflection fails, the error is
 * printed and the dialog is not added.
 */
package com.selnovel.common.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {

  /**
   * 是否全屏
   */
  private boolean isFullScreen = true;
  /**
   * 点击外部是否消失
   */
  private boolean outCancel = true;
  private Unbinder unbinder;


  /**
   * 设置layout
   */
  protected abstract int getLayoutResID(Bundle savedInstanceState);



  @Override
  public void show(FragmentManager manager, String tag) {
    try {
      Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
      Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
      dismissed.setAccessible(true);
      shown.setAccessible(true);
      // These are the flags the base show method sets; the fragment is marked shown by itself and
      // not dismissed before it is added.
      dismissed.set(this, false);
      shown.set(this, true);
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      ft.commitAllowingStateLoss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int show(@NonNull FragmentTransaction transaction, String tag) {
    // Stays -1 and is returned whenever a reflective lookup, a set or the commit throws.
    int backStackId = -1;
    try {
      Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
      Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
      Field mViewDestroyed = DialogFragment.class.getDeclaredField("mViewDestroyed");
      Field mBackStackId = DialogFragment.class.getDeclaredField("mBackStackId");
      dismissed.setAccessible(true);
      mShownByMe.setAccessible(true);
      mViewDestroyed.setAccessible(true);
      mBackStackId.setAccessible(true);
      dismissed.set(this, false);
      mShownByMe.set(this, true);
      transaction.add(this, tag);

      // Cleared as DialogFragment's own show does; the id from the commit is then written into
      // mBackStackId so the base class sees this showing.
      mViewDestroyed.set(this, false);
      backStackId = transaction.commitAllowingStateLoss();
      mBackStackId.set(this, backStackId);
      return backStackId;
    } catch (Exception e) {
      e.printStackTrace();
      return -1;
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // requestWindowFeature has to run before content is added to the window, which is why it comes
    // before inflation.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    FrameLayout layout = new FrameLayout(getContext());
    // Inflating against the FrameLayout without attaching gives the root view its XML layout
    // params. Clicks that the inflated view does not consume reach the layout's listener below.
    View view = inflater.inflate(getLayoutResID(savedInstanceState), layout, false);
    layout.addView(view);
    layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Read on each click rather than captured, so setCancelableOnTouchOutside takes effect
        // even after the view exists.
        if (outCancel) {
          dismiss();
        }
      }
    });

    return layout;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Kept so onDestroyView can release the binding; onDestroyView relies on this having run.
    unbinder = ButterKnife.bind(this, view);


    // Read only here, so setFullScreen must be called before the view is created to matter.
    if (isFullScreenDialog()) {
      final Window window = getDialog().getWindow();
      // Lets content draw behind the status and navigation bars. The transparent bar colours below
      // need FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
      window.getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
      window.setNavigationBarColor(Color.TRANSPARENT);
      window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }
    Window dialogWindow = getDialog().getWindow();
    final WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
    // Applied whether or not full screen is set, so the window always spans the screen; only the
    // system bar handling depends on the flag.
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
    //解决设置宽高无法生效问题
    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialogWindow.setAttributes(attributes);

  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

  }

  /**
   * 点击外部 是否消失
   */
  public boolean setCancelableOnTouchOutside(boolean cancel) {
    outCancel = cancel;
    // Returns the value just stored, so the result always equals the argument.
    return outCancel;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Assumes onViewCreated ran; otherwise unbinder is still null here.
    unbinder.unbind();
  }

  /**
   * 是否全屏显示
   */
  private boolean isFullScreenDialog() {
    return isFullScreen;
  }

  /**
   * 是否全屏显示
   *
   */
  public void setFullScreen(boolean fullScreen) {
    isFullScreen = fullScreen;
  }
}
