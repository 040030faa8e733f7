/*
 * Shows a full-screen dialog with three choices, camera, album and cancel, reports the chosen one
 * to a PortraitSelectListener and then dismisses. The layout is inflated and wired in onCreate
 * through setupViews, so the buttons exist only after the dialog is first created. The window is
 * stretched to the display's full pixel size.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalnomex.payment.R;

public class PortraitSelectDialog extends android.app.Dialog {
    private Context context;
    private PortraitSelectListener listener;

    /**
     * This constructor leaves listener null and uses the default theme, so any button click would
     * throw NullPointerException.
     */
    public PortraitSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PortraitSelectDialog(Context context, PortraitSelectListener listener) {
        super(context, R.style.Dialog_Buttom_Fullscreen_Black_Translucent);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    public void setupViews() {
		// Inflated without a parent, so the root's own width and height attributes are not applied
		// as layout params; the window sizing below sets the size.
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_portrait_select, null);
		this.setContentView(contentView);
        TextView btnPhotograph = (TextView) contentView.findViewById(R.id.btn_photograph);
        TextView btnAlbum = (TextView) contentView.findViewById(R.id.btn_album);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btn_cancel);

        // Each button gets its own listener instance, and all of them share the same switch on
        // view id.
        btnPhotograph.setOnClickListener(new PortraitClickListener());
        btnAlbum.setOnClickListener(new PortraitClickListener());
        btnCancel.setOnClickListener(new PortraitClickListener());

        Window window = this.getWindow();
        WindowManager.LayoutParams lpWindow = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: on a 1080 by 1920 pixel display the window becomes 1080 by 1920.
        lpWindow.width = dm.widthPixels;
        lpWindow.height = dm.heightPixels;
        window.setAttributes(lpWindow);
    }

    public class PortraitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Each case calls the listener before dismiss, so the listener runs while the dialog
            // is still showing; ids other than these three do nothing.
            switch (view.getId()) {
                case R.id.btn_photograph:
                    listener.onPhotograph();
                    dismiss();
                    break;
                case R.id.btn_album:
                    listener.onAlbum();
                    dismiss();
                    break;
                case R.id.btn_cancel:
                    listener.onCancel();
                    dismiss();
                    break;
            }
        }

    }

    public interface PortraitSelectListener {
        void onPhotograph();

        void onAlbum();

        void onCancel();
    }
}
