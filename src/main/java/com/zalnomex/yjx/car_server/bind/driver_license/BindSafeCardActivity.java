/*
 * Collects a safe-card number, an 11-digit phone number and an SMS code, asks the presenter to
 * bind the card, and shows an ad banner under the form. Three text watchers keep two buttons
 * enabled only while the inputs are well-formed. The code button needs the phone and card number;
 * the bind button also needs a received SafeCardSMS, a code of four or more characters and the
 * checked box. The presenter answers through showSmsCodeSent, which stores the SMS record and
 * starts a 60-second lockout of the code button, and through onBindSucceeded, which returns
 * RESULT_OK to the caller.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.ad.banner.BaseBannerLayout;
import com.zalnomex.yjx.ad.banner.BannerContract;
import com.zalnomex.yjx.ad.banner.BannerPresenter;
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.data.card.SafeCardSMS;

public class BindSafeCardActivity extends BaseActivity implements
        SafeCardBindContract.BindViewContract {

    /**
     * Only compared in onActivityResult, where a child result with this code and RESULT_OK is
     * handled like a successful bind.
     */
    private static final int REQUEST_CODE_SAFE_CARD = 0x1010;
    @BindView(R.id.et_safecard_number)
    EditText etSafeCardNumber;
    @BindView(R.id.tv_phone_number)
    EditText etPhoneNo;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.btn_ver_code)
    Button btnVerCode;
    @BindView(R.id.bind_bt)
    AppCompatButton compatButton;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner_layout)
    FrameLayout bannerLayout;
    @BindView(R.id.tv_whatis_safecard)
    TextView tvWhatisSafecard;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.cb_isRead)
    CheckBox cbRead;
    /**
     * Null until the presenter calls showSmsCodeSent. updateBindButton keeps binding disabled
     * while it is null, which is what lets submitBind call getXh on it without a check.
     */
    private SafeCardSMS safeCardSms;
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Seconds left in the resend lockout. It equals COUNTDOWN_SECONDS whenever no countdown is
     * running, and the text watchers rely on that to avoid re-enabling the code button
     * mid-countdown.
     */
    private int countdownSeconds = COUNTDOWN_SECONDS;
    private final Handler countdownHandler = new Handler();

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_safe_card);
        // ButterKnife attaches click listeners, and attaching a listener makes a view clickable.
        // initViews runs afterwards so that its setClickable(false) calls leave both buttons
        // disabled until the input is valid.
        ButterKnife.bind(this);
        initViews();
        initBanner();
    }

    private void initViews() {
        tvTitle.setText(getString(R.string.driver_license_auth));
        tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
        tvWhatisSafecard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvExplain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnVerCode.setBackgroundResource(R.drawable.btn_login_unuseable_stroke);
        btnVerCode.setClickable(false);
        compatButton.setBackgroundResource(R.drawable.btn_login_unuseable_stroke);
        compatButton.setClickable(false);
        // The box starts checked, so at first only the three text fields gate the bind button.
        cbRead.setChecked(true);
        cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateBindButton();
            }
        });
        setupTextWatchers();
    }

    private void setupTextWatchers() {
        etSafeCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the code button only when no countdown is running; otherwise typing
                // would re-enable it before the lockout ends.
                if (countdownSeconds < 0 || countdownSeconds == COUNTDOWN_SECONDS) {
                    updateVerCodeButton();
                }
                updateBindButton();
            }
        });

        etPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (countdownSeconds < 0 || countdownSeconds == COUNTDOWN_SECONDS) {
                    updateVerCodeButton();
                }
                updateBindButton();
            }
        });

        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This quick toggle on emptiness is replaced straight away by updateBindButton
                // below, whose stricter checks decide the final state.
                if (!TextUtils.isEmpty(s.toString())) {
                    compatButton.setClickable(true);
                    compatButton.setBackgroundResource(R.drawable.btn_login_selector);
                } else {
                    compatButton.setClickable(false);
                    compatButton.setBackgroundResource(R.drawable.btn_login_unuseable_stroke);
                }
                updateBindButton();
            }
        });
    }

    private void updateBindButton() {
        // All conditions must hold: the phone has exactly 11 characters, an SMS record was
        // received, the card number has 16 or 19 characters, the code has at least 4 characters
        // and the box is checked. For example, a 16-character card, an 11-character phone and a
        // 3-character code still leave the button disabled.
        if (etPhoneNo.getText().toString().length() == 11 && safeCardSms != null
                && (etSafeCardNumber.getText().toString().length() == 16 ||
                etSafeCardNumber.getText().toString().length() == 19) && etVerCode.getText().toString().length() >= 4
                && cbRead.isChecked()) {
            compatButton.setClickable(true);
            compatButton.setBackgroundResource(R.drawable.btn_login_selector);
        } else {
            compatButton.setClickable(false);
            compatButton.setBackgroundResource(R.drawable.btn_login_unuseable_stroke);
        }
    }

    private void updateVerCodeButton() {
        // Uses the same phone and card-length rules as updateBindButton, without the code, SMS
        // record or checkbox.
        if (etPhoneNo.getText().toString().length() == 11
                && (etSafeCardNumber.getText().toString().length() == 16 ||
                etSafeCardNumber.getText().toString().length() == 19)) {
            btnVerCode.setClickable(true);
            btnVerCode.setBackgroundResource(R.drawable.btn_login_selector);
        } else {
            btnVerCode.setClickable(false);
            btnVerCode.setBackgroundResource(R.drawable.btn_login_unuseable_stroke);
        }
    }

    @NonNull
    public SafeCardBindContract.BindPresenterContract newPresenter() {
        // createPresenter delegates here, and each presenter instance gets its own submitter and
        // editor from ServiceFactory.
        return new SafeCardBindPresenter(
                ServiceFactory.createSafeCardBindUseCase(),
                ServiceFactory.createBindSafeCardUseCase());
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BindSafeCardActivity.class);
        return intent;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onBindSucceeded() {
        // DriverLicenseDetailActivity receives this result and re-runs its query when this screen
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.bind_bt, R.id.btn_ver_code, R.id.tv_whatis_safecard, R.id.tv_explain})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_bt:
                submitBind();
                break;
            case R.id.btn_ver_code:
                requestVerCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_whatis_safecard:
                startActivity(new Intent(this, SafeCardIntroduceActivity.class));
                break;
            case R.id.tv_explain:
                startActivity(new Intent(this, SaveCardExplainActivity.class));
                break;
        }
    }

    /**
     * Reached only when the code button is clickable, which requires an 11-character phone, so
     * substring(7, 11) stays in range; for example "12345678901" yields "8901".
     */
    private void requestVerCode() {
        String phoneNo = etPhoneNo.getText().toString();
        // only the last four digits of the phone number are sent
        phoneNo = phoneNo.substring(7, 11);
        ((SafeCardBindContract.BindPresenterContract) getPresenter()).requestSmsCode(
                etSafeCardNumber.getText().toString(),
                phoneNo);
    }

    private void submitBind() {
        String phoneNo = etPhoneNo.getText().toString();
        // Same last-four-characters cut as requestVerCode. The bind button's enabling rules
        // guarantee 11 characters and a non-null safeCardSms here.
        phoneNo = phoneNo.substring(7, 11);
        ((SafeCardBindContract.BindPresenterContract) getPresenter()).bindSafeCard(
                etSafeCardNumber.getText().toString(),
                phoneNo,
                safeCardSms.getXh(),
                etVerCode.getText().toString());
    }

    private void initBanner() {
        // The banner is a self-contained MVP view whose presenter is built from ServiceFactory
        // with banner type BANNER_TYPE_9. It is added into the bannerLayout container from the
        // layout, which the local variable shadows.
        BaseBannerLayout bannerLayout = new BaseBannerLayout(this) {
            @Override
            public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
                return createBannerPresenter();
            }

            @Override
            public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
                super.setOnCreateContextMenuListener(l);
            }

            public BannerContract.BannerPresenter createBannerPresenter() {
                return
                        new BannerPresenter(ServiceFactory.createBannerLoader(),
                                ServiceFactory.createBannerController(), AdRepositoryImpl.BANNER_TYPE_9);
            }
        };
        this.bannerLayout.addView(bannerLayout);
    }

    private void startCountdown() {
        // The Handler uses the main looper, and the runnable touches views, so this must be
        // called on the UI thread. A chain already running is cancelled and the counter reset.
        final Handler handler = countdownHandler;
        handler.removeCallbacksAndMessages(null);
        countdownSeconds = COUNTDOWN_SECONDS;
        btnVerCode.setClickable(false);
        btnVerCode.setBackgroundResource(R.drawable.btn_login_unuseable_stroke);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each tick shows the current value and then decrements it. The first tick, one
                // second after the SMS is sent, shows 60s and the last shows 1s; the tick after
                // that restores the label, re-enables the button and resets the counter to
                // COUNTDOWN_SECONDS.
                if (countdownSeconds > 0) {
                    btnVerCode.setClickable(false);
                    btnVerCode.setBackgroundResource(R.drawable.btn_login_unuseable_stroke);
                    btnVerCode.setText("重新获取" + countdownSeconds-- + "s");
                    // The runnable reposts itself, and the chain stops when the counter
                    // reaches zero, a new countdown starts or the activity is destroyed.
                    handler.postDelayed(this, 1000);
                } else {
                    btnVerCode.setText(getString(R.string.btn_get_verification_code));
                    btnVerCode.setClickable(true);
                    btnVerCode.setBackgroundResource(R.drawable.btn_login_selector);
                    countdownSeconds = COUNTDOWN_SECONDS;
                }
            }
        }, 1000);
    }

    @Override
    public void showSmsCodeSent(SafeCardSMS result) {
        // Stored before the countdown starts. The bind button is re-evaluated only on the next
        // text change in one of the fields or a change of the checkbox.
        safeCardSms = result;
        Log.i("BindSafeCardActivity", "=== 安全信息卡证件号码: ***");
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SAFE_CARD && resultCode == Activity.RESULT_OK) {
            onBindSucceeded();
        }
    }
}
