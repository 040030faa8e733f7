/*
 * Screen that shows one violation's details for a driver license and submits the payment for it.
 * The license arrives as a serializable extra and is shown at once. The violation id arrives as a
 * string extra, and onCreate asks the presenter to load the details, which come back through the
 * show methods. The confirm button asks the presenter to submit payment; the presenter reads the
 * pay type, license and id back through the getters and then calls openPayPage with the returned
 * form. When the web payment screen finishes with RESULT_OK, this screen returns to the violations
 * list and closes.
 */
package com.zalnomex.yjx.car_server.illegal.consume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.car_server.illegal.CarIllegalActivity;
import com.zalnomex.yjx.data.card.DriverLicense;

public class IllegalDetailActivity extends BaseActivity
        implements IllegalDetailContract.IllegalDetailView{
    /**
     * Request code that ties the launch in openPayPage to the result check in onActivityResult.
     */
    public static final int REQUEST_CODE_WEB_PAY = 1002;
    /**
     * Pay type sent when the union_pay radio button is checked; PAY_TYPE_DEFAULT covers every
     * other selection, including no selection.
     */
    public static final int PAY_TYPE_UNION = 999;
    public static final int PAY_TYPE_DEFAULT = 105;
    private static final String EXTRA_ILLEGAL_ID = "illegal_id";
    private static final String EXTRA_DRIVER_LICENSE = "driver_license";
    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.litigant_name) TextView litigantName;
    @BindView(R.id.litigant_certificate) TextView litigantCertificate;
    @BindView(R.id.litigant_dock_points) TextView litigantDockPoints;
    @BindView(R.id.illegal_action) TextView illegalAction;
    @BindView(R.id.illegal_place) TextView illegalPlace;
    @BindView(R.id.illegal_dock_points) TextView illegalDockPoints;
    @BindView(R.id.illegal_penalty_amount) TextView illegalPenaltyAmount;
    @BindView(R.id.illegal_lee_fee) TextView illegalLeeFee;
    @BindView(R.id.pay_type)RadioGroup payType;
    ToolbarHelper toolbarHelper;
    /**
     * Set in showLicenseInfo. getLicenseType and getLicenseNumber read it, so they depend on
     * onCreate having run.
     */
    private DriverLicense driverLicense;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public static Intent newIntent(Context context, String illegalId,
                                   DriverLicense driverLicense) {
        return new Intent(context, IllegalDetailActivity.class)
                .putExtra(EXTRA_ILLEGAL_ID, illegalId)
                .putExtra(EXTRA_DRIVER_LICENSE, driverLicense);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_detail);
        // Binding has to come before showLicenseInfo, which writes into the bound text views.
        ButterKnife.bind(this);
        showLicenseInfo();
        // toolbarHelper is assigned here, so showTitle works only after this call.
        initTitleBar();
        ((IllegalDetailContract.IllegalDetailPresenter) getPresenter()).loadDetail();
    }

    private void showLicenseInfo() {
        // The intent must carry a DriverLicense under EXTRA_DRIVER_LICENSE; newIntent supplies
        // one.
        driverLicense = (DriverLicense) getIntent().getSerializableExtra(EXTRA_DRIVER_LICENSE);
        litigantName.setText(driverLicense.getName());
        litigantCertificate.setText(driverLicense.getNumber());
        litigantDockPoints.setText(getString(R.string.points_format, driverLicense.getTotalDockPoints()));
    }

    private void initTitleBar() {
        toolbarHelper = ToolbarHelper.bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle(getString(R.string.illegal_detail));
    }

    @NonNull
    public IllegalDetailContract.IllegalDetailPresenter buildPresenter() {
        return new IllegalDetailPresenterImpl(ServiceFactory.createIllegalConsumeSubmitUseCase(),
                ServiceFactory.createIllegalIdQueryUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showLeeFee(int fee) {
        illegalLeeFee.setText(getString(R.string.penalty_format, fee));
    }

    @Override
    public void showPenaltyAmount(int amount) {
        illegalPenaltyAmount.setText(getString(R.string.penalty_format, amount));
    }

    @Override
    public void showDockPoints(int dockPoints) {
        illegalDockPoints.setText(getString(R.string.points_format, dockPoints));
    }

    @Override
    public void showPlace(String place) {
        illegalPlace.setText(place);
    }

    @Override
    public void showAction(String action) {
        illegalAction.setText(action);
    }

    @Override
    public int getPayType() {
        int id = PAY_TYPE_DEFAULT;
        // getCheckedRadioButtonId returns -1 when no button is checked, and that value also falls
        // to the default pay type.
        switch (payType.getCheckedRadioButtonId()) {
            case R.id.union_pay:
                id = PAY_TYPE_UNION;
                break;
            default:
                break;
        }
        return id;
    }

    @Override
    public String getIllegalId() {
        // Returns null when the intent has no id extra.
        return getIntent().getStringExtra(EXTRA_ILLEGAL_ID);
    }

    @Override
    public void showTitle(String title) {
        toolbarHelper.setTitle(title);
    }

    @Override
    public String getLicenseType() {
        return driverLicense.getType();
    }

    @Override
    public String getLicenseNumber() {
        return driverLicense.getNumber();
    }

    /**
     * The generated view binding calls this through a debouncing listener.
     */
    @OnClick(R.id.confirm)
    public void onClick(View view) {
        ((IllegalDetailContract.IllegalDetailPresenter) getPresenter()).submitPayment();
    }

    @Override
    public void openPayPage(String formStr) {
        // The form string goes to WebPayActivity unchanged, and that screen embeds it and submits
        // it automatically.
        startActivityForResult(WebPayActivity.newIntent(this, formStr), REQUEST_CODE_WEB_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the web page with back, keeps this screen open.
        if (requestCode == REQUEST_CODE_WEB_PAY && resultCode == RESULT_OK) {
            // SINGLE_TOP together with CLEAR_TOP brings an existing CarIllegalActivity to the
            // front and clears the screens above it, instead of stacking a new copy.
            startActivity(new Intent(this, CarIllegalActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }
}
