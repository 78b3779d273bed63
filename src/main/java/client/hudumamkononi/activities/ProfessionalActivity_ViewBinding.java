/*
 * Connects the view fields of ProfessionalActivity to the views in its layout and wires the SMS
 * and call buttons to the activity's click handlers. The constructor does every lookup at once,
 * and unbind undoes it by clearing the fields and detaching the listeners. After unbind the object
 * is spent, and a second unbind throws.
 */
package client.hudumamkononi.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import client.hudumamkononi.R;

import com.google.android.gms.maps.MapView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ProfessionalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ProfessionalActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this button.
   */
  private View viewImgBtnSMS;

  private View viewImgBtnCall;

  @UiThread
  public ProfessionalActivity_ViewBinding(ProfessionalActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalActivity_ViewBinding(final ProfessionalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in the message if the id is absent or the view has a
    // different type.
    target.btnGallery = Utils.findRequiredViewAsType(source, R.id.btnGallery, "field 'btnGallery'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtProfName = Utils.findRequiredViewAsType(source, R.id.txt_prof_name, "field 'txtProfName'", TextView.class);
    target.txtProfType = Utils.findRequiredViewAsType(source, R.id.txt_prof_type, "field 'txtProfType'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircularImageView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.txtSpecialization = Utils.findRequiredViewAsType(source, R.id.txtSpecialization, "field 'txtSpecialization'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBtnSMS, "method 'onImgBtnSMSClicked'");
    viewImgBtnSMS = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap starts only one SMS or call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnSMSClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnCall, "method 'onImgBtnCallClicked'");
    viewImgBtnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBtnCallClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGallery = null;
    target.toolbar = null;
    target.txtProfName = null;
    target.txtProfType = null;
    target.image = null;
    target.txtPhone = null;
    target.txtEmail = null;
    target.txtAddress = null;
    target.mMapView = null;
    target.txtSpecialization = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // the anonymous listeners.
    viewImgBtnSMS.setOnClickListener(null);
    viewImgBtnSMS = null;
    viewImgBtnCall.setOnClickListener(null);
    viewImgBtnCall = null;
  }
}
