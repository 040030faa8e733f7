/*
 * Shows the onboarding pager and, when its start button is tapped, records that the guide has been
 * seen and opens the home screen. onCreate inflates the layout, binds viewPager through
 * ButterKnife, then gives a GuidePagerAdapter the pageListener callback. The adapter calls that
 * callback with the tapped view. The presenter is the shared DefaultPresenter instance.
 */
package com.zalnomex.yjx.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.payment.ActivityLauncher;
import rx.functions.Action1;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.PreferenceStore;

public class GuideActivity extends BaseActivity {
    private static final String TAG = "GuideActivity";

    public static Intent newIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    @BindView(R.id.view_page)
    ViewPager viewPager;

    GuidePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initPager();
    }

    private void initPager() {
        adapter = new GuidePagerAdapter();
        adapter.setListener(pageListener);
        viewPager.setAdapter(adapter);
    }

    /**
     * Built when the activity object is constructed, so it already exists when initPager runs in
     * onCreate. Writing false under "isShowGuide" makes WelcomeActivity.shouldShowGuide, which
     * defaults to true, skip this screen on later launches. finish then drops the guide from the
     * back stack.
     */
    Action1<View> pageListener = new Action1() {
        @Override
        public void call(Object o) {
            handleStart((View) o);
        }

        public void handleStart(View view) {
            PreferenceStore.getInstance().putBoolean("isShowGuide", false);
            ActivityLauncher.openHome(view.getContext());
            finish();
        }
    };

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return DefaultPresenter.instance;
    }
}
