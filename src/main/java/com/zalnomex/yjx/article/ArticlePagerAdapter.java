/*
 * Pager adapter that shows one article list fragment per category, starting from the default
 * category list. Fragments are cached by category id, so a page keeps its fragment while the list
 * is unchanged. When setCategories gets a different list, the old fragments are removed from the
 * fragment manager, the cache is emptied and every page is rebuilt.
 */
package com.zalnomex.yjx.article;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.data.article.ArticleCategory;

import java.util.HashMap;
import java.util.List;

class ArticlePagerAdapter extends FragmentPagerAdapter {

    FragmentManager fragmentManager;
    List<ArticleCategory> categories;
    /**
     * Keyed by category id rather than position, so getItem hands back the same fragment for a
     * category.
     */
    HashMap<String, Fragment> fragmentCache;
    boolean lazyLoad;

    public ArticlePagerAdapter(FragmentManager fm, boolean lazyLoad) {
        super(fm);
        fragmentManager = fm;
        categories = ArticleCategory.getDefaultList();
        fragmentCache = new HashMap<>();
        this.lazyLoad = lazyLoad;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentFromCache(position);
    }

    private Fragment getFragmentFromCache(int position) {
        Logger2.d("getFragmentFromCache(" + position + ");");
        Fragment fragment = fragmentCache.get(getCategoryId(position));
        if (fragment == null) {
            fragment = ArticleListFragment.newInstance(getCategoryId(position), lazyLoad);
            fragmentCache.put(getCategoryId(position), fragment);
        }
        return fragment;
    }

    private String getCategoryId(int position) {
        return categories.get(position).getId();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    /**
     * 更新分类列表
     */
    public void setCategories(List<ArticleCategory> categories) {
        if (!isSameCategories(categories)) {
            // Removal walks the cache, so it must run before the cache is cleared; the other order
            // would leave the old fragments in the fragment manager.
            removeCachedFragments();
            fragmentCache.clear();
            this.categories = categories;
            notifyDataSetChanged();
        }
    }

    private boolean isSameCategories(List<ArticleCategory> categories) {
        if (this.categories.size() != categories.size()) {
            return false;
        } else {
            // Uses ArticleCategory equality and ignores order: the same three categories in
            // another order count as the same list, so nothing is rebuilt and the old order stays.
            return this.categories.containsAll(categories);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged drop and re-request all pages,
        // which picks up the new categories.
        return POSITION_NONE;
    }

    // 移除缓存的fragments
    public void removeCachedFragments() {
        if (fragmentCache == null)
            return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentCache.values()) {
            transaction.remove(fragment);
        }
        transaction.commit();
        // Runs the removal now instead of later, so the manager no longer holds the old fragments
        // when the pager asks for new ones.
        fragmentManager.executePendingTransactions();
    }
}
