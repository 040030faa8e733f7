/*
 * Screen that loads article categories and hands them to a pager linked to tabs. onCreate binds
 * the views, sets up the title bar with a search button, then asks the presenter for categories.
 * The presenter answers through showCategories, which builds the pager adapter on the first answer
 * and afterwards only replaces its categories.
 */
package com.zalnomex.yjx.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.article.ArticleCategory;

import java.util.List;

public class ArticleListActivity extends BaseActivity implements ArticleCategoryContract.CategoryView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tabLayout_article_list)
    TabLayout tabLayoutArticleList;
    @BindView(R.id.rv_article_page)
    ViewPager rvArticlePage;
    ArticlePagerAdapter pagerAdapter;

    /**
     * Builds the intent that starts this screen, with no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ArticleListActivity.class);
    }

    @NonNull
    @Override
    public ArticleCategoryContract.CategoryPresenter createPresenter() {
        return new ArticleCategoryPresenter(ServiceFactory.createArticleCategoryLoader());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        ButterKnife.bind(this);

        // Views must be bound before initViews and before loading, because the category callback
        // uses the pager and tab views.
        initViews();

        ((ArticleCategoryContract.CategoryPresenter) getPresenter()).loadCategories();
    }

    private void initViews() {
        tvTitle.setText(R.string.tv_article);
        ivTitleRight.setImageResource(R.mipmap.search);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch();
            }
        });
    }

    private void openSearch() {
        ActivityLauncher.openArticleSearch(this);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showCategories(List<ArticleCategory> categories) {
        // The adapter is created and linked to the tabs only once. Later category lists go
        // straight to setCategories, so repeated loads do not rebuild the pager.
        if (pagerAdapter == null) {
            pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), false);
            rvArticlePage.setAdapter(pagerAdapter);

            // 绑定
            tabLayoutArticleList.setupWithViewPager(rvArticlePage);
        }
        pagerAdapter.setCategories(categories);
    }
}
