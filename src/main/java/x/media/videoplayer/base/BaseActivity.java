/*
 * Gives subclasses one fixed start-up order, so their initView and initData hooks can already use
 * the bound view fields.
 */
package x.media.videoplayer.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import x.media.videoplayer.interfaces.BaseInterface;

/**
 * Sets the layout from getLayoutId(), binds the views, then runs initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseInterface {

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so they don't outlive the activity's views.
        ButterKnife.unbind(this);
    }
}
