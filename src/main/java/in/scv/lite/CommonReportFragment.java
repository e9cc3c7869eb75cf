/*
 * Shows the stored Report rows of one kind, newest first, choosing the kind by an int given to
 * newInstance. onCreate maps 1 to 4 onto AppLogger.ApiCodes QUICK_PAY, BULK_PAY, REFRESH and
 * ACTIVATION, then loads the rows whose type column equals that code's string, ordered by
 * timeStampDt descending. onViewCreated then shows the list or the no_data label. Rows load once
 * in onCreate, so new reports saved later appear only when the fragment is created again.
 */
package in.scv.lite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.activeandroid.query.Select;

import in.scv.lite.adapter.CommonReportAdapter;
import in.scv.lite.models.Report;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;

public class CommonReportFragment extends Fragment {
    /**
     * Read back from the "param1" argument in onCreate.
     */
    public int reportType;

    public CommonReportAdapter adapter;
    public Unbinder unbinder;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.no_data)
    public AppCompatTextView no_data;
    public List<Report> reports = new ArrayList<>();

    public CommonReportFragment() {
        // Required empty public constructor
    }

    /**
     * The type is stored in the arguments Bundle rather than a field, so the system can restore it
     * when it re-creates the fragment.
     */
    public static CommonReportFragment newInstance(int reportType) {
        CommonReportFragment fragment = new CommonReportFragment();
        Bundle args = new Bundle();
        args.putInt("param1", reportType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CommonReportHost, or attaching throws.
        if (context instanceof CommonReportHost) {
            CommonReportHost mListener = (CommonReportHost) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnMainInterface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reportType = getArguments().getInt("param1");
            AppLogger.ApiCodes reportKey = null;
            // Any value other than 1 to 4 leaves reportKey null, so no query runs and the empty
            // list brings up no_data.
            switch (reportType) {
                case 1:
                    reportKey = AppLogger.ApiCodes.QUICK_PAY;
                    break;
                case 2:
                    reportKey = AppLogger.ApiCodes.BULK_PAY;
                    break;
                case 3:
                    reportKey = AppLogger.ApiCodes.REFRESH;
                    break;
                case 4:
                    reportKey = AppLogger.ApiCodes.ACTIVATION;
                    break;
            }
            if (reportKey != null) {
                String rt = reportKey.toString();
                reports.clear();
                // The type column is matched against the enum's toString text, so stored rows must
                // use that same text.
                reports.addAll(new Select().from(Report.class).where("type = ?", rt).orderBy("timeStampDt DESC").execute());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created only when rows exist; in the empty case the RecyclerView is
        // hidden and gets no adapter.
        if (reports.size() > 0) {
            AppLogger.log("" + reports.size());
            adapter = new CommonReportAdapter(getActivity(), reports);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Has no methods; onAttach only checks that the host implements it.
     */
    public interface CommonReportHost {

    }
}
