// Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry here serves: the
// support action bar hands on to the framework's own.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns the framework ActionBar; AppCompat's method returns its own androidx ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
