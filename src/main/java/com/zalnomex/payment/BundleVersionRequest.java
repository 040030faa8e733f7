/*
 * Answers bundle version queries by passing the bundle name, version and channel to the config
 * repository and returning its Observable as is.
 */
package com.zalnomex.payment;


import rx.Observable;
import com.zalnomex.react.update.BundleRequest;
import com.zalnomex.react.update.BundleVersion;

final class BundleVersionRequest implements BundleRequest {

    @Override
    public Observable<BundleVersion> queryVersion(String bundleName, String version, String channel) {
        return ApiProvider.createConfigRepository().queryBundleVersion(bundleName, version, channel);
    }

}
