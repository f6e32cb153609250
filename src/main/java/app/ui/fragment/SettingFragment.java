package app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.staff.luhdplus.R;

import app.core.AppConfig;
import app.ui.AppVersion;
import app.ui.StringCodec;
import app.ui.data.AppState;
import app.ui.data.DataCleaner;
import app.ui.data.PlayCache;
import app.ui.data.UpdateConfig;
import app.ui.util.LruCache;
import app.core.prefs.Prefs;
import app.ui.widget.dialog.AlertDialogBuilder;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.util.ArrayList;

import org.sopcast.android.SopCast;

public class SettingFragment extends BaseFragment implements View.OnKeyListener, View.OnClickListener, View.OnFocusChangeListener {

    public static final String TAG = "BSSetting";
    // The authority of the FileProvider in AndroidManifest.xml.
    public static final String AUTHORITY = "com.staff.luhdplus.fileprovider";

    public View rootView;

    public RelativeLayout firstFocusView;
    public int playerIndex = 0;
    public ArrayList<String> playerNames;
    public RelativeLayout playerLayout;
    public TextView playerText;
    public ImageView playerLeftArrow;
    public ImageView playerRightArrow;

    public boolean autoStart = false;
    public ArrayList<String> autoStartNames;
    public RelativeLayout autoStartLayout;
    public TextView autoStartText;
    public ImageView autoStartLeftArrow;
    public ImageView autoStartRightArrow;

    public int serverIndex = 0;
    public ArrayList<String> serverNames;
    public RelativeLayout serverLayout;
    public TextView serverText;
    public ImageView serverLeftArrow;
    public ImageView serverRightArrow;

    public RelativeLayout mediaTypeLayout;
    public int mediaTypeIndex = 0;
    public ArrayList<String> mediaTypeNames;
    public TextView mediaTypeText;

    public RelativeLayout connTypeLayout;
    public int connTypeIndex = 0;
    public ArrayList<String> connTypeNames;
    public TextView connTypeText;
    public ImageView connTypeLeftArrow;
    public ImageView connTypeRightArrow;

    public RelativeLayout clearDataLayout;

    public RelativeLayout updateLayout;
    public TextView updateText;

    public RelativeLayout aboutUsLayout;

    public UpdateConfig config;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void showUpdateDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(getContext());

        String msg = new StringBuffer().append(getResources().getString(R.string.latest_version))
                .append(": " + UpdateConfig.info.release.versionName + "\n")
                .append(UpdateConfig.info.release.changeLog).toString();
        dialog.message = msg;
        dialog.setTitle(R.string.update_info);

        String laterText = getResources().getString(R.string.update_later);
        String nowText = getResources().getString(R.string.update_now);

        // Versions above the incompatible one may postpone the update
        if (AppVersion.versionCode > UpdateConfig.info.incompatibleVersion) {
            LaterListener laterListener = new LaterListener(this);
            dialog.negativeText = laterText;
            dialog.negativeListener = laterListener;
        }

        UpdateListener updateListener = new UpdateListener(this, dialog);
        dialog.positiveText = nowText;
        dialog.positiveListener = updateListener;

        dialog.create().show();

        dialog.focusView.requestFocus();
    }

    public static void startDownload(SettingFragment frag, String url, AlertDialogBuilder dialogBld, DialogInterface dialog) {
        frag.downloadApk(url, dialogBld, dialog);
    }

    public static void startInstall(SettingFragment frag, File file) {
        frag.installApk(file);
    }

    public final void downloadApk(final String url, final AlertDialogBuilder dialogBld, final DialogInterface dialog) {
        String destFileDir = getActivity().getCacheDir().getAbsolutePath();
        String destFileName = url.substring(url.lastIndexOf("/") + 1);

        new GetRequest<File>(url)//
                .cacheMode(CacheMode.NO_CACHE)//
                .execute(new DownloadCallback(this, destFileDir, destFileName, url, dialog, dialogBld));
    }

    public final void installApk(File file) {
        file.setReadable(true, false); // below N the installer reads the file by its path
        Uri apkUri = Uri.fromFile(file);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //  通过FileProvider 创建一个content类型uri
            apkUri = FileProvider.getUriForFile(getActivity(), AUTHORITY, file);
        }

        Intent install = new Intent(Intent.ACTION_VIEW, apkUri);
        install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);

        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        getActivity().startActivity(install);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == playerLayout.getId()) {
            playerIndex++;
            playerText.setText(playerNames.get(playerIndex % playerNames.size()));

            Prefs.put("SP_PLAYER", playerIndex % playerNames.size());
            SopCast.applyPlayerSetting();
        } else if (id == autoStartLayout.getId()) {
            autoStart = !autoStart;
            int index = autoStart ? 0 : 1;
            autoStartText.setText(autoStartNames.get(index));
            Prefs.put("SP_IS_AUTO_START", autoStart);
        } else if (id == mediaTypeLayout.getId()) {
            mediaTypeIndex++;
            mediaTypeIndex %= mediaTypeNames.size();
            mediaTypeText.setText(mediaTypeNames.get(mediaTypeIndex));
            Prefs.put("VOD_MEDIA_TYPE", mediaTypeIndex);
        } else if (id == serverLayout.getId()) {
            serverIndex++;
            serverIndex %= serverNames.size();
            serverText.setText(serverNames.get(serverIndex));
            Prefs.put("SERVER", serverIndex);
        } else if (id == clearDataLayout.getId()) {
            CacheManager.getInstance().clear();
            StringCodec.decode("");
            PlayCache.liveHistory = new LruCache<>(100);
            PlayCache.vodHistory = new LruCache<>(1000);
            // Saved for ten years, in seconds
            SopCast.diskCache.put("liveHistory", PlayCache.liveHistory, 315360000);
            SopCast.diskCache.put("vodHistory", PlayCache.vodHistory, 315360000);
            SopCast.diskCache.save();
            AppState.reset();

            StringCodec.decode("");
            Message liveMessage = new Message();
            liveMessage.what = 1;
            LiveFragment.handler.sendMessage(liveMessage);
            DataCleaner.clear();
            StringCodec.decode("");
            Message vodMessage = new Message();
            vodMessage.what = 1;
            VodFragment.handler.sendMessage(vodMessage);

            SopCast.showToast(R.string.done);
        } else if (id == updateLayout.getId()) {
            // The update entry has no click action.
        } else if (id == aboutUsLayout.getId()) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(getContext());

            dialog.setTitle(R.string.about_us);
            dialog.message = (String) dialog.context.getText(R.string.about_us_text);
            dialog.iconRes = R.mipmap.info_l;
            String ok = getContext().getResources().getString(R.string.close);
            CloseListener closeListener = new CloseListener(this);
            dialog.positiveText = ok;
            dialog.positiveListener = closeListener;

            dialog.create().show();

            dialog.focusView.requestFocus();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();

        if (id == playerLayout.getId()) {
            if (hasFocus) {
                playerLeftArrow.setVisibility(View.VISIBLE);
                playerRightArrow.setVisibility(View.VISIBLE);
            } else {
                playerLeftArrow.setVisibility(View.INVISIBLE);
                playerRightArrow.setVisibility(View.INVISIBLE);
            }
        } else if (id == autoStartLayout.getId()) {
            if (hasFocus) {
                autoStartLeftArrow.setVisibility(View.VISIBLE);
                autoStartRightArrow.setVisibility(View.VISIBLE);
            } else {
                autoStartLeftArrow.setVisibility(View.INVISIBLE);
                autoStartRightArrow.setVisibility(View.INVISIBLE);
            }
        } else if (id == connTypeLayout.getId()) {
            if (hasFocus) {
                connTypeLeftArrow.setVisibility(View.VISIBLE);
                connTypeRightArrow.setVisibility(View.VISIBLE);
            } else {
                connTypeLeftArrow.setVisibility(View.INVISIBLE);
                connTypeRightArrow.setVisibility(View.INVISIBLE);
            }
        } else if (id == serverLayout.getId()) {
            if (hasFocus) {
                serverLeftArrow.setVisibility(View.VISIBLE);
                serverRightArrow.setVisibility(View.VISIBLE);
            } else {
                serverLeftArrow.setVisibility(View.INVISIBLE);
                serverRightArrow.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getRepeatCount() == 0) {
            event.getAction();
        }

        int id = v.getId();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                SopCast activity = (SopCast)getActivity();
                activity.sideMenu.requestFocus();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
                if (id == firstFocusView.getId()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (id == updateLayout.getId()) {
                    return true;
                }
                break;
            default:
                break;
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        }

        return super.onKey(v, keyCode, event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, null);

        autoStartNames = new ArrayList<>();
        autoStartNames.add(getString(R.string.auto_start_on));
        autoStartNames.add(getString(R.string.auto_start_off));

        autoStartLayout = (RelativeLayout)rootView.findViewById(R.id.auto_start_bg);
        autoStartText = (TextView)rootView.findViewById(R.id.poweron_text);
        autoStartLeftArrow = (ImageView)rootView.findViewById(R.id.poweron_left);
        autoStartRightArrow = (ImageView)rootView.findViewById(R.id.poweron_right);
        autoStartLayout.setOnClickListener(this);
        autoStartLayout.setOnKeyListener(this);
        autoStartLayout.setOnFocusChangeListener(this);

        autoStart = Prefs.get("SP_IS_AUTO_START", AppConfig.autoStartDefault.booleanValue());
        if (autoStart) {
            autoStartText.setText(R.string.auto_start_on);
        } else {
            autoStartText.setText(R.string.auto_start_off);
        }

        serverNames = new ArrayList<>();
        serverNames.add(getString(R.string.server_main));
        serverNames.add(getString(R.string.server_bk) + " 1");
        serverNames.add(getString(R.string.server_bk) + " 2");

        serverLayout = (RelativeLayout)rootView.findViewById(R.id.server_bg);
        serverText = (TextView)rootView.findViewById(R.id.server_text);
        serverLeftArrow = (ImageView)rootView.findViewById(R.id.server_left);
        serverRightArrow = (ImageView)rootView.findViewById(R.id.server_right);
        serverLayout.setOnClickListener(this);
        serverLayout.setOnKeyListener(this);
        serverLayout.setOnFocusChangeListener(this);

        serverIndex = Prefs.get("SERVER", 0);
        serverText.setText(serverNames.get(serverIndex));

        if (!AppConfig.serverSwitchEnabled) {
            serverLayout.setVisibility(View.GONE);
        }

        mediaTypeNames = new ArrayList<>();
        mediaTypeNames.add("");
        mediaTypeNames.add("TS");

        mediaTypeLayout = (RelativeLayout)rootView.findViewById(R.id.media_type_bg);
        mediaTypeText = (TextView)rootView.findViewById(R.id.media_type_text);
        ImageView mediaTypeLeftArrow = (ImageView)rootView.findViewById(R.id.media_type_left);
        ImageView mediaTypeRightArrow = (ImageView)rootView.findViewById(R.id.media_type_right);
        mediaTypeLayout.setOnClickListener(this);
        mediaTypeLayout.setOnKeyListener(this);
        mediaTypeLayout.setOnFocusChangeListener(this);

        mediaTypeIndex = Prefs.get("VOD_MEDIA_TYPE", 0);
        mediaTypeText.setText(mediaTypeNames.get(mediaTypeIndex));
        mediaTypeLayout.setVisibility(View.GONE);

        connTypeNames = new ArrayList<>();
        connTypeNames.add(getString(R.string.vod_conn_type_auto));
        connTypeNames.add(getString(R.string.vod_conn_type_tcp));
        connTypeNames.add(getString(R.string.vod_conn_type_udp));

        connTypeLayout = (RelativeLayout)rootView.findViewById(R.id.vod_conn_type_bg);
        connTypeText = (TextView)rootView.findViewById(R.id.vod_conn_type_text);
        connTypeLeftArrow = (ImageView)rootView.findViewById(R.id.vod_conn_type_left);
        connTypeRightArrow = (ImageView)rootView.findViewById(R.id.vod_conn_type_right);
        connTypeLayout.setOnClickListener(this);
        connTypeLayout.setOnKeyListener(this);
        connTypeLayout.setOnFocusChangeListener(this);

        connTypeIndex = Prefs.get("VOD_CONN_TYPE", 0);
        connTypeText.setText(connTypeNames.get(connTypeIndex));
        connTypeLayout.setVisibility(View.GONE);

        playerNames = new ArrayList<>();
        playerNames.add(getString(R.string.player_system));
        playerNames.add(getString(R.string.player_exo));

        playerLayout = (RelativeLayout)rootView.findViewById(R.id.player_bg);
        playerText = (TextView)rootView.findViewById(R.id.player_text);
        playerLeftArrow = (ImageView)rootView.findViewById(R.id.player_left);
        playerRightArrow = (ImageView)rootView.findViewById(R.id.player_right);
        playerLayout.setOnClickListener(this);
        playerLayout.setOnKeyListener(this);
        playerLayout.setOnFocusChangeListener(this);

        playerIndex = Prefs.get("SP_PLAYER", AppConfig.defaultPlayer);
        playerText.setText(playerNames.get(playerIndex));

        clearDataLayout = (RelativeLayout)rootView.findViewById(R.id.clear_data_bg);
        clearDataLayout.setOnKeyListener(this);
        clearDataLayout.setOnClickListener(this);
        clearDataLayout.setOnFocusChangeListener(this);

        updateLayout = rootView.findViewById(R.id.update_bg);
        updateText = rootView.findViewById(R.id.update_text);
        String str = getContext().getResources().getString(R.string.current_version);
        updateText.setText(new StringBuilder(str).append(":").append(AppVersion.versionName).toString());
        updateLayout.setOnKeyListener(this);
        updateLayout.setOnClickListener(this);
        updateLayout.setOnFocusChangeListener(this);

        aboutUsLayout = rootView.findViewById(R.id.aboutus_bg);
        aboutUsLayout.setOnKeyListener(this);
        aboutUsLayout.setOnClickListener(this);
        aboutUsLayout.setOnFocusChangeListener(this);

        aboutUsLayout.setVisibility(View.GONE);

        firstFocusView = autoStartLayout;
        if (!AppConfig.vodConnTypeEnabled) {
            connTypeLayout.setVisibility(View.GONE);
        }

        if (AppConfig.aboutUsEnabled) {
            aboutUsLayout.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

}
