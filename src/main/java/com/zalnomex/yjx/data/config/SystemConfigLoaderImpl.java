/*
 * Fetches the system config list from the server and writes it into local preferences through the
 * store, and passes bundle-version queries straight to the service.
 */
package com.zalnomex.yjx.data.config;

import com.zalnomex.payment.Logger2;
import com.zalnomex.react.update.BundleVersion;
import rx.Observable;
import rx.Observer;

import java.util.List;

public class SystemConfigLoaderImpl implements SystemConfigLoader {

    private SystemConfigService service;
    private SystemConfigStore store;

    public SystemConfigLoaderImpl(SystemConfigService service, SystemConfigStore store) {
        this.service = service;
        this.store = store;
    }

    @Override
    public void load() {
        // The call returns at once and results are saved in onNext. A failure is only logged, so
        // callers cannot tell whether the stored flags were refreshed.
        service.findAll()
                .subscribe(new Observer<List<SystemConfig>>() {
                    @Override
                    public void onNext(List<SystemConfig> configs) {
                        store.saveAll(configs);
                    }

                    @Override
                    public void onCompleted() {
                        Logger2.logInfo("=== load SystemConfig completed ===");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger2.logError(t);
                    }
                });
    }

    @Override
    public Observable<BundleVersion> queryBundleVersion(String bundleName, String version, String channel) {
        // Returns the service's Observable unchanged; nothing is cached or stored here.
        return service.queryBundleVersion(bundleName, version, channel);
    }
}
