package com.zalnomex.yjx.forum.topic.pop_menu;

import com.zalnomex.yjx.data.forum.ForumRepository;

import rx.Observable;

/**
 * What the pop menu reports or deletes: a topic or a comment.
 */
public enum ReportRepository {
    TOPIC {
        @Override
        Observable<Boolean> report(ForumRepository repository, PopMenuRequest request) {
            return repository.reportTopic(request.getId(), request.getChannelId());
        }

        @Override
        Observable<Boolean> delete(ForumRepository repository, PopMenuRequest request) {
            return repository.deleteTopic(request.getId(), request.getChannelId());
        }
    },
    COMMEND {
        @Override
        Observable<Boolean> report(ForumRepository repository, PopMenuRequest request) {
            return repository.reportCommend(request.getId());
        }

        @Override
        Observable<Boolean> delete(ForumRepository repository, PopMenuRequest request) {
            return repository.deleteCommend(request.getId());
        }
    };

    abstract Observable<Boolean> report(ForumRepository repository, PopMenuRequest request);

    abstract Observable<Boolean> delete(ForumRepository repository, PopMenuRequest request);
}
