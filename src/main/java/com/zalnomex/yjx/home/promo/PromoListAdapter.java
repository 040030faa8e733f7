/*
 * Renders each promo as a card with a background image and start and end times. Invalid promos get
 * a translucent overlay image and mask and no click action. Valid ones open the promo's URL
 * through ActivityLauncher when tapped. onCreateViewHolder and onBindViewHolder only delegate to
 * createPromoViewHolder and bindPromo.
 */
package com.zalnomex.yjx.home.promo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.ActivityLauncher;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.promo.Promo;

public class PromoListAdapter extends BaseListAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPromo((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPromoViewHolder(parent, viewType);
    }

    public ItemViewHolder createPromoViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed without attaching, so layout params from the item's root tag are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_promo, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindPromo(ItemViewHolder itemViewHolder, int position) {
        // With no items set, nothing is bound and the holder's views keep their previous content.
        if (getItems() != null) {
            final View contentView = itemViewHolder.findView(R.id.fl_promo_content);
            ImageView bgImage = (ImageView) itemViewHolder.findView(R.id.iv_promo_bg);
            ImageView fgImage = (ImageView) itemViewHolder.findView(R.id.iv_promo_fg);
            View fgMask = itemViewHolder.findView(R.id.v_promo_fg);
            TextView startTimeText = (TextView) itemViewHolder.findView(R.id.tv_promo_start_time);
            TextView endTimeText = (TextView) itemViewHolder.findView(R.id.tv_promo_end_time);

            // The adapter's items are untyped, so each one is cast to Promo by position.
            final Promo promo = (Promo) getItems().get(position);
            Glide.with(contentView.getContext()).load(promo.getImage()).into(bgImage);
            // The overlay image and its 0.65 alpha are set on every bind; only its visibility
            // depends on the promo.
            fgImage.setBackgroundResource(R.mipmap.promo_over);
            fgImage.setAlpha(0.65f);
            startTimeText.setText(startTimeText.getContext().getString(R.string.start_time, promo.getStartTimeString()));
            endTimeText.setText(endTimeText.getContext().getString(R.string.end_time, promo.getEndTimeString()));
            // Both branches set visibility and the click listener explicitly because view holders
            // are reused. A holder that last showed an invalid promo would otherwise keep its
            // overlay, and one that showed a valid promo would keep a listener that opens the old
            // URL.
            if (promo.isInvalid()) {
                fgImage.setVisibility(View.VISIBLE);
                fgMask.setVisibility(View.VISIBLE);
                contentView.setOnClickListener(null);
            } else {
                fgImage.setVisibility(View.GONE);
                fgMask.setVisibility(View.GONE);
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityLauncher.openBannerPage(contentView.getContext(), promo.getUrl());
                    }
                });
            }
        }
    }
}
