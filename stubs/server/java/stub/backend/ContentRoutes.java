/*
 * Part of the stand-in for the app's backend (see BackendServer): the start path (splash ad,
 * system config, home buttons, banners, notices, promos, version check) and the community
 * content (article categories, articles, comments, likes, hot videos, watch history).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.Calendar;

import stub.backend.BackendServer.ApiError;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static final String W = "/wechat_access/";

    static void register(BackendServer s, final Store store) {
        final JsonObject seed = store.seed;

        // ---- placeholder art and plain pages that seed links point at ----
        s.on("GET", "/img/{name}", r -> new BackendServer.Bytes(placeholderPng(r.var("name")), "image/png"));
        s.on("GET", "/page/{name}", r -> {
            JsonObject page = Json.obj(Json.obj(seed, "pages"), r.var("name"));
            if (page == null) throw new ApiError(404, "PAGE_NOT_FOUND", "页面不存在");
            return new BackendServer.Html("<html><head><meta charset=\"utf-8\"><title>" + Json.str(page, "title")
                    + "</title></head><body><h3>" + Json.str(page, "title") + "</h3><p>" + Json.str(page, "body") + "</p></body></html>");
        });

        // ---- start path ----
        s.on("GET", W + "api/v1/community/advert/screenad", r -> {
            JsonObject ad = Json.obj(seed, "splashAd");
            return ad == null ? new JsonObject() : ad;
        });
        s.on("GET", W + "api/v1/community/advert/banner", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : store.seedWhere("banners", "position", r.param("position"))) {
                if (Json.num(b, "isShow") == 0) out.add(b); // the app's flags: 0 is true, 1 is false
            }
            return out;
        });
        s.on("GET", W + "api/v1/community/banner/noauth/query", r -> Json.arr(seed, "promoAds"));
        s.on("GET", W + "api/v1/community/activity/noauth/query", r -> {
            // One list serves the home recommendations and the promotions list: filtered by type,
            // paged when the caller pages.
            JsonArray all = new JsonArray();
            for (JsonObject a : store.seedWhere("activities", "type", r.param("type"))) all.add(a);
            return r.param("pageSize") == null ? all : Json.page(all, r.intParam("nextPage", 1), r.intParam("pageSize", 10));
        });
        s.on("GET", W + "api/v1/community/news/headline", r -> Json.arr(seed, "notices"));
        s.on("GET", W + "api/v1/community/icon/getIconList", r -> Json.arr(seed, "homeOptionBtns"));
        s.on("GET", W + "api/user/systemConfig/findAll", r -> Json.arr(seed, "systemConfig"));
        s.on("GET", W + "api/v1/community/channel/noauth/query", r -> Json.arr(seed, "articleCategories"));
        s.on("GET", W + "api/user/version/{platform}/{version}", r -> {
            // The seed's latest version; the app reports an update only for a higher versionCode.
            JsonObject v = Json.obj(seed, "version");
            return v == null ? Json.of("versionCode", 0) : v;
        });
        s.on("GET", W + "api/user/bundleVersion/{bundleName}/{version}", r -> {
            // The last listed (newest) version of the bundle for the caller's channel; a blank channel serves all.
            JsonObject newest = null;
            for (JsonObject b : store.seedWhere("bundleVersions", "id", r.var("bundleName"))) {
                String channel = Json.str(b, "channel");
                if (channel == null || channel.isEmpty() || channel.equals(r.param("channel"))) newest = b;
            }
            if (newest == null) throw new ApiError(404, "BUNDLE_NOT_FOUND", "没有该模块");
            return newest;
        });
        s.on("POST", W + "api/user/noauth/authToken/platForm", r -> {
            Store.User user = store.userByToken(r.param("tokenId"));
            if (user == null) throw new ApiError(400, "TOKEN_INVALID.USER.NotRule", "请先登录");
            String token = Integer.toHexString((r.param("appId", "") + user.token).hashCode());
            return Json.of("status", 1, "message", "success", "objData", Json.of("token", token));
        });

        // ---- articles ----
        s.on("GET", W + "api/v1/community/newsInfo/noauth/list", r -> {
            String channel = r.param("channelId");
            String text = r.param("searchText");
            JsonArray all = new JsonArray();
            for (JsonElement e : Json.arr(seed, "articles")) {
                JsonObject a = e.getAsJsonObject();
                if (channel != null && !channel.isEmpty() && !channel.equals(Json.str(a, "channelId"))) continue;
                if (!Json.contains(Json.str(a, "title"), text) && !Json.contains(Json.str(a, "brief"), text)) continue;
                all.add(withCounts(store, a, r.userOrNull()));
            }
            return Json.content(Json.page(all, r.intParam("nextPage", 1), r.intParam("pageSize", 10)));
        });
        s.on("GET", W + "api/v1/community/newsInfo/noauth/find/{newsId}/newsId", r -> {
            JsonObject a = article(seed, r.var("newsId"));
            return withCounts(store, a, r.userOrNull());
        });
        s.on("POST", W + "api/v1/community/newsInfo/noauth/updateNewsInfo", r -> {
            JsonObject a = article(seed, r.need("newsId"));
            synchronized (store) {
                a.addProperty("viewsCount", (int) Json.num(a, "viewsCount") + 1);
            }
            return Json.of("result", "TRUE");
        });
        s.on("POST", W + "api/v1/community/newsInfo/addNewsAgree", r -> {
            Store.User user = r.user();
            JsonObject a = article(seed, r.need("newsId"));
            return Json.of("result", like(store, user, a, "agreeCount", "news:" + Json.str(a, "id"), r.param("actionType")) ? "TRUE" : "FALSE");
        });
        s.on("GET", W + "api/v1/community/newsComment/noauth/list", r -> {
            String id = r.need("findById");
            String target = r.param("targetType");
            boolean replies = "2".equals(target) || "3".equals(target);
            Store.User user = r.userOrNull();
            JsonArray all = new JsonArray();
            synchronized (store) {
                for (JsonElement e : Json.arr(seed, "comments")) {
                    JsonObject c = e.getAsJsonObject();
                    boolean match = replies ? id.equals(Json.str(c, "parentId"))
                            : id.equals(Json.str(c, "newsId")) && "0".equals(Json.str(c, "parentId"));
                    if (match) {
                        JsonObject copy = c.deepCopy();
                        copy.addProperty("agreed", user != null && user.likes.containsKey("comment:" + Json.str(c, "id")));
                        all.add(copy);
                    }
                }
            }
            return Json.content(Json.page(newestFirst(all, "createdAt"), r.intParam("nextPage", 1), r.intParam("pageSize", 10)));
        });
        s.on("POST", W + "api/v1/community/newsComment/add", r -> {
            Store.User user = r.user();
            JsonObject a = article(seed, r.need("newsId"));
            String content = r.need("content");
            JsonObject c;
            synchronized (store) {
                c = Json.of("id", store.newId("CM"), "newsId", Json.str(a, "id"),
                        "parentId", r.param("parentId", "0"), "targetType", r.param("targetType", "1"),
                        "content", encode(content), "createdAt", System.currentTimeMillis(),
                        "avatar", Json.str(user.account, "headerImage"),
                        "nickName", Json.str(user.account, "nickName"), "displayName", Json.str(user.account, "nickName"),
                        "phone", user.phone(), "agreeCount", 0, "agreed", false);
                Json.arr(seed, "comments").add(c);
                a.addProperty("commentCount", (int) Json.num(a, "commentCount") + 1);
            }
            return c;
        });
        s.on("POST", W + "api/v1/community/newsComment/addCommentAgree", r -> {
            Store.User user = r.user();
            JsonObject c = Json.find(Json.arr(seed, "comments"), "id", r.need("commentId"));
            if (c == null) throw new ApiError(404, "COMMENT_NOT_FOUND", "评论不存在");
            if ("2".equals(r.param("actionType"))) { // the app's report menu sends actionType 2
                synchronized (store) {
                    c.addProperty("reportedCount", (int) Json.num(c, "reportedCount") + 1);
                }
                return Json.of("result", "TRUE");
            }
            return Json.of("result", like(store, user, c, "agreeCount", "comment:" + Json.str(c, "id"), "1") ? "TRUE" : "FALSE");
        });
        s.on("GET", W + "api/v1/community/newsMediaInfo/noauth/find/{newsId}/newsId", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : store.seedWhere("episodes", "newsId", r.var("newsId"))) out.add(e);
            return out;
        });
        s.on("POST", W + "api/v1/community/newsMediaInfo/noauth/updateNewsMediaInfo", r -> {
            JsonObject e = Json.find(Json.arr(seed, "episodes"), "id", r.need("newsMediaId"));
            if (e == null) throw new ApiError(404, "MEDIA_NOT_FOUND", "节目不存在");
            synchronized (store) {
                e.addProperty("viewsCount", (int) Json.num(e, "viewsCount") + 1);
            }
            return Json.of("result", "TRUE");
        });

        // ---- hot videos ----
        s.on("GET", W + "api/v1/community/imageAndText/getShowHotTopVideo", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.arr(seed, "hotVideos")) {
                JsonObject v = e.getAsJsonObject();
                if (Json.num(v, "isHot") == 1 && out.size() < 3) out.add(v);
            }
            return out;
        });
        s.on("GET", W + "api/v1/community/imageAndText/getHotVideo", r ->
                Json.content(Json.page(Json.arr(seed, "hotVideos"), r.intParam("nextPage", 1), r.intParam("pageSize", 10))));
        s.on("GET", W + "api/v1/community/imageAndText/searchHotVideoTittle", r -> {
            String word = r.param("tittle");
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.arr(seed, "hotVideos")) {
                JsonObject v = e.getAsJsonObject();
                if (Json.num(v, "type") == 1 && word != null && !word.isEmpty() && Json.contains(Json.str(v, "itemTittle"), word)) out.add(v);
            }
            return out;
        });
        s.on("GET", W + "api/v1/community/imageAndText/getOneHotVideo", r -> video(seed, r.need("id")));
        s.on("GET", W + "api/v1/community/video/getVideoSeries", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : store.seedWhere("hotVideoEpisodes", "communityId", r.need("videoId"))) out.add(e);
            return out;
        });
        s.on("GET", W + "api/v1/community/comment/getCommentList", r -> {
            String id = r.need("videoOrTopicId");
            Store.User user = r.userOrNull();
            JsonArray all = new JsonArray();
            synchronized (store) {
                for (JsonObject c : store.seedWhere("hotVideoComments", "videoOrTopicId", id)) {
                    JsonObject copy = c.deepCopy();
                    copy.addProperty("agree", user != null && user.likes.containsKey("vcomment:" + Json.str(c, "id")));
                    all.add(copy);
                }
            }
            return Json.content(Json.page(newestFirst(all, "createdAt"), r.intParam("nextPage", 1), r.intParam("pageSize", 10)));
        });
        s.on("POST", W + "api/v1/community/comment/addVideoOrTopicComment", r -> {
            Store.User user = r.user();
            JsonObject v = video(seed, r.need("videoOrTopicId"));
            JsonObject c = Json.of("id", store.newId("VC"), "videoOrTopicId", Json.str(v, "id"),
                    "content", r.need("content"), "createdAt", System.currentTimeMillis(),
                    "avatar", Json.str(user.account, "headerImage"), "nickName", Json.str(user.account, "nickName"),
                    "phoneNumber", user.phone(), "agreeCount", 0, "agree", false);
            synchronized (store) {
                Json.arr(seed, "hotVideoComments").add(c);
                v.addProperty("totalComment", (int) Json.num(v, "totalComment") + 1);
            }
            return c;
        });
        s.on("POST", W + "api/v1/community/comment/commentAgreeOrReport", r -> {
            Store.User user = r.user();
            JsonObject c = Json.find(Json.arr(seed, "hotVideoComments"), "id", r.need("commentId"));
            if (c == null) throw new ApiError(404, "COMMENT_NOT_FOUND", "评论不存在");
            if ("1".equals(r.param("type"))) {
                like(store, user, c, "agreeCount", "vcomment:" + Json.str(c, "id"), "1");
            } else {
                synchronized (store) {
                    c.addProperty("reportedCount", (int) Json.num(c, "reportedCount") + 1);
                }
            }
            return Json.of("result", "TRUE");
        });
        s.on("GET", W + "api/v1/community/history/getMyHistory", r -> {
            Store.User user = r.user();
            JsonArray out = new JsonArray();
            synchronized (store) {
                for (JsonElement h : user.history) {
                    JsonObject entry = h.getAsJsonObject();
                    JsonObject v = Json.find(Json.arr(seed, "hotVideos"), "id", Json.str(entry, "videoId"));
                    if (v != null) {
                        JsonObject copy = v.deepCopy();
                        copy.add("videoHistoryTime", entry.get("time"));
                        out.add(copy);
                    }
                }
            }
            return newestFirst(out, "videoHistoryTime");
        });
        s.on("POST", W + "api/v1/community/history/saveMyHistory", r -> {
            Store.User user = r.user();
            String id = Json.str(video(seed, r.need("videoId")), "id");
            synchronized (store) {
                Json.remove(user.history, "videoId", id);
                user.history.add(Json.of("videoId", id, "time", System.currentTimeMillis()));
            }
            return Json.of("result", "TRUE");
        });
        s.on("POST", W + "api/v1/community/history/delMyHistory", r -> {
            Store.User user = r.user();
            synchronized (store) {
                Json.remove(user.history, "videoId", r.need("videoId"));
            }
            return Json.of("result", "TRUE");
        });
        s.on("POST", W + "api/v1/community/history/delAllMyHistory", r -> {
            Store.User user = r.user();
            synchronized (store) {
                while (user.history.size() > 0) user.history.remove(0);
            }
            return Json.of("result", "TRUE");
        });
    }

    static JsonObject article(JsonObject seed, String id) throws ApiError {
        JsonObject a = Json.find(Json.arr(seed, "articles"), "id", id);
        if (a == null) throw new ApiError(404, "NEWS_NOT_FOUND", "文章不存在");
        return a;
    }

    static JsonObject video(JsonObject seed, String id) throws ApiError {
        JsonObject v = Json.find(Json.arr(seed, "hotVideos"), "id", id);
        if (v == null) throw new ApiError(404, "VIDEO_NOT_FOUND", "视频不存在");
        return v;
    }

    /** The article with the current comment count and whether this user likes it. */
    private static JsonObject withCounts(Store store, JsonObject a, Store.User user) {
        synchronized (store) {
            JsonObject copy = a.deepCopy();
            copy.addProperty("agreed", user != null && user.likes.containsKey("news:" + Json.str(a, "id")));
            return copy;
        }
    }

    /** actionType "2" takes a like back, anything else gives one; a user counts once. */
    static boolean like(Store store, Store.User user, JsonObject item, String counter, String key, String actionType) {
        synchronized (store) {
            boolean liked = user.likes.containsKey(key);
            if ("2".equals(actionType)) {
                if (!liked) return false;
                user.likes.remove(key);
                item.addProperty(counter, Math.max(0, (int) Json.num(item, counter) - 1));
            } else {
                if (liked) return false;
                user.likes.put(key, true);
                item.addProperty(counter, (int) Json.num(item, counter) + 1);
            }
            return true;
        }
    }

    static JsonArray newestFirst(JsonArray list, final String timeMember) {
        java.util.List<JsonElement> items = new java.util.ArrayList<>();
        for (JsonElement e : list) items.add(e);
        items.sort((a, b) -> Double.compare(Json.num(b.getAsJsonObject(), timeMember), Json.num(a.getAsJsonObject(), timeMember)));
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(e);
        return out;
    }

    /** Comment text travels URL-encoded (the app shows getContentUrlDecoded()). */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** A 16x16 PNG of one colour taken from the name, so different images look different. */
    private static byte[] placeholderPng(String name) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) image.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static long nextSaturday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }
}
