/*
 * Warms data at startup on the IntentService worker thread. Every incoming intent, whatever it
 * holds, triggers a log line, then the article repository preload, then the configuration load, in
 * that order.
 */
package com.zalnomex.yjx.welcome;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.Logger2;

public class PreLoadIntentService extends IntentService {
  public PreLoadIntentService() {
    super("PreLoadIntentService");
  }

  public PreLoadIntentService(String name) {
    super(name);
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    preloadData();
  }

  private void preloadData() {
    Logger2.log("=== 开始预加载 ===", new Object[0]);
    ApiProvider.createArticleRepository().loadCategories();

    ApiProvider.createConfigRepository().load();
  }
}
