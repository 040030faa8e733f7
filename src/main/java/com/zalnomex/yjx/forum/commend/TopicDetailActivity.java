/*
 * Screen for one topic. It takes the Topic from its Intent, hosts a CommendListFragment showing
 * the topic and its comments, and sends new comments through the presenter. After a successful
 * submit it clears the input, hides the keyboard and reloads the list. When the topic is removed
 * from the header it returns the topic id as a RESULT_OK result. When opened with backForum set,
 * finishing also opens the topic's channel.
 */
package com.zalnomex.yjx.forum.commend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.Commend;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;

public class TopicDetailActivity extends BaseActivity<TopicDetailContract.View, TopicDetailContract.Presenter>
        implements TopicDetailContract.View {

    private static final String TOPIC_KEY = "topic";
    /**
     * Extra key under which the removed topic's id is returned in the result Intent.
     */
    public static final String TOPIC_ID_KEY = "topic_id";
    private static final String BACK_FORUM_KEY = "is_back_forum";
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.auto_login_layout)
    AutoLoginLayout autoLoginLayout;

    private Topic topic;
    private boolean backForum;
    private CommendListFragment commendFragment;

    @Override
    @NonNull
    public TopicDetailContract.Presenter createPresenter() {
        return createTopicDetailPresenter();
    }

    /**
     * backForum decides whether finishing this screen navigates to the topic's channel.
     */
    public static Intent newIntent(Context context, Topic topic, boolean backForum) {
        return new Intent(context, TopicDetailActivity.class).putExtra(TOPIC_KEY, topic)
                .putExtra(BACK_FORUM_KEY, backForum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        ToolbarHelper headerBar = ToolbarHelper.bind(this);
        headerBar.setNavigationIcon(R.mipmap.left, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }

        }).setTitle(getString(R.string.commend_title));

        initData();

    }

    private void initData() {
        // Without a topic the activity shows an error toast and finishes at once; topic is null
        // then, so the finish override opens no channel.
        topic = (Topic) getIntent().getSerializableExtra(TOPIC_KEY);
        backForum = getIntent().getBooleanExtra(BACK_FORUM_KEY, false);
        if (topic == null) {
            showToast(R.string.error_topic_id_empty);
            finish();
        } else {
            // After recreation the fragment manager already holds the fragment, so it is looked up
            // first to avoid adding a second copy.
            commendFragment = (CommendListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.content_layout);
            if (commendFragment == null) {
                commendFragment = CommendListFragment.newInstance(topic);
                getSupportFragmentManager().beginTransaction().add(R.id.content_layout, commendFragment)
                        .show(commendFragment).commit();
            }
            // Set on every creation, including for a restored fragment, because the listener is
            // only a field of the fragment and refers to this activity instance.
            commendFragment.setRemoveItemListener(new TopicDetailView.RemoveItemListener() {
                @Override
                public void onItemRemoved(String id) {
                    // Returns the removed id to the caller and closes, which also runs the finish
                    // override.
                    setResult(Activity.RESULT_OK, new Intent().putExtra(TOPIC_ID_KEY, id));
                    finish();
                }
            });

        }
    }

    @NonNull
    public TopicDetailContract.Presenter createTopicDetailPresenter() {
        return new TopicDetailPresenter(Injection.provideTopicRepository());
    }

    @OnClick(R.id.send)
    public void onClick(View view) {
        // Submission is handed to the auto-login layout as a Reloader; the comment text is read
        // when reload runs, not when the button is clicked.
        autoLoginLayout.setLoginListener(new Reloader() {
            @Override
            public void reload() {
                getPresenter()
                        .submitCommend(commentEdit.getText().toString(), topic.getId());
            }
        });

    }

    @Override
    public void onCommendSubmitted(Commend commend) {
        // After success the whole list is reloaded with loadData(true) rather than inserting the
        // returned comment.
        commentEdit.setText(null);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        commendFragment.loadData(true);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void finish() {

        // Checked on every finish, whichever path triggers it: the toolbar back icon, topic
        // removal or a missing topic.
        if (backForum && topic != null) {
            Navigator.openChannel(this, topic.getChannelId());
        }
        super.finish();
    }
}
