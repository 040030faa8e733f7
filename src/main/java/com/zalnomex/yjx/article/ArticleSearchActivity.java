/*
 * Search screen that hosts one ArticleListFragment in search mode and passes it the typed keyword.
 * onCreate adds the fragment unless the fragment manager has already restored one in the
 * container. The search button then sends the trimmed text to it, or clears its results when the
 * text is empty. It uses the shared default presenter rather than one of its own.
 */
package com.zalnomex.yjx.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

public class ArticleSearchActivity extends BaseActivity {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_video_history)
    ImageView ivVideoHistory;
    @BindView(R.id.layouy_video_history)
    AutoLoginLayout layouyVideoHistory;
    @BindView(R.id.layout_search_history)
    RelativeLayout layoutSearchHistory;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.layout_back_search)
    LinearLayout layoutBackSearch;
    ArticleListFragment resultFragment;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpBasePresenter<com.hannesdorfmann.mosby.mvp.MvpView> createPresenter() {
        return com.welrevo.mvpbase.presentation.DefaultPresenter.instance;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ArticleSearchActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_serach);
        ButterKnife.bind(this);

        initSearchResult();

    }

    private void initSearchResult() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager brings back the earlier fragment, so it is reused
        // instead of stacking a second one in the same container.
        resultFragment = (ArticleListFragment) supportFragmentManager.findFragmentById(R.id.search_result_content);
        if (resultFragment != null) {
            return;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The category is blank and search mode is on. No keyword is set until the first search.
        resultFragment = ArticleListFragment.newInstance("", true);
        transaction.add(R.id.search_result_content, resultFragment);
        transaction.commit();
    }

    @OnClick({R.id.tv_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:

                performSearch();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private void performSearch() {
        // For example, "  tax  " becomes "tax" before the empty check and the search.
        String keyword = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            // An empty query empties the list instead of loading anything.
            resultFragment.clearArticles();
        } else {
            resultFragment.search(keyword);
        }
    }


}
