/*
 * Shows an about screen with the app name and version, a toolbar with a back arrow, and two
 * actions: dialling the service number and sharing the log file through the system chooser.
 * ButterKnife binds the views in onCreate before showVersion writes to appVersion, and its
 * generated binding routes clicks on the bound views into onClick. The log file is passed as a
 * FileProvider content URI on Android N and later, and as a plain file URI on older releases.
 */
package com.zalnomex.yjx.user.set;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.FileUtil;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;

import java.io.File;

public class AboutActivity extends BaseActivity<MvpView, MvpPresenter<MvpView>>{


    @BindView(R.id.app_version)
    TextView appVersion;
    @BindView(R.id.service_no)
    TextView serviceNo;

    /**
     * Builds the explicit intent that callers use to open this screen; no extras are needed.
     */
    public static Intent newIntent(Context context){
        return new Intent(context, AboutActivity.class);
    }

    @NonNull
    @Override
    public MvpPresenter<MvpView> createPresenter() {
        // This screen never calls its presenter, so the shared DefaultPresenter instance is
        // returned.
        return DefaultPresenter.instance;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come before showVersion, which writes to appVersion; without it the field
        // is still null.
        ButterKnife.bind(this);
        showVersion();
        initToolbar();
    }

    private void showVersion() {
        // Joins app name and version with a space, e.g. name "App" and version "2.1.0" give "App
        // 2.1.0"; if the version lookup failed, the text ends with a trailing space.
        String s = String.format("%s %s", getString(R.string.app_name), getVersionName());
        appVersion.setText(s);
    }

    private String getVersionName() {
        // Returned unchanged when the package lookup throws; the error is only logged.
        String version = "";
        try {
            PackageInfo packageInfo = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = packageInfo.versionName;
        } catch (Exception e){
            Logger2.log(e.getMessage());
        }
        return version;
    }

    private void initToolbar(){
        ToolbarHelper.bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AboutActivity.this.finish();
                    }
                })
                .setTitle(getString(R.string.app_name));
    }

    /**
     * Dispatches on the clicked view's id: sending the log opens a share chooser, and a
     * service-number view opens the dialer.
     */
    @OnClick({R.id.service_no, R.id.send_log})
    void onClick(View v){
        switch (v.getId()){
            case R.id.send_log:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // getLogFileUri returns null when the log file does not exist, and in that case
                // the stream extra is null.
                intent.putExtra(android.content.Intent.EXTRA_STREAM, getLogFileUri());
                // A generic binary type lets any app that accepts arbitrary files appear in the
                // chooser.
                intent.setType("application/octet-stream");
                startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                break;
            case R.id.illegal_service_no:
                dialPhone(getString(R.string.illegal_service_no));
                break;
            case R.id.service_no:
                dialPhone(getString(R.string.service_no));
                break;
        }
    }

    private void dialPhone(String phoneNo){
        // ACTION_DIAL only pre-fills the dialer and the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
        startActivity(intent);
    }

    private Uri getLogFileUri(){
        File logFile = FileUtil.getLogFile();
        Uri uri = null;
        if (logFile.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getApplicationContext(),
                        "com.zalnomex.yjx.fileprovider", logFile);
            } else {
                uri = Uri.fromFile(logFile);
            }
        }
        return uri;
    }

}
