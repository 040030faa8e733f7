package com.zalnomex.yjx.article;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.article.detail.ArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ArticleSearchActivityTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    @Test
    public void keywordFindsItsArticleAndTheRowOpensTheDetail() {
        ArticleSearchActivity search = Robolectric.buildActivity(ArticleSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_article);
        assertTrue(AppRun.runUntil(15000, () -> list.getAdapter().getItemCount() >= 5));
        ((TextView) search.findViewById(R.id.et_search)).setText("轮胎");
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(AppRun.runUntil(15000, () -> list.findViewHolderForAdapterPosition(0) != null
                && "轮胎气压怎么看".contentEquals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.article_title)).getText())));
        assertTrue(list.getAdapter().getItemCount() <= 2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        List<Intent> started = AppRun.started(5000);
        assertEquals(ArticleDetailActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals("A3", started.get(0).getStringExtra("article_id"));
    }

    @Test
    public void listPagesByFiveAsTheUserScrollsToTheEndAndABlankKeywordClearsIt() {
        ArticleSearchActivity search = Robolectric.buildActivity(ArticleSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_article);
        assertTrue(AppRun.runUntil(15000, () -> list.getAdapter().getItemCount() >= 5));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.runUntil(15000, () -> list.getAdapter().getItemCount() >= 10));
        // pages 1, 2 and 3 of the twelve seeded articles: each row once, in the server's order
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.runUntil(15000, () -> list.getAdapter().getItemCount() >= 12));
        AppRun.runUntil(1000, () -> false);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.runUntil(40, () -> false);
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.article_title)).getText().toString());
        }
        assertEquals(12, titles.size());
        assertEquals("冬季用车五个小技巧", titles.get(0));
        assertEquals("加油省钱攻略", titles.get(10));
        assertEquals(12, new java.util.HashSet<>(titles).size());
        ((TextView) search.findViewById(R.id.et_search)).setText("  ");
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(list.getAdapter().getItemCount() <= 1);
    }

    @Test
    public void afterARecreateTheShownListGetsTheSearch() {
        ArticleSearchActivity search = Robolectric.buildActivity(ArticleSearchActivity.class).setup().recreate().get();
        RecyclerView list = search.findViewById(R.id.rv_article);
        ((TextView) search.findViewById(R.id.et_search)).setText("轮胎");
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(AppRun.runUntil(15000, () -> list.findViewHolderForAdapterPosition(0) != null
                && "轮胎气压怎么看".contentEquals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.article_title)).getText())));
    }
}
