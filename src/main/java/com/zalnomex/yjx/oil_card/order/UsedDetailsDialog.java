/*
 * Shows a card's pan code, used location and used time in a translucent dialog sized to a fraction
 * of the screen. The details are passed to the constructor, and the content is inflated and filled
 * when the dialog is created, so the details must be non-null by the time the dialog is shown. The
 * close text dismisses the dialog.
 */
package com.zalnomex.yjx.oil_card.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnomex.payment.R;

public class UsedDetailsDialog extends Dialog {

    private TextView panCodeView;
    private TextView usedLocationView;
    private TextView usedTimeView;
    private LinearLayout infoLayout;
    private TextView closeView;

    private LayoutInflater inflater;
    private View contentView;

    private Context context;
    private OilCardUsedDetails details;

    public UsedDetailsDialog(@NonNull Context context, OilCardUsedDetails details) {
        super(context, R.style.AlertDialog_AppCompat_TranslucentWindow);
        this.context = context;
        this.details = details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout params are not applied; the window size
        // set below governs the dialog's size instead.
        contentView = inflater.inflate(R.layout.dialog_oilcard_usedinfo, null);
        panCodeView = (TextView) contentView.findViewById(R.id.panCode);
        usedLocationView = (TextView) contentView.findViewById(R.id.usedLocation);
        usedTimeView = (TextView) contentView.findViewById(R.id.usedTime);
        infoLayout = (LinearLayout) contentView.findViewById(R.id.linerlayout_info);
        closeView = (TextView) contentView.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The info block is forced visible, whatever its state in the layout.
        infoLayout.setVisibility(View.VISIBLE);
        panCodeView.setText(details.getPanCode());
        usedLocationView.setText(details.getUsedLocation());
        usedTimeView.setText(details.getUsedTime());
        setContentView(contentView);

        // Window attributes are changed after setContentView, once the window has its content.
        Window window = getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The dialog takes 90% of the screen width and 50% of its height; on a 1080 x 1920 display
        // that is 972 x 960 pixels.
        wl.width = (int) (width * 0.9);
        wl.height = (int) (height * 0.5);
        window.setAttributes(wl);
    }

}
