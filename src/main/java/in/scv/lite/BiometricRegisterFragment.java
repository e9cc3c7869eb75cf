/*
 * Hosts the fingerprint-registration form. onAttach keeps the host as context and as a
 * BaseActivity, and onCreate reads the two optional arguments. onCreateView inflates the layout,
 * binds the views and sends the back button to the host. onDestroyView releases the bindings, so
 * onAttach must run before onCreateView.
 */
package in.scv.lite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import unnamed.BiometricRegisterBinding;
import unnamed.ErrorLogger;

/**
 * Fingerprint registration, opened from the settings. The user enters the code kept in SMS_CODE;
 * the binding's submit then registers this device with the server (step 4, PinRegisterCallback),
 * which stores BIOMETRICVAL and goes back.
 */
public class BiometricRegisterFragment extends Fragment {

    public AppCompatTextView submit_btn;
    public AppCompatImageView back_btn;
    public EditText codeInput;
    public Context context;
    public BaseActivity activity;
    public String param1;
    public String param2;
    public Unbinder unbinder;

    /**
     * The two strings travel in the arguments bundle rather than in fields, so Android can restore
     * them when it re-creates the fragment; onCreate reads them back.
     */
    public static BiometricRegisterFragment newInstance(String param1, String param2) {
        BiometricRegisterFragment fragment = new BiometricRegisterFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires a BaseActivity host; any other host throws ClassCastException here.
        // The back button and the screen log both use this reference.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, so param1 and param2 stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_biometric_register, container, false);
        // Must come before the next lines, since nothing else in this class assigns back_btn
        // before it gets its click listener.
        unbinder = new BiometricRegisterBinding<>(this, Finder.VIEW, view);
        // The code field is looked up straight from the inflated view, apart from the binding.
        codeInput = view.findViewById(R.id.codeInput);
        back_btn.setOnClickListener(v -> activity.onBackPressed());
        ErrorLogger.logScreen(activity, "BIOMETRIC REGISTRATION");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }
}
