/*
 * Renders one forum topic as a card with the author's avatar, name, text and creation time, plus
 * either an image grid or a video cover with a play button. bindTopic stores the topic and fills
 * the inflated views. The play and menu click handlers later read that stored topic, so bindTopic
 * must run before either is tapped. The menu opens a popup whose item clicks go to the
 * RemoveItemListener set by the host, and the popup then closes.
 */
package com.zalnomex.yjx.forum.commend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.bumptech.glide.Glide;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.topic.pop_menu.PopMenuRequest;
import com.zalnomex.yjx.article.comment.pop_menu.AnchoredPopupWindow;
import com.zalnomex.yjx.forum.topic.pop_menu.TopicPopMenuLayout;
import com.zalnomex.yjx.live.RatioLayout;
import com.zalnomex.yjx.util.CircleImageView;
import com.zalnomex.yjx.util.KeyboardUtil;
import com.zalnomex.yjx.util.TimeFormatter;

public class TopicDetailView extends FrameLayout {

    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.live_layout)
    RatioLayout liveLayout;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.time)
    TextView time;

    /**
     * Set by bindTopic and read by the click handlers and showPopMenu for the video URL, the
     * cover, the id and the channel id.
     */
    private Topic topic;
    private TopicPopMenuLayout popMenuLayout;
    /**
     * Replaced by a new window on every menu tap; the popup layout's callbacks dismiss whichever
     * window this field holds at that moment.
     */
    private AnchoredPopupWindow popMenuWindow;
    private RemoveItemListener removeItemListener;

    public TopicDetailView(Context context) {
        this(context, null);
    }

    public TopicDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates view_topic_detail into this view before ButterKnife.bind, because binding looks up
     * the annotated ids among the children, and those only exist after inflation.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_topic_detail, this);
        ButterKnife.bind(this);
    }

    public void setRemoveItemListener(RemoveItemListener removeItemListener) {
        this.removeItemListener = removeItemListener;
    }

    /**
     * A null topic clears the stored topic but leaves every view showing what it showed before.
     */
    public void bindTopic(Topic topic) {
        this.topic = topic;
        if (topic != null) {
            // An empty avatar URL skips the Glide load, so the avatar keeps whatever image it
            // already had.
            if (!TextUtils.isEmpty(topic.getAvatar())) {
                Glide.with(getContext()).load(topic.getAvatar())
                        .placeholder(R.mipmap.icon_default_head)
                        .into(avatar);
            }
            userName.setText(topic.getDisplayName());
            content.setText(topic.getContentJson());
            time.setText(TimeFormatter.format(topic.getCreateAt()));
            // Images win over video. The grid is used only when the topic image value is non-empty
            // and an image info list exists; otherwise a non-empty video URL shows the cover. A
            // topic with both images and a video therefore shows only the grid.
            if (topic.getTopicImage() != null && !topic.getTopicImage().isEmpty() && topic.getImageInfoList() != null) {
                nineGridView.setVisibility(VISIBLE);
                nineGridView.setAdapter(new NineGridViewClickAdapter(getContext(), topic.getImageInfoList()));
            } else if (!TextUtils.isEmpty(topic.getTopicVideoUrl())) {
                liveLayout.setVisibility(VISIBLE);
                Glide.with(getContext()).load(topic.getVideoImage()).into(videoCover);
            }
        }
    }

    @OnClick({R.id.play, R.id.menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play:
                Navigator.openVideoPlayer(v.getContext(), topic.getTopicVideoUrl(), topic.getVideoImage());
                break;
            case R.id.menu:
                showPopMenu(v);
                break;
        }
    }

    private void showPopMenu(View v) {
        // The popup layout is built once and reused on later taps; only its request value and the
        // window around it change.
        if (popMenuLayout == null) {
            popMenuLayout = new TopicPopMenuLayout(getContext()) {
                @Override
                public void onMenuItemClick(String id) {
                    if (removeItemListener != null) {
                        removeItemListener.onItemRemoved(id);
                    }
                    if (popMenuWindow != null) {
                        popMenuWindow.dismiss();
                    }
                }

                @Override
                public void onMenuDismiss() {
                    KeyboardUtil.hideKeyboard(getContext());
                    if (popMenuWindow != null) {
                        popMenuWindow.dismiss();
                    }
                }
            };
        }
        // Refreshed on each tap so the reused layout acts on the id and channel id of the topic
        // currently bound.
        popMenuLayout.setRequestValue(new PopMenuRequest(topic.getId(), topic.getChannelId()));

        popMenuWindow = new AnchoredPopupWindow(popMenuLayout, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popMenuWindow.showAtView(v);
    }

    public interface RemoveItemListener {
        void onItemRemoved(String topicId);
    }
}
