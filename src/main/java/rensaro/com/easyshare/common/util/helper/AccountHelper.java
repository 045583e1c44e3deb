/*
 * Keeps the logged-in user in a process-wide singleton backed by SharedPreferencesHelper. Whenever
 * the user is read, saved or cleared, its ERP server and virtual directory are mirrored into
 * Constant and DataTransfer. init must run first: getUser returns an empty bean when there is no
 * instance, but updateUserCache, clearUserCache, login and logout use the instance directly.
 * Logout clears memory and storage, then polls storage before running the caller's callback.
 */
package rensaro.com.easyshare.common.util.helper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.SystemClock;
import android.view.View;

import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.model.LoginUserBean;
import rensaro.com.easyshare.utils.Constant;

public final class AccountHelper {
    private static final String TAG = AccountHelper.class.getSimpleName();
    @SuppressLint("StaticFieldLeak")
    private static AccountHelper instances;

    private Application application;
    private LoginUserBean user;

    private AccountHelper(Application application) {
        this.application = application;
    }

    /**
     * A second call keeps the first Application and reloads the user from storage, so the account
     * saved last replaces the one held in memory.
     */
    public static void init(Application application) {
        if (instances == null) {
            instances = new AccountHelper(application);
        } else {// 启动前，以最后一次登录的账号为准
            instances.user = SharedPreferencesHelper.loadFormSource(instances.application, LoginUserBean.class);
        }
    }


    /**
     * A user counts as logged in only when the held or stored bean has a positive uid.
     */
    public static boolean isLogin() {
        return getUserId() > 0;
    }

    public static String getCookie() {
        String cookie="";
        if(cookie==null){
            cookie="";
        }
        return cookie;
    }

    public static long getUserId() {
        return getUser().getUid();
    }

    /**
     * Synchronized, so concurrent callers fill an empty cache only once. The server and directory
     * values are pushed to Constant and DataTransfer on every call. If storage holds no user, an
     * empty bean is cached, and later calls return it without reading storage again until init or
     * updateUserCache replaces it.
     */
    public static synchronized LoginUserBean getUser() {
        if (instances == null)
            return new LoginUserBean();
        if (instances.user == null)
            instances.user = SharedPreferencesHelper.loadFormSource(instances.application, LoginUserBean.class);
        if (instances.user != null){
            Constant.basicpath=instances.user.getErpserver();
            Constant.basicdir=instances.user.getErpvirdir();
            DataTransfer.setErpserver(instances.user.getErpserver());
            DataTransfer.setErpvirdir(instances.user.getErpvirdir());
        }
        if (instances.user == null){
            instances.user = new LoginUserBean();
        }

        return instances.user;
    }

    private static void clearAndPostBroadcast(Application application) {
    }


    /**
     * A null user returns false and changes nothing. Otherwise memory and the globals are updated
     * before the save, so they change even when the save returns false.
     */
    public static boolean updateUserCache(LoginUserBean user) {
        if (user == null)
            return false;
        instances.user = user;
        Constant.basicpath=user.getErpserver();
        Constant.basicdir=user.getErpvirdir();
        DataTransfer.setErpserver(user.getErpserver());
        DataTransfer.setErpvirdir(user.getErpvirdir());
        return SharedPreferencesHelper.save(instances.application, user);
    }

    private static void clearUserCache() {
        instances.user = null;
        Constant.basicpath=null;
        Constant.basicdir=null;
        DataTransfer.setErpserver(null);
        DataTransfer.setErpvirdir(null);

        SharedPreferencesHelper.remove(instances.application, LoginUserBean.class);
    }

    public static boolean login(LoginUserBean user) {
        // Calling login(null) fails every attempt, so it blocks the calling thread for about one
        // second of sleeps before returning false.
        int count = 10;
        boolean isSucceed;
        // one first attempt plus up to 10 retries, 100 ms apart
        while (true) {
            isSucceed = updateUserCache(user);
            if (isSucceed)
                break;
            if (count-- <= 0)
                break;
            SystemClock.sleep(100);
        }
        return isSucceed;
    }



    public static void logout(final View v, final Runnable runnable) {
        clearUserCache();
        // Polls every 200 ms on the view's thread; removeCallbacks drops any duplicate pending
        // run. The callback reposts itself while storage still returns a user with a positive uid,
        // and runs runnable only once that check passes.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.removeCallbacks(this);
                LoginUserBean u = SharedPreferencesHelper.load(instances.application, LoginUserBean.class);
                if (u != null && u.getUid() > 0)
                    v.postDelayed(this, 200);
                else {
                    clearAndPostBroadcast(instances.application);
                    runnable.run();
                }
            }
        }, 200);

    }

}
