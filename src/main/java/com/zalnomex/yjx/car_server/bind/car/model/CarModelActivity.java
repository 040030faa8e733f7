/*
 * Hosts the car model picker: a brand list in one container and a series fragment in another,
 * inside a drawer that the user cannot swipe open. Picking a brand opens the right drawer and
 * passes the brand to the series fragment. Picking a model there puts the CarModel in the result
 * under CAR_MODEL_KEY with RESULT_OK and finishes. This activity is the listener for all three
 * callbacks, and its refresh2 closes the drawer.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.Brand;
import com.zalnomex.yjx.data.car_server.CarModel;

public class CarModelActivity
        extends BaseActivity<MvpView, MvpPresenter<MvpView>>
        implements BrandContract.BrandRefresher, CarModelContract.OnCarModelClickListener,
        SeriesContract.OnBrandClickListener {

    /**
     * Extra key under which onCarModelClick stores the chosen CarModel in the result intent.
     */
    public static final String CAR_MODEL_KEY = "car_model";
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    BrandFragment brandFragment;
    QueryCarSeriesFragment seriesFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, CarModelActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model);
        ButterKnife.bind(this);
        initToolbar();
        initFragments();
    }

    private void initFragments() {
        brandFragment = (BrandFragment) getSupportFragmentManager()
                .findFragmentById(R.id.car_model_list);
        // If a brand fragment is already in its container, the fragments came back with the saved
        // state. Both are then looked up, and no transaction runs, because adding them again would
        // put a second copy in each container.
        boolean restored = brandFragment != null;
        if (!restored) {
            brandFragment = new BrandFragment();
        }
        // Listeners are set in both cases: they are plain fields, so a restored fragment has lost
        // them.
        brandFragment.setListener(this);

        seriesFragment = restored
                ? (QueryCarSeriesFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.car_model_list2)
                : new QueryCarSeriesFragment();
        seriesFragment.setListener(this);
        seriesFragment.setCancelListener(this);

        if (restored) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.car_model_list, brandFragment)
                .add(R.id.car_model_list2, seriesFragment)
                .show(brandFragment)
                .show(seriesFragment)
                .commit();
    }

    private void initToolbar() {
        ToolbarHelper.bind(this).setTitle(getString(R.string.car_model))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Locked closed so the user cannot swipe the drawer open; openDrawer called from code
        // still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        // The activity has no presenter logic of its own; the shared default instance meets the
        // base class's needs.
        return DefaultPresenter.instance;
    }

    @Override
    public void onBrandClick(Brand brand) {
        // gravity 5 is Gravity.RIGHT
        drawerLayout.openDrawer(Gravity.RIGHT);
        // Opens the drawer first, then passes the brand to the series fragment, which loads that
        // brand's series.
        seriesFragment.onBrandClick(brand);
    }

    @Override
    public void refresh2() {
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onCarModelClick(CarModel carModel) {
        Intent intent = new Intent();
        intent.putExtra(CAR_MODEL_KEY, carModel);
        // Returns the pick to the activity that started this one for a result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
