package com.zalnomex.yjx.car_server.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.car_server.InspectionModel;
import com.zalnomex.yjx.data.car_server.InspectionPartner;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 年检预约: the booking form. Pick one of the user's cars, enter the owner and phone, pick a time
 * (ChooseTimeActivity) and a station (InspectionAddressChooseActivity), optionally check the car's
 * violations first, then go on to InspectionPayActivity with the filled model.
 */
public class InspectionCommitActivity extends BaseActivity<InspectionContract.View2, InspectionContract.Presenter>
        implements InspectionContract.View2 {
    private static final int REQUEST_TIME = 59;

    private Spinner carSpinner;
    private EditText personNameInput;
    private EditText phoneInput;
    private TextView timeTv;
    private TextView addressTv;
    private UserCarAdapter carAdapter = new UserCarAdapter();
    private InspectionModel model = new InspectionModel();

    public static Intent newIntent(Context context) {
        return new Intent(context, InspectionCommitActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_commit);
        ToolbarHelper.bind(this).setTitle(getString(R.string.inspection_commit_title))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        carSpinner = (Spinner) findViewById(R.id.car_spinner);
        personNameInput = (EditText) findViewById(R.id.person_name_input);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        timeTv = (TextView) findViewById(R.id.time);
        addressTv = (TextView) findViewById(R.id.inspection_address);
        carSpinner.setAdapter(carAdapter);
        carSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                model.setPlateNumber(((UserCar) carAdapter.getItem(position)).getPlateNumber());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                model.setPlateNumber(null);
            }
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        timeTv.setOnClickListener(clickListener);
        addressTv.setOnClickListener(clickListener);
        findViewById(R.id.query_illegal).setOnClickListener(clickListener);
        findViewById(R.id.next).setOnClickListener(clickListener);
        getPresenter().loadCars();
    }

    @NonNull
    @Override
    public InspectionContract.Presenter createPresenter() {
        return new InspectionPresenter(ServiceFactory.createUserCarListRequest(),
                ServiceFactory.createCarIllegalLoader(), ServiceFactory.createInspectionReminderSettings());
    }

    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.time:
                startActivityForResult(ChooseTimeActivity.createIntent(this, model.getDutyTime()), REQUEST_TIME);
                break;
            case R.id.inspection_address:
                getPresenter().loadPartners();
                break;
            case R.id.query_illegal:
                getPresenter().queryIllegals();
                break;
            case R.id.next:
                InspectionModel model = getModel();
                InspectionInputValidator validator = new InspectionInputValidator(model);
                if (!validator.checkInput()) {
                    showToast(validator.getErrorStringRes());
                    return;
                }
                ActivityLauncher.openInspectionPay(this, model);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TIME) {
            model.setDutyTime(data.getLongExtra(ChooseTimeActivity.EXTRA_TIME_MILLISECOND, 0));
            timeTv.setText(FormatUtil.formatDate(model.getDutyTime(), "yyyy-MM-dd HH:mm", false));
        } else if (requestCode == InspectionAddressChooseActivity.REQUEST_CODE) {
            InspectionPartner partner = data.getParcelableExtra(InspectionAddressChooseActivity.EXTRA_RESULT);
            model.setPartnerId(partner.getId());
            model.setInspectionLocation(partner.getName());
            model.setCheckCost(partner.getPrice());
            model.setInspectionPrice("￥" + FormatUtil.formatMoney(partner.getPrice()));
            addressTv.setText(partner.getName());
        }
    }

    @Override
    public void showEmptyState() {
        showToast(R.string.inspection_no_illegal);
    }

    @Override
    public void showPartners(ArrayList<InspectionPartner> partners) {
        InspectionAddressChooseActivity.start(this, partners);
    }

    @Override
    public void showCars(List<UserCar> cars) {
        carAdapter.setCars(cars);
        carAdapter.notifyDataSetChanged();
        if (cars == null || cars.isEmpty()) {
            showToast(R.string.inspection_no_car);
        }
    }

    @Override
    public void showIllegalResult() {
        DialogUtils.showMessage(this, getString(R.string.inspection_has_illegal), null);
    }

    @Override
    public String getPlateNumber() {
        return model.getPlateNumber();
    }

    @Override
    public InspectionModel getModel() {
        model.setPersonName(personNameInput.getText().toString().trim());
        model.setPhoneNo(phoneInput.getText().toString().trim());
        return model;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
