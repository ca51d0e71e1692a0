// Stand-in for the Kuaishou (KS) ad SDK, com.kwad.sdk.api: an ad service that is not rebuilt. Only
// the members the app calls; loads answer with a placeholder "AD" view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    void setAdInteractionListener(AdInteractionListener listener);

    View getFeedView(Context context);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
