package com.zalnomex.yjx.data.config;

/**
 * Pulls config items from the server and stores them locally.
 */
public interface SystemConfigLoader {

    // 从服务器端获取要加载的配置项，存入本地
    void load();

}
