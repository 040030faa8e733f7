/*
 * Shows the redemption code of an oil card passed in the launching intent. The code appears as
 * text grouped in fours and, when the code object asks for it, as a QR bitmap built with a logo
 * image. If no code was passed, the screen shows a server error and finishes. The refresh button
 * sends the code's id to the presenter, which reports progress through setLoading and completion
 * through onCodeSubmitted. Window brightness is set to full.
 */
package com.zalnomex.yjx.oil_card.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.oil_card.OilCardCode;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.FormatUtil;
import com.zalnomex.yjx.util.QrBitmapUtil;

public class OilCodeActivity extends BaseActivity
        implements UsedCardContract.UsedCardContractView {

    /**
     * Keys shared by newIntent and initData; the code travels as a Serializable extra.
     */
    private static final String EXTRA_OIL_CARD_CODE = "oil_card_code";
    private static final String EXTRA_TITLE = "title";

    private String title;
    private OilCardCode oilCardCode;
    private Button refreshButton;
    private ProgressBar refreshProgressBar;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static Intent newIntent(Context context, String title, OilCardCode oilCardCode) {
        return new Intent(context, OilCodeActivity.class)
                .putExtra(EXTRA_OIL_CARD_CODE, oilCardCode)
                .putExtra(EXTRA_TITLE, title);
    }

    public UsedCardContract.UsedCardContractPresenter newPresenter() {
        return new UsedCardPresenter(ServiceFactory.createOilCardQueryUseCase());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews looks up its views.
        setContentView(R.layout.dialog_oil_code);
        initTitleBar();
        initData();
        // initData has already finished the activity when no code was passed
        if (oilCardCode == null) {
            return;
        }
        initViews();
        // Brightness is a setting of this window only, so it stops applying once the activity is
        // gone.
        maxScreenBrightness();

    }

    private void initTitleBar() {
        ToolbarHelper.bind(this)
                .setTitleAndColor(getString(R.string.oil_card_title), Color.WHITE)
                .setBackgroundColor(Color.parseColor("#008ae7"))
                .setNavigationIcon(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        oilCardCode = (OilCardCode) getIntent().getSerializableExtra(EXTRA_OIL_CARD_CODE);
        // finish only schedules the close, so onCreate checks the field again and returns before
        // initViews would use it.
        if (oilCardCode == null) {
            showMessage(R.string.error_server);
            finish();
        }
    }

    private void initViews() {
        TextView tvTitle = (TextView) findViewById(R.id.title);
        TextView code = (TextView) findViewById(R.id.oil_code);
        ImageView qrImage = (ImageView) findViewById(R.id.oil_code_qr);
        refreshButton = (Button) findViewById(R.id.refresh_btn);
        refreshProgressBar = (ProgressBar) findViewById(R.id.refresh_progress_bar);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCode();
            }
        });

        findViewById(R.id.note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showNoteDialog(v.getContext());
            }
        });


        if (!oilCardCode.isShowQRCode()) {
            qrImage.setVisibility(View.GONE);
        } else {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_qrcode);
            // The raw code is encoded; 200 is the size argument passed to QrBitmapUtil, and the
            // logo bitmap is handed over with it.
            qrImage.setImageBitmap(QrBitmapUtil.createLogoQrBitmap(oilCardCode.getCode(), 200, overlay));
        }
        tvTitle.setText(title);
        // Only the displayed text is grouped; the QR image and the refresh request use the raw
        // code and the id.
        code.setText(FormatUtil.spaceEveryFour(oilCardCode.getCode()));
    }

    /**
     * Sends the card's id, not the displayed code.
     */
    private void refreshCode() {
        ((UsedCardContract.UsedCardContractPresenter) getPresenter()).submitCode(oilCardCode.getId());
    }

    @Override
    public void onCodeSubmitted() {
        showMessage(R.string.refresh_code_complete);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The buttons are assigned only in initViews, which is skipped when no code was passed, so
        // a loading callback must not touch them then.
        if(refreshButton != null) {
            if (isLoading) {
                refreshButton.setVisibility(View.GONE);
                refreshProgressBar.setVisibility(View.VISIBLE);
            } else {
                refreshProgressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void maxScreenBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 1f is full window brightness; a negative value would defer to the system setting.
        layoutParams.screenBrightness = 1f;
        window.setAttributes(layoutParams);
    }
}
