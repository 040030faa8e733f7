/*
 * Lets the user edit their nickname: the field is prefilled from the extra that createIntent sets
 * and is filtered as the user types. The check icon sends the text to NicknamePresenter. When the
 * presenter reports onNicknameSaved, the activity reads the account from AccountStore, returns the
 * account's nickname under newNickname with result code 197, then closes. Back and the back arrow
 * close without setting a result.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.ServiceFactory;
import rx.functions.Action1;
import com.zalnomex.yjx.data.user.Account;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NickNameActivity extends BaseActivity implements NicknameContract.View {

    private static final String EXTRA_NEW_NICKNAME = "newNickname";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.et_nickname)
    EditText etNickName;

    /**
     * A custom result code, not RESULT_OK; callers must compare against 197 to pick up the new
     * nickname.
     */
    private static final int RESULT_CODE_NICKNAME = 197;
    private static final String EXTRA_OLD_NICKNAME = "oldNickname";

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Callers should start this screen through createIntent so that the old-nickname extra is
     * present.
     */
    public static Intent createIntent(Context ctx, String oldNickname) {
        Intent intent = new Intent(ctx, NickNameActivity.class);
        intent.putExtra(EXTRA_OLD_NICKNAME, oldNickname);
        return intent;
    }

    @NonNull
    public NicknameContract.Presenter newPresenter() {
        return new NicknamePresenter(ServiceFactory.createUpdateNicknameUseCase());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        initViews();
    }

    private String getOldNickname() {
        return getIntent().getStringExtra(EXTRA_OLD_NICKNAME);
    }

    private void initViews() {
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.cyan_check);
        tvTitle.setText(getString(R.string.nickName));
        etNickName.setText(getOldNickname());
        // TextView applies filters during setText too, so installing the filter after prefilling
        // keeps an old nickname that contains filtered characters intact.
        setInputFilter(etNickName);
    }

    @OnClick({R.id.iv_back, R.id.iv_title_right})
    void ivOnClick(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_title_right:
                submitNickname();
                break;
        }
    }

    /**
     * The raw text is sent with no trimming or length check here.
     */
    private void submitNickname() {
        ((NicknameContract.Presenter) getPresenter()).saveNickname(etNickName.getText().toString());
    }

    @Override
    public void onNicknameSaved() {
        // Returns the nickname read back from the account, not the text that was typed.
        fetchAccount();
    }

    public void fetchAccount() {
        // Each account the observable emits through subscribe calls returnResult, which sets the result
        // and finishes.
        AccountStore.getInstance().getAccountObservable().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onAccountReceived((Account) o);
            }

            public void onAccountReceived(Account account) {
                returnResult(account);
            }
        });
    }

    private void returnResult(Account account) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_NEW_NICKNAME, account.getNickName());
        setResult(RESULT_CODE_NICKNAME, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without a result. Other keys reaching onKeyDown get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Rejects spaces, special characters and emoji typed into the field.
     * @param editText
     */
    public void setInputFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An insertion equal to a single space is dropped; a longer chunk that contains
                // spaces is not caught by this check.
                if (source.equals(" ")) {
                    return "";
                }
                String speChat="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher=pattern.matcher(source.toString());
                // One match anywhere drops the whole inserted chunk, so pasting "ab!" inserts
                // nothing.
                if (matcher.find()) {
                    return "";
                }
                // Returning null keeps the insertion unchanged.
                return null;
            }
        }});
    }
}
