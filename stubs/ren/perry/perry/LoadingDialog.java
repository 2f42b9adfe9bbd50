// Stand-in for ren.perry LoadingDialog (not served by Maven Central): only the members this app calls.
package ren.perry.perry;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dialog: a spinner above a "Loading..." line. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("Loading...");
        layout.addView(text);
        setContentView(layout);
    }
}
