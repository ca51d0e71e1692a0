// Stand-in for AnyLayer 3.x (per.goweii.anylayer.AnyLayer, goweii/AnyLayer, not served): the
// factory the app calls to build a dialog layer over an activity.
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {

    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
