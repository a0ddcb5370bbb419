// Stand-in for the card-banner library's jameson.io.library.util.ToastUtils (not served): a short toast.
package jameson.io.library.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
