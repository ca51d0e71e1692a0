/*
 * Builds a themed dialog from network_dialog_lyt with a title and one action button. The Builder
 * creates the dialog and inflates the layout in its constructor, and the setters write straight
 * into the inflated views. create() then wires the button and returns that same dialog. The calls
 * must come in order: constructor, setters, then create().
 */
package apache.rio.kluas_update.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import apache.rio.kluas_update.R;

public class NetworkDialog extends Dialog
{
    public NetworkDialog(Context context)
    {
        super(context);
    }

    public NetworkDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    public static class Builder
    {
        private View mLayout;
        private TextView mTitle;
        private Button mButton;
        private NetworkDialog mDialog;
        private View.OnClickListener mButtonClickListener;
        private CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

        public Builder(Context context)
        {
            mDialog = new NetworkDialog(context, R.style.Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root takes the layout params passed to
            // addContentView just below.
            mLayout = inflater.inflate(R.layout.network_dialog_lyt, null, false);
            mDialog.addContentView(mLayout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mTitle = (TextView) mLayout.findViewById(R.id.dialog_title);
            mButton = (Button) mLayout.findViewById(R.id.dialog_button);
        }

        public Builder setTitle(String title)
        {
            mTitle.setText(title);
            // The title view is made visible each time a title is set.
            mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setButton(String title, View.OnClickListener listener)
        {
            mButton.setText(title);
            mButtonClickListener = listener;
            return this;
        }

        public NetworkDialog create()
        {
            // The dialog is dismissed first, then the listener stored by setButton runs. That
            // listener is called without a check, so setButton must be called before the button
            // can be clicked.
            mButton.setOnClickListener(view ->
            {
                mDialog.dismiss();
                mButtonClickListener.onClick(view);
            });

            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            // The back key can cancel the dialog, but a touch outside the window cannot.
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }
    }
}
