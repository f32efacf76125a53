/*
 * Shows saved addresses in a RecyclerView, one row per item of addresses. Each bind fills the name
 * with up to two tags (the default marker and the user label), a phone number formatted and
 * wrapped left-to-right, and one address line built from country, province, district and street.
 * It also wires per-row edit and long-press listeners that call back through listener; while that
 * is null, both listeners do nothing.
 */
package com.transsion.xuanniao.account.center.view;

import android.content.Context;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AddressesListRes;

import java.util.ArrayList;
import java.util.Objects;

import tech.palm.lib.widget.TagTextView;

import annotation.NeverNull;

import util.TimeFormatter;

public final class AddressListAdapter extends RecyclerView.Adapter {
    public final BidiFormatter bidiFormatter;
    public final Context context;
    /**
     * Read by both row listeners at click time, so it can be assigned after the rows are bound.
     */
    public MyAddressActivity.AddressCallback listener;
    /**
     * May be null: the count is then 0, so onBindViewHolder, which indexes it without a check, is
     * not reached.
     */
    public ArrayList<AddressesListRes.Address> addresses;

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView addressView;
        public final LinearLayout editButton;
        public final TagTextView nameView;
        public final TextView phoneView;

        public AddressViewHolder(@NeverNull View view) {
            super(view);
            this.nameView = (TagTextView) view.findViewById(R.id.fullName);
            this.phoneView = (TextView) view.findViewById(R.id.phone);
            this.addressView = (TextView) view.findViewById(R.id.address);
            this.editButton = (LinearLayout) view.findViewById(R.id.edit);
        }
    }

    public interface AddressActionCallback {
    }

    public AddressListAdapter(Context context2, ArrayList<AddressesListRes.Address> arrayList) {
        this.context = context2;
        this.addresses = arrayList;
        this.bidiFormatter = BidiFormatter.getInstance();
    }

    public final int getItemCount() {
        ArrayList<AddressesListRes.Address> arrayList = this.addresses;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * The id equals the position, so an item's id changes when rows before it are inserted or
     * removed.
     */
    public final long getItemId(int position) {
        return (long) position;
    }

    public final void onBindViewHolder(@NeverNull RecyclerView.ViewHolder viewHolder, int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) viewHolder;
        AddressesListRes.Address address = this.addresses.get(position);
        // The plain name is set first and stays as it is when the row has neither tag, because
        // setTextWithTags is then skipped.
        addressViewHolder.nameView.setText(address.userName);
        // Counts the default marker and a non-empty label, giving 0, 1 or 2.
        int tagCount = 0;
        String tag = null;
        String defaultText = address.defaultFlag ? this.context.getString(R.string.xn_address_default) : null;
        if (address.defaultFlag) {
            tagCount = 1;
        }
        if (!TextUtils.isEmpty(address.label)) {
            tag = address.label;
            tagCount++;
        }
        TagTextView tagTextView = addressViewHolder.nameView;
        tagTextView.setTagsIndex(1);
        tagTextView.setTagTextSize(10);
        tagTextView.setTagTextColor(androidx.core.content.ContextCompat.getColor(tagTextView.getContext(), R.color.os_text_tertiary_color));
        tagTextView.setTagsBackgroundStyle(R.drawable.xn_radius_gray_bg);
        // With one tag it is whichever exists: the label when the address is not default,
        // otherwise the default text; e.g. a default-only row gets "  " + default text + "  ".
        if (tagCount == 1) {
            if (TextUtils.isEmpty(defaultText)) {
                tag = "  " + tag + "  ";
            } else {
                tag = "  " + defaultText + "  ";
            }
            Objects.requireNonNull(tag);
            ArrayList arrayList = new ArrayList();
            arrayList.add(tag);
            tagTextView.setTextWithTags(address.userName, arrayList);
        } else if (tagCount == 2) {
            ArrayList tags = new ArrayList();
            tags.add("  " + tag + "  ");
            tags.add("  " + defaultText + "  ");
            tagTextView.setTextWithTags(address.userName, tags);
        }
        // Wrapped as left-to-right so digits and signs keep their order inside right-to-left
        // layouts.
        addressViewHolder.phoneView.setText(this.bidiFormatter.unicodeWrap(TimeFormatter.formatPhone(address.phone), TextDirectionHeuristics.LTR));
        StringBuilder sb2 = new StringBuilder();
        if (!TextUtils.isEmpty(address.country)) {
            sb2.append(address.country.trim());
            sb2.append(" ");
        }
        // Province and district are each added when present, in that order, trimmed and followed
        // by a space; e.g. country " X ", province "P", no district and address "12 Road" give "X
        // P 12 Road". The street part is not trimmed.
        if (!TextUtils.isEmpty(address.province) && !TextUtils.isEmpty(address.district)) {
            sb2.append(address.province.trim());
            sb2.append(" ");
            sb2.append(address.district.trim());
            sb2.append(" ");
        } else if (!TextUtils.isEmpty(address.province) && TextUtils.isEmpty(address.district)) {
            sb2.append(address.province.trim());
            sb2.append(" ");
        } else if (TextUtils.isEmpty(address.province) && !TextUtils.isEmpty(address.district)) {
            sb2.append(address.district.trim());
            sb2.append(" ");
        }
        if (!TextUtils.isEmpty(address.address)) {
            sb2.append(address.address);
        }
        addressViewHolder.addressView.setText(sb2.toString());
        // AddressEditClickListener reads this position back to find the row's address.
        addressViewHolder.editButton.setTag(position);
        addressViewHolder.editButton.setOnClickListener(new AddressEditClickListener(this));
        addressViewHolder.itemView.setOnLongClickListener(new AddressLongClickListener(this, address));
    }

    @NeverNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NeverNull ViewGroup viewGroup, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(this.context).inflate(R.layout.xn_item_address, viewGroup, false));
    }
}
