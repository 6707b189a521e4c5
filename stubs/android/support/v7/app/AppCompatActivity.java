// Stand-in for the support library's AppCompatActivity (appcompat-v7 can't be resolved here):
// a platform Activity whose support action bar is the platform one.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

  /**
   * Sets getActionBar() here, not the support bar.
   */
  public void setSupportActionBar(Toolbar toolbar) {
    setActionBar(toolbar);
  }
}
