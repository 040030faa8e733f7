/*
 * Fragment form of the article screen. It reuses the activity's layout, shows an image title with
 * a search button, and places category pages in a pager linked to tabs. The pager and its adapter
 * are built in onCreateView, before onViewCreated requests categories, so showCategories can pass
 * them on without a null check. View bindings are released in onDestroyView.
 */
package com.zalnomex.yjx.article;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrevo.mvpbase.presentation.BaseFragment;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.article.ArticleCategory;

import java.util.List;

/**
 * 资讯列表页面
 */

public class ArticleListMainFragment extends BaseFragment implements ArticleCategoryContract.CategoryView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView back;


    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tabLayout_article_list)
    TabLayout tabLayoutArticleList;
    @BindView(R.id.rv_article_page)
    ViewPager rvArticlePage;
    ArticlePagerAdapter categoryAdapter;
    @BindView(R.id.im_title)
    ImageView imTitle;
    private Unbinder unbinder;

    @Override
    public ArticleCategoryContract.CategoryPresenter createPresenter() {
        return new ArticleCategoryPresenter(ServiceFactory.createArticleCategoryLoader());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is the same layout as ArticleListActivity, so every id bound here must exist in it
        // for both screens.
        View view = inflater.inflate(R.layout.activity_article_list, null);
        unbinder = ButterKnife.bind(this, view);

        initTitleBar();

        initPager();

        return view;
    }

    private void initPager() {
        // Uses the child fragment manager because the pages are fragments nested inside this
        // fragment, which ties their lifecycle to it.
        categoryAdapter = new ArticlePagerAdapter(getChildFragmentManager(), false);
        rvArticlePage.setAdapter(categoryAdapter);

        // 绑定
        tabLayoutArticleList.setupWithViewPager(rvArticlePage);

    }

    private void initTitleBar() {
        back.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        imTitle.setVisibility(View.VISIBLE);
        imTitle.setImageResource(R.mipmap.article_title);
        ivTitleRight.setImageResource(R.mipmap.search_new);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch();
            }
        });
    }

    private void openSearch() {
        // Starts the search screen from the hosting activity. getActivity returns null if the
        // fragment is detached.
        ActivityLauncher.openArticleSearch(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ArticleCategoryContract.CategoryPresenter) getPresenter()).loadCategories();
    }

    @Override
    public Context getActivityContext() {
        return getActivity().getBaseContext();
    }

    @Override
    public void showCategories(List<ArticleCategory> categories) {
        categoryAdapter.setCategories(categories);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null after use makes a second pass do nothing, since calling unbind
        // twice would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
