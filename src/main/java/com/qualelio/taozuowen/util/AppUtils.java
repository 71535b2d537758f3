/*
 * Static helpers for the app: toasts and debug logging, version and manifest meta-data lookup,
 * parsing the update-check reply into UpdateDialog and the shared hasUpdate flag, screen
 * brightness and size, stream copying, regex highlighting, keyboard hiding and connectivity
 * checks. checkNetwork leads through isNetworkAvailable to NetworkCheckRunnable and then
 * NetworkToast. getRecognizer reads its id through getMetaData. TaskRunner reads
 * HONEYCOMB_OR_LATER to choose how it starts tasks.
 */
package com.qualelio.taozuowen.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.gardario.basic.USCRecognizerDialog;

import com.qualelio.taozuowen.R;
import com.qualelio.taozuowen.AppContext;
import com.qualelio.taozuowen.ui.update.UpdateDialog;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils {
    /**
     * True from API 11, where AsyncTask.executeOnExecutor exists; TaskRunner picks its executor by
     * this flag.
     */
    public static final boolean HONEYCOMB_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static final boolean JELLY_BEAN_OR_LATER;
    private static USCRecognizerDialog recognizerDialog;
    /**
     * False at class load; within this class only a status-0 reply changes it, so error statuses
     * and replies that fail to parse leave the previous value.
     */
    public static boolean hasUpdate;

    static {
        JELLY_BEAN_OR_LATER = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN);
        AppUtils.hasUpdate = false;
    }

    /**
     * Writes at DEBUG level under one fixed tag, whatever the caller.
     */
    public static void debug(final String message) {
        Log.d("debug zuowen", message);
    }

    public static void showToast(final Context context, final int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up the running package with no extra flags and returns its versionName.
     */
    public static String getVersionName(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return packageInfo.versionName;
    }

    /**
     * Parses the update-check reply. Status 10001 shows an argument-error toast. Status 0 stores
     * has_latest in hasUpdate and, if update_info is present, opens UpdateDialog. Other statuses
     * do nothing. showLatestToast enables the "already latest" toast. has_latest is read before status is
     * checked, so a reply without it shows nothing at all, even with status 10001.
     */
    public static void showUpdateDialog(final Activity activity, final String json, final boolean showLatestToast) {
        // Logs the raw reply before parsing, so malformed replies can still be seen in the log.
        Log.d("showUpdateDialogIfNeeded", json);
        try {
            final JSONObject jsonObject = new JSONObject(json);
            final int status = jsonObject.getInt("status");
            final Boolean hasLatest = jsonObject.getBoolean("has_latest");
            if (status == 10001) {
                showToast(activity, R.string.errorargs);
                return;
            }
            if (status == 0) {
                if (hasLatest) {
                    AppUtils.hasUpdate = true;
                    final JSONObject optJSONObject = jsonObject.optJSONObject("update_info");
                    if (optJSONObject != null) {
                        final String version = optJSONObject.getString("version");
                        final String link = optJSONObject.getString("link");
                        final StringBuilder sb = new StringBuilder();
                        // A missing desc array throws here, after hasUpdate is already true, so
                        // such a reply opens no dialog.
                        final JSONArray jsonArray = optJSONObject.getJSONArray("desc");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Each entry gets its own line with a trailing newline: entries a and
                            // b give the text a, newline, b, newline.
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                sb.append(jsonArray.get(i));
                                sb.append("\n");
                            }
                        }
                        new UpdateDialog(activity, version, sb.toString(), link).show();
                    }
                } else {
                    AppUtils.hasUpdate = false;
                    if (showLatestToast) {
                        showToast(activity, R.string.alreadynew);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Maps a 0-255 brightness value to the window's 0.0-1.0 range.
    public static void setScreenBrightness(final Activity activity, final int brightness) {
        final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Example: 51 gives 0.2 and 255 gives 1.0; the value is set on this activity's window
        // attributes only.
        attributes.screenBrightness = brightness * (1.0f / 255.0f);
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Returns the system brightness setting, on the same 0-255 scale that setScreenBrightness
     * takes, or 100 when the setting cannot be read.
     */
    public static int getScreenBrightness(final Activity activity) {
        final ContentResolver contentResolver = activity.getContentResolver();
        int brightness = 100;
        try {
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
            return brightness;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return brightness;
        }
    }

    /**
     * Copies in 4096-char chunks until read returns -1 and returns the char count; 10000 chars
     * take reads of 4096, 4096 and 1808. Both streams are closed only after a full copy; an
     * IOException leaves the method before the close calls.
     */
    public static int copy(final Reader reader, final Writer writer) throws IOException {
        final char[] cbuf = new char[4096];
        int read = 0;
        int i = 0;
        while (true) {
            read = reader.read(cbuf);
            if (-1 == read) {
                break;
            }
            writer.write(cbuf, 0, read);
            i += read;
        }
        reader.close();
        writer.close();
        return i;
    }

    /**
     * The pattern is a regex, not literal text, so characters such as "." or "(" keep their regex meaning.
     * A null, empty or invalid pattern returns text unchanged, without spans.
     */
    public static CharSequence highlightMatches(final String text, final String regex) {
        // Starts as the plain text, which is what the empty-pattern and bad-pattern paths return.
        CharSequence result = text;
        if (!TextUtils.isEmpty(regex)) {
            final SpannableString spannableString = new SpannableString(text);
            final Pattern pattern;
            try {
                pattern = Pattern.compile(regex);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return result;
            }
            final Matcher matcher = pattern.matcher(spannableString);
            // Colors every non-overlapping match; in the text abcabc with pattern b the spans
            // cover 1-2 and 4-5.
            while (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();
                // Exclusive at both ends, so text typed at either edge of a match
                // is not colored.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3eb370")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            result = spannableString;
        }
        return result;
    }

    public static void hideKeyboard(final Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * True only when an active network exists and is both available and connected.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isAvailable() || !activeNetwork.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * When offline, posts NetworkCheckRunnable to AppContext's handler instead of showing the
     * toast itself; when online, does nothing.
     */
    public static void checkNetwork() {
        if (!isNetworkAvailable(AppContext.getAppContext())) {
            AppContext.getHandler().post(new NetworkCheckRunnable());
        }
    }

    /**
     * Returns null for a null context or key, an unknown package or an app without meta-data.
     * Values pass through toString, so an integer entry comes back as its decimal text.
     */
    public static String getMetaData(final Context context, final String key) {
        String value = null;
        if (context == null || key == null) {
            return null;
        }
        try {
            // Without GET_META_DATA, metaData is not filled in.
            final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle;
            if (applicationInfo != null) {
                bundle = applicationInfo.metaData;
            } else {
                bundle = null;
            }
            if (bundle != null) {
                value = bundle.get(key).toString();
            }
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return value;
    }

    /**
     * Reads the default display's metrics fresh on each call; getScreenHeight does the same for
     * height.
     */
    public static int getScreenWidth(final Activity activity) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(final Activity activity) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Returns the stored dialog when one is set; otherwise builds a new one with the CLOUD_ID
     * meta-data value.
     */
    public static USCRecognizerDialog getRecognizer(final Context context) {
        return AppUtils.recognizerDialog == null
                ? new USCRecognizerDialog(context, getMetaData(context, "CLOUD_ID"))
                : AppUtils.recognizerDialog;
    }
}
