// Stand-in for the B4A runtime's ViewWrapper (outside code): a view's position, size, visibility
// and tag. Inside a BALayout the position and size are those of its LayoutParams.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private BALayout.LayoutParams params() {
        getObject().requestLayout();
        return BALayout.params(getObject());
    }

    public int getLeft() {
        return BALayout.params(getObject()).left;
    }

    public void setLeft(int left) {
        params().left = left;
    }

    public int getTop() {
        return BALayout.params(getObject()).top;
    }

    public void setTop(int top) {
        params().top = top;
    }

    public int getWidth() {
        return getObject().getLayoutParams() == null ? getObject().getWidth() : getObject().getLayoutParams().width;
    }

    public void setWidth(int width) {
        params().width = width;
    }

    public int getHeight() {
        return getObject().getLayoutParams() == null ? getObject().getHeight() : getObject().getLayoutParams().height;
    }

    public void setHeight(int height) {
        params().height = height;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }
}
