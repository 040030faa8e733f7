/*
 * Shows the user's profile summary and routes taps on its rows to other screens. Account data
 * reaches the screen three ways: onResume asks the presenter to load it and the answer comes
 * through showAccount, a login broadcast re-reads it from AccountStore, and a logout broadcast
 * clears it. All three end in renderAccount. Most rows are AutoLoginLayouts, so their click
 * handlers hand over an action that runs now for a logged-in user or after login otherwise. The
 * account field is what openUserInfo consults, and only showAccount and onLogout change it.
 */
package com.zalnomex.yjx.user.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.ComponentProvider;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.ServiceFactory;
import rx.functions.Action1;
import com.zalnomex.yjx.data.user.Account;
import com.bumptech.glide.Glide;
import com.zalnomex.yjx.user.login.LoginActivity;
import com.zalnomex.yjx.user.login.LoginBroadcastHelper;
import com.zalnomex.yjx.util.CircleImageView;
import com.zalnomex.yjx.util.EventTracker;

public class PersonalCenterFragment extends BaseFragment implements PersonalCenterContract.View {

    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_portrait)
    CircleImageView roundedImageView;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_register_tip)
    TextView tvRegisterTip;
    @BindView(R.id.tv_driverlicense_num)
    TextView tvDriverlicenseNum;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.layout_driverlicense)
    AutoLoginLayout layoutDriverlicense;
    @BindView(R.id.layout_mycar)
    AutoLoginLayout layoutMyCar;
    @BindView(R.id.layout_illegal_order)
    AutoLoginLayout layoutOrderIllegal;
    @BindView(R.id.layout_coupon)
    AutoLoginLayout layoutCoupon;
    @BindView(R.id.layout_order_limited)
    AutoLoginLayout layoutOrderLimited;
    @BindView(R.id.layout_order_insurance)
    AutoLoginLayout layoutOrderInsurance;
    @BindView(R.id.layout_order_gift)
    AutoLoginLayout layoutOrderGift;

    /**
     * Last account passed to showAccount, or null after a logout. onLogin renders a freshly read
     * account without storing it here.
     */
    private Account account;
    /**
     * Created in setupLoginListener from onViewCreated and unregistered in onDestroy.
     */
    private LoginBroadcastHelper loginBroadcastHelper;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return createPersonalCenterPresenter();
    }

    @NonNull
    public PersonalCenterPresenter createPersonalCenterPresenter() {
        // The presenter gets an account loader and a car list request from ServiceFactory; a new
        // one is built on each createPresenter call.
        return new PersonalCenterPresenter(
                ServiceFactory.createAccountLoader(),
                ServiceFactory.createUserCarListRequest());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_personal_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Binding must come before setupLoginListener, because a broadcast can call renderAccount,
        // which writes to the bound views.
        setupLoginListener();
    }

    @Override
    public void onResume() {
        // Reloads the account on every resume, so account changes show up when the screen returns.
        // The result comes back through showAccount.
        super.onResume();
        ((PersonalCenterContract.Presenter) getPresenter()).loadAccount();
    }

    private void setupLoginListener() {
        // onViewCreated can run again for the same fragment when its view is recreated. Any
        // earlier helper is therefore unregistered before a new one replaces it, so only one
        // receiver stays registered.
        if (loginBroadcastHelper != null) {
            loginBroadcastHelper.unregister(getContext());
        }
        loginBroadcastHelper = LoginBroadcastHelper.create(new LoginBroadcastHelper.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean login, String account) {
                if (login) {
                    PersonalCenterFragment.this.onLogin();
                } else {
                    PersonalCenterFragment.this.onLogout();
                }
            }
        });
        loginBroadcastHelper.register(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in setupLoginListener.
        loginBroadcastHelper.unregister(getContext());
    }

    @OnClick({R.id.layout_coupon,
            R.id.layout_driverlicense,
            R.id.iv_portrait,
            R.id.iv_setting,
            R.id.layout_illegal_order,
            R.id.layout_mycar,
            R.id.layout_oil_card,
            R.id.layout_order_gift,
            R.id.layout_order_limited,
            R.id.layout_order_insurance,
            R.id.layout_name})
    void onClick(View v) {
        // Every case except settings, portrait and name casts the view to AutoLoginLayout and
        // gives it an action. The layout runs that action at once when logged in, or opens login
        // and runs it after the login broadcast. The event is tracked inside the action, so a tap
        // by a logged-out user is recorded only once login succeeds.
        switch (v.getId()) {
            case R.id.layout_order_limited:
                /* 点击【查验订单】 */
                ((AutoLoginLayout) v).setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        EventTracker.trackEvent(getContext(), "my_checkCarClick", null, null);
                        ActivityLauncher.openInspectionOrderList(PersonalCenterFragment.this.getContext());
                    }
                });
                break;
            case R.id.layout_order_insurance:
                /* 点击【油卡订单】 */
                ((AutoLoginLayout) v).setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        EventTracker.trackEvent(getContext(), "my_oilCardOrderListClick", null, null);
                        ActivityLauncher.openOilOrderListV230(PersonalCenterFragment.this.getContext());
                    }
                });
                break;
            case R.id.layout_order_gift:
                /* 点击【领取抵用券】 */
                ((AutoLoginLayout) v).setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        EventTracker.trackEvent(getContext(), "my_giftListClick", null, null);
                        ActivityLauncher.openGiftOrders(PersonalCenterFragment.this.getContext());
                    }
                });
                break;
            case R.id.layout_coupon:
                /* 点击优惠券 */
                ((AutoLoginLayout) v).setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        EventTracker.trackEvent(getContext(), "my_mycouponListClick", null, null);
                        ActivityLauncher.openNewCoupons(getContext());
                    }
                });

                break;
            case R.id.layout_driverlicense:
                /* 我的驾驶证 */
                ((AutoLoginLayout) v).setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        EventTracker.trackEvent(getContext(), "my_myDriverLicenseClick", null, null);
                        openDriverLicense();
                    }
                });

                break;
            case R.id.layout_illegal_order:
                /* 点击【违章订单】 */
                ((AutoLoginLayout) v).setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        EventTracker.trackEvent(getContext(), "my_illegalListClick", null, null);
                        ActivityLauncher.openIllegalOrders(getContext());
                    }
                });
                break;
            case R.id.layout_mycar:
                ((AutoLoginLayout) v).setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        EventTracker.trackEvent(getContext(), "my_myCarListClick", null, null);
                        ActivityLauncher.openCarInfo(getContext());
                    }
                });
                break;
            // Settings opens directly. Portrait and name go through openUserInfo, which does its
            // own login check from the account field.
            case R.id.iv_setting:
                ActivityLauncher.openSettings(getContext());
                break;
            case R.id.iv_portrait:
            case R.id.layout_name:
                openUserInfo();
                break;
            case R.id.layout_oil_card:
                ((AutoLoginLayout) v).setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        EventTracker.trackEvent(getContext(), "my_myOilCardListClick", null, null);
                        ActivityLauncher.openOilOrderList(getContext());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 跳转我的驾驶证
     * 如果有，显示我的驾驶证页
     */
    private void openDriverLicense() {
        // Called only from the driver license row's action, after the layout's login check. It
        // waits on the calling thread for the first account the store's observable emits.
        Account account = AccountStore.getInstance().getAccountObservable().toBlocking().first();
        int count = account.getUserDriverLicenseProfileCount();
        // A positive count opens the license details, e.g. a count of 1 shows the saved license; a
        // count of 0 opens the license query screen instead.
        if (count > 0) {
            ActivityLauncher.openMyDriverLicenseDetail(getContext());
        } else {
            ActivityLauncher.openQueryDriverLicense(getContext());
        }
    }

    private void openUserInfo() {
        EventTracker.trackEvent(getContext(), "my_userInfomationClick", null, null);
        // A non-null account field opens the personal data screen for a result with request code
        // 1002. Otherwise the login activity starts directly, with no pending action as
        // AutoLoginLayout would keep.
        if (account != null) {
            /* 查看个人资料 */
            ActivityLauncher.openPersonalDataForResult(getActivity(), 1002);
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    private void onLogout() {
        // Renders the logged-out state before clearing the field, so a later tap on the portrait
        // opens login.
        renderAccount((Account) null);
        account = null;
    }

    private void onLogin() {
        // Subscribes to the store's account observable and renders each account it emits. The
        // subscription is not kept, and the account field is left unchanged.
        AccountStore.getInstance().getAccountObservable().subscribe(new Action1() {
            @Override
            public void call(Object t) {
                onAccountLoaded((Account) t);
            }

            public void onAccountLoaded(Account account) {
                renderAccount(account);
            }
        });
    }

    private void renderAccount(Account account) {
        if (account != null) {
            // For a logged-in user, the push client alias is set to the account id each time the
            // account is rendered.
            Logger2.log("=== load Account: %s===", account.toString());
            ComponentProvider.getPushClient(getContext()).setAlias(account.getId());
            // The display name falls back in order: nickname, then account name, then 未知用户, each
            // formatted into user_tip. For example, an empty nickname with account name "abc"
            // shows user_tip filled with "abc".
            if (TextUtils.isEmpty(account.getNickName())) {
                if (TextUtils.isEmpty(account.getAccount())) {
                    tvNickName.setText(getString(R.string.user_tip, "未知用户"));
                } else {
                    tvNickName.setText(getString(R.string.user_tip, account.getAccount()));
                }
            } else {
                tvNickName.setText(getString(R.string.user_tip, account.getNickName()));
            }
            // The edit icon appears only while logged in; the logged-out branch removes it again.
            tvNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_userinfo_edit), null);

            tvRegisterTip.setVisibility(View.GONE);
            // The header image URL loads through Glide with the default head as placeholder. An
            // empty URL sets the default head directly.
            if (!TextUtils.isEmpty(account.getHeaderImage())) {
                Glide.with(this)
                        .load(account.getHeaderImage()).placeholder(R.mipmap.icon_default_head).into(roundedImageView);
            } else {
                roundedImageView.setImageResource(R.mipmap.icon_default_head);
            }
            // The car count shows as a number, e.g. 2 displays "2"; zero shows the unadd string
            // instead.
            if (account.getUserVehicleProfileCount() != 0) {
                tvCarNum.setText(String.valueOf(account.getUserVehicleProfileCount()));
            } else {
                tvCarNum.setText(getString(R.string.unadd));
            }
            // Driver licenses show only whether any exists, not how many: any non-zero count shows
            // the identificated string.
            if (account.getUserDriverLicenseProfileCount() != 0) {
                tvDriverlicenseNum.setText(getString(R.string.identificated));
            } else {
                tvDriverlicenseNum.setText(getString(R.string.unIdentificate));
            }
        } else {
            // Logged-out state: default head, login prompt with no edit icon, a visible register
            // tip, and empty car and license fields.
            roundedImageView.setImageResource(R.mipmap.icon_default_head);
            tvNickName.setText(getString(R.string.user_login_tip));
            tvNickName.setCompoundDrawables(null, null, null, null);
            tvRegisterTip.setVisibility(View.VISIBLE);
            tvRegisterTip.setText(getString(R.string.user_register_tip));
            tvDriverlicenseNum.setText("");
            tvCarNum.setText("");
        }
    }

    @Override
    public void showAccount(Account account) {
        // Stores the account for openUserInfo before rendering it.
        this.account = account;
        renderAccount(account);
    }
}
