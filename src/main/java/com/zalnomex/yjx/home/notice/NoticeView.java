/*
 * One row of the notice scroller. It shows a notice's tags and content, decides how long it stays
 * on screen, and opens the notice's URL when tapped. AutoScrollView binds and clears two of these
 * in turn while flipping between them.
 */
package com.zalnomex.yjx.home.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.ad.banner.BannerAdHelper;
import com.zalnomex.yjx.data.car_server.Notice;
import com.zalnomex.yjx.home.notice.base.ScrollItem;
import com.zalnomex.yjx.util.EventTracker;

public class NoticeView extends FrameLayout implements View.OnClickListener, ScrollItem<Notice> {
    TextView titleView;
    TextView contentView;
    float density;
    BannerAdHelper clickHandler;

    Notice notice;

    public NoticeView(Context context) {
        super(context);
        init();
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Run by every constructor. It caches the child views, the screen density used by
     * getSleepTime, and the helper that opens links.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_notice, this, true);
        titleView = (TextView)findViewById(R.id.title);
        contentView = (TextView)findViewById(R.id.content);
        density = getResources().getDisplayMetrics().density;
        clickHandler = new BannerAdHelper(getContext());
        setOnClickListener(this);
    }

    @Override
    public void bind(Notice data) {
        notice = data;
        // clear hides the title, so binding must show it again.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(data.getTags());
        contentView.setText(data.getContent());

        // A TextView marquee only scrolls while the view is selected.
        if (contentView.getEllipsize() == TextUtils.TruncateAt.MARQUEE) {
            contentView.setSelected(true);
        }
    }

    @Override
    public int getSleepTime() {
        // Defaults to 4000 ms, and long marquee text extends it. Example: 50 characters at 40 px
        // in a 1000 px view give an overflow of 50*40*1.1-1000 = 1200 px; at density 2 that is
        // 1200/0.06 = 20000 ms. Text that fits gives offset 0 and keeps 4000 ms.
        int sleepTime = 4000;
        if (null != contentView && contentView.getEllipsize() == TextUtils.TruncateAt.MARQUEE &&
                ! TextUtils.isEmpty(contentView.getText())) {
            // Estimates the overflow by counting each character as 1.1 times the text size wide.
            float offset = (float)contentView.getText().toString().length() *
                    contentView.getTextSize() * 1.1f - contentView.getWidth();
            if (offset <= 0.0f) {
                offset = 0;
            }
            sleepTime = Math.max(sleepTime, (int)(offset / (0.03 * density)));
        }
        return sleepTime;
    }

    @Override
    public void setVisibility(int visibility) {

    }

    @Override
    public void clear() {
        notice = null;
        contentView.setText(null);
        titleView.setText(null);
        // INVISIBLE keeps the title's space, so the row height does not change.
        titleView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps on a cleared row, or on a notice without a URL, do nothing.
        if (null != notice && !TextUtils.isEmpty(notice.getUrl())) {
            EventTracker.trackEvent(
                    getContext(), "homePage_HeadLinesClick", null, null);
            clickHandler.openUrl(notice.getUrl(), notice.getMustLogin() == 0);
        }
    }
}
