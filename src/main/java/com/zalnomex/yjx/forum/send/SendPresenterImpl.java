package com.zalnomex.yjx.forum.send;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.ForumRepository;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.ForumSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.entity.Media;
import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

/**
 * Uploads the picked media one by one, then posts the topic with their URLs. A topic with a video
 * is a video topic, one with photos an image topic, else a text topic.
 */
public class SendPresenterImpl extends MvpBasePresenter<SendContract.SendView> implements SendContract.SendPresenter {

    private static final int MEDIA_TYPE_VIDEO = 3;
    private final ForumRepository forumRepository;
    private final ForumRepository uploadRepository;
    private Subscription subscription = Subscriptions.empty();

    public SendPresenterImpl(ForumRepository forumRepository, ForumRepository uploadRepository) {
        this.forumRepository = forumRepository;
        this.uploadRepository = uploadRepository;
    }

    @Override
    public void send() {
        if (!isViewAttached()) return;
        final String forumId = getView().getForumId();
        final String content = getView().getContent();
        List<Media> media = getView().getMediaList() == null ? new ArrayList<Media>() : getView().getMediaList();
        int type = Topic.TYPE_TEXT;
        for (Media m : media) {
            type = m.getType() == MEDIA_TYPE_VIDEO ? Topic.TYPE_VIDEO : (type == Topic.TYPE_VIDEO ? type : Topic.TYPE_IMAGE);
        }
        final int topicType = type;
        getView().showProgress(R.string.sending);
        subscription.unsubscribe();
        subscription = ForumSubscriber.run(Observable.from(media)
                .concatMap(new Func1<Media, Observable<String>>() {
                    @Override
                    public Observable<String> call(Media m) {
                        return uploadRepository.uploadFile(new File(m.getPath()));
                    }
                })
                .toList()
                .concatMap(new Func1<List<String>, Observable<Topic>>() {
                    @Override
                    public Observable<Topic> call(List<String> urls) {
                        return forumRepository.sendTopic(forumId, content, topicType, urls);
                    }
                }), new ForumSubscriber<Topic>() {
            @Override
            protected void onResult(Topic topic) {
                if (!isViewAttached()) return;
                getView().hideProgress();
                getView().onSendSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) return;
                getView().hideProgress();
                getView().showToast(R.string.forum_action_failed);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        subscription.unsubscribe();
    }
}
