/*
 * Full-screen grid for choosing an episode. The caller builds the launch intent with createIntent,
 * passing the episode list and the position currently playing. onCreate reads both, titles the
 * screen with the episode count and shows a six-column grid with that position highlighted.
 * Tapping an episode returns it and its position as RESULT_OK and closes the screen; the back
 * arrow closes it with no result.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.hotvideo.HotVideoEpisode;

import java.io.Serializable;
import java.util.List;

public class HotVideoEpisodeActivity extends Activity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_episode)
    RecyclerView rvEpisode;
    private List<HotVideoEpisode> episodes;
    private EpisodeAdapter adapter;
    private int selectedPosition;


    /**
     * The list is put in as a Serializable, so the List implementation passed in must be
     * serializable or the cast throws.
     */
    public static Intent createIntent(Context context, List<HotVideoEpisode> episodes, int position) {
        return new Intent(context, HotVideoEpisodeActivity.class)
                .putExtra("episode", (Serializable) episodes)
                .putExtra("playPosition", position);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotvideo_episode);
        ButterKnife.bind(this);
        // readIntent must run first because the title and the grid both use the episode list it
        // fills.
        readIntent();
        setupTitle();
        setupList();
    }


    private void setupTitle() {
        // The spans index into the text "剧集（全N集）": the first two characters get the large style
        // and the rest get the small one. With 5 episodes the text has 7 characters, so the small
        // span runs 2–7; with 12 episodes it has 8, so it runs 2–8.
        SpannableString spannableString = new SpannableString("剧集（全" + episodes.size() + "集）");
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.tv_episode_title_big), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (episodes.size() >= 10) {
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.tv_episode_title_small), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.tv_episode_title_small), 2, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void readIntent() {
        Intent intent = getIntent();
        episodes = (List<HotVideoEpisode>) intent.getSerializableExtra("episode");
        // Falls back to position 1 when no position extra was supplied.
        selectedPosition = intent.getIntExtra("playPosition", 1);
    }

    private void setupList() {
        adapter = new EpisodeAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        rvEpisode.setLayoutManager(layoutManager);
        adapter.setSelectedPosition(selectedPosition);
        adapter.setItemClickListener(episodeListener);
        adapter.setItems(episodes);
        rvEpisode.setAdapter(adapter);

    }

    /**
     * The position key is read back in the episode fragment under the exact spelling
     * "selectPositon", so the two spellings must stay identical.
     */
    ItemClickListener episodeListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object object, int position, int subPosition, View view) {
            Intent episode = new Intent();
            episode.putExtra("episodeSelect", (HotVideoEpisode) object);
            episode.putExtra("selectPositon", position);
            setResult(Activity.RESULT_OK, episode);
            selectedPosition = position;
            finish();
        }
    };


    @OnClick(R.id.iv_back)
    void onClick(View view) {
        // Back finishes without calling setResult, so the caller receives the default cancelled
        // result and keeps its current selection.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
