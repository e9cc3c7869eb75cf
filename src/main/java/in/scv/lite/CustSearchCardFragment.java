/*
 * Shows a stack of device cards for a customer search, with a spinner that decides whether the
 * search box takes a smartcard or a mobile number. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView. Listeners are attached in onActivityCreated, once the bound views
 * exist. refreshCards swaps in a fresh adapter built from the cards list. The host activity is
 * stored in onAttach and must be set before onCreate, which builds the loading dialog from it.
 */
package in.scv.lite;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.scv.lite.adapter.CustCardStackAdapter;
import in.scv.lite.util.CardStackLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.CardSelectListener;
import unnamed.DeviceItem;
import unnamed.FragmentCallback;
import unnamed.LoadingDialog;

public class CustSearchCardFragment extends Fragment implements FragmentCallback {

    public Unbinder unbinder;
    public MainActivity mainActivity;
    public LoadingDialog helper;
    @BindView(R.id.cardStack)
    public CardStackLayout cardStack;
    @BindView(R.id.search_req_val)
    public AppCompatEditText search_req_val;
    @BindView(R.id.search_spinner)
    public AppCompatSpinner search_spinner;
    public List<DeviceItem> cards = new ArrayList<>();
    /**
     * 1 while searching by smartcard, 3 while searching by mobile number; only the spinner
     * listener changes it.
     */
    public int searchType =1;
    /**
     * Kept in a field so onNothingSelected can reapply the last hint chosen.
     */
    public CharSequence hintText = "Enter Smartcard number";
    public Runnable pendingAction;


    public CustSearchCardFragment() {
        // Required empty public constructor
    }


    /**
     * Empty marker interface: onAttach only checks that the host activity implements it.
     */
    public interface OnMainInterface {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.cust_search_card, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Set here because onAttach runs before onCreate, where this activity is handed to the
        // LoadingDialog.
        mainActivity = (MainActivity) getActivity();

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (!(context instanceof OnMainInterface)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnMainInterface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        helper = new LoadingDialog(mainActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This first listener only logs the position; refreshCards later replaces it with a
        // CardSelectListener.
        cardStack.setOnCardSelectedListener(new CardStackLayout.OnCardSelectedListener() {
            @Override
            public void onCardSelected(final View v, int pos)
            {
                AppLogger.log("card_pos_call "+pos);
            }
        });


        search_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view,
                                                 int position, long id)
            {
                // Length limit for the search field; it stays 10 for any position other than 0 or
                // 1, and such a position also leaves hintText and searchType as they were.
                int mDefaultLangaugeLength = 10 ;
                if(position==0) {
                    hintText="Enter Smartcard number";
                    mDefaultLangaugeLength = 20 ;
                    searchType = 1;
                }else if(position==1) {
                    hintText="Enter Mobile number";
                    searchType =3;
                    mDefaultLangaugeLength = 10 ;
                }
                search_req_val.setHint(hintText);
                // setFilters replaces the field's filters, so switching from smartcard (20
                // characters) to mobile (10) limits later input to 10.
                search_req_val.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mDefaultLangaugeLength)});

            }
            @Override public void onNothingSelected(AdapterView<?> parent)
            {
                search_req_val.setHint(hintText);

            }
        });
    }

    /**
     * Static helper that needs the fragment's views already bound, or cardStack is null. After the
     * shown cards are dropped, the stack's current card and adapter references are cleared too. A
     * new adapter over the fragment's cards list is then set, and a CardSelectListener replaces
     * the logging listener.
     */
    public static void refreshCards(CustSearchCardFragment fragment){

        // drop the cards currently shown before a new adapter is set
        CardStackLayout cardStack = fragment.cardStack;
        if (cardStack.cardContainer.getChildCount() > 0) {
            cardStack.cardContainer.removeAllViews();
        }
        cardStack.currentCard = null;
        cardStack.cardAdapter = null;
        CustCardStackAdapter mAdapter = new CustCardStackAdapter(fragment.mainActivity, fragment, fragment.cards);
        fragment.cardStack.setAdapter(mAdapter);
        fragment.cardStack.setOnCardSelectedListener(new CardSelectListener(fragment));

    }


}
