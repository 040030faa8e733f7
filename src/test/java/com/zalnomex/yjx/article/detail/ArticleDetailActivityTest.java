package com.zalnomex.yjx.article.detail;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.ShopLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private static ArticleDetailActivity open(String id) {
        return Robolectric.buildActivity(ArticleDetailActivity.class,
                ArticleDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    @Test
    public void articleShowsItsCommentsAndTheUserLikesAndComments() {
        ShopLogin.login();
        ArticleDetailActivity detail = open("A2");
        View bar = detail.findViewById(R.id.commend_layout);
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        android.webkit.WebView article = (android.webkit.WebView) ((ArticleWebView) detail.findViewById(R.id.web_view)).getView();
        // the article, which sets the bar's like state, is shown before the like is tapped
        assertTrue(AppRun.runUntil(15000, () -> comments.getAdapter() != null && shadowOf(article).getLastLoadDataWithBaseURL() != null));

        bar.findViewById(R.id.like_layout).performClick();
        assertTrue(AppRun.runUntil(15000, () -> bar.findViewById(R.id.like_icon).isSelected()));

        ((TextView) bar.findViewById(R.id.comment_edit)).setText("讲得好");
        bar.findViewById(R.id.send_btn).performClick();
        assertTrue(AppRun.runUntil(15000, () -> comments.getAdapter().getItemCount() == 1));
        AppRun.runUntil(100, () -> false);
        assertEquals("讲得好", ((TextView) comments.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void commentMenuReportsTheComment() {
        ShopLogin.login();
        ArticleDetailActivity detail = open("A1");
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(15000, () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0));
        AppRun.runUntil(100, () -> false);
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AppRun.runUntil(200, () -> false);
        popup.getContentView().findViewById(R.id.report).performClick();
        assertTrue(AppRun.runUntil(15000, () -> !popup.isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }
}
