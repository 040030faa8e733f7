/*
 * This is the card-type-"2" variant of the oil card screen. It keeps all of OilFragment's loading,
 * grid and gift handling, and changes only three things: the announcement text below the list, the
 * type code it reports, and a tab title whose last character is covered by a small image.
 */
package com.zalnomex.yjx.oil_card.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.yjx.R;

public class AmortizeOilFragment extends OilFragment {

    public static AmortizeOilFragment initRecyclerView() {
        return new AmortizeOilFragment();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated has already bound and loaded the base view, so this only overwrites
        // the announcement text.
        TextView carAnnouncements = (TextView) view.findViewById(R.id.oil_card_announcements_tv);
        carAnnouncements.setText(R.string.amortize_oil_card_announcements);
    }

    @Override
    public String getCardType() {
        return "2";
    }

    @Override
    public CharSequence getTitle(Context context) {
        Drawable drawable = context.getResources().getDrawable(R.mipmap.hot);
        // The image is drawn at half its natural size. For example, a 48×40 drawable is shown as
        // 24×20.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2
                , drawable.getIntrinsicHeight() / 2);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        SpannableString spannableString = new SpannableString(context.getString(R.string.amortize_oil_card));
        // The span covers only the last character, so the image appears in place of that character
        // rather than after the text.
        spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
