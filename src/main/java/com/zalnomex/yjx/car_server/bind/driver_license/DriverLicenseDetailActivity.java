/*
 * Shows a driver licence passed in the launching Intent and offers two actions: query another
 * licence, or start BindSafeCardActivity to authenticate. showDriverLicense stores the licence in
 * a field and fills the text views. The presenter later reads the name, certificate number and
 * archive number back through the View getters. When the bind screen returns, the presenter's
 * submitQuery runs again.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.card.DriverLicense;
import com.zalnomex.yjx.data.card.DriverLicenseAuth;

public class DriverLicenseDetailActivity extends BaseActivity implements DriverLicenseQueryContract.View {

    /**
     * Extra key shared by newIntent and onCreate; the licence travels as a Serializable.
     */
    private static final String EXTRA_DRIVER_LICENSE = "driver_license";
    /**
     * Set only by showDriverLicense. The getters below read it and throw NullPointerException if
     * it was never set.
     */
    private DriverLicense driverLicense;
    private static final int REQUEST_CODE_AUTH = 1001;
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


    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static Intent newIntent(Context context, DriverLicense driverLicense) {
        return new Intent(context, DriverLicenseDetailActivity.class)
                .putExtra(EXTRA_DRIVER_LICENSE, driverLicense);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_driver_license_detail);
        ButterKnife.bind(this);
        initToolbar();
        // Returns null when the extra is missing; showDriverLicense then fails on the first getter
        // and logs the exception.
        DriverLicense driverLicense = (DriverLicense) getIntent().getSerializableExtra(EXTRA_DRIVER_LICENSE);
        this.showDriverLicense(driverLicense);
    }

    private void initToolbar() {
        ToolbarHelper.bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle(getString(R.string.driver_license_detail));
    }

    @NonNull
    public DriverLicenseQueryPresenter newPresenter() {
        return new DriverLicenseQueryPresenter(ServiceFactory.createDriverLicenseQueryUseCase());
    }

    @OnClick({R.id.query_other, R.id.immediately_auth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.query_other:
                ActivityLauncher.openQueryDriverLicense(v.getContext());
                // Finishes so that this detail screen is not left on the back stack under the new
                // query screen.
                finish();
                break;
            case R.id.immediately_auth:
                startActivityForResult(BindSafeCardActivity.newIntent(this), REQUEST_CODE_AUTH);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-queries for any result code, including a cancelled bind, as long as the request code
        // matches.
        if (requestCode == REQUEST_CODE_AUTH) {
            ((DriverLicenseQueryContract.Presenter) getPresenter())
                    .submitQuery();
        }
    }

    /**
     * Accessor for the presenter; the driverLicense field comment says when its value is valid.
     */
    @Override
    public String getName() {
        return driverLicense.getName();
    }

    @Override
    public String getCertificateNumber() {
        return driverLicense.getNumber();
    }

    @Override
    public String getArchiveNumber() {
        return driverLicense.getArchiveNumber();
    }

    @Override
    public void showDriverLicense(DriverLicense driverLicense) {
        // The catch covers the whole block, so an exception from any getter stops the remaining
        // views from being set and is only logged.
        try {
            this.driverLicense = driverLicense;
            name.setText(driverLicense.getName());
            driverLicenseTv.setText(driverLicense.getNumber());
            archiveNumber.setText(driverLicense.getArchiveNumber());
            vehicleType.setText(driverLicense.getVehicleType());
            licenceOrgan.setText(driverLicense.getLicenceOrgan());
            replaceDate.setText(driverLicense.getReplaceDateStr());
            // The points value is formatted through the points_format string resource.
            totalDockPoints.setText(getString(R.string.points_format, driverLicense.getTotalDockPoints()));
            status.setText(driverLicense.switchStatus());
            // A bind status of 2 hides the authenticate entry, and any other value shows it.
            if (driverLicense.getBindStatus() == DriverLicenseAuth.AUTHENTICATION) {
                immediatelyAuth.setVisibility(View.GONE);
            } else {
                immediatelyAuth.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
