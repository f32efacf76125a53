/*
 * Shows the user's saved addresses, starting from a list passed in the launching intent under
 * "addresses" or, when that list is missing or empty, asking AddressPresenter to load one. The
 * presenter's addresses field is the shared list. showAddresses, the AddressView callback that
 * onCreate also calls at its end, switches between an empty-state scroll view and the
 * RecyclerView, creates or refreshes the adapter, and keeps the add button enabled only while
 * fewer than five addresses exist. Adding opens EditAddressActivity for a result, and a successful
 * save reloads the list. Leaving through back or the home button returns the presenter's current
 * list to the caller, while a missing list with no usable network puts a NoWifiPage over the
 * content.
 */
package com.transsion.xuanniao.account.center.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PalmIdTracker;
import base.BaseActivity;
import widget.OnSingleClickListener;
import log.LogUtil;
import presenter.AddressPresenter;
import presenter.AddressView;
import listview.ListViewHelper;

import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.NoWifiPage;
import com.transsion.xuanniao.account.model.data.AddressesListRes.Address;

import java.util.ArrayList;

public class MyAddressActivity
    extends BaseActivity
    implements AddressView
{

    public static final int DEFAULT_INDEX = 0;

    /**
     * Request code for the add screen; onActivityResult reacts only to this code with RESULT_OK,
     * and editRequestCode shares the value so edits take the same path.
     */
    public final int addAddressRequestCode = 1001;
    /**
     * Enabled only while the presenter holds fewer than five addresses, recomputed in
     * showAddresses and onRestoreInstanceState.
     */
    public Button addAddressButton;


    @Override
    public final Context getActivityContext() {
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled add, is ignored.
        if (requestCode == addAddressRequestCode && resultCode == RESULT_OK) {
            showToast(getString(R.string.xn_save_success));
            // The adapter still shows the list from before the save, so four rows plus the saved
            // one make five, the cap that showAddresses also enforces with size() < 5; disabling
            // here takes effect before the reload.
            if (addressAdapter != null && addressAdapter.getItemCount() == 4) {
                addAddressButton.setEnabled(false);
            }
            addressPresenter.loadAddresses(false);
        }
    }


    @Override
    public final void onBackPressed() {
        // setResult has to come before super.onBackPressed finishes the activity, or the caller
        // would not receive the list.
        Intent result = new Intent();
        result.putExtra("addresses", addressPresenter.addresses);
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    /**
     * Holds the list shared with the adapter and the result intents; it stays null until it is
     * passed in, loaded or restored.
     */
    public AddressPresenter addressPresenter;
    public RecyclerView addressList;

    /**
     * Created for the first non-empty list in showAddresses and reused afterwards, so it stays
     * null while only empty lists have been shown.
     */
    public AddressListAdapter addressAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_my_address);
        addressPresenter = new AddressPresenter();
        addressPresenter.view = this;
        // The cast is unchecked; a missing extra leaves the list null, so showAddresses shows the
        // empty state and checkNetworkState may attach the no-network page.
        addressPresenter.addresses = (ArrayList<Address>) getIntent().getSerializableExtra("addresses");
        // A passed-in list skips loading and is only reported as an "address_show" event with its
        // count, e.g. three addresses send address_cnt 3.
        if (addressPresenter.addresses != null && addressPresenter.addresses.size() != 0) {
            PalmIdTracker tracker = PalmIdTracker.getInstance(this);
            int size = addressPresenter.addresses.size();
            Bundle params = new Bundle();
            params.putInt("address_cnt", size);
            tracker.sendEvent("address_show", params);
        } else {
            addressPresenter.loadAddresses(false);
        }

        ActionBar actionBar = getActionBar();
        actionBar.setTitle(getString(R.string.xn_my_address));
        actionBar.setDisplayHomeAsUpEnabled(true);

        addressList = findViewById(R.id.addressListView2);
        addressList.setLayoutManager(new LinearLayoutManager(this));

        final RelativeLayout emptyL = findViewById(R.id.emptyL);

        addAddressButton = findViewById(R.id.addAddress);
        addAddressButton.setOnClickListener(new AddAddressClickListener());
        ListViewHelper.setupView(addressList);
        // This scroll view holds the empty state; showAddresses hides it once addresses exist.
        OverBoundNestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.init();
        // Must run after addressList and addAddressButton are found, because showAddresses uses
        // both.
        showAddresses(addressPresenter.addresses);
    }

    /** The adapter's row actions (edit, long press) reach the screen through it. */
    public final class AddressCallback implements AddressListAdapter.AddressActionCallback {
        public final MyAddressActivity activity = MyAddressActivity.this;
    }

    /** An edit's result is handled as an add's: the list is loaded again. */
    public final int editRequestCode = addAddressRequestCode;

    /**
     * Sends "address_add_cl" and opens the add screen for a result.
     */
    public final class AddAddressClickListener extends OnSingleClickListener {
        @Override
        public final void onSingleClick(View v) {
            if (v.getId() == R.id.addAddress) {
                MyAddressActivity address = MyAddressActivity.this;
                PalmIdTracker.getInstance(address).sendEvent("address_add_cl", null);
                Intent editIntent = new Intent(address, EditAddressActivity.class);
                // The title goes across as a string resource id, not as text.
                editIntent.putExtra("title", R.string.xn_address_add);
                address.startActivityForResult(editIntent, address.addAddressRequestCode);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After this the presenter no longer holds the destroyed activity as its view.
        addressPresenter.view = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns the same result as onBackPressed before finishing; the item is still passed on
        // to super.
        if (item.getItemId() == android.R.id.home) {
            Intent result = new Intent();
            result.putExtra("addresses", addressPresenter.addresses);
            setResult(RESULT_OK, result);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the adapter's list is saved, so a screen that never showed addresses saves nothing
        // and restores a null list.
        if (addressAdapter != null) {
            outState.putSerializable("addressData", addressAdapter.addresses);
        }
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Object savedData = savedInstanceState.get("addressData");
        // A missing key or a value of another type yields null, which then replaces both lists.
        ArrayList<Address> addresses = savedData instanceof ArrayList ? (ArrayList<Address>) savedData : null;
        // Without an adapter the restored data is dropped, since no list view exists to refresh.
        if (addressAdapter != null && addressPresenter != null) {
            addressPresenter.addresses = addresses;
            addressAdapter.addresses = addresses;
            addressAdapter.notifyDataSetChanged();
        }
        if (addressPresenter != null && addressPresenter.addresses != null) {
            // Same five-address cap as in showAddresses, e.g. five restored addresses disable the
            // add button.
            addAddressButton.setEnabled(addressPresenter.addresses.size() < 5);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rechecked on every resume, so the no-network page appears or goes as connectivity
        // changes while the list is still missing.
        checkNetworkState();
        View placeholder = findViewById(R.id.placeholder);
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        // The placeholder view's height is taken from getPlaceholderHeight each time the screen
        // resumes.
        layoutParams.height = getPlaceholderHeight();
        placeholder.setLayoutParams(layoutParams);
    }

    @Override
    public final void showAddresses(ArrayList<Address> addresses) {
        // The check reads the presenter's list, not the argument, and runs before the views are
        // switched.
        checkNetworkState();
        if (addresses != null && addresses.size() != 0) {
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            addressList.setVisibility(View.VISIBLE);
            // The adapter and its callback are created once; later lists replace its data and
            // redraw every row.
            if (addressAdapter == null) {
                addressAdapter = new AddressListAdapter(this, addresses);
                // The rows' edit and long-press actions reach this screen through it.
                AddressCallback mCallback = new AddressCallback();
                addressAdapter.listener = mCallback;
                addressList.setAdapter(addressAdapter);
            } else {
                addressAdapter.addresses = addresses;
                addressAdapter.notifyDataSetChanged();
            }
            LogUtil.log(3, "MyAddressActivity", "fillDataToPage addresses size := " + (addresses.isEmpty() ? 0 : addresses.size()));
            // Uses the presenter's list rather than the argument: four addresses keep the button
            // enabled, five disable it.
            if (addressPresenter != null && addressPresenter.addresses != null) {
                addAddressButton.setEnabled(addressPresenter.addresses.size() < 5);
            }
        } else {
            // A null or empty list shows the empty state and leaves the add button as it was.
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            addressList.setVisibility(View.GONE);
        }
    }

    /**
     * Created on the first offline check and reused; its attached flag keeps it from being added
     * to the content view twice.
     */
    public NoWifiPage noWifiPage;


    /**
     * Only a missing presenter list can show the page. The active network counts as connected when
     * it has a Wi-Fi, cellular, VPN or Ethernet transport, and an exception or absent service
     * counts as offline. When offline, the page is created once with a reload that calls
     * loadAddresses(true), laid over the whole content view, and the method returns; in every
     * other case an existing page is removed.
     */
    public final void checkNetworkState() {
        if (addressPresenter.addresses == null) {
            ConnectivityManager cm =
                    (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;
            if (cm != null) {
                try {
                    Network an = cm.getActiveNetwork();
                    if (an != null) {
                        NetworkCapabilities capabilities = cm.getNetworkCapabilities(an);
                        if (capabilities != null) {
                            isConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!isConnected) {
                if (noWifiPage == null) {
                    noWifiPage = new NoWifiPage(this);
                    noWifiPage.setReload(() -> {
                        addressPresenter.loadAddresses(true);
                    });
                }
                // Adding a view that already has a parent throws, so the flag stops repeated
                // checks from adding the page again.
                if (!noWifiPage.attached) {
                    ((ViewGroup) findViewById(android.R.id.content)).addView(noWifiPage,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    noWifiPage.attached = true;
                }
                return;
            }
        }
        if (noWifiPage != null) {
            noWifiPage.removeFromActivity(this);
        }
    }
}
