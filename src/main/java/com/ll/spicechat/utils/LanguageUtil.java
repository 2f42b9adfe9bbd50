/*
 * Maps an integer language type, read from shared preferences through getResetFlag, to Locales and
 * server language codes. It applies the type three ways: rewriting a context's resource
 * configuration, reporting the choice to the server and saving it in the stored user, and reading
 * single strings from the app package's resources in a chosen locale. Types 0 to 7 stand for
 * English, Chinese, Indonesian, Japanese, Korean, Vietnamese, Thai and Russian, and
 * getLocaleByCode maps codes back to them. The restart helpers launch an entry activity in a fresh
 * task.
 */
package com.ll.spicechat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.StartActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;

import java.util.Locale;

public class LanguageUtil {

    /**
     * 设置 系统  语言
     *
     * @param context      上下文
     * @param languageType 需要设置的语言类型
     */
    public static void setLocale(Context context, int languageType) {
        // 在更新配置之前创建并销毁一个 WebView
        new WebView(context).destroy();

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Configuration.setLocale, available from API 17, also updates the layout direction;
            // older releases only have the public locale field.
            config.setLocale(getLocaleByType(languageType));
        } else {
            config.locale = getLocaleByType(languageType);
        }
        // updateConfiguration applies the change to this context's Resources, so strings loaded
        // afterwards resolve in the new locale.
        resources.updateConfiguration(config, dm);
    }

    /**
     * Sends the stored type's short code to the server, e.g. type 5 is sent as "vn". Only an
     * onNext with result code 1 shows the server message and saves the code as the stored user's
     * langCode; nothing else here stores anything.
     */
    public static void setLanguage(Context context) {
        String code;
        switch (getLanguageType(context)) {
            case 0:
                code = "en";
                break;
            case 1:
                code = "cn";
                break;
            case 5:
                code = "vn";
                break;
            case 2:
                code = "id";
                break;
            case 3:
                code = "jp";
                break;
            case 4:
                code = "kr";
                break;
            case 7:
                code = "ru";
                break;
            case 6:
                code = "th";
                break;
            default:
                code = "en";
                break;
        }
        final String userCode = code;
        DefaultApplication.getAppComponent().retrofitHelper().changeLanguage(Tools.getUserHeadHttp(context), userCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                            // Reads, updates and writes back the whole saved user so the local
                            // langCode matches what the server accepted.
                            UserBean user = SharedPreferencesUtil.getInstance(context).getUserBean();
                            user.setLangCode(userCode);
                            SharedPreferencesUtil.getInstance(context).setUserBean(user);

                        }
                    }
                });
    }

    public static Locale getLocaleByType(Context context) {
        return getLocaleByType(getLanguageType(context));
    }

    /**
     * Inverse of the codes sent by setLanguage that also accepts the ISO forms, e.g. both "jp" and
     * "ja" give 3; any other code leaves the default 0 (English), and a null code throws
     * NullPointerException from the String switch.
     */
    public static int getLocaleByCode(String code) {
        int language = 0;
        switch (code) {
            case "cn":
            case "zh":
                language = 1;
                break;
            case "vn":
            case "vi":
                language = 5;
                break;
            case "id":
            case "in":
                language = 2;
                break;
            case "jp":
            case "ja":
                language = 3;
                break;
            case "kr":
            case "ko":
                language = 4;
                break;
            case "th":
                language = 6;
                break;
            case "ru":
                language = 7;
                break;
            case "en":
                language = 0;
                break;
        }

        return language;

    }

    /**
     * Language-only locales except type 4, which is Locale.KOREA and so also carries country KR;
     * any type outside 0 to 7, such as -1, falls back to the device's default locale.
     */
    private static Locale getLocaleByType(int languageType) {
        Locale locale;
        switch (languageType) {
            case 0:
                locale = Locale.ENGLISH;
                break;
            case 1:
                locale = Locale.CHINESE;
                break;
            case 5:
                locale = new Locale("vi");
                break;
            case 2:
                locale = new Locale("in");
                break;
            case 3:
                locale = Locale.JAPANESE;
                break;
            case 4:
                locale = Locale.KOREA;
                break;
            case 7:
                locale = new Locale("ru");
                break;
            case 6:
                locale = new Locale("th");
                break;
            default:
                locale = Locale.getDefault();
                break;
        }
        return locale;
    }

    /**
     * 设置应用 语言
     */
    public static void setLocale(Context context) {
        setLocale(context, getLanguageType(context));
    }

    public static boolean isSameLanguage(Context context, int languageType) {
        Locale locale = getLocaleByType(languageType);
        // Locale.equals compares language, country and variant, so for type 4 only a ko_KR
        // configuration counts as the same, and for an unknown type the check is against the
        // device default locale.
        return context.getResources().getConfiguration().locale.equals(locale);
    }

    public static boolean isSameLanguage(Context context) {
        return isSameLanguage(context, getLanguageType(context));
    }

    private static int getLanguageType(Context context) {
        // The int from getResetFlag is the language type used by every method here.
        return SharedPreferencesUtil.getInstance(context).getResetFlag();
    }

    public static void toRestartMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK finishes the activities in the current task and starts this one
        // as its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void toRestartStartActivity(Activity activity) {
        Intent intent = new Intent(activity, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Fetches the Resources of the app's own package through PackageManager and switches their
     * locale; returns null when the package is not found, which callers turn into "ERROR_LABEL".
     */
    private static Resources getApplicationResource(PackageManager pm, Locale locale) {
        Resources applicationResources = null;
        try {
            applicationResources = pm.getResourcesForApplication("com.ll.spicechat");
            updateResource(applicationResources, locale);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return applicationResources;
    }

    private static void updateResource(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, null);
    }

    /**
     * The code is used as the Locale language unchanged, e.g. "ja" selects Japanese resources.
     */
    public static String getStringByLocale(Context context, int id, String code) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        Resources resources = LanguageUtil.getApplicationResource(pm, new Locale(code));
        if (resources == null) {
            return "ERROR_LABEL";
        }
        try {
            return resources.getString(id);
        } catch (Exception e) {
            return "ERROR_LABEL";
        }
    }

    public static String getString(Context context, int id) {
        int langTypeCode = LanguageUtil.getLanguageType(context);
        // A negative stored type uses only the device's language and drops its country: with
        // device en_US and type -1 this gives Locale("en"). Otherwise the type's own locale is
        // used.
        Locale locale = langTypeCode < 0 ? new Locale(Locale.getDefault().getLanguage()) : LanguageUtil.getLocaleByType(LanguageUtil.getLanguageType(context));
        PackageManager pm = context.getApplicationContext().getPackageManager();
        Resources resources = LanguageUtil.getApplicationResource(pm, locale);
        if (resources == null) {
            return "ERROR_LABEL";
        }
        try {
            return resources.getString(id);
        } catch (Exception e) {
            return "ERROR_LABEL";
        }
    }

    public static String getStringByLocale(Context context, int id) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        // Always the device's language alone, ignoring the stored type.
        Resources resources = LanguageUtil.getApplicationResource(pm, new Locale(Locale.getDefault().getLanguage()));
        if (resources == null) {
            return "ERROR_LABEL";
        }
        try {
            return resources.getString(id);
        } catch (Exception e) {
            return "ERROR_LABEL";
        }
    }

    public static String getStringByApp(Context context, int id) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        // Unlike getString, a negative type here gets the full default locale, country included,
        // through the fallback in getLocaleByType.
        Resources resources = LanguageUtil.getApplicationResource(pm, LanguageUtil.getLocaleByType(context));
        if (resources == null) {
            return "ERROR_LABEL";
        }
        try {
            return resources.getString(id);
        } catch (Exception e) {
            return "ERROR_LABEL";
        }
    }
}
