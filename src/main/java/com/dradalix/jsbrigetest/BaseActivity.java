package com.dradalix.jsbrigetest;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the bridge demo's screens; each screen handles its own clicks.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
}
