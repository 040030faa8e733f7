/*
 * Binds each HotVideo into a full-width list row, and the item's type decides what the row shows.
 * Type 3 shows only a cover image and an ad label. Type 1 shows a cover, title, play count, date,
 * brief and a play button. Covers load through Glide at the screen width, with a height derived
 * from that width, and are cropped to fill. A row tap goes to the adapter's item click listener
 * with the item, its current position and the row layout id.
 */
package com.zalnomex.yjx.hotvideo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.hotvideo.HotVideo;
import com.zalnomex.yjx.util.FormatUtil;

/**
 * 视频列表
 */
public class HotVideoAdapter extends BaseListAdapter<HotVideo> {

    private Context context;

    /**
     * Height-to-width factor for the cover. For a 1080 px wide screen the cover is (int)(1080 *
     * 0.4693) = 506 px tall, because the cast drops the fraction.
     */
    private static double screenshotRatio = 0.4693;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to read the display metrics.
     */
    public HotVideoAdapter(Context context) {
        // Used for Glide loads, string and color lookups, and the Activity cast during binding.
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotvideo, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        final HotVideo item = getItem(position);
        ImageView screenshotImg = holder.findView(R.id.iv_hotvideo_screenshot);
        TextView tvTitle = holder.findView(R.id.tv_video_title);
        TextView tvNum = holder.findView(R.id.tv_video_num);
        TextView tvDate = holder.findView(R.id.tv_hotvideo_time);
        TextView videoBrief = holder.findView(R.id.tv_hot_video_brief);
        ImageView btnPlay = holder.findView(R.id.btn_hotvideo_play);
        // The click listener below is set before the type switch, so every row type reports taps.
        RelativeLayout layout = holder.findView(R.id.layout_hot_video);
        //item 点击
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it still matches
                // the row if items moved after binding.
                itemClickListener.onItemClick(item, holder.getAdapterPosition(), R.id.layout_hot_video, v);
            }
        });
        //获取宽高
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The cover spans the full screen width in pixels, and these metrics are queried again on
        // every bind.
        int screenWidth = metric.widthPixels;
        int coverWidth = screenWidth;
        int coverHeight = (int) (coverWidth * screenshotRatio);
        switch (item.getType()) {
            //广告
            case 3:
                if (!TextUtils.isEmpty(item.getAdImg())) {
                    Glide.with(context).load(item.getAdImg())
                            .override(coverWidth, coverHeight).centerCrop()
                            .into(screenshotImg);
                } else {
                    // With no image URL, a color resource is shown where the picture would be.
                    screenshotImg.setImageResource(R.color.black_transparency_90);
                }
                videoBrief.setText(context.getString(R.string.tv_ad));
                videoBrief.setTextColor(context.getResources().getColor(R.color.pale_blue));
                // Ad rows hide the date, title, play button and play count. They reuse the brief
                // view for the ad label, in a different color.
                tvDate.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                btnPlay.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
                break;
            case 1:
                if (!TextUtils.isEmpty(item.getVideoImage())) {
                    Glide.with(context).load(item.getVideoImage())
                            .override(coverWidth, coverHeight).centerCrop()
                            .into(screenshotImg);
                } else {
                    screenshotImg.setImageResource(R.color.black_transparency_90);
                }
                // Video rows make these views visible again, because a recycled holder may last
                // have shown an ad with them hidden.
                tvDate.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.VISIBLE);
                // The count comes first, so a value of 120 gives "120次播放".
                tvNum.setText(item.getViews() + "次播放");
                // An empty title or brief clears the old text, which may belong to a
                // recycled item.
                if (!TextUtils.isEmpty(item.getItemTittle())) {
                    tvTitle.setText(item.getItemTittle());
                } else {
                    tvTitle.setText("");
                }
                // The creation time is shown as a yyyy-MM-dd date through FormatUtil.
                tvDate.setText(FormatUtil.formatDate(item.getCreateAt(), "yyyy-MM-dd", false));
                if (!TextUtils.isEmpty(item.getItemBrief())) {
                    videoBrief.setText(item.getItemBrief());
                } else {
                    videoBrief.setText("");
                }
                // Resets the brief color, which an ad row sets to pale blue.
                videoBrief.setTextColor(context.getResources().getColor(R.color.black_transparency_80));
                break;
            // Any other type updates no view, so apart from the click listener the row keeps what
            // it last showed.
            default:
                break;
        }
    }
}
