package com.zaldania.marykay.skinsight.i.abstr;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities: an AppCompatActivity, so they get the support fragment manager,
 * the support action bar and a lifecycle to observe.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
