/*
 * Shows a horizontal strip of episodes for one media item and keeps the chosen episode in step
 * with a pop-up full list. When the view is attached to a window it asks its presenter to load
 * episodes, and the presenter reads the id set through setEpisodeId, so that id must be set before
 * attachment. The presenter answers through showEpisodes, which builds the adapter, copies the
 * list and hands the first episode to the callback's onSuccess. Later picks, from the strip or
 * from the dialog, update selectedIndex and the adapter highlight, then reach the callback's
 * onFailure.
 */
package com.zalnomex.yjx.article.media_details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.article.Episode;

import java.util.ArrayList;
import java.util.List;

public class EpisodeView extends MvpLinearLayout<EpisodeContract.EpisodeView,EpisodeContract.EpisodePresenter> implements EpisodeContract.EpisodeView {
    private TextView titleView;
    private TextView moreView;
    private RecyclerView episodeList;
    private Context context;
    private EpisodeAdapter adapter;
    private List<Episode> episodes;

    private EpisodeListCallback itemCallback;
    private String episodeId;
    /**
     * Chooses the adapter's item layout. The activity passes its media type here, so 3 (audio
     * there) also matches TYPE_EPISODE and gets a fixed item width in setupAdapter.
     */
    private int displayType;

    private static int TYPE_HISTORY = 2;
    private static int TYPE_EPISODE = 3;
    private int viewType;
    /**
     * Index of the highlighted episode, shared by the strip and the dialog so each opens on the
     * other's last pick.
     */
    private int selectedIndex;
    /**
     * Height of the player above this view, kept current by the activity's layout listener and
     * used to place the dialog.
     */
    private int playerViewHeight;

    @NonNull
    @Override
    public EpisodeContract.EpisodePresenter createPresenter() {
        return buildPresenter();
    }

    public EpisodeView(Context context, int displayType, EpisodeListCallback callback) {
        super(context);
        init(context, displayType, callback);
    }

    private void init(Context context, int displayType, EpisodeListCallback itemCallback) {
        this.context = context;
        this.itemCallback = itemCallback;
        this.displayType = displayType;
        this.viewType = displayType;
        // Inflating with a null root drops the layout's own root layout params; addView below then
        // applies default ones.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_media_episode, null);
        titleView = view.findViewById(R.id.tv_title);
        moreView = view.findViewById(R.id.tv_more);
        episodeList = view.findViewById(R.id.rv_episode);
        // moreClickListener is a field initializer, which runs before the constructor body, so it
        // is already set here.
        moreView.setOnClickListener(moreClickListener);

        if (viewType==TYPE_EPISODE){
            titleView.setText("选集");
        }else{
            titleView.setText("往期节目");
        }

        addView(view);
    }

    public void setPlayerViewHight(int hight){
        this.playerViewHeight=hight;
    }

    public void setEpisodeId(String id){
        episodeId =id;
    }

    private void showEpisodeDialog(){
        EpisodeListDialog dialog = new EpisodeListDialog(getContext(),R.style.dialog_media_pisode);
        dialog.setEpisodes(episodes,selectedIndex);
        dialog.setDismissListener(new EpisodeListCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailure(Object o) {
                // the dialog reports the picked position
                if (o instanceof Integer) {

                    // The activity is told first; then the strip's highlight, the stored index and
                    // the scroll position follow the dialog's choice.
                    itemCallback.onFailure(episodes.get((int)o));
                    adapter.setCurrentPosition((int) o);
                    selectedIndex=(int)o;
                    episodeList.scrollToPosition(selectedIndex);
                }
            }
        });
        dialog.showAtBottom(playerViewHeight);

    }
    View.OnClickListener moreClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
              if (id==R.id.tv_more){
                 showEpisodeDialog();
            }
        }
    };

    private void setupAdapter(){
        adapter = new EpisodeAdapter(context,displayType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        episodeList.setLayoutManager(linearLayoutManager);
        // Every new adapter starts with the first episode highlighted, matching the episode passed
        // to onSuccess in showEpisodes.
        adapter.setCurrentPosition(0);
        selectedIndex=0;
        adapter.setItemClickListener(itemClickListener);

        if (displayType==TYPE_EPISODE){
            adapter.setItemWidth((int) getContext().getResources().getDimension(R.dimen.DIMEN_200PX));
        }

        episodeList.setAdapter(adapter);
    }

    ItemClickListener<Episode> itemClickListener = new ItemClickListener<Episode>() {
        @Override
        public void onItemClick(Episode episode, int position, int type, View view) {
            adapter.setCurrentPosition(position);
            selectedIndex=position;

            itemCallback.onFailure(episode);

        }
    };

    @NonNull
    public EpisodeContract.EpisodePresenter buildPresenter() {
         return new EpisodeListPresenter(ServiceFactory.createEpisodeListInteractor());
    }

    @Override
    public String getEpisodeId() {
        return episodeId;
    }

    @Override
    public void showEpisodes(List<Episode> list) {
        setupAdapter();
        // Each call rebuilds the adapter and takes a fresh copy of the list; an empty list selects
        // nothing.
        if (!list.isEmpty()) {
            itemCallback.onSuccess(list.get(0));
        }
        episodes=new ArrayList<>();
        episodes.addAll(list);
        adapter.setItems(episodes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading starts on each attach, so reattaching reloads the list and resets the highlight
        // to the first episode.
        getPresenter().loadEpisodes();
    }

}
