// Stand-in for the support library's AlertDialog (appcompat-v7 can't be resolved here):
// its Builder is the platform builder.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

  /**
   * Creates platform dialogs here, where appcompat creates its own.
   */
  public static class Builder extends android.app.AlertDialog.Builder {

    public Builder(Context context) {
      super(context);
    }
  }
}
