/*
 * Runs the settings screen: an about entry, cache size display and clearing, an app-store rating
 * link, sharing of the download link, and a button that logs in or out depending on whether
 * AccountStore holds an account. Cache and logout work goes to a SetPresenter built from three use
 * cases, which reports back through showCacheSize, onLogoutSuccess and the progress and toast
 * calls of the view interface. A login-state listener is registered in onCreate and unregistered
 * in onDestroy, and it refreshes the button whenever the login state changes.
 */
package com.zalnomex.yjx.user.set;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.yjx.user.login.LoginActivity;
import com.zalnomex.yjx.user.login.LoginBroadcastHelper;

/**
 * description:设置
 */
public class SetActivity extends BaseActivity implements SetContract.View2{

    public static Intent newIntent(Context context){
        return new Intent(context, SetActivity.class);
    }

    @BindView(R.id.layout_above)
    RelativeLayout layoutAbove;
    @BindView(R.id.layout_cache_clear)
    RelativeLayout layoutCacheClear;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.layout_praise)
    RelativeLayout layoutPraise;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    private LoginBroadcastHelper loginBroadcastHelper;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to createSetPresenter; getPresenter is later cast to SetContract.Presenter,
        // which that object implements.
        return createSetPresenter();
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Views must be bound before initViews, which sets the login button's text and background.
        ButterKnife.bind(this);
        initViews();
        // Registers the login listener; the cache-size request that follows only does work if the
        // presenter reports the view as attached.
        initLoginHelper();
        ((SetContract.Presenter) getPresenter()).loadCacheSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLoginHelper, so the listener does not outlive the
        // activity.
        loginBroadcastHelper.unregister(this);
    }


    /**
     * The generated binding wires each listed id to this method; the cache-clear branch hands off
     * to the presenter, which shows progress and later updates the size text.
     */
    @OnClick({R.id.layout_above, R.id.layout_cache_clear, R.id.layout_praise,R.id.btn_login,R.id.layout_recommend})
    void onClick(View v){
        switch (v.getId()) {
            case R.id.layout_above:
                ActivityLauncher.openAbout(this);
                break;
            case R.id.layout_cache_clear:
                ((SetContract.Presenter) getPresenter()).clearCache();
                break;
            case R.id.layout_praise:
                openMarket();
                break;
            case R.id.btn_login:
                onLoginOrLogout();
                break;
            case R.id.layout_recommend:
                shareApp();
                break;
            default:
                break;
        }
    }

    private void onLoginOrLogout(){
        // When an account is present the button reads as logout, so a tap logs out; otherwise a
        // tap opens the login screen. The button is not changed here; the login-state listener
        // refreshes it.
        if (AccountStore.getInstance().getAccount() != null){
            ((SetContract.Presenter) getPresenter()).logout();
        } else {
            startActivity(LoginActivity.createIntent(this));
        }
    }

    private void initViews(){
        setupToolbar();
        updateLoginButton();
    }

    private void updateLoginButton(){
        String loginButtonText;
        // Both branches below assign this, so the 0 default never reaches setBackgroundResource.
        int resId = 0;
        if (AccountStore.getInstance().getAccount() != null){
            loginButtonText = getString(R.string.tv_loginout);
            resId = R.drawable.loginout_selector;
        } else  {
            loginButtonText = getString(R.string.tv_login);
            resId = R.drawable.btn_login_selector;
        }
        btnLogin.setText(loginButtonText);
        btnLogin.setBackgroundResource(resId);
    }

    private void setupToolbar(){
        ToolbarHelper.bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetActivity.this.finish();
                    }
                })
                .setTitle(getString(R.string.setting));
    }

    @NonNull
    public SetContract.Presenter createSetPresenter() {
        // Each use case comes from ServiceFactory, and the argument order must match
        // SetPresenter's parameters: logout, cache size, clear cache.
        return new SetPresenter(ServiceFactory.createLogoutUseCase(),
                ServiceFactory.createCacheSizeUseCase(),
                ServiceFactory.createClearCacheUseCase());
    }

    @Override
    public void onLogoutSuccess() {
        // Only broadcasts the logout; the button update happens when the listener from
        // initLoginHelper receives a state change.
        LoginBroadcastHelper.sendLogoutBroadcast(this);
    }

    @Override
    public void showCacheSize(String cacheSize) {
        tvCacheSize.setText(cacheSize);
    }

    @Override
    public Context getActivityContext() {
        // Supplies the context that the presenter wraps in SetRequestParams for the cache use
        // cases.
        return this;
    }

    private void initLoginHelper(){
        // Any state change, login or logout, makes updateLoginButton re-read AccountStore; the
        // flag and user id passed in are not used.
        loginBroadcastHelper = LoginBroadcastHelper.create(new LoginBroadcastHelper.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean isLogin, String userId) {
                updateLoginButton();
            }
        });
        loginBroadcastHelper.register(this);
    }

    /**
     * Share result callbacks: success, failure and cancel each show a short toast, and a failure
     * also logs the throwable's message when one is given.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger2.log("plat","platform" + platform);
            Toast.makeText(SetActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SetActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Logger2.log("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SetActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    private void shareApp(){
        // Shares a web link whose URL, title and thumbnail come from app resources; the thumbnail
        // is the launcher icon decoded to a bitmap.
        UMWeb umWeb = new UMWeb(getString(R.string.stroreDownloadUrl));
        umWeb.setTitle(getString(R.string.aboutUs));
        umWeb.setDescription("优驾行easy");
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        umWeb.setThumb(new UMImage(this,bmp));
        // The share panel offers five platforms and reports each result to shareListener.
        new ShareAction(SetActivity.this).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    private void openMarket() {
        Intent intent;
        try {
            String marketUri = "market://details?id=" + getPackageName();
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "手机未安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
