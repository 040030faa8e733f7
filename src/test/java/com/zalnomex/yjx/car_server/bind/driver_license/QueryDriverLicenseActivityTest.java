package com.zalnomex.yjx.car_server.bind.driver_license;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_server.CarLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QueryDriverLicenseActivityTest {

    @Test
    public void queriedLicenceShowsItsDetailThenAuthenticateOpensTheSafeCard() {
        CarLogin.demoUser();
        QueryDriverLicenseActivity query = Robolectric.buildActivity(QueryDriverLicenseActivity.class,
                QueryDriverLicenseActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) query.findViewById(R.id.name_input)).setText("李华");
        ((EditText) query.findViewById(R.id.driver_license_input)).setText("610102198805054320");
        ((EditText) query.findViewById(R.id.archive_number_input)).setText("610100654321");
        query.findViewById(R.id.query_bt).performClick();
        Intent detail = AppRun.started(5000).get(0);
        assertEquals(DriverLicenseDetailActivity.class.getName(), detail.getComponent().getClassName());

        DriverLicenseDetailActivity shown = Robolectric.buildActivity(DriverLicenseDetailActivity.class, detail).setup().get();
        assertEquals("李华", ((TextView) shown.findViewById(R.id.name)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 600L * 86400000)), // seed: now+600d
                ((TextView) shown.findViewById(R.id.replaceDate)).getText().toString());
        shown.findViewById(R.id.immediately_auth).performClick();
        assertTrue(AppRun.runUntil(2000, () -> shadowOf(shown).peekNextStartedActivityForResult() != null));
        Intent bind = shadowOf(shown).getNextStartedActivityForResult().intent;
        assertEquals(BindSafeCardActivity.class.getName(), bind.getComponent().getClassName());

        // the safe-card screen explains what a safe card is and how binding works; back closes each page
        BindSafeCardActivity card = Robolectric.buildActivity(BindSafeCardActivity.class, bind).setup().get();
        AppRun.started(0);
        card.findViewById(R.id.tv_whatis_safecard).performClick();
        SafeCardIntroduceActivity what = Robolectric.buildActivity(SafeCardIntroduceActivity.class, AppRun.started(1000).get(0)).setup().get();
        assertEquals(what.getString(R.string.safe_card_introduce_title), ((TextView) what.findViewById(R.id.tv_title)).getText().toString());
        what.findViewById(R.id.iv_back).performClick();
        assertTrue(what.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again after the tap's post
        card.findViewById(R.id.tv_explain).performClick();
        SaveCardExplainActivity how = Robolectric.buildActivity(SaveCardExplainActivity.class, AppRun.started(1000).get(0)).setup().get();
        assertEquals(how.getString(R.string.safe_card_explain_title), ((TextView) how.findViewById(R.id.tv_title)).getText().toString());
        how.findViewById(R.id.iv_back).performClick();
        assertTrue(how.isFinishing());
    }
}
