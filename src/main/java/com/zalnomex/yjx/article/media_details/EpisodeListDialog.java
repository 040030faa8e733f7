/*
 * Shows a program's episodes in a full-screen dialog with no title. Audio episodes appear in a
 * two-column grid through AudioEpisodeAdapter and video episodes in a vertical list through
 * EpisodeAdapter2, chosen by the type of the first episode. The constructor finds the views, so
 * call setEpisodes after construction and before showing. showAtBottom makes the window the full
 * screen width and the screen height minus a given height, pinned to the bottom. Tapping an
 * episode moves the highlight, reports the new position to the dismiss listener and closes the
 * dialog.
 */
package com.zalnomex.yjx.article.media_details;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.article.Episode;

import java.util.List;

public class EpisodeListDialog extends Dialog
{
    /**
     * Episode type codes compared with Episode.getType(); they match EpisodeAdapter's constants.
     */
    private static int AUDIO_TYPE = 3;
    private static int VIDEO_TYPE = 2;

    private TextView descView;
    private ImageView closeButton;
    private RecyclerView episodeList;
    private AudioEpisodeAdapter audioAdapter;
    private EpisodeAdapter2 videoAdapter;
    private int screenWidth;
    private int itemWidth;
    private int selectedPosition;

    private EpisodeListCallback dismissListener;


    public EpisodeListDialog(@NonNull Context context, int themeResId)
    {
        super(context, themeResId);
        initView();
    }

    protected void initView()
    {
        // Android requires requestWindowFeature before setContentView; called afterwards, it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_media_list);
        descView = (TextView) findViewById(R.id.tv_desc);
        episodeList = (RecyclerView) findViewById(R.id.rv_episode);
        closeButton = (ImageView) findViewById(R.id.iv_goback);
        closeButton.setOnClickListener(closeClickListener);
    }

    View.OnClickListener closeClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The switch on the view id makes the listener act only for the back button, even if
            // it is attached to other views.
            switch (v.getId())
            {
                case R.id.iv_goback:
                    dismiss();
                    break;
            }
        }
    };

    public void setEpisodes(List<Episode> episodeList, int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
        // Only the first episode decides the layout. An empty list throws
        // IndexOutOfBoundsException, and a type other than 3 or 2 leaves the previous adapter and
        // layout in place.
        if (episodeList.get(0).getType() == AUDIO_TYPE)
        {
            audioAdapter = new AudioEpisodeAdapter(getContext());
            audioAdapter.setItems(episodeList);
            audioAdapter.setItemWidth(getItemWidth());
            // Two grid columns match the width from getItemWidth, which splits the screen into two
            // items.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            this.episodeList.setLayoutManager(gridLayoutManager);
            audioAdapter.setCurrentPosition(this.selectedPosition);
            audioAdapter.setItemClickListener(itemClickListener);
            this.episodeList.setAdapter(audioAdapter);
        }
        else if (episodeList.get(0).getType() == VIDEO_TYPE)
        {
            videoAdapter = new EpisodeAdapter2(getContext());
            videoAdapter.setItems(episodeList);
            videoAdapter.setLayoutMode(getItemWidth());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            this.episodeList.setLayoutManager(linearLayoutManager);
            videoAdapter.setItemClickListener(itemClickListener);
            this.episodeList.setAdapter(videoAdapter);
            videoAdapter.setSelectedPosition(this.selectedPosition);
            // Only video lists replace the heading text; audio lists keep the layout's own text.
            descView.setText("往期节目");
        }

    }

    /**
     * Only stores the value. It reaches an adapter at the next setEpisodes call.
     */
    public void setSelectedPosition(int currentPosition)
    {
        selectedPosition = currentPosition;
    }

    public void setDismissListener(EpisodeListCallback dismissListener)
    {
        this.dismissListener = dismissListener;
    }

    /**
     * dismissListener must be set before any item is tapped, because it is called without a null
     * check.
     */
    ItemClickListener<Episode> itemClickListener = new ItemClickListener<Episode>()
    {
        @Override
        public void onItemClick(Episode episode, int position, int resourceId, View view)
        {
            if (episode.getType() == AUDIO_TYPE)
            {
                if (audioAdapter != null)
                {
                    audioAdapter.setCurrentPosition(position);
                }
            }
            else if (episode.getType() == VIDEO_TYPE)
            {
                if (videoAdapter != null)
                {
                    videoAdapter.setSelectedPosition(position);
                }
            }
            // The listener receives the new position before the dialog closes.
            dismissListener.onFailure(position);
            dismiss();
        }
    };

    private int getItemWidth()
    {
        Display display = getWindow().getWindowManager().getDefaultDisplay();

        screenWidth = display.getWidth();
        // Three margins, left, middle and right, are taken off the width and the rest is halved
        // for the two columns. For example, screen width 1080 and a 30 px dimension give (1080 -
        // 90) / 2 = 495. The cast applies before the integer halving, so a width of 1081 also
        // gives 495.
        return (int) (screenWidth - getContext().getResources().getDimension(R.dimen.DIMEN_30PX) * 3) / 2;
    }

    private int getStatusBarHeight()
    {
        int result = -1;
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void showAtBottom(int height)
    {
        Window win = getWindow();
        WindowManager m = win.getWindowManager();
        win.setGravity(Gravity.BOTTOM);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1920 px tall screen and height 600 give a 1320 px dialog.
        p.height = d.getHeight() - height;
        p.width = d.getWidth();
        win.setAttributes(p);
        // The window attributes are set first, so the dialog first appears already sized and
        // placed at the bottom.
        super.show();
    }
}
