package com.transsion.xuanniao.account.bind.contact.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.EmailInput;
import com.transsion.xuanniao.account.center.view.ContactPicker;
import com.transsion.xuanniao.account.comm.widget.ContactInput;
import com.transsion.xuanniao.account.comm.widget.PhoneInput;
import com.transsion.xuanniao.account.login.view.CountrySelectActivity;
import com.transsion.xuanniao.account.model.data.EmergencyListRes;

import account.api.CountryLoaderLauncher;
import app.account.contact.ContactPrefillListener;
import app.account.contact.EmergencyContactSelectListener;
import app.account.contact.KeyboardVisibilityListener;
import base.BaseActivity;
import emergencycontact.ContactCountryCallback;
import emergencycontact.EmergencyContactPresenter;
import emergencycontact.EmergencyContactView;
import util.PhoneUtils;
import widget.OnSingleClickListener;

/**
 * Adds or changes the account's emergency contact: a name, and a phone (with its country code) or
 * an email, or one picked from the phone's contacts (written: EmergencyContactPresenter's screen,
 * which the first commit lacks). The saved
 * contact goes back to the caller under "emergency".
 */
public class BindingEmergencyContactActivity extends BaseActivity implements EmergencyContactView {
    public final int COUNTRY_CODE_REQUESTCODE = 1001;
    public EmergencyContactPresenter presenter;
    public ContactInput nameInput;
    public PhoneInput phoneInput;
    public EmailInput emailInput;
    public ContactPicker contactPicker;
    /** The content that slides up while the keyboard covers the email field. */
    public View contentView;
    /** The email field's bottom before any slide, and the room under it while the keyboard shows. */
    public int originalEmailBottom;
    public int space;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_binding_emergency_contact);
        getActionBar().setTitle(getString(R.string.xn_add_to_account));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        presenter = new EmergencyContactPresenter();
        presenter.view = this;
        presenter.emergency = (EmergencyListRes.Emergency) getIntent().getSerializableExtra("emergency");
        nameInput = findViewById(R.id.name);
        phoneInput = findViewById(R.id.phoneInput);
        emailInput = findViewById(R.id.emailInput);
        contentView = findViewById(android.R.id.content);
        contactPicker = new ContactPicker(this, new ContactPrefillListener(this));
        nameInput.setOnSelectContactListener(new EmergencyContactSelectListener(this));
        emailInput.setKeyboardListener(new KeyboardVisibilityListener(this));
        EmergencyListRes.Emergency emergency = presenter.emergency;
        if (emergency != null) {
            nameInput.setText(emergency.userName);
            emailInput.setText(emergency.email);
            if (!TextUtils.isEmpty(emergency.phone) && emergency.phone.contains("-")) {
                presenter.countryCode = emergency.phone.substring(0, emergency.phone.indexOf('-'));
                phoneInput.setText(emergency.phone.substring(emergency.phone.indexOf('-') + 1));
            }
        }
        phoneInput.setInputListener(() -> {
            Intent intent = new Intent(this, CountrySelectActivity.class);
            intent.putExtra("countryCode", presenter.getCountryCode());
            startActivityForResult(intent, COUNTRY_CODE_REQUESTCODE);
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSave();
            }
        };
        nameInput.editText.addTextChangedListener(watcher);
        phoneInput.phoneEdit.addTextChangedListener(watcher);
        emailInput.editText.addTextChangedListener(watcher);
        findViewById(R.id.bindBtn).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.saveContact();
            }
        });
        CountryLoaderLauncher.startCountryLoad(this, new ContactCountryCallback(presenter, this));
        showCountryCode();
        refreshSave();
    }

    /** Save needs a name and a valid phone or a well-formed email. */
    public final void refreshSave() {
        boolean phoneValid = PhoneUtils.isValidPhone(getPhoneInput());
        boolean emailValid = getEmail().matches("^([A-Za-z0-9_\\-.])+@([A-Za-z0-9_\\-])+\\.(([A-Za-z])+\\.)?([A-Za-z]{2,6})$");
        findViewById(R.id.bindBtn).setEnabled(!TextUtils.isEmpty(getUserName()) && (phoneValid || emailValid));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.view = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == COUNTRY_CODE_REQUESTCODE && resultCode == RESULT_OK && data != null) {
            presenter.countryCode = data.getStringExtra("key_cc");
            showCountryCode();
        }
        contactPicker.onActivityResult(requestCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        contactPicker.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public final Context getHostContext() {
        return this;
    }

    @Override
    public final String getUserName() {
        return nameInput.getText().trim();
    }

    @Override
    public final String getEmail() {
        return emailInput.getText().trim();
    }

    @Override
    public final String getPhoneNumber() {
        return presenter.getCountryCode() + "-" + getPhoneInput();
    }

    @Override
    public final String getPhoneInput() {
        return phoneInput.getText().trim();
    }

    @Override
    public final void showCountryCode() {
        phoneInput.setCc(presenter.getCallingCode());
    }

    @Override
    public final void onSuccess() {
        EmergencyListRes.Emergency saved = new EmergencyListRes.Emergency();
        saved.id = presenter.emergency != null ? presenter.emergency.id : null;
        saved.userName = getUserName();
        saved.email = getEmail();
        saved.phone = TextUtils.isEmpty(getPhoneInput()) ? null : getPhoneNumber();
        Intent intent = new Intent();
        intent.putExtra("emergency", saved);
        setResult(RESULT_OK, intent);
        finish();
    }
}
