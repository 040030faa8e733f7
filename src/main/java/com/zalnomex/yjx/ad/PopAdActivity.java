package com.zalnomex.yjx.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;

/**
 * Pop-up ad: the ad image over the screen with a close button; a tap on the image opens its link
 * and closes the pop-up.
 */
public class PopAdActivity extends AppCompatActivity {
    private static final String EXTRA_IMAGE_URL = "image_url";
    private static final String EXTRA_LINK = "link";

    public static Intent newIntent(Context context, String imageUrl, String link) {
        return new Intent(context, PopAdActivity.class)
                .putExtra(EXTRA_IMAGE_URL, imageUrl)
                .putExtra(EXTRA_LINK, link);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_ad);
        ImageView image = (ImageView) findViewById(R.id.pop_ad_img);
        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        final String link = getIntent().getStringExtra(EXTRA_LINK);
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.openBannerPage(PopAdActivity.this, link);
                finish();
            }
        });
        findViewById(R.id.pop_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
