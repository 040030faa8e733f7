/*
 * Runs the screen where a user enters a plate number, an engine number and a car model, in one of
 * two modes chosen by the "type" extra: binding a car to the account, or looking up a car's
 * violation records. Button clicks don't reach the presenter directly. Each click hands
 * AutoLoginLayout a Reloader, and that Reloader's reload() calls BindCarPresenter. The presenter
 * then reads the inputs back through the View2 getters and answers through navigateAfterBind,
 * closeScreen or sendRefreshBroadcast. The car model comes back from CarModelActivity as a result
 * and is kept in selectedCarModel.
 */
package com.zalnomex.yjx.car_server.bind.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.ad.banner.BaseBannerLayout;
import com.zalnomex.yjx.ad.banner.BannerContract;
import com.zalnomex.yjx.ad.banner.BannerPresenter;
import com.zalnomex.yjx.car_server.bind.car.model.CarModelActivity;
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.data.car_server.CarModel;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.EventTracker;

/**
 * Implements View2, so BindCarPresenter drives it through those getters and navigation callbacks.
 */
public class BindCarActivity extends BaseActivity implements BindCarContract.View2 {

    /**
     * Tags the CarModelActivity launch so onActivityResult can pick out that result.
     */
    private static final int REQUEST_CODE_CAR_MODEL = 1001;

    private static final String EXTRA_TYPE = "type";

    /**
     * The two values newIntent accepts for the "type" extra; getBindType falls back to TYPE_BIND
     * when the extra is absent.
     */
    public static final int TYPE_BIND = 0; //绑定车辆
    public static final int TYPE_QUERY = 1; //查询车辆

    @BindView(R.id.banner_layout)
    FrameLayout bannerLayout;

    @BindView(R.id.plate_input)
    EditText plateInput;

    @BindView(R.id.engine_input)
    EditText engineInput;

    @BindView(R.id.car_model)
    TextView carModelTv;

    @BindView(R.id.bind_car_bt)
    Button bindCarBt;

    @BindView(R.id.query_car_bt)
    Button queryCarBt;

    @BindView(R.id.auto_login_layout)
    AutoLoginLayout autoLoginLayout;

    /**
     * Stays null until a model result arrives, and the three getCarModel* getters return null
     * while it is.
     */
    CarModel selectedCarModel;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Hands back the same presenter that providePresenter builds, so the casts to
        // BindCarContract.Presenter in the click handlers hold.
        return providePresenter();
    }

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, BindCarActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_car);
        // Must run before initViews, because the toolbar, banner and button setup all touch fields
        // that bind fills in.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setupToolbar();
        setupBanner();
        updateButtonState();
    }

    private void updateButtonState() {
        int type = getBindType();
        // In bind mode only the bind button shows. In query mode both buttons show, and the bind
        // button is relabelled to its query-and-bind text.
        this.queryCarBt.setVisibility(type == TYPE_BIND ? View.GONE : View.VISIBLE);
        this.bindCarBt.setText(type == TYPE_BIND ? R.string.bind_car_button : R.string.query_bind_car_button);
    }

    private void setupToolbar() {
        @StringRes final int titleRes = getBindType() == TYPE_BIND ? R.string.bind_car_title : R.string.query_illegal_title;
        String title = getString(titleRes);
        ToolbarHelper.bind(this)
                .setTitle(title)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private int getBindType() {
        // Reads the mode on every call rather than caching it, so all callers see the same value
        // from the launching intent.
        return getIntent().getIntExtra(EXTRA_TYPE, TYPE_BIND);
    }

    private void setupBanner() {
        // The banner layout's presenter comes from the overridden createPresenter, and the ad slot
        // depends on the mode: BANNER_BIND_CAR for bind, BANNER_QUERY_CAR for query.
        BaseBannerLayout baseBannerLayout = new BaseBannerLayout(this) {
            @Override
            public MvpPresenter createPresenter() {
                return createBannerPresenter();
            }

            public BannerContract.Presenter createBannerPresenter() {
                int bannerType = getBindType() == TYPE_BIND ? AdRepositoryImpl.BANNER_BIND_CAR : AdRepositoryImpl.BANNER_QUERY_CAR;
                return new BannerPresenter(ServiceFactory.createBannerLoader(), ServiceFactory.createBannerController(), bannerType);
            }
        };
        bannerLayout.addView(baseBannerLayout);
    }

    @NonNull
    public BindCarContract.Presenter providePresenter() {
        // Pairs the bind-car use case with the illegal-query model; the presenter unsubscribes
        // both when the view detaches.
        return new BindCarPresenter(ServiceFactory.createBindCarUseCase(), ServiceFactory.createCarIllegalQueryModel());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @OnClick(R.id.bind_car_bt)
    public void bindCar() {
        // Only replaces the listener; the presenter call happens when AutoLoginLayout invokes
        // reload(). In bind mode reload() binds and closes the screen. Otherwise it tracks an
        // event and binds, then opens the car's violation details.
        autoLoginLayout.setLoginListener(new Reloader() {
            @Override
            public void reload() {
                if (getBindType() == TYPE_BIND) {
                    ((BindCarContract.Presenter) getPresenter()).bindCar();
                } else {
                    EventTracker.trackEvent(getActivityContext(), "queryAndAddCarButtonClick", null, null);
                    ((BindCarContract.Presenter) getPresenter()).bindCarAndShowDetails();
                }
            }
        });
    }

    @OnClick(R.id.query_car_bt)
    public void queryCar() {
        // Tracks the event when the button is clicked, before the login gate. In bindCar the event
        // is tracked inside reload() instead.
        EventTracker.trackEvent(this, "queryButtonClick", null, null);
        autoLoginLayout.setLoginListener(new Reloader() {
            @Override
            public void reload() {
                ((BindCarContract.Presenter) getPresenter()).queryCar();
            }
        });
    }

    @OnClick(R.id.car_model)
    public void chooseCarModel() {
        startActivityForResult(CarModelActivity.newIntent(this), REQUEST_CODE_CAR_MODEL);
    }

    @Override
    public String getPlateNumber() {
        // Upper-cases the typed text and inserts it into the default_province_format string. For
        // example, typed "ab123" goes in as "AB123".
        return getString(R.string.default_province_format, plateInput.getText().toString().toUpperCase());
    }

    @Override
    public void navigateAfterBind(UserCar car, boolean queryIllegalAfterAdd) {
        // Finishes after launching, so pressing back from the violation screen doesn't return to
        // this form.
        ActivityLauncher.openCarIllegal(this, car, queryIllegalAfterAdd);
        finish();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public String getEngineNumber() {
        // Returns an empty string when the field is blank, which BindCarInput reports as
        // error_engine_number_empty.
        return engineInput.getText().toString().toUpperCase();
    }

    @OnClick(R.id.question)
    public void onClick(View v) {
        // Opens an image that shows where the engine number is found.
        ActivityLauncher.openDrawableImage(v.getContext(), R.mipmap.ic_sample_engine_number);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAR_MODEL) {
            // A cancelled pick or a missing intent leaves the earlier selection and label
            // unchanged.
            if (resultCode == RESULT_OK && data != null) {
                selectedCarModel = (CarModel) data.getSerializableExtra("car_model");
                carModelTv.setText(selectedCarModel.getShortName());
            }
        }
    }

    @Override
    public String getCarModelName() {
        // Null when no model has been picked. BindCarInput.checkInput then rejects the id with
        // error_car_model_id_empty.
        return selectedCarModel != null ? selectedCarModel.getShortName() : null;
    }

    @Override
    public String getCarModelId() {
        return selectedCarModel != null ? selectedCarModel.getId() : null;
    }

    @Override
    public String getCarModelImage() {
        return selectedCarModel != null ? selectedCarModel.getImage() : null;
    }

    @Override
    public void sendRefreshBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // for this action hear it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.zalnomex.yjx.car.refresh"));
    }
}
