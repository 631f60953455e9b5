// Stand-in for the B4X CustomListView library (outside code): a row of panels that scrolls left and
// right. It raises <name>_itemclick(index, value) when a panel is tapped, and
// <name>_visiblerangechanged(first, last) when the range of panels in view changes.
package b4a.example3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

public class customlistview {
    private BA ba;
    private String event;
    private BALayout base, items;
    private HorizontalScrollView scroll;
    private final ArrayList<View> panels = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    private int first = -1, last = -1;

    /**
     * The callback is ignored: events go through ba with this list as sender, while CustomListView
     * calls its subs on the callback.
     */
    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        return "";
    }

    /** Builds the row in the base panel that the layout made for it. */
    public String _designercreateview(Object base) {
        this.base = (BALayout) base;
        scroll = new HorizontalScrollView(this.base.getContext());
        scroll.setLayoutParams(new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
        scroll.setHorizontalScrollBarEnabled(false);
        items = new BALayout(this.base.getContext());
        scroll.addView(items, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.base.addView(scroll);
        // the app moves through the row itself with the remote's keys: no view inside takes focus
        this.base.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> check());
        this.base.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> check());
        return "";
    }

    public B4XViewWrapper _asview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    /** Adds the panel at the end of the row, as wide as it is and as high as the row. */
    public String _add(B4XViewWrapper panel, Object value) {
        View view = panel.getObject();
        view.setLayoutParams(new BALayout.LayoutParams(0, 0, view.getLayoutParams().width, BALayout.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> ba.raiseEvent(this, event + "_itemclick", panels.indexOf(v), values.get(panels.indexOf(v))));
        items.addView(view);
        panels.add(view);
        values.add(value);
        place();
        return "";
    }

    public B4XViewWrapper _getpanel(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panels.get(index));
    }

    public int _getsize() {
        return panels.size();
    }

    public String _removeat(int index) {
        items.removeView(panels.remove(index));
        values.remove(index);
        place();
        return "";
    }

    public String _clear() {
        items.removeAllViews();
        panels.clear();
        values.clear();
        scroll.scrollTo(0, 0);
        place();
        return "";
    }

    /** Scrolls at once: this host draws no frames to animate a scroll. */
    public String _scrolltoitem(int index) {
        scroll.scrollTo(left(index), 0);
        return "";
    }

    public String _jumptoitem(int index) {
        return _scrolltoitem(index);
    }

    private int left(int index) {
        return ((BALayout.LayoutParams) panels.get(index).getLayoutParams()).left;
    }

    private void place() {
        int x = 0;
        for (View view : panels) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getLayoutParams();
            lp.left = x;
            x += lp.width;
            view.setLayoutParams(lp);
        }
        check();
    }

    /** The first and last panels that are at least partly in view; (0, -1) when the row is empty. */
    private void check() {
        int from = scroll.getScrollX(), to = from + base.getLayoutParams().width, f = 0, l = -1;
        for (int i = 0; i < panels.size(); i++) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) panels.get(i).getLayoutParams();
            if (lp.left + lp.width <= from)
                f = i + 1;
            if (lp.left < to)
                l = i;
        }
        if (f != first || l != last) {
            first = f;
            last = l;
            ba.raiseEvent(this, event + "_visiblerangechanged", f, l);
        }
    }
}
