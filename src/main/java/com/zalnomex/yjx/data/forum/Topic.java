/*
 * Holds one forum topic as received by the app: author info, text content, either image URLs or a
 * video URL with its cover image, comment and like counts, and the channel it belongs to. It is
 * Serializable so the activity and fragment can pass it through Intent extras and Bundle
 * arguments. Beyond plain accessors, getType classifies the topic by which media fields are
 * filled. getCoverImage and getImageInfoList build on that classification to feed list cells and
 * the nine-grid image viewer.
 */
package com.zalnomex.yjx.data.forum;

import android.text.TextUtils;

import com.lzy.ninegrid.ImageInfo;
import com.zalnomex.yjx.util.TimeFormatter;

import io.realm.internal.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Topic implements Serializable{
    /**
     * Values returned by getType; images are checked before video, so a topic with both counts as
     * TYPE_IMAGE.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    private String id;//主题编号
    private String avatar;//用户头像
    private long createAt;//创建时间
    private String nickName;//用户昵称
    private String contentJson;//主题内容
    /**
     * Cover frame for a video topic; getCoverImage returns it only when getType gives TYPE_VIDEO.
     */
    private String videoImage;

    /**
     * Image URLs; a non-null, non-empty list makes getType return TYPE_IMAGE whatever the video
     * URL holds.
     */
    private List<String> topicImage;

    private String topicVideoUrl;

    private String channelId;

    private int totalComment;//评论数量

    private int agreeNumber;//点赞数量

    private boolean userAgree;//当前用户是否点赞

    private String phoneNumber;

    /**
     * Cache for getImageInfoList; it stays null until that method runs with a non-empty
     * topicImage, and is then reused even if topicImage changes later.
     */
    private List<ImageInfo> imageInfos;

    private String channelImthumbnailURL;//论坛头像

    /**
     * 获得图片地址
     *
     * @return
     */
    public List<String> getTopicImage() {
        return topicImage;
    }

    /**
     * 设置图片地址
     *
     * @param topicImage
     */
    public void setTopicImage(List<String> topicImage) {
        this.topicImage = topicImage;
    }

    /**
     * 获得视频url
     *
     * @return
     */
    public String getTopicVideoUrl() {
        return topicVideoUrl;
    }

    /**
     * 设置视频url
     *
     * @param topicVideoUrl
     */
    public void setTopicVideoUrl(String topicVideoUrl) {
        this.topicVideoUrl = topicVideoUrl;
    }

    /**
     * 获得主题编号
     *
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * 设置主题编号
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获得用户头像
     *
     * @return
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * 设置用户头像
     *
     * @param avatar
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Picks the kind from content rather than a stored field. For example, topicImage = ["a.jpg"]
     * with a video URL set gives TYPE_IMAGE, an empty topicImage with video URL "v.mp4" gives
     * TYPE_VIDEO, and both empty or null give TYPE_TEXT.
     */
    public int getType() {
        if (topicImage != null && !topicImage.isEmpty()) {
            return TYPE_IMAGE;
        } else if (!TextUtils.isEmpty(topicVideoUrl)) {
            return TYPE_VIDEO;
        }
        return TYPE_TEXT;
    }

    /**
     * 获得创建时间
     *
     * @return
     */
    public long getCreateAt() {
        return createAt;
    }

    /**
     * 设置创建时间
     *
     * @param createAt
     */
    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    /**
     * 获得用户昵称
     *
     * @return
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * 设置用户昵称
     *
     * @param nickName
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 获得主题内容
     *
     * @return
     */
    public String getContentJson() {
        return contentJson;
    }

    /**
     * 设置主题内容
     *
     * @param contentJson
     */
    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    /**
     * 获得评论数量
     *
     * @return
     */
    public int getTotalComment() {
        return totalComment;
    }

    /**
     * 设置评论数量
     *
     * @param totalComment
     */
    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    /**
     * 获得点赞数量
     *
     * @return
     */

    public int getAgreeNumber() {
        return agreeNumber;
    }

    /**
     * 设置点赞数量
     *
     * @param agreeNumber
     */
    public void setAgreeNumber(int agreeNumber) {
        this.agreeNumber = agreeNumber;
    }

    /**
     * 获得当前用户是否点赞
     *
     * @return
     */
    public boolean isUserAgree() {
        return userAgree;
    }

    /**
     * 设置当前用户是否点赞
     *
     * @param userAgree
     */
    public void setUserAgree(boolean userAgree) {
        this.userAgree = userAgree;
    }

    /**
     * 获取用户发布所在的频道编号
     *
     * @return channelId
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * 设置用户发布所在的频道编号
     *
     * @param channelId
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 获取频道的小图
     * @return 小图的地址
     */
    public String getChannelImthumbnailURL() {
        return channelImthumbnailURL;
    }

    /**
     * 设置频道的小图
     * @param channelImthumbnailURL 小图的地址
     */
    public void setChannelImthumbnailURL(String channelImthumbnailURL) {
        this.channelImthumbnailURL = channelImthumbnailURL;
    }

    /**
     * Falls back to the phone number, passed through TimeFormatter.formatPhoneNumber, when the
     * nickname is null or empty.
     */
    public String getDisplayName() {
        if(TextUtils.isEmpty(nickName)){
            return TimeFormatter.formatPhoneNumber(phoneNumber);
        }
        return nickName;
    }

    /**
     * Converts topicImage into ImageInfo entries once and caches them, using the same URL for
     * thumbnail and full-size image. Returns null when topicImage is null or empty and nothing was
     * cached before.
     */
    public List<ImageInfo> getImageInfoList(){

        if(imageInfos == null && topicImage!=null && topicImage.size()>0){
            imageInfos = new ArrayList<>(topicImage.size());
            for (String s: topicImage){
                if(!s.startsWith("http")){
                    continue;
                }
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(s);
                info.setBigImageUrl(s);
                imageInfos.add(info);
            }
        }

        return imageInfos;
    }

    /**
     * Chooses the picture that represents the topic, following getType.
     */
    public String getCoverImage(){
        switch (getType()){
            case TYPE_IMAGE:
                // getType returns TYPE_IMAGE only for a non-empty list, so index 0 exists here.
                return topicImage.get(0);
            case TYPE_VIDEO:
                return videoImage;
            default:
                // Text topics fall back to the channel's thumbnail.
                return channelImthumbnailURL;
        }
    }
}
