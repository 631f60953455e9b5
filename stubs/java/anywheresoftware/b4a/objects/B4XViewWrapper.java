// Stand-in for the B4A runtime's B4XViewWrapper and XUI (outside code): a view of any kind, as the
// cross-platform libraries see it.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends ViewWrapper<View> {
    public static class XUI {
        public static final int Color_Red = Color.RED;

        /** The app's internal folder. */
        public String getDefaultFolder() {
            return BA.applicationContext.getFilesDir().toString();
        }

        /**
         * The event name is ignored, so this panel raises no events, unlike XUI, whose panel
         * raises them under that name.
         */
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new BALayout(ba.context));
        }
    }

    /**
     * The duration is ignored and the view moves at once, while B4X animates the change over that
     * many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
    }

    public B4XViewWrapper GetView(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
    }

    public String getText() {
        return ((TextView) getObject()).getText().toString();
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public float getTextSize() {
        TextView view = (TextView) getObject();
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        ((TextView) getObject()).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setStroke(borderWidth, borderColor);
        background.setCornerRadius(cornerRadius);
        getObject().setBackground(background);
    }
}
