package com.zalnomex.yjx.welcome;

import android.content.Intent;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.data.article.ArticleCategory;
import com.zalnomex.yjx.data.config.SystemConfigStore;
import com.zalnomex.yjx.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreLoadIntentServiceTest {

    @Test
    public void preloadsArticleCategoriesAndTheSystemConfigIntoTheirStores() {
        AppRun.backend();
        PreferenceStore.getInstance().remove("ArticleCategory");
        PreferenceStore.getInstance().putBoolean("INSURANCE_SWITCH", false);

        Robolectric.buildIntentService(PreLoadIntentService.class, new Intent()).create().handleIntent();

        assertTrue(AppRun.runUntil(3000, () -> new SystemConfigStore().isInsuranceSwitchOn()
                && !categories().isEmpty()));
        assertFalse(categories().get(0).toString().isEmpty());
    }

    private static List<ArticleCategory> categories() {
        return PreferenceStore.getInstance().get("ArticleCategory", new ArrayList<ArticleCategory>(), ArticleCategory.class);
    }
}
