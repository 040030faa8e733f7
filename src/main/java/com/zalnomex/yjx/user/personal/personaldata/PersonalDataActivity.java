/*
 * Shows and edits the user's head image, nickname, sex and area. Each resume reads the account
 * from AccountStore, or asks the presenter, which answers through showAccount; every path paints
 * through the show methods, which replace empty values with fallback labels. Nickname and area are
 * edited in other activities and sex in a dialog, after which the screen rereads the store. A new
 * head image passes through a permission check, a dialog, initPhotoPaths, the camera or gallery, a
 * crop, and then a store reread.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import rx.functions.Action1;
import com.zalnomex.payment.AccountStore;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.util.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalDataActivity extends BaseActivity implements AccountContract.View {
  /**
   * Distinct request codes let onActivityResult tell the camera, gallery, crop, area and nickname
   * results apart; REQUEST_PERMISSIONS is matched only in onRequestPermissionsResult.
   */
  private static final int REQUEST_AREA = 0x00BE;
  private static final int REQUEST_PICK_IMAGE = 0x00C0;
  private static final int REQUEST_CROP = 0x00C2;
  private static final int REQUEST_CAMERA = 0x00C4;
  private static final int REQUEST_PERMISSIONS = 1001;
  private static final int REQUEST_NICKNAME_EDIT = 0x00C6;

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.layout_headPortrait)
  RelativeLayout layoutHeadPortrait;
  @BindView(R.id.layout_nickname)
  RelativeLayout layoutNickName;
  @BindView(R.id.tv_nickname)
  TextView tvNickName;
  @BindView(R.id.layout_sex)
  RelativeLayout layoutSex;
  @BindView(R.id.tv_sex)
  TextView tvSex;
  @BindView(R.id.layout_area)
  RelativeLayout layoutArea;
  @BindView(R.id.tv_area)
  TextView tvArea;
  @BindView(R.id.iv_headPortrait)
  CircleImageView ivHeadPortrait;

  /**
   * These keep their initial values until initPhotoPaths runs on a photo dialog choice; the
   * capture URI is built from photoTempPath and the crop writes into cropImageUri.
   */
  private String photoDirPath;
  private String photoTempPath = "";
  private Uri cropImageUri;

  @NonNull
  @Override public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
    return newPresenter();
  }

  public static Intent createIntent(Context context){
    return new Intent(context, PersonalDataActivity.class);
  }

  @NonNull
  public AccountContract.Presenter newPresenter() {
    return new PersonalInfoPresenter(ServiceFactory.createAccountLoader(),
      ServiceFactory.createUpdateSexUseCase());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_data);
    // Binding must follow setContentView because the views are looked up in that layout, and
    // initTitleBar writes to the bound tvTitle.
    ButterKnife.bind(this);
    initTitleBar();
  }

  /**
   * Builds a folder under the external storage root, the capture path photoTemp.jpeg in it and a
   * file URI for cropImage.jpeg beside it. Any exception is logged and leaves the fields as they
   * were, so a first failure keeps photoTempPath empty and cropImageUri null.
   */
  private void initPhotoPaths(){
    try {
      photoDirPath = Environment.getExternalStorageDirectory() + File.separator + "winstarUEZ" + File.separator;
      File photoFile = new File(photoDirPath, "photoTemp.jpeg");
      photoTempPath = photoFile.getPath();
      Logger2.debug("=== 图片存储路径: " + photoTempPath + "===");

      File photoDir = new File(photoDirPath);
      if (!photoDir.exists()) {
        photoDir.mkdirs();
      }

      File cropImageFile = new File(photoDir, "cropImage.jpeg");
      cropImageUri = Uri.fromFile(cropImageFile);
    }catch (Exception e){
      Logger2.error(e);
    }
  }

  /**
   * Returning from another activity delivers onActivityResult before onResume, so this reload
   * repaints every field after the single-field refreshes.
   */
  @Override protected void onResume() {
    super.onResume();
    loadAccount();
  }

  private void initTitleBar(){
    tvTitle.setText(getString(R.string.personal_data));
    tvTitle.setTextColor(getResources().getColor(R.color.middle_blue));
  }

  /**
   * The nickname falls back to the login account, then to a fixed label: an empty nickname with
   * account "user01" shows user01. Sex code 1 shows 男, 0 shows 女, and any other value, such as 2,
   * shows 未知. getUser() must not return null.
   */
  private void showAccountInfo(Account account){
    showHeadPortrait(account.getHeaderImage());
    String nickName = "未知用户";
    if(TextUtils.isEmpty(account.getNickName())){
      if(!TextUtils.isEmpty(account.getAccount())){
        nickName = account.getAccount();
      }
    }else{
      nickName = account.getNickName();
    }
    showNickName(nickName);
    String sex;
    if(account.getUser().getSex() == 1){
      sex = "男";
    }else if(account.getUser().getSex() == 0){
      sex = "女";
    }else{
      sex = "未知";
    }
    showSex(sex);
    showArea(account.getUser().getAddress());
  }

  private void showHeadPortrait(String headPortraitUrl){
    if(!TextUtils.isEmpty(headPortraitUrl)){
      // Glide loads the URL asynchronously and shows the default head icon until the image
      // arrives; an empty or null URL sets that icon directly.
      Glide.with(this)
        .load(headPortraitUrl)
        .placeholder(R.mipmap.icon_default_head)
        .into(ivHeadPortrait);
    }else{
      ivHeadPortrait.setImageResource(R.mipmap.icon_default_head);
    }
  }

  /**
   * refreshNickName passes the raw nickname here, so an empty one shows 未知用户 without trying the
   * account name.
   */
  private void showNickName(String nickName){
    if(!TextUtils.isEmpty(nickName)){
      tvNickName.setText(nickName);
    }else{
      tvNickName.setText("未知用户");
    }
  }

  private void showSex(String sex){
    if(!TextUtils.isEmpty(sex)){
      tvSex.setText(sex);
    }else{
      tvSex.setText("未知");
    }
  }

  private void showArea(String area){
    if(!TextUtils.isEmpty(area)){
      tvArea.setText(area);
    }else{
      tvArea.setText("未知");
    }
  }

  @OnClick(R.id.iv_back)
  void goBack(){
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Reverses the display mapping: 男 sends 1, 女 sends 0, and anything else, including 未知, sends 2.
   * sexChoice must be non-null because equals is called on it.
   */
  private void updateSex(String sexChoice){
    int sex = 2;
    if(sexChoice.equals("男")){
      sex = 1;
    }else if(sexChoice.equals("女")){
      sex = 0;
    }
    ((AccountContract.Presenter)getPresenter()).updateSex(sex);
  }

  @OnClick({R.id.layout_headPortrait, R.id.layout_nickname, R.id.layout_sex, R.id.layout_area})
  void onClick(RelativeLayout layout){
    // Rows are told apart by view id; the binding passes the clicked row cast to RelativeLayout.
    switch (layout.getId()){
      case R.id.layout_headPortrait:
        checkPermissionsAndPickPhoto();
        break;
      case R.id.layout_nickname:
        startNickNameEdit();
        break;
      case R.id.layout_sex:
        showSexDialog();
        break;
      case R.id.layout_area:
        startAreaSelect();
        break;
      default:
        break;
    }
  }

  private void checkPermissionsAndPickPhoto() {
    // With both permissions held, the dialog opens at once. Otherwise only the missing ones are
    // requested; for example, camera held and storage not yields the single-element array
    // [WRITE_EXTERNAL_STORAGE].
    if(ContextCompat.checkSelfPermission(this,
        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
      && ContextCompat.checkSelfPermission(this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
      showPhotoDialog();
    }else{
      List<String> permissionList = new ArrayList<>();

      if(ContextCompat.checkSelfPermission(this,
          Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
        permissionList.add(Manifest.permission.CAMERA);
      }
      if (ContextCompat.checkSelfPermission(this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }

      ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_PERMISSIONS);
    }
  }

  /**
   * Both photo choices call initPhotoPaths first because the camera needs photoTempPath and the
   * later crop needs cropImageUri; cancel does nothing.
   */
  PortraitSelectDialog.PortraitSelectListener photoDialogListener = new PortraitSelectDialog.PortraitSelectListener() {
    @Override public void onPhotograph() {
      initPhotoPaths();
      startCamera();
    }

    @Override public void onAlbum() {
      initPhotoPaths();
      startPickImage();
    }

    @Override public void onCancel() {

    }
  };

  private void showPhotoDialog(){
    PortraitSelectDialog dialog = new PortraitSelectDialog(this, photoDialogListener);
    dialog.show();
  }

  private void startNickNameEdit(){
    // Passes the displayed text, which may be the account name or the fallback label rather than a
    // stored nickname.
    ActivityLauncher.openNickNameForResult(this, REQUEST_NICKNAME_EDIT, tvNickName.getText().toString());
  }

  SexSelectDialog.SexSelectListener sexDialogListener = new SexSelectDialog.SexSelectListener() {
    @Override public void onSexSelected(String sex) {
      updateSex(sex);
    }
  };

  private void showSexDialog(){
    SexSelectDialog dialog = new SexSelectDialog(this, sexDialogListener);
    dialog.show();
  }

  private void startAreaSelect(){
    ActivityLauncher.openUserCityForResult(PersonalDataActivity.this, REQUEST_AREA);
  }

  private void startCamera(){
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    try {
      Uri uri;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(this, "com.zalnomex.yjx.fileprovider", new File(photoTempPath));
      } else {
        uri = Uri.fromFile(new File(photoTempPath));
      }
      // The camera writes the full image to this URI, so the result is read back from
      // photoTempPath and not from the returned intent.
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      startActivityForResult(intent, REQUEST_CAMERA);
    }catch (Exception e){
      Logger2.error(e);
    }
  }

  private void startPickImage(){
    Intent intent = new Intent(Intent.ACTION_PICK, null);
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    startActivityForResult(intent, REQUEST_PICK_IMAGE);
  }

  public void startCrop(Uri inputUri) {
    // Crops to a square of at most 1024 by 1024 pixels, writes to cropImageUri and reports back as
    // REQUEST_CROP.
    com.kevin.crop.UCrop.of(inputUri, cropImageUri)
      .withAspectRatio(1.0F, 1.0F)
      .withMaxResultSize(1024, 1024)
      .withTargetActivity(CropActivity.class)
      .start(this, REQUEST_CROP);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored for every request code.
    if(resultCode == RESULT_OK){
      switch (requestCode){
        case REQUEST_CAMERA:
          try {
            Uri inputUri;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
              // Rebuilds the same URI the capture was written to, using the same version check as
              // startCamera.
              inputUri = FileProvider.getUriForFile(this, "com.zalnomex.yjx.fileprovider", new File(photoTempPath));
            }else{
              inputUri = Uri.fromFile(new File(photoTempPath));
            }
            startCrop(inputUri);
          }catch (Exception e){
            Logger2.error(e);
          }
          break;
        case REQUEST_PICK_IMAGE:
          if (data != null) {
            Uri inputUri = data.getData();
            startCrop(inputUri);
          }
          break;
        case REQUEST_CROP:
          // The crop, area and nickname cases ignore the returned intent and repaint one field
          // from the store's current account.
          refreshHeadPortrait();
          break;
        case REQUEST_AREA:
          refreshArea();
          break;
        case REQUEST_NICKNAME_EDIT:
          refreshNickName();
          break;
      }
    }
  }

  private void refreshNickName(){
    // Repaints only the nickname from each account the store's observable emits; the two methods
    // below do the same for their own fields.
    AccountStore.getInstance().getAccountObservable().subscribe(new Action1<Account>() {
      @Override public void call(Account account) {
        showNickName(account.getNickName());
      }
    });
  }

  private void refreshArea(){
    AccountStore.getInstance().getAccountObservable().subscribe(new Action1<Account>() {
      @Override public void call(Account account) {
        showArea(account.getUser().getAddress());
      }
    });
  }

  private void refreshHeadPortrait(){
    AccountStore.getInstance().getAccountObservable().subscribe(new Action1<Account>() {
      @Override public void call(Account account) {
        showHeadPortrait(account.getHeaderImage());
      }
    });
  }

  @Override
  public void showAccount(Account account) {
    showAccountInfo(account);
  }

  public void loadAccount(){
    // toBlocking().first() waits on the main thread for the store's first account. If the
    // observable errors or completes empty, it throws, and the catch lets the presenter fetch run
    // instead.
    Account account = null;
    try {
      account = AccountStore.getInstance().getAccountObservable().toBlocking().first();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if(account != null){
      showAccountInfo(account);
    }else{
      ((AccountContract.Presenter)getPresenter()).loadAccount();
    }
  }

  /**
   * Rereads the store after a sex change and maps the code with the same 1, 0, other rule as
   * showAccountInfo.
   */
  @Override public void onSexUpdated() {
    AccountStore.getInstance().getAccountObservable().subscribe(new Action1<Account>() {
      @Override public void call(Account account) {
        String sex;
        if(account.getUser().getSex() == 1){
          sex = "男";
        }else if(account.getUser().getSex() == 0){
          sex = "女";
        }else{
          sex = "未知";
        }
        showSex(sex);
      }
    });
  }

  @Override public Context getActivityContext() {
    return this;
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_PERMISSIONS) {
      boolean permissionsGranted = grantResults.length > 0;
      // A single denial fails the whole request, and an empty result array counts as not granted.
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          permissionsGranted = false;
        }
      }

      // On success, the photo dialog opens straight away without another tap; any denial shows
      // only a short toast.
      if (permissionsGranted) {
        showPhotoDialog();
      } else {
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
