// Stand-in for the support library's Toolbar (appcompat-v7 can't be resolved here):
// the platform Toolbar, inflatable from a layout.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

  public Toolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
