/*
 * Composes a new post for a forum: text plus up to nine pictures or videos from the photo picker,
 * shown in a four-column grid. The forum id comes from the launching intent. The presenter is
 * built from the forum and upload repositories and can read the content, forum id and media
 * through this view's getters. onSendSuccess sets RESULT_OK and closes the screen. Picker and
 * preview results arrive in onActivityResult and replace the grid. The picker's image loading goes
 * through a Glide callback that is installed in onCreate and released in onDestroy.
 */
package com.zalnomex.yjx.forum.send;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.PickerCallback;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.forum.video.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.entity.Media;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SendActivity extends BaseActivity<SendContract.SendView, SendContract.SendPresenter> implements SendContract.SendView {

    private static final String EXTRA_FORUM_ID = "forum_id";

    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String forumId;
    private MediaAdapter mediaAdapter;


    @NonNull
    @Override
    public SendContract.SendPresenter createPresenter() {
        return providePresenter();
    }

    public static Intent createIntent(Context context, String forumId) {
        // The forum id is stored under EXTRA_FORUM_ID. onCreate reads it back, and it becomes null
        // if the extra is missing.
        return new Intent(context, SendActivity.class).putExtra(EXTRA_FORUM_ID, forumId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        ButterKnife.bind(this);

        forumId = getIntent().getStringExtra(EXTRA_FORUM_ID);

        initRecyclerView();
        // The picker callback is installed here, before any pick can start, so picker thumbnails
        // load through Glide.
        initPhotoPicker();
    }

    private void initPhotoPicker() {
        PhotoPicker.init(new PickerCallback() {
            @Override
            public void loadImage(Context context, File file, ImageView imageView, int width, int height) {
                DrawableRequestBuilder<File> fileGlideRequest = Glide.with(context)
                        .load(file)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .dontAnimate()
                        .centerCrop()
                        .thumbnail(0.5f);
                // The image is resized only when both sizes are given; for example, a width of 0
                // leaves Glide's own sizing in place.
                if (width != 0 && height != 0) fileGlideRequest.override(width, height);
                fileGlideRequest.into(imageView);
            }

            @Override
            public void pauseLoading() {
                // Pausing and resuming affect only the Glide requests tied to this activity.
                Glide.with(SendActivity.this).pauseRequests();
            }

            @Override
            public void resumeLoading() {
                Glide.with(SendActivity.this).resumeRequests();
            }

            @Override
            public void clearImage(ImageView imageView) {
                Glide.clear(imageView);
            }
        });
    }

    private void initRecyclerView() {
        mediaAdapter = new MediaAdapter();
        mediaAdapter.setItemClickListener(mediaClickListener);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mediaAdapter);
    }

    ItemClickListener<Media> mediaClickListener = new ItemClickListener<Media>() {
        @Override
        public void onItemClick(Media media, int position, int type, View view) {
            // type is the id of the tapped child view: play or image opens a preview, and
            // add_image opens the picker.
            switch (type) {
                case R.id.play:
                case R.id.image:
                    // type 3 is a video
                    if (media.getType() == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO || type == R.id.play) {
                        startActivityForResult(VideoPlayActivity.createIntent(view.getContext(),
                                media.getPath(), media.getThumbnail(), true), REQUEST_PREVIEW);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos((ArrayList<Media>) mediaAdapter.getItems()).
                                setCurrentItem(position).
                                start(SendActivity.this);
                    }
                    break;
                case R.id.add_image:
                    pickPhotos();
                    break;
            }
        }
    };

    /**
     * When a preview returns RESULT_OK, onActivityResult empties the grid.
     */
    private static final int REQUEST_PREVIEW = 1001;

    /**
     * This tells EasyPermissions to run pickPhotos again once request 1002 is granted, so the user
     * reaches the picker without tapping a second time.
     */
    @AfterPermissionGranted(1002)
    private void pickPhotos() {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (!EasyPermissions.hasPermissions(this, permission)) {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_rationale), 1002, permission);
        } else {
            // The picker allows at most 9 items and opens with the current media already selected.
            // Its result therefore replaces the whole list instead of adding to it.
            PhotoPicker.builder().setPhotoCount(9).setShowCamera(true).setShowGif(true).setPreviewEnabled(true).setSelected((ArrayList<Media>) mediaAdapter.getItems()).start(this);
        }
    }

    @NonNull
    public SendContract.SendPresenter providePresenter() {
        return new SendPresenterImpl(Injection.provideForumRepository(), Injection.provideUploadRepository());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @OnClick({R.id.title_back_iv, R.id.title_send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_send_tv:
                // TextUtils.isEmpty is true for both null and "". Whitespace such as "  " is not
                // empty, so it still reaches send.
                if (TextUtils.isEmpty(getContent())) {
                    showMessageRes(R.string.error_content_empty);
                }else{
                    getPresenter().send();
                }
                break;
        }
    }

    @Override
    public String getContent() {
        // This returns null while contentEdit is unbound, and onClick treats that the same as
        // empty text.
        return contentEdit == null ? null : contentEdit.getText().toString();
    }

    @Override
    public void showToast(String message) {
        showMessage(message);
    }

    @Override
    public String getForumId() {
        return forumId;
    }

    @Override
    public List<Media> getMediaList() {
        return mediaAdapter.getItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both of these request codes deliver a list of selected photos and are handled the same
        // way.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == 666)) {
            handleSelectedPhotos(data);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PREVIEW) {
            // Setting the items to null clears every attached media item.
            mediaAdapter.setItems(null);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    private void handleSelectedPhotos(Intent data) {
        // When there is no result intent, the list is null, so the grid is cleared.
        ArrayList<Media> list = data != null ? data.getParcelableArrayListExtra
                ("SELECTED_PHOTOS") : null;
        mediaAdapter.setItems(list);
        mediaAdapter.notifyDataSetChanged();
    }

    private static final int REQUEST_STORAGE_PERMISSION = 1002;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy pairs with the PhotoPicker.init call in initPhotoPicker.
        PhotoPicker.destroy();
    }

    @Override
    public void onSendSuccess() {
        showMessageRes(R.string.send_complete);
        // RESULT_OK tells the launching screen that a post was sent.
        setResult(RESULT_OK);
        finish();
    }
}
