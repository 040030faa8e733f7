package com.zalnomex.yjx.user.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.bind.car.BindCarActivity;
import com.zalnomex.yjx.car_server.bind.car.BindCarInput;
import com.zalnomex.yjx.car_server.illegal.CarIllegalActivity;
import com.zalnomex.yjx.user.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CarInfoActivityTest {

    @Test
    public void listsCarsDeletesAfterConfirmOpensViolationsAndAddsCar() {
        UserRun.login();
        TestSubscriber<Object> bound = new TestSubscriber<>();
        ServiceFactory.createBindCarUseCase().subscribe(bound, new BindCarInput("E00001", "陕C00001"));
        AppRun.runUntil(5000, () -> !bound.getOnNextEvents().isEmpty());
        CarInfoActivity activity = Robolectric.buildActivity(CarInfoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.car_recycler_view);
        AppRun.runUntil(5000, () -> list.getAdapter().getItemCount() > 1 && list.getChildCount() == list.getAdapter().getItemCount());
        int rows = list.getAdapter().getItemCount();

        list.getChildAt(0).findViewById(R.id.car_card_view).performClick();
        assertEquals(Collections.singletonList(CarIllegalActivity.class.getName()), AppRun.startedNames(300));

        int at = 0;
        while (!"陕C00001".equals(((CarListAdapter) list.getAdapter()).getItem(at).getPlateNumber())) at++;
        row(list, at).findViewById(R.id.menu_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        AppRun.runUntil(5000, () -> list.getAdapter().getItemCount() == rows - 1);
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        row(list, rows - 2).findViewById(R.id.layout_add_car).performClick();
        assertEquals(Collections.singletonList(BindCarActivity.class.getName()), AppRun.startedNames(300));
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.runUntil(2000, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
