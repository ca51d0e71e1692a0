// Part of the ad SDK stand-ins (CSJ, GDT, HW, KS: ad services that are not rebuilt), not an SDK
// class. The placeholder ad every load of these stand-ins answers with: a solid shape with the word
// "AD", a skip or close button, and a short play whose events are posted on the main Looper.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdPlaceholder {
    static final long PLAY_MS = 3000;
    static final long TICK_MS = 1000;
    static final String SKIP = "跳过";
    static final String CLOSE = "关闭";

    /** What happens to one placeholder ad; each ad kind overrides the events it reports. */
    public abstract static class Events {
        public void shown() {
        }

        public void clicked() {
        }

        public void tick(long leftMs) {
        }

        /** The short play ran to its end. */
        public void played() {
        }

        /** The user skipped or closed the ad before its play ended. */
        public void skipped() {
        }

        /** The user closed the ad after its play. */
        public void closed() {
        }
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    private final Events events;
    private long left = PLAY_MS;
    private boolean over;

    public AdPlaceholder(Events events) {
        this.events = events;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left -= TICK_MS;
            if (left > 0) {
                events.tick(left);
                handler.postDelayed(this, TICK_MS);
            } else {
                over = true;
                events.played();
            }
        }
    };

    void startPlay() {
        events.shown();
        events.tick(left);
        handler.postDelayed(tick, TICK_MS);
    }

    /** Skip or close pressed: ends the play early (skipped) or closes a played ad (closed). */
    void userEnds() {
        handler.removeCallbacks(tick);
        if (over) {
            events.closed();
        } else {
            over = true;
            events.skipped();
        }
    }

    static TextView adView(Context context) {
        TextView v = new TextView(context);
        v.setText("AD");
        v.setTextSize(32);
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(0xFFFF8C00);
        return v;
    }

    /** The ad with a button in its corner; the ad reports clicks, the button ends the ad. */
    public View adWithButton(Context context, String label) {
        FrameLayout frame = new FrameLayout(context);
        TextView ad = adView(context);
        ad.setOnClickListener(v -> events.clicked());
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView button = new TextView(context);
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xFF333333);
        button.setPadding(24, 12, 24, 12);
        button.setOnClickListener(v -> userEnds());
        frame.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    /** A splash view: its play starts when it is shown in a window, a skip button ends it. */
    public View splashView(Context context) {
        View view = adWithButton(context, SKIP);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startPlay();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(tick);
            }
        });
        return view;
    }

    /** A full-screen page over the activity (interstitial, reward or full-screen video). */
    public void showPage(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View content = adWithButton(activity, CLOSE);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        ((ViewGroup) content).getChildAt(1).setOnClickListener(v -> {
            dialog.dismiss();
            userEnds();
        });
        dialog.show();
        startPlay();
    }
}
