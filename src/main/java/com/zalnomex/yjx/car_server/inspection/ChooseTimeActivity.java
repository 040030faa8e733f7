/*
 * Lets the user pick a date and then a time in two steps on one screen, and returns the chosen
 * moment as epoch milliseconds in the activity result. The date picker shows first; confirming or
 * changing the date swaps it for the time picker, and cancel swaps back. On final confirm the pick
 * must be at least one hour ahead; weekday picks from 9:00 to before 17:00 return at once, and
 * others return only after a confirm dialog.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.DialogUtils;

import java.util.Calendar;

public class ChooseTimeActivity extends AppCompatActivity {
    public static final String EXTRA_TIME_MILLISECOND = "time_millisecond";

    @BindView(R.id.date_picker) DatePicker datePicker;
    @BindView(R.id.time_picker) TimePicker timePicker;
    @BindView(R.id.confirm) TextView confirm;
    /**
     * Lead time added to now, used both for the date picker's minimum and for the validity check.
     */
    private static final long ONE_HOUR_MILLIS = 60L * 60L * 1000L;

    public static Intent createIntent(Context context) {
        return createIntent(context, 0);
    }

    public static Intent createIntent(Context context, long initTimeMilli) {
        Intent intent = new Intent(context, ChooseTimeActivity.class);
        // Zero or negative times leave the extra out, so the screen falls back to the current
        // time.
        if (initTimeMilli > 0) {
            intent.putExtra(ChooseTimeActivity.EXTRA_TIME_MILLISECOND, initTimeMilli);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
        ButterKnife.bind(this);
        initPickers();
    }

    private void initPickers() {

        // Without the extra the date starts at today; the time picker is never set here, so it
        // shows its own default.
        long initMilli = getIntent().getLongExtra(EXTRA_TIME_MILLISECOND, System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initMilli);

        // Below Lollipop the picker has no minimum date, but isValidTime still rejects times that
        // are too early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置datePicker的最小时间
            datePicker.setMinDate(getMinAllowedTime());
        }

        // Any date change calls handleConfirm, which at this point shows the time picker, so
        // picking a day moves straight to the time step.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // 每次日期改变后，重新选择一次时间
                        handleConfirm();
                    }
                });

        timePicker.setIs24HourView(true); // 24小时制
    }

    /**
     * Tapping the root view closes the screen without calling setResult, the same as cancel on the
     * date step.
     */
    @OnClick({R.id.cancel, R.id.confirm,R.id.rootView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                handleCancel();
                break;
            case R.id.confirm:
                handleConfirm();
                break;
            case R.id.rootView:
                finish();
                break;
        }
    }

    private void handleCancel() {
        // A gone date picker means the time step is showing, so cancel goes back one step instead
        // of closing.
        if (datePicker.getVisibility() == View.GONE) {
            // 当显示为时间的时候,点击重新设置日期
            datePicker.setVisibility(View.VISIBLE);
            timePicker.setVisibility(View.GONE);
            confirm.setText(R.string.next);
        } else {
            finish();
        }
    }

    private void handleConfirm() {
        // The first confirm only advances to the time step; the selection is validated and
        // returned on the second.
        if (timePicker.getVisibility() == View.GONE) {
            showTimePicker();
        } else {
            //判断时间选择是否合法
            if (isValidTime()) {
                returnResult();
            }
        }
    }

    private void returnResult() {
        Calendar cal = getSelectedCalendar();
        Intent intent = new Intent().putExtra(EXTRA_TIME_MILLISECOND, cal.getTimeInMillis());
        setResult(RESULT_OK, intent);
        finish();
    }

    @NonNull
    private Calendar getSelectedCalendar() {
        // Seconds and milliseconds keep the current clock values, because set replaces only year
        // through minute.
        Calendar cal = Calendar.getInstance();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // 当版本在M以下的时候，要使用过期的取小时和分钟的方法
            cal.set(datePicker.getYear(),
                    datePicker.getMonth(),
                    datePicker.getDayOfMonth(),
                    Integer.valueOf(timePicker.getCurrentHour()),
                    Integer.valueOf(timePicker.getCurrentMinute()));
        } else {
            cal.set(datePicker.getYear(),
                    datePicker.getMonth(),
                    datePicker.getDayOfMonth(),
                    timePicker.getHour(),
                    timePicker.getMinute());
        }
        return cal;
    }

    private void showTimePicker() {
        timePicker.setVisibility(View.VISIBLE);
        datePicker.setVisibility(View.GONE);
        confirm.setText(R.string.confirm);
    }

    private long getMinAllowedTime() {
        // For example, at 10:15 now the earliest accepted pick is 11:15.
        return System.currentTimeMillis() + ONE_HOUR_MILLIS;
    }

    /**
     * 判断选择的时间是否合法
     */
    private boolean isValidTime() {
        // Returning false keeps the screen open; a rejected pick leads either to the toast or to
        // the off-hours dialog.
        Calendar cal = getSelectedCalendar();

        // 校验时间
        if (cal.getTimeInMillis() < getMinAllowedTime()) {
            Toast.makeText(this, R.string.time_range_out, Toast.LENGTH_LONG).show();
            return false;
        }

        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        boolean isWorkingTime = hour < 17 && hour >= 9;   // 9点起17点之前
        boolean isWeekend = day == Calendar.SATURDAY || day == Calendar.SUNDAY;

        // Example: Friday 16:59 passes; Friday 17:00 or Saturday 10:00 falls through to the
        // dialog.
        if (isWorkingTime && !isWeekend) {
            return true;
        }
        // 非工作时间要提示
        showConfirmDialog();
        return false;
    }

    private void showConfirmDialog() {
        // The listener returns the off-hours selection without checking it again.
        DialogUtils.showConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
    }
}
