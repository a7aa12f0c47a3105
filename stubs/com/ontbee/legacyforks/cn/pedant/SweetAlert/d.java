/* Stand-in for SweetAlertDialog, written from Home's and AppUpdater's calls. */
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class d extends Dialog {

    public interface a_2 {
        void a(d dialog);
    }

    private final TextView mark = new TextView(getContext());
    private final TextView title = new TextView(getContext());
    private final TextView content = new TextView(getContext());
    private final Button cancel = button("Cancel", 1);
    private final Button confirm = button("OK", 0);
    private final a_2[] listeners = new a_2[2];

    public d(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mark.setText("\u25CF");
        mark.setTextSize(48);
        title.setTextSize(20);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel);
        // Both buttons always show here, while the library hides the cancel button until cancel
        // text is set or showing it is asked for.
        buttons.addView(confirm);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(48, 24, 48, 24);
        for (View view : new View[] {mark, title, content, buttons}) {
            root.addView(view);
        }
        setContentView(root);
        a(alertType);
    }

    private Button button(String text, final int index) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listeners[index] != null) {
                listeners[index].a(this);
            } else {
                dismiss();
            }
        });
        return button;
    }

    public d a(String s) { title.setText(s); return this; }
    public d b(String s) { content.setText(s); return this; }
    public d c(String s) { cancel.setText(s); return this; }
    public d d(String s) { confirm.setText(s); return this; }
    public d a(a_2 l) { listeners[1] = l; return this; }
    public d b(a_2 l) { listeners[0] = l; return this; }
    // 1 error red, 2 success green, 3 warning orange, others grey
    public d a(int type) { mark.setTextColor(new int[] {0xFF9E9E9E, 0xFFF27474, 0xFF8CC152, 0xFFF8A54B}[type > 0 && type < 4 ? type : 0]); return this; }
    public void a() { dismiss(); }

    public String getTitleText() { return title.getText().toString(); }
    public String getContentText() { return content.getText().toString(); }
    public Button getConfirmButton() { return confirm; }
    public Button getCancelButton() { return cancel; }
}
