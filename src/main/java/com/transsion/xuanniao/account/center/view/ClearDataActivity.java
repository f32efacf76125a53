/*
 * Lets the user pick which cloud data categories to clear before logging out of the account. On
 * creation it reads the categories from a cursor into a shared ClearDataState and shows them in a
 * list. It also loads the stored account into that state and wires an ActivityResultHandler around
 * the account and a ClearDataDialogCallback. Pressing next reports the selected local categories
 * to analytics and shows a progress message. Results from the confirmation screen (2001) and the
 * password screen (2002) come back through onActivityResult, which reaches this activity again via
 * the callback's activity field.
 */
package com.transsion.xuanniao.account.center.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.work.impl.model.AccountTrackerEvent;

import com.google.gson.Gson;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.CloudItem;

import account.AccountManager;
import app.analytics.PalmIdTracker;
import base.BaseActivity;
import data.CloudDataQuery;
import app.clear.listener.ClearDataDialogCallback;
import app.clear.listener.ClearDataItemClickListener;
import app.account.presenter.ActivityResultHandler;
import app.account.presenter.ClearDataState;
import app.account.presenter.ContextProvider;
import app.sync2.RemoteManagerHolder;
import app.account.ui.CloudItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClearDataActivity extends BaseActivity implements View.OnClickListener,
        ContextProvider {
    /**
     * Holds the listed items and their selection flags, which both onClick and the 2001 result
     * branch read.
     */
    public CloudItemAdapter adapter;

    /**
     * Holds the cloud items, the account, the loginTimeout flag and a back reference to this
     * activity, which onDestroy clears.
     */
    public ClearDataState state;

    /**
     * Assigned at the end of onCreate and read without a null check in onActivityResult, so it
     * must exist before any result is delivered.
     */
    public ActivityResultHandler resultHandler;

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultHandler handler = resultHandler;

        // When non-null, this listener is cast to ClearDataDialogCallback in both branches, so it
        // must be of that type.
        ActivityResultHandler.FragmentListener listener = handler.fragmentListener;
        if (requestCode == 2001) {
            // The user confirmed clearing the selected cloud data
            if (resultCode == RESULT_OK && listener != null) {
                ClearDataActivity target = ((ClearDataDialogCallback) listener).activity;
                // The progress text depends on the selection count: with zero items selected the
                // logout message is shown; with, say, two selected the removing message is shown.
                target.showProgress(target.getString(target.adapter.getSelectedItems().length == 0
                        ? R.string.xn_logout_now : R.string.xn_removing));
                PalmIdTracker.getInstance(target).sendEvent("remove_data_show", null);
                Log.d("com.palm.id.log", "clearCloudData start");
                RemoteManagerHolder.getInstance();
                target.adapter.getSelectedItems();
            }
        } else if (requestCode == 2002) {
            // A password has been set for the account
            if (resultCode == RESULT_OK) {
                // The handler's account is flagged whenever the result is OK, even with no
                // listener; only the state's account is persisted below.
                AccountRes accountRes = handler.accountRes;
                accountRes.existPassword = true;
                if (listener != null) {
                    ClearDataState targetState = ((ClearDataDialogCallback) listener).activity.state;
                    AccountRes stateAccountRes = targetState.accountRes;
                    if (stateAccountRes != null) {
                        stateAccountRes.existPassword = true;
                        AccountManager manager = AccountManager.Holder.INSTANCE;
                        BaseActivity base = targetState.activity;
                        // The context comes from state.activity, so after onDestroy has cleared
                        // it, null is passed instead.
                        manager.saveAccountRes(base != null
                                ? (ClearDataActivity) ((ContextProvider) base).getContext() : null,
                                targetState.accountRes);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next) {
            PalmIdTracker tracker = PalmIdTracker.getInstance(this);
            String key = "local_data";
            // Maps each selected item's category to a label: 1 to Contacts, 2 to Block, 3 to WLAN;
            // any other category is skipped. For example, a selected category 1 and an unselected
            // category 2 give ["Contacts"].
            List<String> localData = new ArrayList<>();
            List<CloudItem> items = adapter.items;
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).select) {
                        if (items.get(i).category == 1) {
                            localData.add("Contacts");
                        } else if (items.get(i).category == 2) {
                            localData.add("Block");
                        } else if (items.get(i).category == 3) {
                            localData.add("WLAN");
                        }
                    }
                }
            }
            // An empty selection is sent as an empty string, not as the JSON text [].
            String value = "";
            if (localData.size() > 0) {
                value = new Gson().toJson(localData);
            }

            AccountTrackerEvent.send(tracker, key, value, "logout_next_cl");
            // The extra event is only sent when the screen was opened with the loginTimeout extra
            // set.
            if (state.loginTimeout) {
                PalmIdTracker.getInstance(this).sendEvent("delete_data_next_cl", null);
            }
            showProgress(getString(R.string.xn_loading));
            Log.d("com.palm.id.log", "start getSyncState");
            RemoteManagerHolder.getInstance();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_clear_data);

        // A new state is made on every creation, so the cloud items and the account are always
        // reloaded below.
        state = new ClearDataState();
        state.activity = this;
        state.loginTimeout = getIntent().getBooleanExtra("loginTimeout", false);

        ActionBar actionBar = getActionBar();
        actionBar.setTitle(getString(R.string.xn_logout_account));
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (state.cloudItems == null) {
            BaseActivity base = state.activity;
            Cursor cursor = CloudDataQuery.queryCloudItems(base != null
                    ? (ClearDataActivity) ((ContextProvider) base).getContext() : null);
            if (cursor != null) {
                state.cloudItems = new ArrayList<>();
                try {
                    while (cursor.moveToNext()) {
                        CloudItem item = new CloudItem();
                        // Both columns are read as text and parsed; a non-numeric value throws
                        // NumberFormatException, and the finally block still closes the cursor.
                        item.resId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("string_id")));
                        item.category = Integer.parseInt(cursor.getString(cursor.getColumnIndex("category")));
                        // Category 3 (WLAN) is not offered in the list
                        if (item.category != 3) {
                            state.cloudItems.add(item);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // If the query returned no cursor, this stays null and the adapter gets null; onClick
        // guards against a null item list.
        ArrayList<CloudItem> items = state.cloudItems;

        adapter = new CloudItemAdapter(this, items);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ClearDataItemClickListener(this));

        findViewById(R.id.next).setOnClickListener(this);

        if (state.accountRes == null) {
            BaseActivity base = state.activity;
            state.accountRes = AccountManager.Holder.INSTANCE.getAccountRes(base != null
                    ? (ClearDataActivity) ((ContextProvider) base).getContext() : null);
        }
        AccountRes accountRes = state.accountRes;
        ClearDataDialogCallback callback = new ClearDataDialogCallback(this);
        // Pairs the loaded account with a callback on this activity, so that the 2002 branch can
        // flag the account and reach back to this screen's state.
        resultHandler = new ActivityResultHandler(accountRes, callback);

        PalmIdTracker tracker = PalmIdTracker.getInstance(this);
        // The source extra is forwarded only when it is non-empty; otherwise the event goes out
        // with an empty bundle.
        String source = getIntent().getStringExtra("source");
        Bundle params = new Bundle();
        if (!TextUtils.isEmpty(source)) {
            params.putString("source", source);
        }
        tracker.sendEvent("delete_data_show", params);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the screen, but the item is still passed on to the
                // superclass.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        View placeholder = findViewById(R.id.placeholder);
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        // The height is reapplied on each resume from the base activity's getPlaceholderHeight.
        layoutParams.height = getPlaceholderHeight();
        placeholder.setLayoutParams(layoutParams);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the back reference makes later context lookups through the state yield null, so
        // saves issued after destruction get a null context.
        state.activity = null;
    }

}
