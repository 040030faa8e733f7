/*
 * Splash screen that waits for privacy consent, shows a countdown and an optional ad, then routes
 * to the guide, the home screen or intents supplied with the launch. onCreate has the presenter
 * check consent, reads the external command, and starts the push, home-button and preload work.
 * The presenter drives the View2 callbacks. proceed can be reached from the countdown end, the
 * skip button or an ad tap, but it navigates only once per activity instance.
 */
package com.zalnomex.yjx.welcome;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.ActivityLauncher;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.data.ad.SplashAd;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtnLoader;
import com.zalnomex.yjx.util.FormatUtil;
import com.zalnomex.yjx.util.PreferenceStore;

public class WelcomeActivity extends BaseActivity implements SplashContract.View2 {

    private static final String EXTRA_EXTERNAL_COMMAND = "external_command";

    /**
     * Two android-app intent URIs, the main screen and then the message screen, each closed by
     * end. newIntent attaches this so that openMainPage starts both.
     */
    private static final String DEFAULT_COMMAND = "android-app://component=com.zalnomex.yjx%2f.home.MainActivity;launchFlags" +
            "=0x07000000;end" +
            "android-app://component=com.zalnomex.yjx%2f.user.message.MessageActivity;launchFlags=0x07000000;end";

    @BindView(R.id.skip_tv)
    TextView skip;

    @BindView(R.id.ad_img)
    ImageView adImg;

    public static Intent newIntent(Context context) {
        return new Intent(context, WelcomeActivity.class)
                .putExtra(EXTRA_EXTERNAL_COMMAND, DEFAULT_COMMAND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        ((SplashContract.Presenter) getPresenter()).checkPrivacyProtocol();
        // Runs after bind, so any callback the presenter fires already finds skip and adImg set.
        // It stores the command that openMainPage later uses.
        parseExternalCommand();

        ComponentProvider.getPushClient(getApplicationContext()).init();

        HomeOptionBtnLoader.getInstance(getApplicationContext()).load();

        startService(new Intent(this, PreLoadIntentService.class)); // 预先加载数据
    }

    private String externalCommand;

    private void parseExternalCommand() {
        externalCommand = getIntent().getStringExtra(EXTRA_EXTERNAL_COMMAND);
        if (StringUtils.isEmpty(externalCommand)) {
            externalCommand = getIntent().getDataString();
            if (externalCommand != null) {
                externalCommand = externalCommand.replaceFirst("yjx://", "");
            }
        }
    }

    @NonNull
    public SplashContract.Presenter buildPresenter() {
        return new SplashPresenter(
                ServiceFactory.createSplashAdUseCase(), ServiceFactory.createCountdownUseCase());
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showSplashAd(final SplashAd splashAd) {
            // A null ad, or one with an empty URL, leaves the image and its click handler
            // untouched.
            if (splashAd != null && !StringUtils.isEmpty(splashAd.getUrl())) {
                Glide.with(this)
                        .load(splashAd.getUrl())
                        .into(adImg);
                adImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the normal destination without finishing, then the banner page,
                        // then closes the splash. If navigation already happened, only the banner
                        // opens.
                        proceed(false);
                        ActivityLauncher.openBannerPage(WelcomeActivity.this, splashAd.getAdurl());
                        finish();
                    }
                });
            }
    }

    /**
     * Cleared on the first proceed call, so later countdown completions, skip taps or ad taps do
     * nothing.
     */
    private boolean pendingNavigation = true;

    @Override
    public void proceed(boolean finish) {
        if (pendingNavigation) {
            pendingNavigation = false;
            if (shouldShowGuide()) {
                openGuide(finish);
            } else {
                openMainPage(finish);
            }
        }
    }

    private boolean shouldShowGuide() {
        return PreferenceStore.getInstance().getBoolean("isShowGuide", true);
    }

    @Override
    public void openMainPage(boolean finish) {
        // Any parsing or launch failure, including the SecurityException from
        // restrictToOwnPackage, is printed and the home screen opens instead. The
        // splash still finishes when finish is true.
        if (StringUtils.isEmpty(externalCommand)) {
            ActivityLauncher.openHome(this);
        } else {
            try {
                startActivities(restrictToOwnPackage(FormatUtil.parseIntents(externalCommand)));
            } catch (Exception e) {
                e.printStackTrace();
                ActivityLauncher.openHome(this);
            }
        }
        if (finish) finish();
    }

    /**
     * Confines every parsed intent to this app. An explicit component in another package aborts
     * the whole batch with SecurityException. Each intent is then pinned to this package, loses
     * any selector, and has the four URI-grant flags cleared, so no URI permission is passed on.
     * The array is changed in place.
     */
    private Intent[] restrictToOwnPackage(Intent[] intents) {
        String packageName = getPackageName();
        int grantFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;
        for (Intent intent : intents) {
            ComponentName component = intent.getComponent();
            if (component != null && !packageName.equals(component.getPackageName())) {
                throw new SecurityException("Component outside of application: " + component);
            }
            intent.setPackage(packageName);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~grantFlags);
        }
        return intents;
    }

    @Override
    public void openGuide(boolean finish) {
        ActivityLauncher.openGuide(this);
        if (finish) finish();
    }

    @Override
    public void showSkipText(String text) {
        skip.setText(text);
    }

    @OnClick(R.id.skip_tv)
    public void skip(View v) {
        proceed(true);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void openPrivacyProtocol() {
        startActivity(new Intent(this, PrivacyProtocolActivity.class));
    }
}
