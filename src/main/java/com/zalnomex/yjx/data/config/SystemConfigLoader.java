package com.zalnomex.yjx.data.config;

import com.zalnomex.react.update.BundleVersion;

import rx.Observable;

/**
 * Pulls config items from the server and stores them locally.
 */
public interface SystemConfigLoader {

    // 从服务器端获取要加载的配置项，存入本地
    void load();

    /**
     * The server's newest version of a React Native bundle for this version and channel.
     */
    Observable<BundleVersion> queryBundleVersion(String bundleName, String version, String channel);

}
