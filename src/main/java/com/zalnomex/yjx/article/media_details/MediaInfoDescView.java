/*
 * Builds in code a vertical block with a title line above a description line. Each line is a
 * TextView with a size and margins taken from dimension resources. setTitle and setDesc fill the
 * two lines, and a description that StringUtils.isEmpty reports as empty is replaced by a string
 * resource.
 */
package com.zalnomex.yjx.article.media_details;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

public class MediaInfoDescView extends LinearLayout
{
    private TextView titleView;
    private TextView descView;
    private Context context;

    public MediaInfoDescView(Context context)
    {
        super(context);
        init(context);
    }

    public MediaInfoDescView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors share this setup. The title is added before the description, so it sits on
     * top.
     */
    private void init(Context context)
    {
        this.context = context;
        setOrientation(VERTICAL);
        initTitleView();
        initDescView();
    }

    private void initTitleView()
    {
        titleView = new TextView(context);
        titleView.setTextColor(context.getResources().getColor(R.color.deep_grey));
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; the default sp unit
        // would scale the value a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.DIMEN_30PX));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int sideMargin = (int) context.getResources().getDimension(R.dimen.DIMEN_30PX);
        int topMargin = (int) context.getResources().getDimension(R.dimen.DIMEN_40PX);
        // The title has equal side margins and a 40 px top gap. The description has the same sides
        // and a 10 px gap.
        layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
        addView(titleView, layoutParams);
    }

    private void initDescView()
    {
        descView = new TextView(context);
        descView.setTextColor(context.getResources().getColor(R.color.dark_grey));
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.DIMEN_24PX));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int sideMargin = (int) context.getResources().getDimension(R.dimen.DIMEN_30PX);
        int topMargin = (int) context.getResources().getDimension(R.dimen.DIMEN_10PX);
        layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
        addView(descView, layoutParams);
    }

    public void setTitle(String title)
    {
        // The title has no fallback text, unlike the description.
        titleView.setText(title);
    }

    public void setDesc(String desc)
    {
        if (!StringUtils.isEmpty(desc))
        {
            descView.setText(desc);
        }
        else
        {
            descView.setText(getContext().getResources().getString(R.string.article_desc_empty));
        }
    }
}
