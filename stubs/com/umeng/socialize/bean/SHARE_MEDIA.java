// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the platforms the app shares to, each with
// the package of its app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WHATSAPP("com.whatsapp"),
    FACEBOOK("com.facebook.katana"),
    LINE("jp.naver.line.android");

    public final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }
}
