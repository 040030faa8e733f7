/*
 * Shows one car's traffic violations. The car comes from the launching intent, either as a
 * parcelled UserCar or as a bare engine and plate number pair, and fills the car card view. The
 * activity hosts a list fragment that loads violations for those numbers and reports summary data
 * back through the situations callback, which is forwarded to the card view. A delete button is
 * shown only when the intent marks the car as added; it asks for confirmation and passes the
 * numbers to the presenter. On success a local refresh broadcast is sent and the screen closes.
 */
package com.zalnomex.yjx.car_server.illegal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.home.card_car.CarCardView;
import com.zalnomex.yjx.home.card_car.CarIllegalSituations;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.EventTracker;

/**
 * 车辆违章页面
 */

public class CarIllegalActivity extends BaseActivity
        implements CarIllegalContract.CarIllegalView {

    private static final String EXTRA_USER_CAR = "user_car";
    private static final String EXTRA_IS_ADD = "is_add";
    /**
     * Read only in onNewIntent. Neither builder below sets it, so a sender must add it itself.
     */
    private static final String EXTRA_REFRESH = "refresh";

    /**
     * Written by newIntentForNumbers. The fragment keeps its own constants with the same strings
     * for its arguments.
     */
    private static final String EXTRA_ENGINE_NUMBER = "engine_number";
    private static final String EXTRA_PLATE_NUMBER = "plate_number";

    @BindView(R.id.car_card_view)
    CarCardView carCardView;

    @BindView(R.id.illegal_fragment)
    FrameLayout illegalFragment;

    /**
     * Either found in the fragment manager after recreation or created in setupFragment. It is
     * null-checked in onNewIntent.
     */
    CarIllegalListFragment illegalListFragment;
    @BindView(R.id.bottom_control_layout)
    View bottomControlLayout;

    /**
     * Copied from the car in readCarFromIntent. Both numbers go to the fragment and to deletion,
     * and the plate number is also the toolbar title.
     */
    String engineNumber;
    String plateNumber;

    /**
     * A true isAdd keeps the bottom delete control visible.
     */
    public static Intent newIntent(Context context, UserCar car, boolean isAdd) {
        Intent intent = new Intent(context, CarIllegalActivity.class);
        intent.putExtra(EXTRA_USER_CAR, car);
        intent.putExtra(EXTRA_IS_ADD, isAdd);

        return intent;
    }

    public static Intent newIntentForNumbers(String engineNumber, String plateNumber) {
        Intent intent = new Intent();
        // Targets the activity by explicit package and class name, so no Context is needed. No
        // UserCar extra is set, so readCarFromIntent builds one from the numbers.
        intent.setComponent(new ComponentName("com.zalnomex.yjx", CarIllegalActivity.class.getName()));
        intent.putExtra(EXTRA_ENGINE_NUMBER, engineNumber);
        intent.putExtra(EXTRA_PLATE_NUMBER, plateNumber);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_illegal);
        ButterKnife.bind(this);

        // Must run before setupToolbar and setupFragment, because those read plateNumber and
        // engineNumber, which this call fills.
        readCarFromIntent();

        setupToolbar();

        setupFragment();

        hideBottomControlIfNotAdd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent re-delivered with refresh=true reloads the list. Other extras of the new
        // intent are ignored because setIntent is not called.
        if (intent.getBooleanExtra(EXTRA_REFRESH, false) && this.illegalListFragment != null) {
            this.illegalListFragment.loadData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void hideBottomControlIfNotAdd() {
        // A missing extra counts as false, so intents from newIntentForNumbers always hide the
        // control.
        if (!getIntent().getBooleanExtra(EXTRA_IS_ADD, false)) {
            this.bottomControlLayout.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        // The back arrow finishes the activity. The title is the plate number read earlier.
        ToolbarHelper.bind(this).setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitle(plateNumber);
    }

    private void setupFragment() {
        // After recreation the fragment manager restores the fragment itself, so it is looked up
        // first. Only the listener, a plain field not kept on the new instance, is reattached.
        this.illegalListFragment = (CarIllegalListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.illegal_fragment);
        if (this.illegalListFragment != null) {
            this.illegalListFragment.setSituationsListener(this);
            return;
        }
        // On first launch the fragment is created with the numbers as arguments and added to the
        // container.
        this.illegalListFragment = CarIllegalListFragment.newInstance(engineNumber, plateNumber);

        this.illegalListFragment.setSituationsListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.illegal_fragment, this.illegalListFragment)
                .show(this.illegalListFragment)
                .commit();

    }

    private void readCarFromIntent() {
        UserCar car = getIntent().getParcelableExtra(EXTRA_USER_CAR);
        // Without a parcelled car, one is built from the number extras and given the
        // AUTHENTICATION status.
        if (car == null) {
            car = new UserCar();
            car.setEngineNumber(getIntent().getStringExtra(EXTRA_ENGINE_NUMBER));
            car.setPlateNumber(getIntent().getStringExtra(EXTRA_PLATE_NUMBER));
            car.setStatus(UserCar.AUTHENTICATION);
        }
        // Only the plate number is required. The engine number may be null, and the fragment then
        // picks its plate-only loader.
        if (car.getPlateNumber() == null) {
            showToast(R.string.error_params_empty);
            finish();
        } else {
            this.engineNumber = car.getEngineNumber();
            this.plateNumber = car.getPlateNumber();
            this.carCardView.setUserCar(car);
        }
    }

    @NonNull
    @Override
    public CarIllegalContract.CarIllegalPresenter createPresenter() {
        // This presenter handles deletion only; the list loads through the fragment's own
        // presenter.
        return new CarIllegalPresenterImpl(ServiceFactory.createCarIllegalDeleteModel());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }


    @Override
    public void showSituations(CarIllegalSituations situations) {
        this.carCardView.setCarIllegalSituations(situations);
    }

    @OnClick(R.id.car_delete)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_delete:
                // Deletion runs only after the user confirms. The event is tracked in the confirm
                // handler before the presenter call.
                DialogUtils.showConfirmDialog(view.getContext()
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventTracker.trackEvent(view.getContext(), "deleteCarClick", null, null);
                                ((CarIllegalContract.CarIllegalPresenter) getPresenter())
                                        .deleteCar(engineNumber, plateNumber);
                            }
                        }, R.string.delete_car_hint_msg
                );
                break;
        }
    }

    @Override
    public void onCarDeleted() {
        // Local receivers of this action can refresh their car data before this screen closes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.zalnomex.yjx.car.refresh"));
        finish();
    }
}
