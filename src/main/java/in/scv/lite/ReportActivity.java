/*
 * Shows a report screen whose toolbar has an up arrow and whose tabs are linked to a four-page
 * pager. Pages are a default CommonReportFragment (1), a BulkPayReportFragment with empty
 * arguments, and CommonReportFragment pages 3 and 4 titled refresh and registration. The activity
 * acts as host for both fragment types through their host interfaces.
 */
package in.scv.lite;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements CommonReportFragment.CommonReportHost, BulkPayReportFragment.BulkPayReportHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        ab.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.report);

        // Set up the ViewPager with the sections adapter.
        ViewPager mViewPager = findViewById(R.id.container);
        // If the layout has no pager, no adapter is set and the tabs are then linked to null.
        if (mViewPager != null) {
            ReportPagerAdapter adapter = new ReportPagerAdapter(getSupportFragmentManager());
            CommonReportFragment default_tab = CommonReportFragment.newInstance(1);
            adapter.addFragment(default_tab, getString(R.string.report_default));
            Fragment bulkPayTab = new BulkPayReportFragment();
            bulkPayTab.setArguments(new Bundle());
            adapter.addFragment(bulkPayTab, getString(R.string.bulk_pay));
            adapter.addFragment(CommonReportFragment.newInstance(3), getString(R.string.refresh));
            adapter.addFragment(CommonReportFragment.newInstance(4), getString(R.string.registration));

            mViewPager.setAdapter(adapter);
            // With four pages, a limit of 4 keeps every other page alive, so switching tabs does
            // not rebuild any fragment.
            mViewPager.setOffscreenPageLimit(4);
        }


        TabLayout menu_tabs = findViewById(R.id.tabs);
        menu_tabs.setupWithViewPager(mViewPager);

    }

    /**
     * Keeps fragments and titles in two lists that addFragment grows together, so the same index
     * gives a page and its tab title.
     */
    public static class ReportPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragments = new ArrayList<>();
        public final List<String> mFragmentTitles = new ArrayList<>();

        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the call still falls through to super, whose result is
        // returned.
        if(item.getItemId()==android.R.id.home)
            this.onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
