/*
 * Shows the user's personal center: nickname, avatar, vehicle count and driver licence status,
 * plus rows that lead to orders, coupons, messages and settings. Each onResume asks the presenter
 * to load the account, and showAccount (the view callback from PersonalCenterContract) stores it
 * in currentAccount and renders it. Login and logout arrive as local broadcasts; LoginReceiver
 * turns them into Handler messages that either reload and render the account through DataManager
 * or clear the screen. Rows that need a signed-in user are AutoLoginLayouts; a click hands them a
 * Reloader whose reload opens the target screen.
 */
package com.zalnomex.yjx.user.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jiongbull.jlog.JLog;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.yjx.DataManager;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.ServiceFactory;
import rx.functions.Action1;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.user.login.LoginActivity;
import com.zalnomex.yjx.user.message.MessageBadgeLayout;
import com.zalnomex.yjx.util.CircleImageView;

public class PersonalCenterActivity extends BaseActivity
        implements PersonalCenterContract.View{

    /**
     * Request codes passed to the screens started from here so their results can be told apart:
     * 200 for profile editing, 202 for login, 204 for settings.
     */
    private static final int REQUEST_EDIT_PROFILE = 200;
    private static final int REQUEST_LOGIN = 202;
    private static final int REQUEST_SETTING = 204;

    /**
     * Values for Message.what that LoginReceiver posts to the handler; any other value falls
     * through the switch and does nothing.
     */
    private static final int MSG_LOGIN_SUCCESS = 999;
    private static final int MSG_LOGOUT = 998;

    @BindView(R.id.iv_setting) ImageView ivSetting;
    @BindView(R.id.iv_portrait) CircleImageView roundedImageView;
    @BindView(R.id.tv_nickname) TextView tvNickName;
    @BindView(R.id.tv_register_tip) TextView tvRegisterTip;
    @BindView(R.id.layout_name) LinearLayout layoutName;
    @BindView(R.id.tv_car_num) TextView tvCarNum;
    @BindView(R.id.tv_driverlicense_num) TextView tvDriverlicenseNum;
    @BindView(R.id.layout_illegal_order) AutoLoginLayout layoutOrderIllegal;
    @BindView(R.id.layout_order_gift) AutoLoginLayout layoutOrderGift;
    @BindView(R.id.layout_order_limited) AutoLoginLayout layoutOrderLimited;
    @BindView(R.id.layout_order_insurance) AutoLoginLayout layoutOrderInsurance;
    @BindView(R.id.layout_mycar) AutoLoginLayout layoutMyCar;
    @BindView(R.id.layout_driverlicense) AutoLoginLayout layoutDriverlicense;
    @BindView(R.id.layout_coupon) AutoLoginLayout layoutCoupon;
    @BindView(R.id.layout_message) AutoLoginLayout layoutMessage;
    @BindView(R.id.message_badge_layout) MessageBadgeLayout messageBadgeLayout;
    @BindView(R.id.iv_message) ImageView ivMessage;
    private Account currentAccount;

    private LoginReceiver loginReceiver;

    /**
     * Created with no Looper, so it binds to the looper of the thread that builds the activity,
     * the main thread, and its messages change views on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_LOGIN_SUCCESS:
                    // A login broadcast reloads through DataManager and shows the result without
                    // assigning currentAccount; only showAccount sets that field.
                    loadAccount();
                    break;
                case MSG_LOGOUT:
                    clearAccount();
                    break;
            }
        }
    };

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Delegates to buildPresenter, so each call returns a new presenter.
        return buildPresenter();
    }

    public static Intent createIntent(Context packageContext) {
        return new Intent(packageContext, PersonalCenterActivity.class);
    }

    @NonNull
    public PersonalCenterPresenter buildPresenter() {
        // Wires the presenter with an account loader and a user car list request, both taken from
        // ServiceFactory.
        return new PersonalCenterPresenter(
                ServiceFactory.createAccountLoader(),
                ServiceFactory.createUserCarListRequest());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_standalone);
        // Views are bound before the receiver is registered, so a login or logout broadcast always
        // finds the bound views when it renders.
        ButterKnife.bind(this);
        // The receiver is registered here and removed in onDestroy, so broadcasts are handled for
        // the whole life of the activity, even while it is not in front.
        registerLoginReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((PersonalCenterContract.Presenter) getPresenter()).loadAccount();
        if(messageBadgeLayout != null){
            // Clears the message badge each time the screen comes back to the front.
            messageBadgeLayout.resetBadge();
        }
    }

    private void registerLoginReceiver(){
        loginReceiver = new LoginReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The login helper sends these locally; local receivers get them in registration order.
        intentFilter.setPriority(1000);
        intentFilter.addAction("com.zalnomex.yjx.user.login.success");
        intentFilter.addAction("com.zalnomex.yjx.user.logout");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver,intentFilter);
    }

    @OnClick({R.id.iv_back,
            R.id.layout_message,
            R.id.iv_message,
            R.id.iv_setting,
            R.id.iv_portrait,
            R.id.layout_name,
            R.id.layout_mycar,
            R.id.layout_driverlicense,
            R.id.layout_coupon,
            R.id.layout_illegal_order,
            R.id.layout_order_gift,
            R.id.layout_order_limited,
            R.id.layout_order_insurance})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                Navigator.openSetting(this,REQUEST_SETTING);
                break;
            case R.id.layout_message:
            case R.id.iv_message:
                // Any exception from setLoginListener is logged and swallowed, so a failed message
                // click does not crash the screen.
                try {
                    // Uses the layoutMessage field rather than the clicked view, because a click
                    // on iv_message delivers an ImageView, which cannot be cast to
                    // AutoLoginLayout.
                    layoutMessage.setLoginListener(new Reloader() {
                                                       @Override
                                                       public void reload() {
                                                           Navigator.openMessageCenter(PersonalCenterActivity.this);
                                                       }
                                                   }
                    );
                }catch (Exception e){
                    JLog.e(e);
                }finally {
                }
                break;

            case R.id.iv_portrait:
            case R.id.layout_name:
                onProfileClick(); //编辑资料或登录
                break;

            case R.id.layout_mycar:
            ((AutoLoginLayout)view).setLoginListener(new Reloader() {
                                                         @Override
                                                         public void reload() {
                                                             Navigator.openMyCar(PersonalCenterActivity.this);
                                                         }
                                                     }
                    );
                break;
            case R.id.layout_driverlicense:
                ((AutoLoginLayout)view).setLoginListener(new Reloader() {
                                                             @Override
                                                             public void reload() {
                                                                 openDriverLicense();
                                                             }
                                                         }
                );
                break;
            case R.id.layout_coupon:
                ((AutoLoginLayout)view).setLoginListener(new Reloader() {
                                                             @Override
                                                             public void reload() {
                                                                 Navigator.openCoupon(PersonalCenterActivity.this);
                                                             }
                                                         }
                );
                break;
            case R.id.layout_illegal_order:
                ((AutoLoginLayout)view).setLoginListener(new Reloader() {
                                                             @Override
                                                             public void reload() {
                                                                 Navigator.openIllegalOrder(PersonalCenterActivity.this);
                                                             }
                                                         }
                );
                break;
            case R.id.layout_order_gift:
                ((AutoLoginLayout)view).setLoginListener(new Reloader() {
                                                             @Override
                                                             public void reload() {
                                                                 Navigator.openOrderGift(PersonalCenterActivity.this);
                                                             }
                                                         }
                );
                break;
            case R.id.layout_order_limited:
                ((AutoLoginLayout)view).setLoginListener(new Reloader() {
                                                             @Override
                                                             public void reload() {
                                                                 Navigator.openOrderLimited(PersonalCenterActivity.this);
                                                             }
                                                         }
                );
                break;
            case R.id.layout_order_insurance:
                ((AutoLoginLayout)view).setLoginListener(new Reloader() {
                                                             @Override
                                                             public void reload() {
                                                                 Navigator.openOrderInsurance(PersonalCenterActivity.this);
                                                             }
                                                         }
                );
                break;

        }
    }

    /**
     * Reads the account from the profile store when reload runs instead of using currentAccount,
     * so it sees an account that has just logged in. With a count of 2 it opens the licence
     * detail; with 0 it opens licence registration.
     */
    private void openDriverLicense() {
        Account account = DataManager.getInstance().getUserManager().getProfileStore().getAccount();
        if(account.getUserDriverLicenseProfileCount() > 0){
            Navigator.openDriverLicenseDetail(this);
        }else {
            Navigator.openDriverLicenseRegister(this);
        }
    }

    /**
     * currentAccount is null until showAccount runs and again after logout; null means the
     * user is treated as logged out.
     */
    private void onProfileClick(){
        if(currentAccount != null){
            Navigator.openEditProfile(this,REQUEST_EDIT_PROFILE);
        }else{
            startActivityForResult(LoginActivity.createIntent(this),REQUEST_LOGIN);
        }
    }

    /**
     * Resets the views to the logged-out state first, then drops the account, so the next profile
     * click leads to login.
     */
    private void clearAccount(){
        renderAccount(null);
        currentAccount = null;
    }

    private void loadAccount(){
        // Action1 is used raw, so the callback receives an Object and casts it to Account before
        // rendering.
        DataManager.getInstance().getUserManager().requestAccount(new Action1() {
            @Override
            public void call(Object o) {
                onAccountLoaded((Account) o);
            }

            public void onAccountLoaded(Account account) {
                PersonalCenterActivity.this.renderAccount(account);
            }
        });
    }

    /**
     * Only fills views; currentAccount is not touched here, so callers decide whether the account
     * counts as logged in. A null account resets every view to the logged-out look.
     */
    private void renderAccount(Account account){
        if(account != null){
            JLog.d(String.format("=== load Account: %s===",account.toString()));
            // Stores the id of each rendered account in UserStore.
            com.welrevo.mvpbase.UserStore.from(this).saveUserId(account.getId());
            // The name falls back from nickname to account name to a fixed placeholder. For
            // example, an empty nickname and account "abc" shows user_tip formatted with "abc"; if
            // both are empty, the placeholder is used.
            if(TextUtils.isEmpty(account.getNickName())){
                if(TextUtils.isEmpty(account.getAccount())){
                    tvNickName.setText(getString(R.string.user_tip,"未知用户"));
                }else{
                    tvNickName.setText(getString(R.string.user_tip,account.getAccount()));
                }
            }else{
                tvNickName.setText(getString(R.string.user_tip,account.getNickName()));
            }
            // The edit icon is shown only for a logged-in account; the logged-out branch removes it.
            tvNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_userinfo_edit), null);

            // The register tip is hidden while an account is shown and made visible again in the
            // logged-out branch.
            tvRegisterTip.setVisibility(View.GONE);
            // Glide loads the avatar URL and shows the default head until the image arrives; an
            // empty URL sets the default head directly.
            if(!TextUtils.isEmpty(account.getHeaderImage())){
                Glide.with(this)
                        .load(account.getHeaderImage())
                        .placeholder(R.mipmap.icon_default_head)
                        .into(roundedImageView);
            }else{
                roundedImageView.setImageResource(R.mipmap.icon_default_head);
            }
            // A count of 3 shows "3"; a count of 0 shows the "unadd" string instead of a number.
            if(account.getUserVehicleProfileCount() != 0){
                tvCarNum.setText(String.valueOf(account.getUserVehicleProfileCount()));
            }else{
                tvCarNum.setText(getString(R.string.unadd));
            }
            // Any non-zero licence count shows the identified label, and 0 shows the unidentified
            // one; the number itself is not displayed.
            if(account.getUserDriverLicenseProfileCount() != 0){
                tvDriverlicenseNum.setText(getString(R.string.identificated));
            }else{
                tvDriverlicenseNum.setText(getString(R.string.unIdentificate));
            }
        }else{
            // The logged-out state puts back the default avatar and login prompt and empties both
            // count fields, so no data from the previous account is left on screen.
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
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it the manager would keep a reference to
        // this receiver and, through it, to the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
    }

    @Override
    public void showAccount(Account account) {
        // The field is stored before rendering. Together with clearAccount, this is the only place
        // that writes currentAccount.
        currentAccount = account;
        renderAccount(account);

    }

    /**
     * A non-static inner class, so it can post to this activity's handler; it only maps actions to
     * messages and leaves the UI work to handleMessage.
     */
    public class LoginReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            JLog.i("wsd_loginReceiver", "接收到登录广播信息:"+action);
            // A new Message is built for each broadcast. Actions other than the two registered
            // ones send nothing.
            Message msg = new Message();
            // Compares the action against the same strings added to the filter in
            // registerLoginReceiver; renaming one without the other would leave that broadcast
            // unhandled.
            if(action.equals("com.zalnomex.yjx.user.login.success")){
                msg.what = MSG_LOGIN_SUCCESS;
                handler.sendMessage(msg);
            }else if(action.equals("com.zalnomex.yjx.user.logout")){
                msg.what = MSG_LOGOUT;
                handler.sendMessage(msg);
            }
        }
    }
}
