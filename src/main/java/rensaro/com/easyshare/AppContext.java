/*
 * Shows short toasts through the application object, so any caller can show one without holding an
 * activity.
 */
package rensaro.com.easyshare;

import android.widget.Toast;

/**
 * 全局提示
 */
public class AppContext {

    public static void showToast(String msg) {
        Toast.makeText(EasyshareApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
