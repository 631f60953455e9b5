// Stand-in for the toast library's MyDynamicToast (outside code): a toast of each kind, with the
// kind's icon and background and white text.
package com.desai.vatsal.mydynamictoast;

import android.content.Context;

public class MyDynamicToast {
    private static void show(Context context, String message, int icon, int background) {
        MyCustomToast toast = new MyCustomToast(context);
        toast.setCustomMessageText(message);
        toast.setCustomMessageIcon(icon, "left");
        toast.setCustomMessageBackgroundDrawable(background);
        toast.show();
    }

    public static void errorMessage(Context context, String message) {
        show(context, message, R.drawable.ic_error, R.drawable.error_message_background);
    }

    public static void warningMessage(Context context, String message) {
        show(context, message, R.drawable.ic_warning, R.drawable.warning_message_background);
    }

    public static void successMessage(Context context, String message) {
        show(context, message, R.drawable.ic_success, R.drawable.success_message_background);
    }

    public static void informationMessage(Context context, String message) {
        show(context, message, R.drawable.ic_info, R.drawable.info_message_background);
    }
}
