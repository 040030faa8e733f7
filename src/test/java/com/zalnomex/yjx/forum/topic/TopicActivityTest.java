package com.zalnomex.yjx.forum.topic;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    private static PopupWindow menuOfRow(RecyclerView list, int n) {
        AppRun.runUntil(5000, () -> list.findViewHolderForAdapterPosition(n) != null);
        list.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.runUntil(1000, () -> menu.getContentView().isAttachedToWindow());
        return menu;
    }

    @Test
    public void topicsOfTheForumAreReportedAndDeletedFromTheirPopMenu() {
        CarLogin.demoUser();
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class,
                TopicActivity.newIntent(RuntimeEnvironment.getApplication(), "F1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> list.getAdapter().getItemCount() > 0));
        int count = list.getAdapter().getItemCount();

        PopupWindow menu = menuOfRow(list, 0);
        menu.getContentView().findViewById(R.id.report).performClick();
        assertTrue(AppRun.runUntil(5000, () -> !menu.isShowing()));
        assertEquals(activity.getString(R.string.report_complete), ShadowToast.getTextOfLatestToast());

        menuOfRow(list, 0).getContentView().findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive).performClick();
        assertTrue(AppRun.runUntil(5000, () -> list.getAdapter().getItemCount() == count - 1));
    }

    @Test
    public void recreatedForumKeepsOneListOfItsTopics() {
        AppRun.backend();
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class,
                TopicActivity.newIntent(RuntimeEnvironment.getApplication(), "F1")).setup().recreate().get();
        int lists = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopicListFragment) lists++;
        }
        assertEquals(1, lists);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> list.getAdapter().getItemCount() > 0));
    }
}
