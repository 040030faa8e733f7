/*
 * Collects a driver's name, license number and archive number, submits them as a driver license
 * query, and on success opens the license detail screen and closes itself. On create, a banner
 * view with its own presenter is added to banner_layout. The query button does not submit
 * directly. It installs a Reloader on the auto-login layout, and that Reloader's reload() calls
 * the presenter's submitQuery, which can read the three inputs back through the getters. The two
 * help buttons open sample license images.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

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
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.data.card.DriverLicense;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;

/**
 * 驾驶证查询的页面
 */
public class QueryDriverLicenseActivity extends BaseActivity implements DriverLicenseDetailContract.View {

    @BindView(R.id.name_input)
    EditText nameInput;
    @BindView(R.id.driver_license_input)
    EditText driverLicenseInput;
    @BindView(R.id.archive_number_input)
    EditText archiveNumberInput;
    @BindView(R.id.banner_layout)
    FrameLayout bannerLayout;
    @BindView(R.id.auto_login_layout)
    AutoLoginLayout autoLoginLayout;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, QueryDriverLicenseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_driver_license);
        ButterKnife.bind(this);
        setupToolbar();
        setupBanner();
    }

    private void setupToolbar() {
        ToolbarHelper.bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle(getString(R.string.driver_license_query));
    }

    private void setupBanner() {
        // A local subclass gives this screen's banner its own presenter and banner type without a
        // separate file.
        class DriverLicenseQueryBannerLayout extends BaseBannerLayout {

            public DriverLicenseQueryBannerLayout(@NonNull Context context) {
                super(context);
            }

            @Override
            public MvpPresenter createPresenter() {
                return buildPresenter();
            }

            @NonNull
            public BannerContract.Presenter buildPresenter() {
                // Passes AdRepositoryImpl.BANNER_TYPE_7 as the banner type for this page.
                return new BannerPresenter(ServiceFactory.createBannerLoader(), ServiceFactory.createBannerController(), AdRepositoryImpl.BANNER_TYPE_7);
            }
        }

        // The banner is built in code and added as a child of banner_layout.
        bannerLayout.addView(new DriverLicenseQueryBannerLayout(this));
    }

    @NonNull
    public DriverLicenseDetailContract.Presenter buildPresenter() {
        // createPresenter returns this, so the cast of getPresenter() to
        // DriverLicenseDetailContract.Presenter in onClick holds.
        return new DriverLicenseDetailPresenter(ServiceFactory.createDriverLicenseQueryUseCase());
    }


    @Override
    public Context getActivityContext() {
        return this;
    }

    @OnClick({R.id.query_bt, R.id.archive_number_question, R.id.driver_license_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.query_bt:
                // Each tap replaces the previous login listener. When reload() runs, and so when
                // the query is submitted, is decided by AutoLoginLayout, not here.
                autoLoginLayout.setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        ((DriverLicenseDetailContract.Presenter) getPresenter()).submitQuery();
                    }
                });
                break;
            case R.id.archive_number_question:
                // Both help ids open a drawable image viewer; they differ only in the sample image
                // shown.
                ActivityLauncher.openDrawableImage(view.getContext(), R.mipmap.ic_sample_driving_license_dabh);
                break;
            case R.id.driver_license_question:
                ActivityLauncher.openDrawableImage(view.getContext(), R.mipmap.ic_sample_driving_license_number);
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        // Returned as typed, without trimming, and possibly empty.
        return nameInput.getText().toString();
    }

    @Override
    public String getCertificateNumber() {
        return driverLicenseInput.getText().toString();
    }

    @Override
    public String getArchiveNumber() {
        return archiveNumberInput.getText().toString();
    }

    @Override
    public void showDriverLicense(DriverLicense driverLicense) {
        // Finishing here removes the query form from the back stack, so going back from the detail
        // screen skips it.
        ActivityLauncher.openDriverLicenseDetail(this, driverLicense);
        finish();
    }

}
