// Stand-in for the unmanned-car SDK's base screen (package base, not served by Maven Central): sets the
// layout, then finds the views, sets the listeners and loads the data, in that order.
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViews();
        setListeners();
        initData(savedInstanceState);
        onPostCreateHook();
    }

    public abstract int getLayoutId();

    public abstract void findViews();

    public abstract void setListeners();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void onPostCreateHook();
}
