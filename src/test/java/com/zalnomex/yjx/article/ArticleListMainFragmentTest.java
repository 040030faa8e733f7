package com.zalnomex.yjx.article;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.article.detail.ArticleDetailActivity;
import com.zalnomex.yjx.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ArticleListMainFragmentTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    @Test
    public void videoTabShowsOnePagePerCategoryAndARowOpensItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigator_video).performClick();
        assertTrue(AppRun.runUntil(15000, () -> main.findViewById(R.id.tabLayout_article_list) != null
                && ((TabLayout) main.findViewById(R.id.tabLayout_article_list)).getTabCount() == 4));
        TabLayout tabs = main.findViewById(R.id.tabLayout_article_list);
        assertEquals("用车", tabs.getTabAt(1).getText().toString());
        RecyclerView list = main.findViewById(R.id.rv_article);
        assertTrue(AppRun.runUntil(15000, () -> list.getAdapter().getItemCount() == 4));
        AppRun.popAdOpened(3000);
        AppRun.started(10);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ArticleDetailActivity.class.getName(), AppRun.started(5000).get(0).getComponent().getClassName());
    }
}
