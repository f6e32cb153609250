/*
 * Runs a login screen that offers a device-ID choice and a username/password form, checks the form
 * and passes the credentials to the host activity through handler messages. onCreateView inflates
 * the layout, runs the install check hv (which can disable the submit button), registers this
 * fragment as click and key listener, and restores the saved username. refreshLoginViews then
 * decides which controls are visible and focused, but only once onStart has set active. After an
 * attempt, handleLoginResult reads a stored result code and either shows an error or, on -11,
 * moves the shared AppConfig host and suffix fields to the next of fifteen candidate sets built by
 * ga through go, saves them with ss and clicks submit again.
 */
package app.login.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.core.AppConfig;
import app.core.AppLog;
import app.core.CacheKeys;
import app.core.prefs.Prefs;
import app.ui.StringCodec;
import app.ui.fragment.BaseFragment;

import com.staff.luhdplus.R;

import org.sopcast.android.SopApplication;
import org.sopcast.android.SopCast;

/**
 * Implements both listener interfaces itself, so a single onClick and a single onKey serve every
 * registered view and tell them apart by comparing view ids.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener {

  public static final String TAG = AppLog.decode("");
  public ImageView iconView;
  public Button deviceIdLoginButton;
  public Button usernameLoginButton;
  public RelativeLayout loginLayout;
  public EditText usernameInput;
  public EditText passwordInput;
  public Button submitButton;
  /**
   * Hold the trimmed values from the last accepted submit; username may carry AppConfig.userSuffix
   * appended by onClick.
   */
  public String username;
  public String password;
  public TextView errorText;
  /**
   * Stays false until onStart; while false, refreshLoginViews returns before touching any view.
   */
  public boolean active = false;

  public static RelativeLayout getLoginLayout(LoginFragment fragment) {
    return fragment.loginLayout;
  }

  /**
   * performClick goes through onClick with the submit id, so a retry repeats the whole validation
   * using the current field text and sends message 13 again.
   */
  public static void clickSubmitButton(LoginFragment fragment) {
    fragment.submitButton.performClick();
  }

  // Disables the submit button when the package name or app label does not match; exits on a package mismatch.
  public static void hv(LoginFragment fragment) {
    String s = StringCodec.decode("".concat(""));
    // Both runtime values are written to AppConfig before either comparison, so they are set
    // whether or not the checks pass.
    AppConfig.np = SopApplication.instance.getApplicationContext().getPackageName();
    AppConfig.ap = SopApplication.instance.getApplicationContext().getApplicationInfo()
        .loadLabel(SopApplication.instance.getApplicationContext().getPackageManager()).toString();
    if (!s.equals(AppConfig.np)) {
      Button button = fragment.submitButton;
      button.setText(th());
      button.setEnabled(false);
      System.exit(0);
    }
    // A label mismatch only disables the button and shows th() text; unlike the package mismatch,
    // the process keeps running.
    if (!StringCodec.decode("".concat("")).equals(AppConfig.ap)) {
      Button button = fragment.submitButton;
      button.setText(th());
      button.setEnabled(false);
    }
  }

  /**
   * Called wherever an attempt ends without a request being sent, to undo the disabled state and
   * tx() text set at the start of onClick.
   */
  public static void enableSubmitButton(LoginFragment fragment) {
    Button button = fragment.submitButton;
    button.setText(tr());
    button.setEnabled(true);
  }

  @Override
  public void onResume() {
    AppLog.decode("");
    super.onResume();
    // Refreshing on every resume makes visibility follow the current AppConfig.deviceLoginEnabled
    // value.
    refreshLoginViews();
  }

  @Override
  public void onStart() {
    AppLog.decode("");
    super.onStart();
    active = true;
  }

  // On code -11 the next server set is stored and the login is retried.
  public void handleLoginResult() {
    // When no code is stored, the default -65535 matches no case, falls to default and leaves
    // message empty, so nothing is shown.
    int loginResult = Prefs.get(CacheKeys.loginResult, -65535);
    String message;
    // -2 and -1 are handled by the else branches at the end of the method, giving the no-input and
    // server error texts.
    if (loginResult != -2) {
      if (loginResult != -1) {
        switch (loginResult) {
          case -12:
            message = getString(R.string.disabled_or_expired_err);
            break;
          case -11:
            // Each test compares primaryHost with slot 0 of one candidate set, and the first match
            // moves all four fields to the following set; for example, a primaryHost equal to
            // ga(0) becomes gb(0), and the next -11 then finds it equal to gb(0) and moves on to
            // gc.
            if (AppConfig.primaryHost.equals(ga(0))) {
              // The assignment expression returns the value just assigned, so each field is set in
              // AppConfig and saved through ss in one step.
              ss("", AppConfig.primaryHost = gb(0));
              ss("", AppConfig.secondaryHost = gb(1));
              ss("", AppConfig.userSuffix = gb(2));
              ss("", AppConfig.auxHost = gb(3));
              message = "";
              // An empty message keeps the block at the end from showing an error, and the click
              // starts the next attempt with the new hosts.
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gb(0))) {
              ss("", AppConfig.primaryHost = gc(0));
              ss("", AppConfig.secondaryHost = gc(1));
              ss("", AppConfig.userSuffix = gc(2));
              ss("", AppConfig.auxHost = gc(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gc(0))) {
              ss("", AppConfig.primaryHost = gd(0));
              ss("", AppConfig.secondaryHost = gd(1));
              ss("", AppConfig.userSuffix = gd(2));
              ss("", AppConfig.auxHost = gd(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gd(0))) {
              ss("", AppConfig.primaryHost = ge(0));
              ss("", AppConfig.secondaryHost = ge(1));
              ss("", AppConfig.userSuffix = ge(2));
              // The value returned by ge(3) is discarded; auxHost for this set comes from deee()
              // instead.
              ge(3);
              ss("", AppConfig.auxHost = deee());
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(ge(0))) {
              ss("", AppConfig.primaryHost = gf(0));
              ss("", AppConfig.secondaryHost = gf(1));
              ss("", AppConfig.userSuffix = gf(2));
              ss("", AppConfig.auxHost = gf(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gf(0))) {
              ss("", AppConfig.primaryHost = gg(0));
              ss("", AppConfig.secondaryHost = gg(1));
              ss("", AppConfig.userSuffix = gg(2));
              ss("", AppConfig.auxHost = gg(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gg(0))) {
              ss("", AppConfig.primaryHost = gh(0));
              ss("", AppConfig.secondaryHost = gh(1));
              ss("", AppConfig.userSuffix = gh(2));
              ss("", AppConfig.auxHost = gh(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gh(0))) {
              ss("", AppConfig.primaryHost = gi(0));
              ss("", AppConfig.secondaryHost = gi(1));
              ss("", AppConfig.userSuffix = gi(2));
              ss("", AppConfig.auxHost = gi(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gi(0))) {
              ss("", AppConfig.primaryHost = gj(0));
              ss("", AppConfig.secondaryHost = gj(1));
              ss("", AppConfig.userSuffix = gj(2));
              ss("", AppConfig.auxHost = gj(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gj(0))) {
              ss("", AppConfig.primaryHost = gk(0));
              ss("", AppConfig.secondaryHost = gk(1));
              ss("", AppConfig.userSuffix = gk(2));
              ss("", AppConfig.auxHost = gk(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gk(0))) {
              ss("", AppConfig.primaryHost = gl(0));
              ss("", AppConfig.secondaryHost = gl(1));
              // In the same way, userSuffix for this set comes from dll(), and the value returned
              // by gl(2) is discarded.
              gl(2);
              ss("", AppConfig.userSuffix = dll());
              ss("", AppConfig.auxHost = gl(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gl(0))) {
              ss("", AppConfig.primaryHost = gm(0));
              ss("", AppConfig.secondaryHost = gm(1));
              ss("", AppConfig.userSuffix = gm(2));
              ss("", AppConfig.auxHost = gm(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gm(0))) {
              ss("", AppConfig.primaryHost = gn(0));
              ss("", AppConfig.secondaryHost = gn(1));
              ss("", AppConfig.userSuffix = gn(2));
              ss("", AppConfig.auxHost = gn(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            if (AppConfig.primaryHost.equals(gn(0))) {
              ss("", AppConfig.primaryHost = go(0));
              ss("", AppConfig.secondaryHost = go(1));
              ss("", AppConfig.userSuffix = go(2));
              ss("", AppConfig.auxHost = go(3));
              message = "";
              clickSubmitButton(this);
              break;
            }
            // Reached only when primaryHost matches none of ga(0) through gn(0), so the account
            // error is shown in every case below. A match with go(0) means the whole chain has
            // been tried: the fields go back to the first set so that a later manual attempt
            // starts over, and the activity's login dialog is shown.
            message = getString(R.string.no_such_accout_err);
            if (AppConfig.primaryHost.equals(go(0))) {
              ss("", AppConfig.primaryHost = ga(0));
              ss("", AppConfig.secondaryHost = ga(1));
              ss("", AppConfig.userSuffix = ga(2));
              ss("", AppConfig.auxHost = ga(3));
              enableSubmitButton(this);
              SopCast.loginDialog.show();
            }
            break;
          case -10:
            message = getString(R.string.password_err);
            break;
          default:
            message = "";
            break;
        }
      } else {
        message = getString(R.string.server_err);
      }
    } else {
      message = getString(R.string.no_input_data_err);
    }
    // Only a non-empty message makes the error visible and re-enables the button; retries and
    // unknown codes leave both unchanged.
    if (!message.equals("")) {
      this.errorText.setText(message);
      this.errorText.setVisibility(View.VISIBLE);
      enableSubmitButton(this);
    }
  }

  public void refreshLoginViews() {
    if (!this.active) {
      AppLog.decode("");
      return;
    }
    // With device login off, only the form is shown and it takes focus.
    if (!AppConfig.deviceLoginEnabled) {
      this.iconView.setVisibility(View.GONE);
      this.deviceIdLoginButton.setVisibility(View.GONE);
      this.usernameLoginButton.setVisibility(View.GONE);
      this.loginLayout.setVisibility(View.VISIBLE);
      AppLog.decode("");
      this.usernameInput.requestFocusFromTouch();
      this.usernameInput.requestFocus();
    } else {
      // 0 is View.VISIBLE, meaning the form has already been opened by usernameLoginButton, so the
      // chooser controls stay hidden.
      if (this.loginLayout.getVisibility() == 0) {
        this.iconView.setVisibility(View.GONE);
        this.deviceIdLoginButton.setVisibility(View.GONE);
        this.usernameLoginButton.setVisibility(View.GONE);
        this.usernameInput.requestFocusFromTouch();
        this.usernameInput.requestFocus();
      } else {
        // Otherwise the chooser is shown and the device-ID button takes focus, which suits D-pad
        // navigation.
        this.iconView.setVisibility(View.VISIBLE);
        this.deviceIdLoginButton.setVisibility(View.VISIBLE);
        this.usernameLoginButton.setVisibility(View.VISIBLE);
        this.iconView.setVisibility(View.VISIBLE);
        this.deviceIdLoginButton.requestFocusFromTouch();
        this.deviceIdLoginButton.requestFocus();
      }
      AppLog.decode("");
    }
  }

  @Override
  public void onClick(final View view) {
    final int id = view.getId();
    if (id == deviceIdLoginButton.getId()) {
      // The device-ID path is left entirely to the activity's handler as message 9.
      SopCast.handler.sendEmptyMessage(9);
    } else if (id == submitButton.getId()) {
      final Button button = this.submitButton;
      // The button is disabled before validation so repeated clicks do nothing; every failing
      // branch below re-enables it.
      button.setText(tx());
      button.setEnabled(false);
      // The limit applies after trimming; for example "abc" (3 characters) gets the too-short
      // toast, while "abcd" goes through.
      Integer minLength = 4;
      this.errorText.setVisibility(View.INVISIBLE);
      // Trimming keeps leading and trailing spaces out of both the length check and the saved
      // values.
      this.username = this.usernameInput.getText().toString().trim();
      this.password = this.passwordInput.getText().toString().trim();
      if (TextUtils.isEmpty(this.username)) {
        SopCast.showToast(R.string.username_cannot_blank);
        enableSubmitButton(this);
      } else if (this.username.length() < minLength) {
        SopCast.showToast(String.format(getString(R.string.username_too_short), minLength), Toast.LENGTH_SHORT);
        enableSubmitButton(this);
      } else if (TextUtils.isEmpty(this.password)) {
        SopCast.showToast(R.string.password_cannot_blank);
        enableSubmitButton(this);
      } else if (this.password.length() < minLength) {
        SopCast.showToast(String.format(getString(R.string.password_too_short), minLength), Toast.LENGTH_SHORT);
        enableSubmitButton(this);
      } else {
        // If the decoded marker is missing, the suffix is appended; for example "user1" is saved
        // as "user1" plus userSuffix, and onCreateView removes the suffix again when it refills
        // the field.
        if (this.username.indexOf(AppLog.decode("")) == -1) {
          this.username = this.username + AppConfig.userSuffix;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(AppLog.decode(""));
        sb.append(this.username).append("");
        sb.append(this.password).toString();
        // Mode and credentials are written before message 13 is sent, so they are already in Prefs
        // when the activity handles it.
        Prefs.put(CacheKeys.loginMode, 1);
        Prefs.put(CacheKeys.username, this.username);
        Prefs.put(CacheKeys.password, this.password);
        SopCast.handler.sendEmptyMessage(13);
      }
    } else if (id == usernameLoginButton.getId()) {
      // Once the form is visible, refreshLoginViews takes its branch that hides the chooser and
      // focuses the username field.
      this.loginLayout.setVisibility(View.VISIBLE);
      this.refreshLoginViews();
    }
  }

  @Override
  public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
    final int id = view.getId();
    // Only the first ACTION_DOWN of a press is handled here; repeats and ACTION_UP go to the base
    // class.
    if (keyEvent.getRepeatCount() == 0 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
      // Back closes the form and returns true to consume the key. If device login is off,
      // refreshLoginViews makes the form visible again at once.
      if (keyCode == KeyEvent.KEYCODE_BACK && this.loginLayout.getVisibility() == View.VISIBLE) {
        this.loginLayout.setVisibility(View.GONE);
        this.refreshLoginViews();
        return true;
      }
      // Consuming UP here keeps focus on the device-ID button instead of letting it move away.
      if (id == deviceIdLoginButton.getId() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
        this.deviceIdLoginButton.requestFocus();
        this.deviceIdLoginButton.setSelected(true);
        return true;
      }
      // Returning false inside a non-empty field with the caret past position 0 lets the EditText
      // move the caret; otherwise, for example with the caret at 0, focus jumps to the activity's
      // userMenuButton.
      if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
        if (id == usernameInput.getId() && this.usernameInput.getText().length() > 0 && this.usernameInput.getSelectionStart() > 0) {
          return false;
        }
        if (id == passwordInput.getId() && this.passwordInput.getText().length() > 0 && this.passwordInput.getSelectionStart() > 0) {
          return false;
        }
        final SopCast activity = (SopCast) getActivity();
        activity.userMenuButton.requestFocus();
        activity.userMenuButton.setChecked(true);
        return true;
      }
      // Mirrors the LEFT case: false lets the caret move while it is before the end of the text;
      // in every other case RIGHT is consumed and focus does not move.
      if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
        if (id == usernameInput.getId() && this.usernameInput.getText().length() > 0
            && this.usernameInput.getSelectionStart() < this.usernameInput.getText().length()) {
          return false;
        }
        return id != passwordInput.getId() || this.passwordInput.getText().length() <= 0
            || this.passwordInput.getSelectionStart() >= this.passwordInput.getText().length();
      }
    }
    return super.onKey(view, keyCode, keyEvent);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
    // Passing a null root means the layout is inflated without parent LayoutParams.
    final View view = layoutInflater.inflate(R.layout.userviewpager_login, null);
    this.iconView = (ImageView)view.findViewById(R.id.userlogin_icon);
    this.deviceIdLoginButton = (Button)view.findViewById(R.id.deviceId_login_btn);
    this.usernameLoginButton = (Button)view.findViewById(R.id.username_login_btn);
    this.loginLayout = (RelativeLayout)view.findViewById(R.id.username_login_layout);
    RelativeLayout form = (RelativeLayout)view.findViewById(R.id.username_login_form);
    this.usernameInput = (EditText)view.findViewById(R.id.et_username);
    this.usernameInput.setFocusableInTouchMode(true);
    this.passwordInput = (EditText)view.findViewById(R.id.et_password);
    this.submitButton = (Button)view.findViewById(R.id.username_login_submit_btn);
    // hv writes to submitButton, so it has to run after that field is assigned.
    hv(this);
    this.errorText = (TextView)view.findViewById(R.id.login_error);
    // INVISIBLE rather than GONE keeps the space for the error line reserved, so the layout does
    // not shift when an error appears.
    this.errorText.setVisibility(View.INVISIBLE);
    this.deviceIdLoginButton.setOnClickListener(this);
    this.usernameLoginButton.setOnClickListener(this);
    this.submitButton.setOnClickListener(this);
    this.deviceIdLoginButton.setOnKeyListener(this);
    this.usernameLoginButton.setOnKeyListener(this);
    this.submitButton.setOnKeyListener(this);
    this.usernameInput.setOnKeyListener(this);
    this.passwordInput.setOnKeyListener(this);
    this.usernameLoginButton.setOnTouchListener(new LoginTouchListener(this));
    final EditText input = this.usernameInput;
    // Removes the suffix added at submit, then puts the caret at the end so the user can keep
    // typing.
    input.setText(Prefs.get(CacheKeys.username, "").replace(AppConfig.userSuffix, ""));
    final EditText selectionInput = this.usernameInput;
    selectionInput.setSelection(selectionInput.getText().length());
    // In the normal fragment lifecycle onCreateView runs before onStart, so this call does nothing
    // the first time and onResume settles the views.
    this.refreshLoginViews();
    return view;
  }

  /**
   * da through do_ each return the seed for one candidate set, in the order ga through go; deee
   * and dll return the single replacement values used for two slots in handleLoginResult.
   */
  public static String da() {
    return StringCodec.decode("".concat(""));
  }

  public static String db() {
    return StringCodec.decode("".concat(""));
  }

  public static String dc() {
    return StringCodec.decode("".concat(""));
  }

  public static String dd() {
    return StringCodec.decode("".concat(""));
  }

  public static String de() {
    return StringCodec.decode("".concat(""));
  }

  public static String deee() {
    return StringCodec.decode("".concat(""));
  }

  public static String df() {
    return StringCodec.decode("".concat(""));
  }

  public static String dg() {
    return StringCodec.decode("".concat(""));
  }

  public static String dh() {
    return StringCodec.decode("".concat(""));
  }

  public static String di() {
    return StringCodec.decode("".concat(""));
  }

  public static String dj() {
    return StringCodec.decode("".concat(""));
  }

  public static String dk() {
    return StringCodec.decode("".concat(""));
  }

  public static String dl() {
    return StringCodec.decode("".concat(""));
  }

  public static String dll() {
    return StringCodec.decode("".concat(""));
  }

  public static String dm() {
    return StringCodec.decode("".concat(""));
  }

  public static String dn() {
    return StringCodec.decode("".concat(""));
  }

  public static String do_() {
    return StringCodec.decode("".concat(""));
  }

  /**
   * All four variants are built from the same seed on every call and one is returned; any index
   * outside 0 to 3 throws ArrayIndexOutOfBoundsException, and a null Integer throws on intValue.
   */
  public static String ga(Integer integer) {
    String[] ss = new String[4];
    String s = da();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gb(Integer integer) {
    String[] ss = new String[4];
    String s = db();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gc(Integer integer) {
    String[] ss = new String[4];
    String s = dc();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gd(Integer integer) {
    String[] ss = new String[4];
    String s = dd();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String ge(Integer integer) {
    String[] ss = new String[4];
    String s = de();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gf(Integer integer) {
    String[] ss = new String[4];
    String s = df();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gg(Integer integer) {
    String[] ss = new String[4];
    String s = dg();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gh(Integer integer) {
    String[] ss = new String[4];
    String s = dh();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gi(Integer integer) {
    String[] ss = new String[4];
    String s = di();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gj(Integer integer) {
    String[] ss = new String[4];
    String s = dj();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gk(Integer integer) {
    String[] ss = new String[4];
    String s = dk();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gl(Integer integer) {
    String[] ss = new String[4];
    String s = dl();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gm(Integer integer) {
    String[] ss = new String[4];
    String s = dm();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String gn(Integer integer) {
    String[] ss = new String[4];
    String s = dn();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  public static String go(Integer integer) {
    String[] ss = new String[4];
    String s = do_();
    ss[0] = ma(s);
    ss[1] = mb(s);
    ss[2] = mc(s);
    ss[3] = md(s);
    return ss[integer.intValue()];
  }

  /**
   * ma and mb wrap the seed between a prefix and a suffix, while mc and md only add a prefix.
   */
  public static String ma(String s) {
    return StringCodec.decode("".concat("")).concat(s)
        .concat(StringCodec.decode("".concat("")));
  }

  public static String mb(String s) {
    return StringCodec.decode("".concat("")).concat(s)
        .concat(StringCodec.decode("".concat("")));
  }

  public static String mc(String s) {
    return StringCodec.decode("".concat("")).concat(s);
  }

  public static String md(String s) {
    return StringCodec.decode("".concat("")).concat(s);
  }

  /**
   * th is the button text when the install check fails, tr the enabled text, and tx the text shown
   * while an attempt is running.
   */
  public static String th() {
    return StringCodec.decode("".concat(""));
  }

  public static String tr() {
    return StringCodec.decode("".concat(""));
  }

  public static String tx() {
    return StringCodec.decode("".concat(""));
  }

  /**
   * Mode 0 is Context.MODE_PRIVATE; each of pa through pd returns one stored string or the given
   * default when the key is absent.
   */
  public static String pa() {
    return SopApplication.getContext().getSharedPreferences(AppLog.decode(""), 0).getString("", "");
  }

  public static String pb() {
    return SopApplication.getContext().getSharedPreferences(AppLog.decode(""), 0).getString("", "");
  }

  public static String pc() {
    return SopApplication.getContext().getSharedPreferences(AppLog.decode(""), 0).getString("", "");
  }

  public static String pd() {
    return SopApplication.getContext().getSharedPreferences(AppLog.decode(""), 0).getString("", "");
  }

  /**
   * commit writes to storage synchronously and blocks the caller, so each set change in
   * handleLoginResult makes four blocking writes on the calling thread.
   */
  public static void ss(final String s, final String s2) {
    final SharedPreferences.Editor edit = SopApplication.getContext().getSharedPreferences(AppLog.decode(""), 0).edit();
    edit.putString(s, s2);
    edit.commit();
  }
}
