/*
 * Shows the signed-in user's account and service details on the user page and handles logout and
 * D-pad navigation for it. onCreateView binds the views, onResume marks them ready, and
 * refreshServiceInfo fills them from SessionStore.authInfo, adjusting the expiry date against
 * Prefs.serverTimeOffset. A logout click clears caches, the token, the session and stored
 * preference keys, then moves the UserFragment back to its login screen, rewrites the host
 * settings through LoginFragment and ends the process. The static helpers decode Base64 text and
 * reload the saved host settings into AppConfig.
 */
package app.login.ui;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.db.CacheManager;
import com.staff.luhdplus.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.sopcast.android.SopCast;

import androidx.core.content.ContextCompat;
import app.core.AppConfig;
import app.core.AppLog;
import app.core.CacheKeys;
import app.ui.data.AppState;
import tv.player.app.data.SessionStore;
import app.ui.fragment.BaseFragment;
import app.ui.fragment.UserFragment;
import app.core.prefs.Prefs;
import vendor.branding.assets.images.logo.LogoStore;

public class UserInfoFragment extends BaseFragment implements View.OnKeyListener, View.OnClickListener{
    public TextView resellerView;
    public TextView usernameView;
    public ImageView providerIconView;
    public TextView userStatusView;
    public TextView expireTimeView;
    public TextView expireNoticeView;
    public TextView phoneView;
    public TextView websiteView;
    public TextView serviceNameView;
    public Button logoutButton;
    public LinearLayout supportOptions;
    /**
     * Only onResume sets this to true, so refreshServiceInfo does nothing when called before the
     * first resume.
     */
    public boolean viewReady = false;
    public RelativeLayout servicePeriodPanel;
    
    @Override
    public void onResume() {
        super.onResume();
        viewReady = true;
		AppLog.log("");
		AppLog.log("");
        // Refreshing on every resume picks up any change to SessionStore.authInfo made while the
        // fragment was hidden.
        refreshServiceInfo();
    }
    
    public void refreshServiceInfo(){
		AppLog.log("");
		AppLog.log("");

        // An early call logs and returns, leaving the views unchanged.
        if(!viewReady){
			AppLog.log("");
			AppLog.log("");
            return;
        }
        
        // With no auth info or no service, nothing is rewritten, so the views keep whatever they
        // showed before.
        if (SessionStore.authInfo != null) {
            if (SessionStore.authInfo.service != null) {

                String name = SessionStore.authInfo.service.name;
                String reseller = SessionStore.authInfo.service.reseller;
                // The status color is reset on each refresh so the red set for a disabled user
                // does not carry over once the status changes.
                userStatusView.setTextColor(ContextCompat.getColor(getContext(), R.color.user_center_txt_color));
                if (SessionStore.authInfo.user != null) {
                	if(SessionStore.authInfo.user.user_name !=null)
                		usernameView.setText(SessionStore.authInfo.user.user_name.replace(AppConfig.userSuffix, ""));
            		usernameView.setSelected(true);
                    // Status -1 shows "registered", 0 shows "disabled" in red, and any other value
                    // falls back to "enabled".
                    String status = getResources().getString(R.string.user_status_enabled);
                    if (SessionStore.authInfo.user.user_status == -1) {
                        status = getResources().getString(R.string.user_status_registered);
                    } else if (SessionStore.authInfo.user.user_status == 0) {
                        status = getResources().getString(R.string.user_status_disabled);
                        userStatusView.setTextColor(Color.RED);
                    }
                    userStatusView.setText(status);
                    // EndTime is taken as epoch milliseconds; zero or a negative value means no
                    // end date and shows the no-limit text.
                    if (SessionStore.authInfo.user.EndTime > 0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        expireTimeView.setText(sdf.format(SessionStore.authInfo.user.EndTime));

                        // remaining time in hours, measured against the server clock
                        long serverTime = System.currentTimeMillis() + Prefs.serverTimeOffset;
                        // The value here counts whole hours (ms / 3600 / 1000). For 90,000,000 ms
                        // left it is 25, which gives days 1 and hours 1. Integer division
                        // truncates toward zero, so an expired account at -10 hours gives days 0
                        // and hours -10.
                        long seconds = (SessionStore.authInfo.user.EndTime - serverTime) / 3600 / 1000 ;
                        int days = (int) (seconds/24);
						int hours = (int) (seconds%24);
						// Clamping turns an expired service into "0 hours" instead of a negative
						// count.
						if(days<0) days=0;
						if(hours<0) hours=0;
                		// With under one day left, the hour format is used. Otherwise only whole
                		// days are shown.
                		if(days==0){
                			expireNoticeView.setText(String.format(getString(R.string.service_expire_info_hours),hours));
                		}
                		else expireNoticeView.setText(String.format(getString(R.string.service_expire_info), days));
                    } else {
                        expireTimeView.setText(getResources().getString(R.string.nolimit));
                    }
                }
                // Service type 1 replaces any expiry notice written above with the demo text and
                // forces the notice to be visible.
                if (SessionStore.authInfo.service.type == 1) {
                    expireNoticeView.setVisibility(View.VISIBLE);
                    expireNoticeView.setText(getResources().getString(R.string.demo_service));
                }
                
                // The four service detail views are made visible and filled through under(), which
                // Base64-decodes its joined arguments twice.
                serviceNameView.setVisibility(View.VISIBLE);
                serviceNameView.setText(under("", ""));
                resellerView.setVisibility(View.VISIBLE);
                resellerView.setText(under("", ""));
                phoneView.setVisibility(View.VISIBLE);
                phoneView.setText(under("", ""));
                websiteView.setVisibility(View.VISIBLE);
                websiteView.setText(under("", ""));

                providerIconView.setVisibility(View.VISIBLE);
                // The provider logo is Base64-decoded from LogoStore and turned into a bitmap on
                // every refresh.
                byte[] byteArray = Base64.decode(LogoStore.bt(), Base64.DEFAULT);
                
                providerIconView.setImageBitmap(BitmapFactory.decodeByteArray(byteArray,0,byteArray.length));

            }
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root layout parameters are not applied
        // from a parent.
        View layout = inflater.inflate(R.layout.userviewpager_loginsuccess, null);
        logoutButton = (Button) layout.findViewById(R.id.logout);
        logoutButton.setOnClickListener(this);
        logoutButton.setOnKeyListener(this);
        serviceNameView = (TextView) layout.findViewById(R.id.service_name);
        providerIconView = (ImageView) layout.findViewById(R.id.provider_icon_up);
        resellerView = (TextView) layout.findViewById(R.id.reseller);
        usernameView = (TextView) layout.findViewById(R.id.username);
        userStatusView = (TextView) layout.findViewById(R.id.user_status);
        expireTimeView = (TextView) layout.findViewById(R.id.expire_time);
        expireNoticeView = (TextView) layout.findViewById(R.id.expire_notice);
        phoneView = (TextView) layout.findViewById(R.id.phone);
        websiteView = (TextView) layout.findViewById(R.id.website);
        supportOptions = (LinearLayout)layout.findViewById(R.id.supoption);
        
        servicePeriodPanel = (RelativeLayout)layout.findViewById(R.id.servie_period_panel);
        
        // The service-period panel is removed from layout when AppConfig.showServicePeriod is off.
        if(!AppConfig.showServicePeriod)
        	servicePeriodPanel.setVisibility(View.GONE);
        
        // With logout disabled, the button is hidden and the service name becomes the focusable
        // view with this key listener, so D-pad left still reaches the user menu.
        if(!AppConfig.logoutEnabled){
        	logoutButton.setVisibility(View.GONE);
        	serviceNameView.setFocusable(true);
        	serviceNameView.setOnKeyListener(this);
        }
        return layout;
    }

	/**
	 * Visibility changes only when it differs from the requested state. Nothing happens while
	 * logout is disabled or before onCreateView has bound the button.
	 */
	public void setLogoutVisible(boolean visible) {
		if(AppConfig.logoutEnabled && logoutButton!=null)
    	{
    		if(logoutButton.getVisibility()!=View.VISIBLE && visible)
    			logoutButton.setVisibility(View.VISIBLE);
    		else if(logoutButton.getVisibility()==View.VISIBLE && !visible)
    			logoutButton.setVisibility(View.GONE);
    	}
	}

	@Override
	public void onClick(View v){
		// Session state is cleared first: the OkGo cache, SopCast's data store, the in-memory
		// token and auth info, then the stored keys.
		if(v.getId()==R.id.logout){
			CacheManager.CacheManagerHolder.instance.clear();
			SopCast.dataStore.clear();
			AppState.token = null;
			SessionStore.authInfo = null;
		        Prefs.remove(CacheKeys.sessionKey);
		        Prefs.remove(CacheKeys.userKey);
		        Prefs.remove(CacheKeys.serviceKey);
		        Prefs.remove(CacheKeys.tokenKey);
		        Prefs.remove(CacheKeys.channelKey);
				// The commit must come before System.exit below, or the removed keys could survive
				// the restart.
				Prefs.commit();
			final SopCast mainAct = (SopCast) getActivity();
			// After the message is sent, the main pager is switched to the user page.
			SopCast.handler.sendEmptyMessage(83);
			mainAct.mainPager.setCurrentItem(CacheKeys.userPage);
			
			// The activity's user page is assumed to be a UserFragment; the cast throws otherwise.
			UserFragment userFragment = ((UserFragment)mainAct.pagerAdapter.userPage);
			userFragment.userInfoFragment.setLogoutVisible(false);
			
			// The inner pager goes back to item 0 and the login form is refreshed with an empty
			// password.
			userFragment.viewPager.setCurrentItem(0);
			
			userFragment.loginFragment.refreshLoginViews();
			userFragment.loginFragment.passwordInput.setText("");
			// Each assignment both resets the AppConfig host field to LoginFragment.ga(n) and
			// passes that value to LoginFragment.ss.
			LoginFragment.ss("", AppConfig.primaryHost = LoginFragment.ga(0));
			LoginFragment.ss("", AppConfig.secondaryHost = LoginFragment.ga(1));
			LoginFragment.ss("", AppConfig.userSuffix = LoginFragment.ga(2));
			LoginFragment.ss("", AppConfig.auxHost = LoginFragment.ga(3));
			// The process terminates here, so nothing after the state reset runs.
			System.exit(0);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		int id = v.getId();
        // Only the first ACTION_DOWN of a press counts, so held-key repeats and key-up events fall
        // through to super.
        boolean action = (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN);
        if (action) {
        	// Up and down on the logout button are consumed and focus stays on it, so the D-pad
        	// cannot move focus vertically away.
        	if (id == R.id.logout && (keyCode == KeyEvent.KEYCODE_DPAD_UP ||keyCode == KeyEvent.KEYCODE_DPAD_DOWN)){
        		logoutButton.requestFocus();
        		logoutButton.setSelected(true);
        		return true;
        	}
        	else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
				final SopCast mainAct = (SopCast) getActivity();
				mainAct.userMenuButton.requestFocus();
				mainAct.userMenuButton.setChecked(true);
        		return true;
        	}
        	else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
        		return true;
        	}
        }
        return super.onKey(v, keyCode, event);
	}

	/**
	 * The prefix and value are joined before decoding, so the two parts together must form one
	 * valid double-Base64 string.
	 */
	public static String under(String prefix, String value){
		return u(prefix.concat(value));
	}

	// Decodes a string that was Base64-encoded twice.
	public static String u(String encoded){
		// Each pass uses Base64.DEFAULT, and the intermediate bytes become a String in the
		// platform charset. Input that is not valid Base64 makes Base64.decode throw
		// IllegalArgumentException.
		byte[] decode = Base64.decode(encoded, Base64.DEFAULT);
		 byte[] bytes = Base64.decode(new String(decode), Base64.DEFAULT);
		 return new String(bytes);
	}

	/**
	 * The four AppConfig host fields are overwritten from LoginFragment.pa to pd only when pa
	 * returns a non-empty value; otherwise the current values are kept.
	 */
	public static void restoreSavedSettings(){
		String savedHost = LoginFragment.pa();
		if(savedHost != null && !"".equals(savedHost)){
			AppConfig.primaryHost =  LoginFragment.pa();
			AppConfig.secondaryHost =  LoginFragment.pb();
			AppConfig.userSuffix =  LoginFragment.pc();
			AppConfig.auxHost =  LoginFragment.pd();
		}
	}
}
