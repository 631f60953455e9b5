// Stand-in for the B4A runtime's ViewWrapper (outside code): a view's position, size, visibility
// and tag. Inside a BALayout the position and size are those of its LayoutParams.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private BALayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (!(lp instanceof BALayout.LayoutParams))
            getObject().setLayoutParams(lp = new BALayout.LayoutParams(0, 0, lp == null ? -2 : lp.width, lp == null ? -2 : lp.height));
        return (BALayout.LayoutParams) lp;
    }

    private void update(BALayout.LayoutParams lp) {
        getObject().setLayoutParams(lp);
    }

    public int getLeft() {
        return params().left;
    }

    public void setLeft(int left) {
        BALayout.LayoutParams lp = params();
        lp.left = left;
        update(lp);
    }

    public int getTop() {
        return params().top;
    }

    public void setTop(int top) {
        BALayout.LayoutParams lp = params();
        lp.top = top;
        update(lp);
    }

    public int getWidth() {
        return getObject().getLayoutParams() == null ? getObject().getWidth() : getObject().getLayoutParams().width;
    }

    public void setWidth(int width) {
        BALayout.LayoutParams lp = params();
        lp.width = width;
        update(lp);
    }

    public int getHeight() {
        return getObject().getLayoutParams() == null ? getObject().getHeight() : getObject().getLayoutParams().height;
    }

    public void setHeight(int height) {
        BALayout.LayoutParams lp = params();
        lp.height = height;
        update(lp);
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
