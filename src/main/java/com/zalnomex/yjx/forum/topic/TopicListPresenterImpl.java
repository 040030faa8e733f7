package com.zalnomex.yjx.forum.topic;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.ForumRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;

/**
 * Pages through a forum's topics. A like goes to the server only for a signed-in user; a liked
 * topic is un-liked by the next tap, and the row follows the state the server answers.
 */
public class TopicListPresenterImpl extends BaseLcePresenter<TopicListContract.TopicListView>
        implements TopicListContract.TopicListPresenter {

    private final BasePresenter agreeUseCase;
    private final BasePresenter cancelAgreeUseCase;
    private final BasePresenter loginUserUseCase;
    private final Set<String> agreedTopics = new HashSet<>();

    public TopicListPresenterImpl(BasePresenter topicListUseCase, BasePresenter agreeUseCase,
                                  BasePresenter cancelAgreeUseCase, BasePresenter loginUserUseCase) {
        super(topicListUseCase);
        this.agreeUseCase = agreeUseCase;
        this.cancelAgreeUseCase = cancelAgreeUseCase;
        this.loginUserUseCase = loginUserUseCase;
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        return new ForumRequest(getView().getForumId());
    }

    /**
     * Remembers which loaded topics the user already likes, so the next tap on them un-likes.
     */
    @Override
    protected void onData(Object data) {
        if (data instanceof List) {
            for (Object item : (List) data) {
                if (item instanceof Topic && ((Topic) item).isUserAgree()) {
                    agreedTopics.add(((Topic) item).getId());
                }
            }
        }
        super.onData(data);
    }

    @Override
    public void agreeTopic(final String topicId) {
        loginUserUseCase.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object account) {
                final boolean agree = !agreedTopics.contains(topicId);
                BasePresenter useCase = agree ? agreeUseCase : cancelAgreeUseCase;
                useCase.subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object ok) {
                        if (Boolean.TRUE.equals(ok)) {
                            if (agree) agreedTopics.add(topicId);
                            else agreedTopics.remove(topicId);
                        }
                        if (isViewAttached()) {
                            getView().updateItemLike(topicId, agreedTopics.contains(topicId));
                        }
                    }
                }, new ForumRequest(topicId));
            }
        }, new ForumRequest(topicId));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        agreeUseCase.unsubscribe();
        cancelAgreeUseCase.unsubscribe();
        loginUserUseCase.unsubscribe();
    }
}
