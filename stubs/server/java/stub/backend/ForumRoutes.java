/*
 * Part of the stand-in for the app's backend (see BackendServer): the forum of the older
 * community screens — forums (channels) to follow, their topics and the replies (commends) under
 * a topic. Follows and likes are kept per user; what a user posts is what the lists show.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.backend.BackendServer.ApiError;

final class ForumRoutes {
    private ForumRoutes() {
    }

    static final String W = "/wechat_access/";

    static void register(BackendServer s, final Store store) {
        final JsonObject seed = store.seed;

        // ---- forums (the literal paths before forum/{channelId}) ----
        s.on("GET", W + "api/v1/community/forum/list", r ->
                Json.page(forums(store, r.userOrNull(), null), r.intParam("nextPage", 1), r.intParam("pageSize", 10)));
        s.on("GET", W + "api/v1/community/forum/recommend", r -> forums(store, r.userOrNull(), "recommend"));
        s.on("GET", W + "api/v1/community/forum/mine", r -> forums(store, r.user(), "admin"));
        s.on("GET", W + "api/v1/community/forum/follow", r -> forums(store, r.user(), "follow"));
        s.on("GET", W + "api/v1/community/forum/search", r -> {
            String keyword = r.param("keyword");
            JsonArray out = new JsonArray();
            for (JsonElement e : forums(store, r.userOrNull(), null)) {
                JsonObject f = e.getAsJsonObject();
                if (Json.contains(Json.str(f, "name"), keyword) || Json.contains(Json.str(f, "channelBrief"), keyword)) out.add(f);
            }
            return Json.page(out, r.intParam("nextPage", 1), r.intParam("pageSize", 10));
        });
        s.on("POST", W + "api/v1/community/forum/follow", r -> {
            Store.User user = r.user();
            JsonObject f = forum(seed, r.need("channelId"));
            return Json.of("result", ContentRoutes.like(store, user, f, "followSum", "forum:" + Json.str(f, "id"), r.param("actionType")) ? "TRUE" : "FALSE");
        });
        s.on("GET", W + "api/v1/community/forum/{channelId}", r -> {
            JsonObject f = forum(seed, r.var("channelId"));
            synchronized (store) {
                return forumView(store, f, r.userOrNull());
            }
        });

        // ---- topics ----
        s.on("GET", W + "api/v1/community/topic/hot", r -> {
            java.util.List<JsonElement> all = new java.util.ArrayList<>();
            synchronized (store) {
                for (JsonElement e : Json.arr(seed, "topics")) all.add(topicView(store, e.getAsJsonObject(), r.userOrNull()));
            }
            all.sort((a, b) -> Double.compare(heat(b.getAsJsonObject()), heat(a.getAsJsonObject())));
            JsonArray out = new JsonArray();
            for (int i = 0; i < all.size() && i < 10; i++) out.add(all.get(i));
            return out;
        });
        s.on("GET", W + "api/v1/community/topic/list", r -> {
            String channel = forumId(seed, r.need("channelId"));
            JsonArray all = new JsonArray();
            synchronized (store) {
                for (JsonObject t : store.seedWhere("topics", "channelId", channel)) all.add(topicView(store, t, r.userOrNull()));
            }
            return Json.page(ContentRoutes.newestFirst(all, "createAt"), r.intParam("nextPage", 1), r.intParam("pageSize", 10));
        });
        s.on("POST", W + "api/v1/community/topic/add", r -> {
            Store.User user = r.user();
            JsonObject in = r.json();
            if (in == null) throw new ApiError(400, "PARAM_MISSING", "缺少参数");
            String channel = forumId(seed, Json.str(in, "channelId"));
            String content = Json.str(in, "contentJson");
            JsonArray images = Json.arr(in, "topicImage");
            String video = Json.str(in, "topicVideoUrl");
            if ((content == null || content.trim().isEmpty()) && images.size() == 0 && video == null) {
                throw new ApiError(400, "PARAM_MISSING", "帖子内容不能为空");
            }
            JsonObject t = Json.of("id", store.newId("T"), "channelId", channel, "contentJson", content,
                    "topicImage", images, "topicVideoUrl", video, "videoImage", video == null ? null : s.url() + "img/video-" + channel + ".png",
                    "createAt", System.currentTimeMillis(), "avatar", Json.str(user.account, "headerImage"),
                    "nickName", Json.str(user.account, "nickName"), "phoneNumber", user.phone(),
                    "agreeNumber", 0, "reportedCount", 0);
            synchronized (store) {
                Json.arr(seed, "topics").add(t);
                return topicView(store, t, user);
            }
        });
        s.on("POST", W + "api/v1/community/topic/agree", r -> {
            Store.User user = r.user();
            JsonObject t = find(seed, "topics", r.need("topicId"), "帖子不存在");
            return Json.of("result", ContentRoutes.like(store, user, t, "agreeNumber", "topic:" + Json.str(t, "id"), r.param("actionType")) ? "TRUE" : "FALSE");
        });
        s.on("POST", W + "api/v1/community/topic/delete", r -> {
            Store.User user = r.user();
            JsonObject t = find(seed, "topics", r.need("topicId"), "帖子不存在");
            synchronized (store) {
                mayDelete(seed, user, t, Json.str(t, "channelId"));
                Json.arr(seed, "topics").remove(t);
                JsonArray commends = Json.arr(seed, "commends");
                while (Json.remove(commends, "topicId", Json.str(t, "id"))) {
                    // the replies go with the topic
                }
            }
            return Json.of("result", "TRUE");
        });
        s.on("POST", W + "api/v1/community/topic/report", r -> {
            r.user();
            return report(store, find(seed, "topics", r.need("topicId"), "帖子不存在"));
        });

        // ---- a topic's photos and videos ----
        final java.util.Map<String, byte[]> media = new java.util.concurrent.ConcurrentHashMap<>();
        s.on("POST", W + "api/v1/community/upload", r -> {
            r.user();
            byte[] file = AccountRoutes.Multipart.firstFile(r.body, r.contentType);
            if (file == null || file.length == 0) throw new ApiError(400, "FILE_EMPTY", "上传文件为空");
            String name = store.newId("M");
            media.put(name, file);
            return Json.of("result", s.url() + "forum-media/" + name);
        });
        s.on("GET", "/forum-media/{name}", r -> {
            byte[] data = media.get(r.var("name"));
            if (data == null) throw new ApiError(404, "FILE_NOT_FOUND", "文件不存在");
            return new BackendServer.Bytes(data, "application/octet-stream");
        });

        // ---- replies ----
        s.on("GET", W + "api/v1/community/commend/list", r -> {
            String topic = Json.str(find(seed, "topics", r.need("topicId"), "帖子不存在"), "id");
            Store.User user = r.userOrNull();
            JsonArray all = new JsonArray();
            synchronized (store) {
                for (JsonObject c : store.seedWhere("commends", "topicId", topic)) {
                    JsonObject copy = c.deepCopy();
                    copy.addProperty("agree", user != null && user.likes.containsKey("commend:" + Json.str(c, "id")));
                    all.add(copy);
                }
            }
            return Json.page(ContentRoutes.newestFirst(all, "createAt"), r.intParam("nextPage", 1), r.intParam("pageSize", 10));
        });
        s.on("POST", W + "api/v1/community/commend/add", r -> {
            Store.User user = r.user();
            JsonObject t = find(seed, "topics", r.need("topicId"), "帖子不存在");
            JsonObject c = Json.of("id", store.newId("TC"), "topicId", Json.str(t, "id"), "content", r.need("content"),
                    "createAt", System.currentTimeMillis(), "avatar", Json.str(user.account, "headerImage"),
                    "nickName", Json.str(user.account, "nickName"), "phoneNumber", user.phone(),
                    "agreeNumber", 0, "agree", false, "reportedCount", 0);
            synchronized (store) {
                Json.arr(seed, "commends").add(c);
                return c.deepCopy();
            }
        });
        s.on("POST", W + "api/v1/community/commend/agree", r -> {
            Store.User user = r.user();
            JsonObject c = find(seed, "commends", r.need("commendId"), "评论不存在");
            String key = "commend:" + Json.str(c, "id");
            synchronized (store) {
                boolean agree = !user.likes.containsKey(key);
                ContentRoutes.like(store, user, c, "agreeNumber", key, agree ? "1" : "2");
                return Json.of("agree", agree);
            }
        });
        s.on("POST", W + "api/v1/community/commend/delete", r -> {
            Store.User user = r.user();
            JsonObject c = find(seed, "commends", r.need("commendId"), "评论不存在");
            synchronized (store) {
                JsonObject t = Json.find(Json.arr(seed, "topics"), "id", Json.str(c, "topicId"));
                mayDelete(seed, user, c, t == null ? null : Json.str(t, "channelId"));
                Json.arr(seed, "commends").remove(c);
            }
            return Json.of("result", "TRUE");
        });
        s.on("POST", W + "api/v1/community/commend/report", r -> {
            r.user();
            return report(store, find(seed, "commends", r.need("commendId"), "评论不存在"));
        });
    }

    /** All forums as the user sees them; which: null for all, "recommend", "admin" or "follow". */
    private static JsonArray forums(Store store, Store.User user, String which) {
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonElement e : Json.arr(store.seed, "forums")) {
                JsonObject f = forumView(store, e.getAsJsonObject(), user);
                if (which == null || (which.equals("recommend") ? Json.num(e.getAsJsonObject(), "recommend") == 1
                        : f.get(which).getAsBoolean())) {
                    out.add(f);
                }
            }
        }
        return out;
    }

    /** The forum with its topic count and whether this user follows or runs it. */
    private static JsonObject forumView(Store store, JsonObject f, Store.User user) {
        JsonObject copy = f.deepCopy();
        copy.remove("admins");
        copy.addProperty("commentSum", store.seedWhere("topics", "channelId", Json.str(f, "id")).size());
        copy.addProperty("follow", user != null && user.likes.containsKey("forum:" + Json.str(f, "id")));
        copy.addProperty("admin", user != null && isAdmin(f, user));
        return copy;
    }

    /** The topic with its reply count, this user's like and its forum's small picture. */
    private static JsonObject topicView(Store store, JsonObject t, Store.User user) {
        JsonObject copy = t.deepCopy();
        copy.addProperty("totalComment", store.seedWhere("commends", "topicId", Json.str(t, "id")).size());
        copy.addProperty("userAgree", user != null && user.likes.containsKey("topic:" + Json.str(t, "id")));
        JsonObject f = Json.find(Json.arr(store.seed, "forums"), "id", Json.str(t, "channelId"));
        copy.addProperty("channelImthumbnailURL", f == null ? null : Json.str(f, "imthumbnailURL"));
        return copy;
    }

    private static double heat(JsonObject t) {
        return Json.num(t, "agreeNumber") + Json.num(t, "totalComment");
    }

    private static boolean isAdmin(JsonObject forum, Store.User user) {
        for (JsonElement p : Json.arr(forum, "admins")) {
            if (p.getAsString().equals(user.phone())) return true;
        }
        return false;
    }

    /** The author or an admin of the forum may delete; 403 otherwise. */
    private static void mayDelete(JsonObject seed, Store.User user, JsonObject item, String forumId) throws ApiError {
        JsonObject f = forumId == null ? null : Json.find(Json.arr(seed, "forums"), "id", forumId);
        if (!user.phone().equals(Json.str(item, "phoneNumber")) && (f == null || !isAdmin(f, user))) {
            throw new ApiError(403, "NO_PERMISSION", "无权删除");
        }
    }

    private static JsonObject report(Store store, JsonObject item) {
        synchronized (store) {
            item.addProperty("reportedCount", (int) Json.num(item, "reportedCount") + 1);
        }
        return Json.of("result", "TRUE");
    }

    private static JsonObject forum(JsonObject seed, String id) throws ApiError {
        return find(seed, "forums", id, "论坛不存在");
    }

    private static String forumId(JsonObject seed, String id) throws ApiError {
        return Json.str(forum(seed, id), "id");
    }

    private static JsonObject find(JsonObject seed, String list, String id, String missing) throws ApiError {
        JsonObject o = Json.find(Json.arr(seed, list), "id", id);
        if (o == null) throw new ApiError(404, "NOT_FOUND", missing);
        return o;
    }
}
