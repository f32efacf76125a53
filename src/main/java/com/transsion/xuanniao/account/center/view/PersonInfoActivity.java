/*
 * Shows the signed-in user's profile and lets each field be edited. onCreate reads a login flag
 * from shared preferences. If the flag is false it starts LoginActivity for a result and builds
 * the screen only when that result is RESULT_OK; otherwise it builds the screen at once through
 * initData. initData links a PersonInfoPresenter whose results come back through the
 * PersonInfoView callbacks here, such as showAccountInfo, showAddresses, saveAvatar and
 * updateCountryCode. One click listener routes each profile row to an edit dialog or to another
 * activity, and the country and address screens report back through onActivityResult. The
 * dataReady flag and the avatar picker's photo path, URI and file are kept across recreation in
 * the instance state, and the address text is kept in TempProfileHolder across onPause.
 */
package com.transsion.xuanniao.account.center.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.impl.model.AccountTrackerEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.internal.m0_2;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.widgetslib.dialog.DateTimeDialog;
import com.transsion.widgetslib.dialog.PickerConfig;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.NickNameInput;
import com.transsion.xuanniao.account.comm.widget.RoundImageView;
import com.transsion.xuanniao.account.login.view.CountrySelectActivity;
import com.transsion.xuanniao.account.login.view.LoginActivity;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.AddressesListRes;
import com.transsion.xuanniao.account.model.data.CountryData;

import app.analytics.PalmIdTracker;
import account.api.CountryLoaderLauncher;
import account.api.PairMapFactory;
import base.BaseActivity;
import cache.TempProfileHolder;
import account.network.MainHandler;
import log.LogUtils;
import app.account.ui.CancelBirthdayListener;
import listener.BirthdayDateChangeListener;
import app.account.ui.DatePickedListener;
import app.account.ui.CancelNameListener;
import app.account.ui.ClearTextListener;
import app.account.ui.SoftInputShowListener;
import app.account.ui.CancelSexualListener;
import app.account.ui.CancelAutographListener;
import app.account.ui.ClearInputListener;
import app.account.ui.FocusOrTimeoutRunnable;
import account.AccountManager;
import presenter.AvatarCache;
import app.account.presenter.CountryDataCallback;
import app.account.presenter.PersonInfoPresenter;
import app.account.presenter.PersonInfoView;
import sync.AccountSyncHelper;
import ui.NicknameCancelListener;
import ui.NicknameConfirmListener;
import ui.NicknameDismissListener;
import ui.NicknameEditor;
import ui.NicknameShowListener;
import widget.OnSingleClickListener;
import util.FillStatusFormatter;
import util.ImageLoader;
import util.ImageSaver;
import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PersonInfoActivity extends BaseActivity implements PersonInfoView {

    public static final int NO_VALUE = 0;
    /**
     * Created in initData, so it stays null while the login screen is in front; onDestroy and
     * onActivityResult check for null for this reason.
     */
    public PersonInfoPresenter presenter;
    /**
     * Stays null until the account ID row is clicked; hideLoading checks for null before it
     * dismisses the dialog.
     */
    public AccountIdDialog usernameDialog;
    /**
     * Created in initData. Its photoFile, photoPath and photoUri are written by
     * onSaveInstanceState and read back by onRestoreInstanceState, and it receives every activity
     * result and permission result.
     */
    public AvatarPickerHelper photoHelper;
    /**
     * Its text is copied into TempProfileHolder in onPause, and initData shows that copy before
     * the addresses finish loading.
     */
    public TextView addressView;
    /**
     * Request code for the login screen. The country picker uses 1007 and the address list uses
     * 1008, and onActivityResult tells the three apart by these codes.
     */
    public final int REQUEST_LOGIN = 1001;
    /**
     * Set to true by showAccountInfo and saved as "isDataReady". When it is true, initData skips
     * the network request for account info.
     */
    public boolean dataReady = false;


    /**
     * Gates the screen on the stored login flag. A missing "is_logged_in" key counts as logged
     * out, so the login screen is started and the layout is not set until that screen returns
     * RESULT_OK.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getBoolean("is_logged_in", false)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("source", getIntent().getStringExtra("source"));
            intent.putExtra("isFinish", true);
            // The result comes back to onActivityResult under REQUEST_LOGIN. RESULT_OK runs
            // initData there, and any other result finishes this activity.
            startActivityForResult(intent, REQUEST_LOGIN);
        } else {
            // Restores dataReady before initData runs, so a recreated activity that had already
            // shown its data does not ask for account info again.
            if (savedInstanceState != null) {
                dataReady = savedInstanceState.getBoolean("isDataReady", false);
            }
            initData();
        }
    }

    /**
     * Sets the layout, links the presenter, shows the cached account, and starts the loads for
     * account info (unless dataReady), addresses and country data. It then wires the nine profile
     * rows to one shared click listener. It must run only after login is confirmed, because the
     * other callbacks here expect presenter and photoHelper to exist.
     */
    public final void initData() {
        setContentView(R.layout.xn_activity_person_info);
        presenter = new PersonInfoPresenter();
        // The view is assigned before any load starts so that the presenter's callbacks can reach
        // this activity.
        presenter.view = this;
        if (!dataReady) {
            presenter.loadAccountInfo(null);
        }
        // Show the locally stored account right away
        AccountRes account = AccountManager.AccountHolder.instance.getAccount(this);
        if (account != null) {
            // Seeds the presenter with the cached account and state so that the row handlers and
            // the gender display read real values before the fresh data arrives. The call to
            // showAccountInfo below also sets dataReady to true, even when the data only comes
            // from the cache.
            presenter.account = account;
            presenter.state = account.state;
            ((PersonInfoView) presenter.view).showAccountInfo(account);
        }

        //加载地址
        presenter.loadAddresses();

        getActionBar().setTitle(getString(R.string.xn_person_info));
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // The upload listener receives the chosen avatar. The helper keeps the temporary photo
        // file that getOutFile, saveAvatar and clearTempPhoto work on.
        photoHelper = new AvatarPickerHelper(this, new AvatarUploadListener(this));
        // One listener serves every row and picks the action by view id.
        ProfileClickListener profileClickListener = new ProfileClickListener();

        findViewById(R.id.portrait).setOnClickListener(profileClickListener);
        findViewById(R.id.nicknameL).setOnClickListener(profileClickListener);
        findViewById(R.id.usernameL).setOnClickListener(profileClickListener);
        findViewById(R.id.fullNameL).setOnClickListener(profileClickListener);
        findViewById(R.id.genderL).setOnClickListener(profileClickListener);
        findViewById(R.id.birthdayL).setOnClickListener(profileClickListener);
        findViewById(R.id.regionL).setOnClickListener(profileClickListener);
        findViewById(R.id.addressL).setOnClickListener(profileClickListener);
        findViewById(R.id.signatureL).setOnClickListener(profileClickListener);

        addressView = (TextView) findViewById(R.id.address);
        TempProfileHolder holder = TempProfileHolder.Holder.instance;
        // Shows the address text stored at the last onPause, or the not-filled-in text when none
        // was stored. showAddresses replaces it once the addresses load.
        addressView.setText(TextUtils.isEmpty(holder.address) ? getString(R.string.xn_not_filled_in) : holder.address);

        ((OverBoundNestedScrollView) findViewById(R.id.scrollView)).setUp();
        // Reports how complete the profile is when the screen is shown. onDestroy sends the
        // matching "exit_my_info" event.
        AccountTrackerEvent.send(PalmIdTracker.getInstance(this), "info_fill_status", FillStatusFormatter.format(presenter.account), "my_info_show");

        // 加载区号
        PersonInfoPresenter countryPresenter = presenter;
        // Loads the country list into the presenter. updateCountryCode and the region row later
        // read presenter.countryData to map the stored state to a country code.
        CountryLoaderLauncher.startCountryLoad(countryPresenter.getActivity(), new CountryDataCallback(countryPresenter, countryPresenter.getActivity()));
    }


    /**
     * Returns the placeholder string for null or empty input and the value itself otherwise. For
     * example, "" gives the not-filled-in text and "Lagos" gives "Lagos".
     */
    public final String valueOrNotFilled(String value) {
        return TextUtils.isEmpty(value) ? getString(R.string.xn_not_filled_in) : value;
    }


    /**
     * Gives the presenter the avatar picker's temporary photo file, which can be null before any
     * photo is picked or restored.
     */
    @Override
    public final File getOutFile() {
        return photoHelper.photoFile;
    }

    /**
     * Decodes the temporary photo and shows it at once. It then encodes the bitmap as JPEG at
     * quality 100, stores it as Base64 in the account, saves the account and starts a sync. When a
     * path with a slash is given, a background thread copies the image into the avatar directory
     * and deletes the temporary file afterwards.
     */
    @Override
    public final void saveAvatar(String path) {
        String base64 = "";
        //1、保存到内部存储
        if (getFilesDir() != null) {
            //原图路径
            String oldPath = photoHelper.photoFile.getPath();
            Bitmap bitmap;
            try {
                // decodeFile returns null when the file cannot be decoded. The catch also yields
                // null, and a null bitmap skips both display and encoding.
                bitmap = BitmapFactory.decodeFile(oldPath);
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            RoundImageView imageView = findViewById(R.id.portrait);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                ByteArrayOutputStream outPut = null;
                try {
                    outPut = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);
                    outPut.flush();
                    outPut.close();
                    // The bytes are read only after the stream is flushed and closed; closing a
                    // ByteArrayOutputStream does not clear its buffer, so toByteArray still
                    // returns the data.
                    base64 = Base64.encodeToString(outPut.toByteArray(), Base64.DEFAULT);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed compress leaves null rather than an empty string, and that null is
                    // what gets stored in base64Avatar below.
                    base64 = null;
                } finally {
                    try {
                        if (outPut != null) {
                            outPut.flush();
                            outPut.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The temporary photo is deleted only after ImageSaver reports completion, so the
            // source file still exists while it is being copied.
            ImageLoader.Callback callback = new ImageLoader.Callback() {
                @Override
                public final void onLoaded(String newPath) {
                    clearTempPhoto();
                }
            };

            if (!TextUtils.isEmpty(path) && path.lastIndexOf("/") != -1 && getFilesDir() != null) {
                // The substring keeps the leading slash: "/data/tmp/p1.jpg" gives "/p1.jpg", which
                // is then appended to the OriPicture/avatar directory path.
                String portraitFileName = path.substring(path.lastIndexOf("/"));
                File imageDir = new File(AvatarCache.getAvatarDir(this).getAbsolutePath() + "/OriPicture/avatar");
                if (!imageDir.exists()) {
                    imageDir.mkdirs();
                }
                String portraitPath = imageDir.getPath() + "/" + portraitFileName;
                // Runs on its own thread so the file copy does not block the UI. The bitmap passed
                // in may be null when decoding failed.
                new Thread(new ImageSaver(bitmap, path, portraitPath, callback)).start();
            } else {
                // With no usable path there is nothing to copy, so the temporary photo is removed
                // right away.
                clearTempPhoto();
            }
        }
        AccountRes account = presenter.account;
        if (account != null) {
            // Overwrites the cached avatar data: the encoded image, an empty string when no bitmap
            // was decoded, or null after an encoding error.
            account.base64Avatar = base64;
            AccountManager.AccountHolder.instance.saveAccount(this, account);
        }
        m0_2.b();
        // The same call pair ends hideLoading, so both an avatar save and a finished loading state
        // start a sync.
        AccountSyncHelper.sync(this, null);
    }

    /**
     * Deletes the picker's temporary photo only if it exists as a regular file. Any exception is
     * printed and ignored, so a failed delete does not interrupt the caller.
     */
    @Override
    public final void clearTempPhoto() {
        if (photoHelper != null){
            try {
                if (photoHelper.photoFile != null && photoHelper.photoFile.isFile()){
                    photoHelper.photoFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the account ID dialog again with the current username, clears its error state and
     * disables confirm. The current text is kept as lastAccountId, which later input is compared
     * against.
     */
    @Override
    public final void showUsernameDialog() {
        AccountRes account = presenter.account;
        usernameDialog.showDialog(this, account != null ? account.username : "");
        AccountIdDialog dialog = usernameDialog;
        if (dialog != null) {
            dialog.accountIdInput.setError(0);
            dialog.confirmButton.setEnabled(false);
            dialog.lastAccountId = dialog.accountIdInput.getText();
        }
    }

    /**
     * Also closes the account ID dialog if it is showing, then starts the same sync as saveAvatar.
     */
    @Override
    public final void hideLoading() {
        super.hideLoading();
        Dialog dialog = usernameDialog != null ? usernameDialog.dialog : null;
        if (dialog != null && dialog.isShowing()) {
            usernameDialog.dialog.dismiss();
        }
        m0_2.b();
        AccountSyncHelper.sync(this, null);
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    /**
     * Marks the data as ready, stores the account locally and fills every profile row. Empty text
     * fields show the not-filled-in placeholder, and the account ID arrow is dimmed when no
     * username changes remain.
     */
    @Override
    public final void showAccountInfo(AccountRes account) {
        dataReady = true;
        AccountManager.AccountHolder.instance.saveAccount(this, account);
        presenter.countryCode = account.countryCode;
        RoundImageView imageView = findViewById(R.id.portrait);
        if (getFilesDir() != null) {
            // Uses a cached bitmap for the avatar URL when one exists. Otherwise it downloads the
            // avatar and loads the result with Glide, showing the default portrait while loading
            // and on error.
            Bitmap avatar = AvatarCache.getCachedAvatar(this, account.avatarUrl);
            if (avatar == null) {
                AvatarCache.downloadAvatar(this, account.avatarUrl, new ImageLoader.Callback() {
                    @Override
                    public final void onLoaded(String newPath) {
                        // When the download gives no local path, Glide loads the remote avatar URL
                        // instead.
                        if (newPath == null) {
                            newPath = account.avatarUrl;
                        }
                        Glide.with(getApplicationContext()).load(newPath)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.xn_portrait_default)
                                        .error(R.drawable.xn_portrait_default))
                                .into(imageView);
                    }
                });
            } else {
                imageView.setImageBitmap(avatar);
            }
        } else {
            // Without a files directory there is no cache to check, so Glide loads the URL
            // directly.
            Glide.with(getApplicationContext()).load(account.avatarUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.xn_portrait_default)
                            .error(R.drawable.xn_portrait_default))
                    .into(imageView);
        }
        ((TextView) findViewById(R.id.nickName)).setText(TextUtils.isEmpty(account.nickname) ? account.username : account.nickname);
        ((TextView) findViewById(R.id.username)).setText(valueOrNotFilled(account.username));
        ((TextView) findViewById(R.id.fullName)).setText(valueOrNotFilled(account.fullName));

        TextView genderView = findViewById(R.id.gender);
        int gender;
        AccountRes current = presenter.account;
        // Gender comes from presenter.account, not from the argument. The value 1 shows the male
        // label, 2 shows the female label, and any other value, or a missing account, shows the
        // secrecy label.
        if ((current != null ? current.getGender().intValue() : 0) == 1) {
            gender = R.string.xn_man;
        } else {
            AccountRes latest = presenter.account;
            gender = (latest != null ? latest.getGender().intValue() : 0) == 2 ? R.string.xn_female : R.string.xn_secrecy;
        }
        genderView.setText(getString(gender));

        TextView birthdayView = findViewById(R.id.birthday);
        if (TextUtils.isEmpty(account.birthday)) {
            birthdayView.setText(R.string.xn_not_filled_in);
        } else {
            try {
                Locale.getDefault();
                // The birthday is stored as yyyy-MM-dd and parsed with Locale.US so that the parse
                // does not depend on the device locale. It is shown in the device's long date
                // format, so "1990-05-17" is displayed as that day in local form. If parsing
                // fails, the raw string is shown.
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(account.birthday);
                birthdayView.setText(DateFormat.getLongDateFormat(this).format(date.getTime()));
            } catch (Exception e) {
                birthdayView.setText(account.birthday);
            }
        }

        ((TextView) findViewById(R.id.region)).setText(valueOrNotFilled(account.state));

        TextView addressTextView = findViewById(R.id.address);
        ((TextView) findViewById(R.id.signature)).setText(valueOrNotFilled(account.signature));
        AccountRes stored = presenter.account;
        // When no username changes remain, the arrow is shown at 40% opacity; the click handler
        // refuses the edit in the same case.
        if (stored != null && stored.usernameModifyRemainTimes <= 0) {
            findViewById(R.id.usernameArrow).setAlpha(0.4f);
        }
    }

    @Override
    @t0.a_2
    public final void showAddresses(ArrayList<AddressesListRes.Address> address) {
        if (address != null && address.size() > 0) {
            AddressesListRes.Address defaultAddress = null;
            for (int i = 0; i < address.size(); i++) {
                if (address.get(i).defaultFlag) {
                    defaultAddress = address.get(i);
                    break;
                }
            }
            TextView addressTextView = findViewById(R.id.address);
            addressTextView.setText(defaultAddress == null ? formatString(R.string.xn_address_num, address.size()) : TextUtils.isEmpty(defaultAddress.label) ? getString(R.string.xn_address_default_set) : getString(R.string.xn_address_default) + ":" + defaultAddress.label);
        } else {
            addressView.setText(getString(R.string.xn_not_filled_in));
        }
    }

    @Override
    public final void updateCountryCode() {
        PalmIdTracker tracker = PalmIdTracker.getInstance(getApplicationContext());
        PersonInfoPresenter current = presenter;
        tracker.pendingTag = CountryData.getCode(this, current.state, current.countryData != null ? current.countryData.countries : null);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.debugWithTag("requestCode:" + requestCode + "  resultCode:" + resultCode, "com.palm.id.log");
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                initData();
            } else {
                finish();
            }
        } else if (requestCode == 1007) {
            // Result of the country picker
            if (resultCode == RESULT_OK && data != null) {
                String name = data.getStringExtra("key_name");
                String code = data.getStringExtra("key_cc");
                String enName = data.getStringExtra("key_name_en");
                // Sends the picked state name and code, plus the English country name, to the
                // presenter as a single "state" profile update.
                HashMap params = PairMapFactory.pairsToMap("state", name, "countryCode", code);
                params.put("countryName", enName);
                presenter.updateProfile(params, "state", true);
                // Updates the tracker's pending tag right away with the picked code, without
                // waiting for the profile update.
                PalmIdTracker.getInstance(getApplicationContext()).pendingTag = code;
            }
        } else if (requestCode == 1008 && data != null) {
            // Result of the address list
            try {
                if (presenter != null){
                    // Replaces the presenter's list with the one edited in MyAddressActivity and
                    // redraws the address row. A bad cast or any other exception is only logged.
                    presenter.addresses = (ArrayList) data.getSerializableExtra("addresses");
                    showAddresses(presenter.addresses);
                }
            } catch (Exception e) {
                Log.d("com.palm.id.log", Log.getStackTraceString(e));
            }
        }
        if (photoHelper != null) {
            // Runs after the codes above, including the login code, so the helper also sees
            // results it does not own.
            photoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            AccountTrackerEvent.send(PalmIdTracker.getInstance(getApplication()), "info_fill_status", FillStatusFormatter.format(presenter.account), "exit_my_info");
            presenter.view = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes the screen; the item is still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (addressView != null) {
            // Keeps the address text so that the next initData can show it before the addresses
            // reload.
            TempProfileHolder.Holder.instance.address = addressView.getText().toString();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to the avatar helper, whose camera-permission check
        // started the request.
        photoHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        dataReady = savedInstanceState.getBoolean("isDataReady");
        if (photoHelper != null) {
            if (savedInstanceState.containsKey("currentPhotoPath")) {
                photoHelper.photoPath = savedInstanceState.getString("currentPhotoPath");
            }
            if (savedInstanceState.containsKey("imageUri") && !TextUtils.isEmpty(savedInstanceState.getString("imageUri"))) {
                photoHelper.photoUri = Uri.parse(savedInstanceState.getString("imageUri"));
            }
            if (savedInstanceState.containsKey("outFile")) {
                photoHelper.photoFile = new File(savedInstanceState.getString("outFile"));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isDataReady", dataReady);
        AvatarPickerHelper helper = photoHelper;
        if (helper != null) {
            outState.putString("currentPhotoPath", helper.photoPath);
            // A null URI is stored as null; the restore step skips it because it is empty.
            outState.putString("imageUri", photoHelper.photoUri != null ? photoHelper.photoUri.toString() : null);
            File outFile = photoHelper.photoFile;
            if (outFile != null) {
                outState.putString("outFile", outFile.getAbsolutePath());
            }
        }
    }

    // Opens the editor that belongs to the clicked profile row
    public final class ProfileClickListener extends OnSingleClickListener {

        @Override
        public final void onSingleClick(View v) {
            if (v.getId() == R.id.portrait) {
                PalmIdTracker.getInstance(PersonInfoActivity.this).sendEvent("my_photo_cl", null);
                // The source picker opens only when camera permission is already held. Otherwise
                // the permission result goes through onRequestPermissionsResult to the helper.
                if (photoHelper.checkCameraPermission()) {
                    photoHelper.showSourceDialog();
                }
            } else if (v.getId() == R.id.nicknameL) {
                PalmIdTracker.getInstance(PersonInfoActivity.this).sendEvent("my_nickname_cl", null);
                // A new editor is created on each click, so its dialog is built here. The
                // listeners receive a weak reference to the activity instead of the activity
                // itself.
                NicknameEditor nicknameEditor = new NicknameEditor();
                nicknameEditor.callback = new NicknameEditor.NicknameEditCallback() {};
                WeakReference reference = new WeakReference<>(PersonInfoActivity.this);
                String nickname = "";
                AccountRes account = presenter.account;
                if (account != null) {
                    nickname = account.nickname;
                }
                if (nicknameEditor.dialog == null && reference.get() != null) {
                    PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder((Context) reference.get(), R.style.dialog_soft_input);
                    builder.setView(R.layout.xn_modify_nickname);
                    builder.config.title = ((Context) reference.get()).getString(R.string.xn_modify_nickname);
                    builder.setPositiveButton(((Context) reference.get()).getString(R.string.xn_confirm), null);
                    builder.setNegativeButton(((Context) reference.get()).getString(R.string.xn_cancel), new NicknameCancelListener(reference));
                    nicknameEditor.dialog = builder.create();
                    nicknameEditor.dialog.setOnShowListener(new NicknameShowListener(nicknameEditor, reference));
                    nicknameEditor.dialog.show();
                    (nicknameEditor.confirmButton = nicknameEditor.dialog.getButton(DialogInterface.BUTTON_POSITIVE)).setOnClickListener(new NicknameConfirmListener(nicknameEditor, reference));
                    NickNameInput input = nicknameEditor.input = (NickNameInput) nicknameEditor.dialog.findViewById(R.id.nickNameInput);
                    NicknameEditor.InputWatcher watcher = nicknameEditor.new InputWatcher();
                    input.editText.addTextChangedListener(watcher);
                    nicknameEditor.dialog.setOnDismissListener(new NicknameDismissListener(nicknameEditor));
                } else if (!nicknameEditor.dialog.isShowing()) {
                    nicknameEditor.dialog.show();
                }
                // An empty nickname leaves the input blank instead of writing an empty value into
                // it.
                if (!TextUtils.isEmpty(nickname)) {
                    nicknameEditor.input.setText(nickname);
                }
                // Confirm starts enabled only when the input already has text, for example a
                // prefilled nickname.
                nicknameEditor.confirmButton.setEnabled(nicknameEditor.input.getText().length() > 0);
                nicknameEditor.input.getEdit().setFocusable(true);
                nicknameEditor.input.getEdit().setFocusableInTouchMode(true);
                nicknameEditor.input.getEdit().requestFocus();
            } else if (v.getId() == R.id.usernameL) {
                PalmIdTracker.getInstance(PersonInfoActivity.this).sendEvent("my_accountid_cl", null);
                AccountRes account = presenter.account;
                // With no username changes remaining, only a message is shown and no dialog is
                // opened.
                if (account != null && account.usernameModifyRemainTimes <= 0) {
                    PalmIdTracker.getInstance(PersonInfoActivity.this).sendEvent("cannot_modify_id_show", null);
                    showMessage(getString(R.string.xn_cannot_modify));
                } else {
                    (usernameDialog = new AccountIdDialog()).showDialog(PersonInfoActivity.this, account != null ? account.username : "");
                    usernameDialog.listener = new PersonInfoAccountIdListener(PersonInfoActivity.this);
                }
            } else if (v.getId() == R.id.fullNameL) {
                PalmIdTracker.getInstance(PersonInfoActivity.this).sendEvent("my_name_cl", null);
                NameEditDialog nameEditDialog = new NameEditDialog();
                String fullName = "";
                AccountRes account = presenter.account;
                if (account != null) {
                    fullName = account.fullName;
                }
                Dialog existing = nameEditDialog.dialog;
                if (existing == null) {
                    nameEditDialog.activity = PersonInfoActivity.this;
                    PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(PersonInfoActivity.this, R.style.dialog_soft_input);
                    builder.setView(R.layout.xn_edit_full_name_view);
                    builder.config.title = getString(R.string.xn_modify_full_name);
                    builder.setPositiveButton(getString(R.string.xn_confirm), null);
                    // As with the nickname editor, confirm gets a null listener here and receives
                    // NameConfirmListener after the dialog is shown.
                    builder.setNegativeButton(getString(R.string.xn_cancel), new CancelNameListener(PersonInfoActivity.this));
                    (nameEditDialog.dialog = builder.create()).setOnShowListener(new SoftInputShowListener(nameEditDialog, PersonInfoActivity.this));
                    nameEditDialog.dialog.show();
                    nameEditDialog.confirmButton = nameEditDialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    nameEditDialog.nameInput = (EditText) nameEditDialog.dialog.findViewById(R.id.fullNameEdit);
                    (nameEditDialog.clearButton = nameEditDialog.dialog.findViewById(R.id.xn_delete_all)).setOnClickListener(new ClearTextListener(nameEditDialog));
                    nameEditDialog.countView = (TextView) nameEditDialog.dialog.findViewById(R.id.num);
                    nameEditDialog.underline = nameEditDialog.dialog.findViewById(R.id.line);
                    nameEditDialog.confirmButton.setOnClickListener(new NameConfirmListener(nameEditDialog, PersonInfoActivity.this));
                    nameEditDialog.nameInput.addTextChangedListener(nameEditDialog.new NameTextWatcher());
                    nameEditDialog.nameInput.setOnFocusChangeListener(nameEditDialog.new NameFocusListener());
                } else if (!existing.isShowing()) {
                    nameEditDialog.dialog.show();
                }
                // Prefills the current full name and puts the cursor at its end.
                nameEditDialog.nameInput.setText(fullName);
                CharSequence text = nameEditDialog.nameInput.getText();
                nameEditDialog.nameInput.setSelection(text.length());
                // The counter shows the current length against 50: "Ann" gives "3 / 50".
                nameEditDialog.countView.setText(StringFormatKt.format(Locale.getDefault(), "%d / %d",
                        Integer.valueOf(nameEditDialog.nameInput.getText().toString().length()), Integer.valueOf(50)));
                nameEditDialog.callback = new NameEditDialog.NameEditCallback() {};
            } else if (v.getId() == R.id.genderL) {
                PalmIdTracker.getInstance(PersonInfoActivity.this).sendEvent("my_gender_cl", null);
                SexSelectDialog sexSelectDialog = new SexSelectDialog();
                sexSelectDialog.callback = new SexSelectDialog.SexSelectCallback() {};
                AccountRes account = presenter.account;
                int gender;
                if (account != null) {
                    gender = account.getGender();
                } else {
                    gender = 0;
                }
                sexSelectDialog.activity = PersonInfoActivity.this;
                sexSelectDialog.selectedSex = gender;
                // Items are man, female, secrecy; anything else selects secrecy
                int checkedItem = gender - 1;
                if (checkedItem != 0 && checkedItem != 1) {
                    checkedItem = 2;
                }
                String[] items = {getString(R.string.xn_man), sexSelectDialog.activity.getString(R.string.xn_female),
                        sexSelectDialog.activity.getString(R.string.xn_secrecy)};
                Dialog existing = sexSelectDialog.dialog;
                if (existing == null) {
                    PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(sexSelectDialog.activity, R.style.dialog_soft_input);
                    String title = sexSelectDialog.activity.getString(R.string.xn_select_gender);
                    PickerConfig params = builder.config;
                    params.title = title;
                    // The listener is given the gender as it was when the dialog opened.
                    SexSelectListener choiceListener = new SexSelectListener(sexSelectDialog, gender);
                    params.items = items;
                    params.checkedItem = checkedItem;
                    params.itemClickListener = choiceListener;
                    params.singleChoice = true;
                    builder.setNegativeButton(sexSelectDialog.activity.getString(R.string.xn_cancel), new CancelSexualListener(sexSelectDialog));
                    // builder.show() creates and shows the single-choice dialog in one step.
                    sexSelectDialog.dialog = builder.show();
                } else if (!existing.isShowing()) {
                    sexSelectDialog.dialog.show();
                }
            } else if (v.getId() == R.id.birthdayL) {
                PalmIdTracker.getInstance(getApplicationContext()).sendEvent("my_birthday_cl", null);
                BirthdayDialog birthdayDialog = new BirthdayDialog();
                birthdayDialog.callback = new BirthdayDialog.BirthdayCallback() {};
                birthdayDialog.activity = PersonInfoActivity.this;
                WeakReference reference = new WeakReference<>(PersonInfoActivity.this);
                String birthday = null;
                AccountRes account = presenter.account;
                if (account != null) {
                    birthday = account.birthday;
                }
                // Defaults to today's date; Calendar.MONTH counts from zero, hence the +1.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                if (!TextUtils.isEmpty(birthday)) {
                    // "1990-05-17" splits into 1990, 5 and 17. The stored birthday is copied into
                    // the dialog only when there are at least three parts.
                    String[] parts = birthday.split("-");
                    if (parts.length >= 3) {
                        birthdayDialog.birthday = birthday;
                        year = Integer.parseInt(parts[0]);
                        month = Integer.parseInt(parts[1]);
                        day = Integer.parseInt(parts[2]);
                    }
                }
                birthdayDialog.setDate(year, month, day);
                if (reference.get() != null) {
                    // The date dialog takes a zero-based month, so the one-based month is
                    // converted back.
                    DateTimeDialog datePromptDialog = new DateTimeDialog((Context) reference.get(), year, month - 1, day);
                    String title = ((Context) reference.get()).getString(R.string.xn_birthday);
                    PickerDialog.PickerDialogBuilder builder = datePromptDialog.builder;
                    builder.config.title = title;
                    builder.setPositiveButton(((Context) reference.get()).getString(R.string.xn_confirm),
                            new BirthdayConfirmListener(birthdayDialog, reference));
                    builder.setNegativeButton(((Context) reference.get()).getString(R.string.xn_cancel), new CancelBirthdayListener(reference));
                    datePromptDialog.dateChangeListener = new BirthdayDateChangeListener(birthdayDialog);
                    birthdayDialog.dateDialog = datePromptDialog;
                    // Allow the last 99 years up to the current year
                    int minYear = Calendar.getInstance().get(Calendar.YEAR) - 99;
                    int maxYear = Calendar.getInstance().get(Calendar.YEAR);
                    datePromptDialog.minValue = minYear;
                    datePromptDialog.maxValue = maxYear;
                    // This format matches the yyyy-MM-dd form that showAccountInfo parses for
                    // display.
                    birthdayDialog.dateDialog.setFormat("yyyy-MM-dd");
                    birthdayDialog.dateDialog.build().show();
                    DateTimeDialog shownDialog = birthdayDialog.dateDialog;
                    DatePickedListener pickerListener = new DatePickedListener(birthdayDialog);
                    // The picked-date listener is attached after build().show() has shown the
                    // dialog.
                    shownDialog.listener = pickerListener;
                }
            } else if (v.getId() == R.id.signatureL) {
                PalmIdTracker.getInstance(PersonInfoActivity.this).sendEvent("my_autograph_cl", null);
                AutographEditDialog signatureEditDialog = new AutographEditDialog();
                signatureEditDialog.callback = new AutographEditDialog.AutographEditCallback() {};
                String signature = "";
                AccountRes account = presenter.account;
                if (account != null) {
                    signature = account.signature;
                }
                Dialog existing = signatureEditDialog.dialog;
                if (existing == null) {
                    signatureEditDialog.activity = PersonInfoActivity.this;
                    PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(PersonInfoActivity.this, R.style.dialog_soft_input);
                    builder.setView(R.layout.xn_edit_signature_view);
                    builder.config.title = getString(R.string.xn_signature);
                    builder.setPositiveButton(getString(R.string.xn_confirm), null);
                    builder.setNegativeButton(getString(R.string.xn_cancel), new CancelAutographListener(PersonInfoActivity.this));
                    (signatureEditDialog.dialog = builder.create()).show();
                    MainHandler mainHandler = MainHandler.ListenerHolder.instance;
                    FocusOrTimeoutRunnable inputTask = new FocusOrTimeoutRunnable(signatureEditDialog, PersonInfoActivity.this);
                    // Posted 200 ms after show() on the main handler, so it runs once the dialog
                    // is on screen.
                    mainHandler.handler.postDelayed(inputTask, 200L);
                    signatureEditDialog.confirmButton = signatureEditDialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    signatureEditDialog.autographInput = (EditText) signatureEditDialog.dialog.findViewById(R.id.signatureEdit);
                    (signatureEditDialog.clearButton = signatureEditDialog.dialog.findViewById(R.id.xn_delete_all)).setOnClickListener(new ClearInputListener(signatureEditDialog));
                    signatureEditDialog.countView = (TextView) signatureEditDialog.dialog.findViewById(R.id.num);
                    signatureEditDialog.underline = signatureEditDialog.dialog.findViewById(R.id.line);
                    // The confirm listener is attached to the button fetched after show(); the
                    // builder was given null for it.
                    signatureEditDialog.confirmButton.setOnClickListener(new AutographConfirmListener(signatureEditDialog, PersonInfoActivity.this));
                    signatureEditDialog.autographInput.addTextChangedListener(signatureEditDialog.new AutographTextWatcher());
                    signatureEditDialog.autographInput.setOnFocusChangeListener(signatureEditDialog.new AutographFocusListener());
                } else if (!existing.isShowing()) {
                    signatureEditDialog.dialog.show();
                }
                // An empty signature leaves the input blank and the counter at "0 / 50".
                if (!TextUtils.isEmpty(signature)) {
                    signatureEditDialog.autographInput.setText(signature);
                    CharSequence text = signatureEditDialog.autographInput.getText();
                    signatureEditDialog.autographInput.setSelection(text.length());
                    signatureEditDialog.countView.setText(StringFormatKt.format(Locale.getDefault(), "%d / %d",
                            Integer.valueOf(signatureEditDialog.autographInput.getText().toString().length()), Integer.valueOf(50)));
                } else {
                    signatureEditDialog.countView.setText(StringFormatKt.format(Locale.getDefault(), "%d / %d", Integer.valueOf(0), Integer.valueOf(50)));
                }
            } else if (v.getId() == R.id.regionL) {
                PalmIdTracker.getInstance(PersonInfoActivity.this).sendEvent("my_address_cl", null);
                Intent intent = new Intent(PersonInfoActivity.this, CountrySelectActivity.class);
                // Uses the country code set by showAccountInfo. When that is empty, the code is
                // derived from the state and the loaded country list, as updateCountryCode does.
                String code = presenter.countryCode;
                if (TextUtils.isEmpty(code)) {
                    PersonInfoPresenter current = presenter;
                    code = CountryData.getCode(PersonInfoActivity.this, current.state, current.countryData != null ? current.countryData.countries : null);
                }
                intent.putExtra("countryCode", code);
                AccountRes account = presenter.account;
                intent.putExtra("countryName", account != null ? account.countryName : "");
                intent.putExtra("notShowCode", true);
                // The picked country returns under 1007 with the key_name, key_cc and key_name_en
                // extras.
                startActivityForResult(intent, 1007);
            } else if (v.getId() == R.id.addressL) {
                PalmIdTracker.getInstance(PersonInfoActivity.this).sendEvent("de_address_cl", null);
                Intent intent = new Intent(PersonInfoActivity.this, MyAddressActivity.class);
                // The current list is passed in, and MyAddressActivity returns the edited list
                // under 1008 as the "addresses" extra.
                intent.putExtra("addresses", presenter.addresses);
                startActivityForResult(intent, 1008);
            }
        }
    }
}
