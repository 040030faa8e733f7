/*
 * A screen that shows one article, with its comment list and comment bar, and loads the article
 * through the LCE base class. onCreate inflates the layout, binds the views, adds the comment
 * fragment, sets the toolbar and starts the load. setData passes the loaded article to showDetail.
 * showDetail renders the article's HTML into one of two web views, chosen by its comment flag. The
 * comment list loads only after the first web view reports that its content has a height, and it
 * reloads after a comment is sent.
 */
package com.zalnomex.yjx.article.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLceActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.article.comment.CommentContract;
import com.zalnomex.yjx.article.comment.CommentLayout;
import com.zalnomex.yjx.article.comment.list.CommentListFragment;
import com.zalnomex.yjx.data.article.ArticleDetail;
import com.zalnomex.yjx.data.article.Comment;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class ArticleDetailActivity extends BaseLceActivity<ArticleDetail, ArticleDetailContract.View2, ArticleDetailContract.Presenter> implements CommentContract.EditLayerListener,
        CommentContract.CommentSendCallback, ArticleDetailContract.View2 {

    /**
     * The Intent extra key. newIntent writes it and getArticleId2 reads it.
     */
    private static final String ARG_ARTICLE_ID = "article_id";

    @BindView(R.id.web_view)
    ArticleWebView articleWebView;

    @BindView(R.id.edit_layer)
    View editLayer;

    @BindView(R.id.commend_layout)
    CommentLayout commentLayout;

    /**
     * A second web view, shown in place of the comment UI when the article's comment flag is
     * non-zero.
     */
    @BindView(R.id.web_view_)
    ArticleWebView _articleWebView;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Null until the first load succeeds. getShareMedia reads it, so sharing needs a loaded
     * article.
     */
    private ArticleDetail articleDetail;

    /**
     * Created in initFragments. The load listener and onCommentSent call it only after a null
     * check.
     */
    CommentListFragment commentListFragment;

    @NonNull
    @Override
    public ArticleDetailContract.Presenter createPresenter() {
        return createArticlePresenter();
    }

    /**
     * The LCE base passes the loaded data here.
     */
    @Override
    public void setData(ArticleDetail data) {
        showDetail(data);
    }

    /**
     * The article id travels as a string extra. A missing extra makes getArticleId2 return null,
     * and ArticleRequestValue then fails validation.
     */
    public static Intent newIntent(Context context, String articleId) {
        return new Intent(context, ArticleDetailActivity.class).putExtra(ARG_ARTICLE_ID, articleId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView(View.inflate(this, R.layout.activity_article_detail, null));

        // Binding must come before initFragments, because that method uses commentLayout and
        // articleWebView.
        ButterKnife.bind(this);

        initFragments();
        initTitleBar();
        initCommentBar();
    }

    private void initFragments() {
        // The fragment gets the article id read from the launching Intent.
        commentListFragment = CommentListFragment.newInstance(getArticleId2());
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.commend_list_fragment, commentListFragment)
                .show(commentListFragment)
                .commit();

        // commentLayout handles replies from the list, sends its comments back through
        // onCommentSent, and shows or hides the edit layer through this activity.
        commentListFragment.setReplyHandler(commentLayout);
        commentLayout.setSendCallback(this);
        commentLayout.setEditLayerShowAndHideListener(this);
        // The comment list first loads when the article web view's content gets a non-zero height,
        // which is what onArticleLoaded reports.
        articleWebView.setArticleLoadListener(new ArticleWebView.ArticleLoadListener() {
            @Override
            public void onArticleLoaded() {
                if (commentListFragment!=null){
                    commentListFragment.loadData(false);
                }
            }
        });
    }

    private void initTitleBar() {
        ToolbarHelper.bind(this).
                setNavigationIcon(R.mipmap.left, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).
                setTitle(getString(R.string.article_detail_title));
    }

    @OnClick({R.id.edit_layer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_layer:
                hideEditLayer();
                break;
        }
    }

    private void initCommentBar() {
        // Starts the article request without pull-to-refresh. The result comes back through
        // setData.
        loadData(false);
    }

    /**
     * Stores the article for sharing and sets the like state on the comment bar before rendering.
     */
    public void showDetail(ArticleDetail articleDetail) {
        this.articleDetail = articleDetail;

        commentLayout.setLiked(articleDetail.isAgreed());

        // When getIsComment() is 0, the HTML goes into the web view that has a load listener, so
        // the comment list loads after it. Otherwise the comment UI is hidden and the second web
        // view is used. No load listener is set on that one here.
        if (articleDetail.getIsComment() == 0) {
            articleWebView.loadDataWithBaseURL(null, articleDetail.getHtml(), "text/html", "UTF-8", null);
        } else {
            showWebView();
            _articleWebView.loadDataWithBaseURL(null, articleDetail.getHtml(), "text/html", "UTF-8", null);
        }
    }

    @NonNull
    public ArticleDetailContract.Presenter createArticlePresenter() {
        // The LCE presenter wraps the article-detail use case from ServiceFactory.
        return ( new ArticleDetailPresenter2(ServiceFactory.createArticleDetailPresenter()) );
    }

    @Override
    public String getArticleId2() {
        return getIntent().getStringExtra(ARG_ARTICLE_ID);
    }

    @Override
    public LceViewConfig mapError(Throwable t, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(t, context);
    }

    @Override
    public void onCommentSent(Comment comment) {
        if (commentListFragment!=null){
            commentListFragment.loadData(true);
        }
    }

    @Override
    public String getArticleId() {
        return getArticleId2();
    }

    @Override
    public UMWeb getShareMedia() {
        // The share URL is the news share base URL followed by the article id.
        UMWeb web = new UMWeb(ApiProvider.newsShareUrl + articleDetail.getId());
        web.setDescription(articleDetail.getBrief());
        //标题
        web.setTitle(articleDetail.getTitle());
        // The launcher icon serves as the share thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        UMImage thumb = new UMImage(this, bitmap);
        web.setThumb(thumb);
        return web;
    }

    @Override
    public void showEditLayer() {
        // Showing the layer also opens the keyboard for the comment input, and hiding it closes
        // the keyboard again.
        editLayer.setVisibility(View.VISIBLE);
        if (commentLayout!=null){
            commentLayout.showKeyboard();
        }
    }

    @Override
    public void hideEditLayer() {
        editLayer.setVisibility(View.GONE);
        if (commentLayout!=null){
            commentLayout.hideKeyboard();
        }
    }

    /**
     * Results are passed on to the share SDK so that its share flows can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides both the comment bar and the coordinator layout that holds the first web view and the
     * comment list.
     */
    private void showWebView() {
        commentLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.GONE);
        _articleWebView.setVisibility(View.VISIBLE);
    }
}
