/*
 * Looks up the seven views of ProfessionalsListActivity in its layout and assigns them to the
 * activity's fields. There are no click bindings, so unbind only nulls those fields and the
 * target. After unbind the binding is spent, and a second call throws.
 */
package client.hudumamkononi.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import client.hudumamkononi.R;

public class ProfessionalsListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards means the fields were already cleared.
   */
  private ProfessionalsListActivity target;

  @UiThread
  public ProfessionalsListActivity_ViewBinding(ProfessionalsListActivity target) {
    // Searches from the window's decor view, which covers the toolbar and the whole content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalsListActivity_ViewBinding(ProfessionalsListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgEmptyLayout = Utils.findRequiredViewAsType(source, R.id.imgEmptyLayout, "field 'imgEmptyLayout'", ImageView.class);
    target.txtTitleEmptyLayout = Utils.findRequiredViewAsType(source, R.id.txtTitleEmptyLayout, "field 'txtTitleEmptyLayout'", TextView.class);
    target.txtDescEmptyLayout = Utils.findRequiredViewAsType(source, R.id.txtDescEmptyLayout, "field 'txtDescEmptyLayout'", TextView.class);
    target.emptyPageLayout = Utils.findRequiredViewAsType(source, R.id.empty_page_layout, "field 'emptyPageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalsListActivity target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
    target.progressBar = null;
    target.imgEmptyLayout = null;
    target.txtTitleEmptyLayout = null;
    target.txtDescEmptyLayout = null;
    target.emptyPageLayout = null;
  }
}
