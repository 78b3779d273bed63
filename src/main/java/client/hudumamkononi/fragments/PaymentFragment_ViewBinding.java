/*
 * Binds and releases the three views that PaymentFragment marks with BindView, looking each one up
 * by id in the inflated layout and casting it to the field's type. The constructor runs from
 * ButterKnife.bind. unbind clears the fields so the fragment stops referring to its views, and
 * because it also clears target, a second unbind throws.
 */
package client.hudumamkononi.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import client.hudumamkononi.R;

import com.google.android.material.textfield.TextInputLayout;

public class PaymentFragment_ViewBinding implements Unbinder {
    private PaymentFragment target;

    public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
        this.target = target;

        target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", TextInputLayout.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
        target.progressBarToken = Utils.findRequiredViewAsType(source, R.id.progressBarToken, "field 'progressBarToken'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputPhoneNumber = null;
        target.btnSend = null;
        target.progressBarToken = null;
    }
}
