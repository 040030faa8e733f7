/*
 * Runs the forum search screen: the activity owns the keyword input, and a ForumSearchFragment in
 * content_layout shows the results. Both the keyboard's search action and the search button read
 * the input and pass it to the fragment. The back button closes the screen. The activity itself
 * uses the static DefaultPresenter.instance, because the loading is done in the fragment.
 */
package com.zalnomex.yjx.forum.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.yjx.R;

/**
 * 论坛搜索页
 */
public class ForumSearchActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>> {

    @BindView(R.id.key_input)
    EditText keyInput;

    private ForumSearchFragment searchFragment;

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        return providePresenter();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ForumSearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_search);
        // Binding must follow setContentView so that keyInput exists. It must also come before
        // initListeners, which uses keyInput.
        ButterKnife.bind(this);
        initFragment();
        initListeners();
    }

    private void initListeners() {
        keyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed by returning true. Any other action returns
                // false, so the default editor handling still runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void initFragment() {
        // After a configuration change, the fragment manager has already restored the earlier
        // fragment into content_layout. Reusing it keeps its results and avoids stacking a second
        // copy on top.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (existing instanceof ForumSearchFragment) {
            searchFragment = (ForumSearchFragment) existing;
            return;
        }
        searchFragment = new ForumSearchFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.content_layout, searchFragment).show(searchFragment).commit();
    }

    @NonNull
    public DefaultPresenter providePresenter() {
        return DefaultPresenter.instance;
    }

    /**
     * A single handler serves both buttons and chooses what to do by view id.
     */
    @OnClick({R.id.search, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                search();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void search() {
        if (searchFragment != null) {
            // The text is passed on as typed, without trimming, so an empty field sends "" to the
            // fragment.
            String keyword = keyInput.getText().toString();
            searchFragment.search(keyword);
        }
    }
}
