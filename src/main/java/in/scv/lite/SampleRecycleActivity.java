/*
 * Activity that only inflates the activity_recycle_sample layout when created and has no input
 * handling of its own.
 */
package in.scv.lite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SampleRecycleActivity extends AppCompatActivity {

    public SampleRecycleActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_sample);
    }
}
