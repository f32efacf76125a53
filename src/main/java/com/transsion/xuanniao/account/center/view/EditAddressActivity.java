package com.transsion.xuanniao.account.center.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.ContactInput;
import com.transsion.xuanniao.account.comm.widget.PhoneInput;
import com.transsion.xuanniao.account.model.data.AddAddressReq;
import com.transsion.xuanniao.account.model.data.AddressesListRes;

import java.util.Locale;

import app.account.presenter.EditAddressPresenter;
import base.BaseActivity;

/**
 * Adds an address, or edits the one handed in under "address" (written: the address list and
 * AddressApi open and name it). The title's string id comes under "title". The name and phone
 * can be filled from a picked contact; the phone is kept as code, hyphen, number ("44-7700900").
 */
public class EditAddressActivity extends BaseActivity {
    /** The phone's country calling code, without "+". */
    public static final class CountryCode {
        public String code = "";

        public String getDialCode() {
            return TextUtils.isEmpty(code) ? "" : "+" + code;
        }
    }

    public final CountryCode countryCode = new CountryCode();
    public EditAddressPresenter presenter;
    public ContactPicker contactPicker;
    public ContactInput nameEdit;
    public TextView nameHint;
    public PhoneInput phoneEdit;
    public TextView phoneHint;
    public EditText countryEdit;
    public EditText provinceEdit;
    public EditText districtEdit;
    public EditText addressInput;
    public EditText labelEdit;
    public CheckBox defaultCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_edit_address);
        getActionBar().setTitle(getIntent().getIntExtra("title", R.string.xn_address_add));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        presenter = new EditAddressPresenter();
        presenter.view = this;
        presenter.address = (AddressesListRes.Address) getIntent().getSerializableExtra("address");
        nameEdit = findViewById(R.id.name);
        nameHint = findViewById(R.id.nameHint);
        phoneEdit = findViewById(R.id.phoneInput);
        phoneHint = findViewById(R.id.phoneHint);
        countryEdit = findViewById(R.id.countryEdit);
        provinceEdit = findViewById(R.id.provinceEdit);
        districtEdit = findViewById(R.id.districtEdit);
        addressInput = findViewById(R.id.addressInput);
        labelEdit = findViewById(R.id.labelEdit);
        defaultCheck = findViewById(R.id.defaultCheck);
        int regionCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
        countryCode.code = regionCode == 0 ? "" : String.valueOf(regionCode);
        AddressesListRes.Address address = presenter.address;
        if (address != null) {
            nameEdit.setText(address.userName);
            String phone = address.phone == null ? "" : address.phone;
            if (phone.contains("-")) {
                countryCode.code = phone.substring(0, phone.indexOf('-'));
                phone = phone.substring(phone.indexOf('-') + 1);
            }
            phoneEdit.setText(phone);
            countryEdit.setText(address.country);
            provinceEdit.setText(address.province);
            districtEdit.setText(address.district);
            addressInput.setText(address.address);
            labelEdit.setText(address.label);
            defaultCheck.setChecked(address.defaultFlag);
        }
        phoneEdit.setCc(countryCode.getDialCode());
        contactPicker = new ContactPicker(this, new EditAddressFillListener(this));
        nameEdit.setOnSelectContactListener(() -> {
            if (contactPicker.checkContactsPermission()) {
                contactPicker.pickContact();
            }
        });
        findViewById(R.id.saveAddress).setOnClickListener(v -> save());
    }

    /** Name and phone are needed: a missing one shows its hint and nothing is sent. */
    public final void save() {
        nameHint.setVisibility(TextUtils.isEmpty(nameEdit.getText()) ? View.VISIBLE : View.INVISIBLE);
        phoneHint.setVisibility(TextUtils.isEmpty(phoneEdit.getText()) ? View.VISIBLE : View.INVISIBLE);
        if (TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(phoneEdit.getText())) {
            return;
        }
        AddAddressReq req = new AddAddressReq();
        req.userName = nameEdit.getText();
        req.phone = TextUtils.isEmpty(countryCode.code) ? phoneEdit.getText() : countryCode.code + "-" + phoneEdit.getText();
        req.country = countryEdit.getText().toString();
        req.province = provinceEdit.getText().toString();
        req.district = districtEdit.getText().toString();
        req.address = addressInput.getText().toString();
        req.label = labelEdit.getText().toString();
        req.defaultFlag = defaultCheck.isChecked();
        presenter.save(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        contactPicker.onActivityResult(requestCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        contactPicker.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.view = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
