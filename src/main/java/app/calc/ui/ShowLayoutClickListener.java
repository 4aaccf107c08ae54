/*
 * Sets the layout given at construction to visible on each click, whatever view was clicked.
 */
package app.calc.ui;

import android.view.View;
import android.widget.LinearLayout;

final class ShowLayoutClickListener implements View.OnClickListener {
  private final LinearLayout layout;

  ShowLayoutClickListener(LinearLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.setVisibility(View.VISIBLE);
  }
}
