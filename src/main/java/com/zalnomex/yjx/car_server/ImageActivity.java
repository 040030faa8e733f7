package com.zalnomex.yjx.car_server;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;

/**
 * Shows one image full screen, a drawable (the sample pictures of the input forms) or a URL; a tap
 * closes it.
 */
public class ImageActivity extends AppCompatActivity {
    private static final String EXTRA_RES_ID = "res_id";
    private static final String EXTRA_URL = "url";

    public static Intent newResourceIntent(Context context, @DrawableRes int drawableId) {
        return new Intent(context, ImageActivity.class).putExtra(EXTRA_RES_ID, drawableId);
    }

    public static Intent newUrlIntent(Context context, String url) {
        return new Intent(context, ImageActivity.class).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            Glide.with(this).load(url).into(imageView);
        } else {
            imageView.setImageResource(getIntent().getIntExtra(EXTRA_RES_ID, 0));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
