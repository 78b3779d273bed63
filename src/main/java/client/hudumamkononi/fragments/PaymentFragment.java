/*
 * Presents a bottom sheet where the user enters a phone number and requests free data bundles for
 * it. The click handler checks the number, swaps the button for a progress bar, and posts a
 * SendBundles body through the endpoint interface built in onActivityCreated. On success it toasts
 * the server's message and closes the sheet; on an error response or a failure it shows the button
 * again. The host activity must implement PaymentsListener, and onAttach enforces this before any
 * view exists.
 */
package client.hudumamkononi.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.hudumamkononi.R;
import client.hudumamkononi.api.ApiClient;
import client.hudumamkononi.api.ApiEndpointInterface;
import client.hudumamkononi.models.SendBundles;
import client.hudumamkononi.models.SimpleResponse;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PaymentFragment extends BottomSheetDialogFragment {

    @BindView(R.id.input_phone_number)
    TextInputLayout inputPhoneNumber;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.progressBarToken)
    ProgressBar progressBarToken;

    private ApiEndpointInterface apiEndpointInterface;
    private PaymentsListener paymentListener;

    public static PaymentFragment newInstance() {
        return new PaymentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_payment, container, false);
        ButterKnife.bind(this, view);

        // The listener reads apiEndpointInterface only when clicked. By then onActivityCreated,
        // which runs after onCreateView, has set it.
        btnSend.setOnClickListener(v -> {
            String phoneNumber = inputPhoneNumber.getEditText().getText().toString().trim();
            // A number is accepted only if it has at least ten characters after trimming. For
            // example, "0712 345" trims to eight characters, so it is rejected and the error is
            // shown on the text field.
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 10) {
                inputPhoneNumber.getEditText().setError("Enter valid phone");
                return;
            }
            // Hiding the button while the request runs keeps a second tap from sending another
            // request.
            progressBarToken.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
            apiEndpointInterface.sendFreeDataBundles(new SendBundles(phoneNumber)).enqueue(new Callback<SimpleResponse>() {
                @Override
                public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                    // A sheet dismissed while the call ran has no context left to toast with.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        showToast(response.body().getMsg());
                        dismiss();
                    } else {
                        progressBarToken.setVisibility(View.GONE);
                        btnSend.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<SimpleResponse> call, Throwable t) {
                    // The failure is logged before the isAdded check, so it is recorded even when
                    // the sheet is gone.
                    Timber.e(t);
                    if (!isAdded()) {
                        return;
                    }
                    showToast(t.getMessage());
                    progressBarToken.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                }
            });
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        Timber.d("onAttach");
        super.onAttach(context);
        // A host that lacks the listener fails here, when the fragment attaches, rather than at
        // some later use.
        if (!(context instanceof PaymentsListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement PaymentsListener");
        } else {
            paymentListener = (PaymentsListener) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Retrofit instance is shared across the process. ApiClient builds it on first use
        // from the application context of this fragment's context.
        apiEndpointInterface = ApiClient.getClient(requireContext()).create(ApiEndpointInterface.class);
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d(String.valueOf(requestCode));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface PaymentsListener {

        void paymentsResult(boolean result);
    }
}
