/*
 * Holds one article's detail as returned by ArticleApi.getArticleDetail and can turn it into a
 * page for display. generateHtml reads an HTML template from the app's assets, fills its title,
 * subtitle, body and time slots from this object's fields, and stores the rendered text in html,
 * which getHtml returns. The remaining fields have plain getters and setters with no checks.
 */
package com.zalnomex.yjx.data.article;

import com.zalnomex.payment.CacheUtils;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.MyApp;
import com.zalnomex.payment.PromoAdContract;
import com.zalnomex.yjx.util.FormatUtil;

import io.realm.internal.Keep;

@Keep
public class ArticleDetail{


    private String id;
    private String title;
    private String brief;
    private String pulishedTime;
    private String html;

    private String channelId;
    private String fullImgUrl;

    private String content;
    private int commentCount;
    private int agreeCount;
    private boolean agreed;
    private long updateDate;

    /**
     * isComment is an int, not a boolean, so callers compare its value themselves; it is 0 until
     * set.
     */
    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    private int isComment;

    private long createAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtml() {
        return html;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getFullImgUrl() {
        return fullImgUrl;
    }

    public void setFullImgUrl(String fullImgUrl) {
        this.fullImgUrl = fullImgUrl;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getPulishedTime() {
        return pulishedTime;
    }

    public void setPulishedTime(String pulishedTime) {
        this.pulishedTime = pulishedTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Must run after title and content are set, because it copies their current values. Calling it
     * again rebuilds html from scratch.
     */
    public void generateHtml() {
        try {
            PromoAdContract.Source source = new PromoAdContract.Source();
            source.text = CacheUtils.readToString(
                MyApp.getInstance().getAssets().open("template/template.html"));
            PromoAdContract contract = new PromoAdContract(source);

            contract.set("title", title);
            contract.set("subtitle", title);
            contract.set("body", content);

            // createAt goes through FormatUtil.formatRelativeTime; if it was never filled, it is
            // 0.
            contract.set("time", FormatUtil.formatRelativeTime(createAt));

            html = contract.render();
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }
}
