/*
 * Hosts the hot video tab: a search bar that acts as a button opening video search, a history icon
 * wired through an AutoLoginLayout, and a child fragment that shows the video list. Views are
 * bound with ButterKnife in onViewCreated, and only then are the search bar configured and the
 * list fragment added. The presenter is the shared DefaultPresenter instance.
 */
package com.zalnomex.yjx.hotvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;

public class HotVideoFragment extends BaseFragment<MvpView, MvpPresenter<MvpView>> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_video_history)
    ImageView ivVideoHistory;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layouy_video_history)
    AutoLoginLayout autoLoginLayout;

    public HotVideoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initSearchViews();
        addListFragment();
    }

    private void addListFragment() {
        // When the view is recreated, the child fragment manager restores the list fragment by
        // itself, so adding it again would put a second copy in the same container.
        if (getChildFragmentManager().findFragmentById(R.id.frame_hotvideo_list) != null) {
            return;
        }
        HotVideoListFragment fragment = HotVideoListFragment.newInstance();
        // Uses the child fragment manager, so the list fragment belongs to this fragment.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.frame_hotvideo_list, fragment)
                .show(fragment)
                .commit();
    }

    private void initSearchViews() {
        // The back arrow and search button are hidden here. The field stays clickable but is not
        // focusable in touch mode, so a tap fires onClick and opens the search screen instead of
        // starting text entry.
        ivBack.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        etSearch.setClickable(true);
        etSearch.setFocusableInTouchMode(false);
    }

    @OnClick({R.id.iv_video_history, R.id.et_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                ActivityLauncher.openVideoSearch(getContext());
                break;
            case R.id.iv_video_history:
                // The history tap does not open the screen directly. It registers a Reloader on
                // autoLoginLayout, and that Reloader's reload callback opens watch history.
                autoLoginLayout.setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        ActivityLauncher.openWatchHistory(getContext());
                    }
                });
                break;
        }
    }

    @Override
    public MvpPresenter<MvpView> createPresenter() {
        return DefaultPresenter.instance;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
