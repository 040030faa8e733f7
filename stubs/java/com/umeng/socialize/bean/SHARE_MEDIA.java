// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by a registry): only the members
// the app calls. Sharing is handed on to Android's own share sheet (ACTION_SEND with the text and link).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA("新浪"), QQ("QQ"), QZONE("QQ空间"), WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String toSnsPlatformName() {
        return showWord;
    }
}
