/*
 * Shows the user's driver license details and lets them redo the safe-card binding. On create,
 * after the views are bound, it asks the presenter to bind the safe card. Results come back
 * through view callbacks: navigateToLicenseVerify fills the fields and keeps the returned
 * SafeCardBindInfo, and showBindSuccess opens the bind screen. The change button asks for
 * confirmation and then calls submitDriverLicense, which can read the license number back from the
 * displayed field. The bind screen's result either reloads the details (RESULT_OK) or closes this
 * screen.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.card.SafeCardBindInfo;
import com.zalnomex.yjx.util.DialogUtils;

/**
 * 我的驾驶证详情页面
 */
public class MyDriverLicenseDetailActivity extends BaseActivity implements SafeCardBindContract2.View2 {

    /**
     * Request code for the bind screen started from openBindSafeCard; onActivityResult does not check it
     * and acts on any result code.
     */
    private static final int REQUEST_BIND_SAFE_CARD = 1001;

    /**
     * View fields are assigned by MyDriverLicenseDetailActivity_ViewBinding when ButterKnife.bind
     * runs, and are null before that and after unbind.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.driver_license)
    TextView driverLicenseTv;
    @BindView(R.id.archive_number)
    TextView archiveNumber;
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.licence_organ)
    TextView licenceOrgan;
    @BindView(R.id.replaceDate)
    TextView replaceDate;
    @BindView(R.id.total_dock_points)
    TextView totalDockPoints;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.immediately_auth)
    TextView immediatelyAuth;
    @BindView(R.id.query_other)
    Button unAuthBtn;

    /**
     * Holds the last info passed to navigateToLicenseVerify. It is null until then, and
     * getSafeCardId returns null while it is.
     */
    private SafeCardBindInfo bindInfo;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MyDriverLicenseDetailActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_license_detail);
        // Must run before the presenter call below, because the results are written into these
        // bound views.
        ButterKnife.bind(this);
        setupToolbar();
        ((SafeCardBindContract2.Presenter) getPresenter()).bindSafeCard();
    }

    private void setupToolbar() {
        ToolbarHelper.bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle(getString(R.string.my_driver_license_detail));
        // The query_other button is reused here for changing the binding, so its label is replaced
        // with change_auth.
        unAuthBtn.setText(R.string.change_auth);
    }

    @NonNull
    public SafeCardBindContract2.Presenter buildPresenter() {
        // Builds the presenter from the safe-card status use case and the license bind use case.
        // createPresenter returns this, so every cast of getPresenter() to
        // SafeCardBindContract2.Presenter in this class holds.
        return new SafeCardBindPresenter2(ServiceFactory.createSafeCardStatusUseCase(), ServiceFactory.createDriverLicenseBindUseCase());
    }


    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Fills the detail fields from the returned info. Any exception, such as a null certificate,
     * is logged and a short message is shown, though the screen may stay partly filled.
     */
    @Override
    public void navigateToLicenseVerify(SafeCardBindInfo bindInfo) {
        try {
            this.bindInfo = bindInfo;
            name.setText(bindInfo.getCertificateVO().getName());
            driverLicenseTv.setText(bindInfo.getCertificateVO().getNumber());
            archiveNumber.setText(bindInfo.getCertificateVO().getArchiveNumber());
            vehicleType.setText(bindInfo.getCertificateVO().getVehicleType());
            licenceOrgan.setText(bindInfo.getCertificateVO().getLicenceOrgan());
            replaceDate.setText(bindInfo.getCertificateVO().getReplaceDateStr());
            // The points value is formatted through the points_format string resource instead of
            // being set raw.
            totalDockPoints.setText(getString(R.string.points_format, bindInfo.getCertificateVO().getTotalDockPoints()));
            status.setText(bindInfo.getCertificateVO().switchStatus());
            // The hint is hidden only on this success path. If anything above throws, it keeps its
            // layout visibility.
            immediatelyAuth.setVisibility(View.GONE);
        } catch (Exception e) {

            Logger2.logError(e);
            showToast("驾驶证信息加载失败");
        }
    }

    @OnClick(R.id.query_other)
    public void onClick(View view) {
        // The presenter call runs only from the listener passed to the dialog, not directly from
        // the button.
        DialogUtils.showConfirmDialog(view.getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SafeCardBindContract2.Presenter) getPresenter()).submitDriverLicense();
            }
        });
    }

    @Override
    public String getLicenseNumber() {
        // Returns whatever the license field shows: the number set by navigateToLicenseVerify, or
        // the field's initial text if the details have not loaded yet.
        return driverLicenseTv.getText().toString();
    }

    /**
     * Opens the bind screen and waits for its result under REQUEST_BIND_SAFE_CARD.
     */
    @Override
    public void openBindSafeCard() {
        Intent intent = BindSafeCardActivity.newIntent(this);
        startActivityForResult(intent, REQUEST_BIND_SAFE_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK re-requests the binding so the details refresh. Any other result, including
        // RESULT_CANCELED when the user backs out, closes this screen.
        if (resultCode == RESULT_OK) {
            ((SafeCardBindContract2.Presenter) getPresenter()).bindSafeCard();
        } else {
            finish();
        }
    }

    @Override
    public String getSafeCardId() {
        // Guards only against a missing bindInfo. The card number is taken from its
        // car-and-license part.
        return bindInfo==null ? null :bindInfo.getCarAndLicenseVO().getCardNumber();
    }

    @Override
    public void showBindSuccess() {
        // A reported bind success leads to the bind screen, and onActivityResult handles that
        // screen's result.
        openBindSafeCard();
    }
}
