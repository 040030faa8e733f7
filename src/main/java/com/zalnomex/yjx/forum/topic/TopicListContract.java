package com.zalnomex.yjx.forum.topic;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.data.forum.Topic;

import java.util.List;

/**
 * A forum's paged topic list with likes.
 */
public interface TopicListContract {

    interface TopicListView extends ActivityContextProvider, PagedLceView<List<Topic>> {
        String getForumId();

        void showForum(Forum forum);

        void updateItemLike(String topicId, boolean isLike);

        void removeTopic(String topicId);
    }

    interface TopicListPresenter extends LcePresenter<TopicListView> {
        void agreeTopic(String topicId);
    }
}
