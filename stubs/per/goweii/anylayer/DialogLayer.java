// Stand-in for AnyLayer 3.x (per.goweii.anylayer.DialogLayer, goweii/AnyLayer, not served): a
// dialog that shows a content layout over the activity's window (in its decor view), with an
// optional dimmed background, gravity, outside-touch and back-key cancel, click listeners bound to
// view ids after the content is inflated, and an initializer called once the views exist.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DialogLayer extends Layer {

    public enum AnimStyle {ALPHA, ZOOM, LEFT, TOP, RIGHT, BOTTOM}

    private final Activity mActivity;
    private int mContentLayout;
    private int mGravity = Gravity.CENTER;
    private int mBackgroundColor = Color.TRANSPARENT;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;
    private final List<OnInitialize> mInitializers = new ArrayList<>();
    private final List<Object[]> mClicks = new ArrayList<>();

    public DialogLayer(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        mActivity = (Activity) c;
        mParent = (ViewGroup) mActivity.getWindow().getDecorView();
    }

    public DialogLayer contentView(int layoutId) {
        mContentLayout = layoutId;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        mBackgroundColor = Color.argb(153, 0, 0, 0);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /** Layers appear without animation here. */
    public DialogLayer animStyle(AnimStyle animStyle) {
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer onInitialize(OnInitialize onInitialize) {
        mInitializers.add(onInitialize);
        return this;
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
        return this;
    }

    /** Clicks on these views call the listener; the layer stays. */
    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        mClicks.add(new Object[]{listener, viewIds, false});
        return this;
    }

    /** Clicks on these views dismiss the layer. */
    public DialogLayer onClickToDismiss(int... viewIds) {
        return onClickToDismiss(null, viewIds);
    }

    /** Clicks on these views call the listener, then dismiss the layer. */
    public DialogLayer onClickToDismiss(OnClickListener listener, int... viewIds) {
        mClicks.add(new Object[]{listener, viewIds, true});
        return this;
    }

    @Override
    protected ViewGroup onCreateLayer() {
        FrameLayout container = new FrameLayout(mActivity);
        container.setBackgroundColor(mBackgroundColor);
        container.setClickable(true);
        container.setOnClickListener(v -> {
            if (mCancelableOnTouchOutside) {
                dismiss();
            }
        });
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && mCancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });
        mContentView = LayoutInflater.from(mActivity).inflate(mContentLayout, container, false);
        // clicks on the content itself must not count as touches outside
        mContentView.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = mGravity;
        container.addView(mContentView, lp);
        for (Object[] click : mClicks) {
            final OnClickListener listener = (OnClickListener) click[0];
            final boolean dismiss = (Boolean) click[2];
            for (int id : (int[]) click[1]) {
                View view = mContentView.findViewById(id);
                if (view == null) {
                    continue;
                }
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(this, v);
                    }
                    if (dismiss) {
                        dismiss();
                    }
                });
            }
        }
        return container;
    }

    @Override
    protected void onAttached() {
        mContainer.requestFocus();
        for (OnInitialize init : mInitializers) {
            init.onInit(this);
        }
    }
}
