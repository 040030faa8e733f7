/*
 * Result page that shows a serialized InspectionResult as the toolbar title, an icon, a title, a
 * subtitle and the confirm button's text; on confirm it runs a caller-supplied listener and
 * closes. start puts the result into an intent extra and keeps the listener in a static field,
 * because an OnClickListener can't be put into an Intent. The activity reads the result in
 * onCreate, after ButterKnife has bound the views, and onDestroy clears the static only when the
 * activity is really finishing.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.InspectionResult;

public class InspectionResultActivity extends BaseActivity {

    private static final String EXTRA_INSPECTION_RESULT = "inspection_result";
    // Held statically until the confirm button is used or the activity finishes.
    private static View.OnClickListener confirmListener;

    public static void start(@NonNull Context context, InspectionResult result, View.OnClickListener confirmListener) {
        Intent intent = new Intent(context, InspectionResultActivity.class);
        intent.putExtra(EXTRA_INSPECTION_RESULT, result);
        // There is a single static slot, so a second start call replaces the listener for any
        // result page already open.
        context.startActivity(intent);
        InspectionResultActivity.confirmListener = confirmListener;
    }

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.confirm)
    TextView confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_result);
        // bind must follow setContentView so the four @BindView fields can be found; initView then
        // relies on them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Any exception while filling the page, such as a missing extra leaving inspectionResult
        // null, is caught and printed, leaving the page partly filled.
        try {
            Intent intent = getIntent();
            InspectionResult inspectionResult = (InspectionResult) intent.getSerializableExtra(EXTRA_INSPECTION_RESULT);
            ToolbarHelper.bind(this).setTitle(inspectionResult.getTitle())
                    .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            icon.setImageResource(inspectionResult.getIconRes());
            title.setText(inspectionResult.getMessageTitle());
            subtitle.setText(inspectionResult.getMessageSubtitle());
            confirm.setText(inspectionResult.getConfirmHint());
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may already be null if another instance finished first,
                    // since onDestroy then clears the shared static.
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }
                    // The page closes on confirm whether or not a listener was set.
                    finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static drops the reference to the caller's listener, and whatever it holds,
        // once this page is gone; a page recreated (e.g. on rotation) keeps it.
        if (isFinishing()) {
            confirmListener = null;
        }
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The page has no presenter logic of its own, so it returns the shared DefaultPresenter
        // instance.
        return DefaultPresenter.instance;
    }
}
