package com.zalnomex.yjx.car_server.bind.driver_license;

import android.content.Intent;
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
        shown.findViewById(R.id.immediately_auth).performClick();
        assertTrue(AppRun.runUntil(2000, () -> shadowOf(shown).peekNextStartedActivityForResult() != null));
        assertEquals(BindSafeCardActivity.class.getName(),
                shadowOf(shown).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
