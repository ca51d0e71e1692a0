// Stand-in for AnyLayer 3.x (per.goweii.anylayer.Layer, goweii/AnyLayer): that library is not served by
// the registries, so this holds the members the app calls: a layer that is added over the activity's
// window, looks up its views, wires click listeners to ids and tells its dismiss listeners.
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {

    protected View mContentView;
    protected ViewGroup mContainer;
    protected ViewGroup mParent;
    protected final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    /** Adds the layer over its parent (inflating it first); does nothing while shown. */
    public void show() {
        if (isShow()) {
            return;
        }
        mContainer = onCreateLayer();
        mParent.addView(mContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onAttached();
    }

    /** Removes the layer; the dismiss listeners hear onDismissing, then onDismissed. */
    public void dismiss() {
        if (!isShow()) {
            return;
        }
        for (OnDismissListener l : new ArrayList<>(mDismissListeners)) {
            l.onDismissing(this);
        }
        mParent.removeView(mContainer);
        for (OnDismissListener l : new ArrayList<>(mDismissListeners)) {
            l.onDismissed(this);
        }
    }

    public boolean isShow() {
        return mContainer != null && mContainer.getParent() != null;
    }

    public View getContentView() {
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return mContentView == null ? null : (V) mContentView.findViewById(id);
    }

    protected abstract ViewGroup onCreateLayer();

    protected abstract void onAttached();

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface OnInitialize {
        void onInit(Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }
}
