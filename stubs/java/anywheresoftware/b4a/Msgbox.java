// Stand-in for the B4A runtime's Msgbox (outside code): shows a modal dialog and runs the UI
// thread's messages in a nested loop until one of its buttons answers.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog visible;
    private static Integer answer;

    /** The listener of the modal dialog's buttons. */
    public static final DialogInterface.OnClickListener answerListener = (dialog, which) -> answer = which;

    /** Shows the dialog and returns the button that was clicked (a DialogInterface.BUTTON_ value). */
    public static int showModal(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.setCancelable(false).create();
        answer = null;
        visible = dialog;
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (answer == null) {
                Message message = (Message) next.invoke(queue);
                message.getTarget().dispatchMessage(message);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            visible = null;
        }
        return answer;
    }

    /** Closes the modal dialog, which then answers as its cancel button would. */
    public static void dismiss(boolean closeDialogs) {
        if (visible != null) {
            isDismissing = true;
            visible.dismiss();
            answer = DialogInterface.BUTTON_NEUTRAL;
        }
    }
}
