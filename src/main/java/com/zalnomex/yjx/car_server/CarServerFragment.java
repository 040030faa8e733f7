package com.zalnomex.yjx.car_server;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.car_server.bind.car.BindCarActivity;
import com.zalnomex.yjx.data.car_server.Alert;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.home.card_car.CarInfoInput;
import com.zalnomex.yjx.home.card_car.UserCarContract;
import com.zalnomex.yjx.home.card_car.UserCarLayout;

import java.util.List;

import rx.Subscriber;

/**
 * 车管家: the car-service tab. The user's car cards, the reminder of the first car (loaded by
 * CarAlertLoader, a tap opens all its reminders) and the entries to the car services.
 */
public class CarServerFragment extends Fragment implements UserCarContract.UserCarListener, View.OnClickListener {
    private CarAlertLoader alertLoader;
    private TextView carAlertTv;
    private UserCar currentCar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertLoader = ServiceFactory.createCarAlertLoader();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_server, container, false);
        ((UserCarLayout) view.findViewById(R.id.user_car_layout)).addListener(this);
        carAlertTv = (TextView) view.findViewById(R.id.car_alert);
        carAlertTv.setOnClickListener(this);
        view.findViewById(R.id.query_illegal).setOnClickListener(this);
        view.findViewById(R.id.driver_license).setOnClickListener(this);
        view.findViewById(R.id.inspection).setOnClickListener(this);
        return view;
    }

    @Override
    public void onCarsLoaded(List<UserCar> loadedCars) {
        alertLoader.unsubscribe();
        if (carAlertTv == null) {
            return;
        }
        currentCar = loadedCars == null || loadedCars.isEmpty() ? null : loadedCars.get(0);
        if (currentCar == null) {
            carAlertTv.setText(R.string.car_alert_no_car);
            return;
        }
        final String plateNumber = currentCar.getPlateNumber();
        carAlertTv.setText(plateNumber);
        alertLoader.subscribe(new Subscriber<List<Alert>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(e);
            }

            @Override
            public void onNext(List<Alert> alerts) {
                if (carAlertTv != null) {
                    carAlertTv.setText(plateNumber + "  " + (alerts.isEmpty()
                            ? getString(R.string.car_alert_none) : CarAlertLoader.describe(alerts.get(0))));
                }
            }
        }, new CarInfoInput(plateNumber, currentCar.getEngineNumber()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_alert:
                // Without a car the reminder line leads to adding one.
                if (currentCar != null) {
                    ActivityLauncher.openCarAlert(getContext(), currentCar);
                } else {
                    ActivityLauncher.openBindCar(getContext(), BindCarActivity.TYPE_BIND);
                }
                break;
            case R.id.query_illegal:
                ActivityLauncher.openBindCar(getContext(), BindCarActivity.TYPE_QUERY);
                break;
            case R.id.driver_license:
                ActivityLauncher.openQueryDriverLicense(getContext());
                break;
            case R.id.inspection:
                ActivityLauncher.openInspectionCommit(getContext());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        alertLoader.unsubscribe();
        carAlertTv = null;
    }
}
