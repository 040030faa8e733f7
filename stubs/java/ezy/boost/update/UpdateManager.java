// Stand-in for the update library ezy.boost.update (not served by a registry): a plain version check
// with only the members the app calls. It runs the checker and parser on the calling thread and,
// when the parsed UpdateInfo has an update, asks the user and opens the download link.
package ezy.boost.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class UpdateManager {

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder implements ICheckAgent {
        private final Context context;
        private String url;
        private boolean manual;
        private int notifyId;
        private IUpdateChecker checker;
        private IUpdateParser parser;
        private OnFailureListener failureListener;
        private String info;
        private UpdateError error;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setManual(boolean manual) {
            this.manual = manual;
            return this;
        }

        public Builder setNotifyId(int notifyId) {
            this.notifyId = notifyId;
            return this;
        }

        public Builder setChecker(IUpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder setParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder setOnFailureListener(OnFailureListener listener) {
            this.failureListener = listener;
            return this;
        }

        @Override
        public void setInfo(String info) {
            this.info = info;
        }

        @Override
        public void setError(UpdateError error) {
            this.error = error;
        }

        public void check() {
            info = null;
            error = null;
            if (checker != null) {
                checker.check(this, url);
            }
            if (error == null && info == null) {
                error = new UpdateError(UpdateError.CHECK_UNKNOWN, "no update information");
            }
            if (error != null) {
                fail(error);
                return;
            }
            UpdateInfo updateInfo;
            try {
                updateInfo = parser.parse(info);
            } catch (Exception e) {
                fail(new UpdateError(UpdateError.CHECK_PARSE, String.valueOf(e.getMessage())));
                return;
            }
            if (updateInfo != null && updateInfo.hasUpdate) {
                prompt(updateInfo);
            }
        }

        private void fail(UpdateError updateError) {
            if (failureListener != null) {
                failureListener.onFailure(updateError);
            }
        }

        private void prompt(final UpdateInfo updateInfo) {
            String title = TextUtils.isEmpty(updateInfo.versionName) ? "发现新版本" : "发现新版本 " + updateInfo.versionName;
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(updateInfo.updateContent == null ? "" : updateInfo.updateContent)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            download(updateInfo);
                        }
                    });
            if (!updateInfo.isForce) {
                dialog.setNegativeButton("以后再说", null);
            }
            dialog.setCancelable(!updateInfo.isForce).show();
        }

        private void download(UpdateInfo updateInfo) {
            if (TextUtils.isEmpty(updateInfo.url)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (RuntimeException e) {
                fail(new UpdateError(UpdateError.CHECK_UNKNOWN, String.valueOf(e.getMessage())));
            }
        }
    }
}
