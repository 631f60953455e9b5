// Stand-in for the B4A runtime's LayoutBuilder (outside code). It loads a layout from the assets,
// where each line names a view, its parent ("-" for the panel that loads it), its left, top, width
// and height in dip, and any of bg=, fg= (colours), size= (text size), gravity= and image= (a file in the assets). Each view is
// bound to the module's field _name; a field of a custom view class gets an instance that builds
// itself in a base panel. The layout's designer script, LS_<layout>, runs last.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static DisplayMetrics screen;

    public static class ViewWrapperAndAnchor {
        public final View view;

        ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales positions, sizes and text sizes by 1 + rate * ((100%x + 100%y) / (320dip + 480dip) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double factor = 1 + scaleRate * ((screen.widthPixels + screen.heightPixels) / (800.0 * screen.density) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) v.view.getLayoutParams();
            lp.left = (int) (lp.left * factor);
            lp.top = (int) (lp.top * factor);
            if (lp.width > 0)
                lp.width = (int) (lp.width * factor);
            if (lp.height > 0)
                lp.height = (int) (lp.height * factor);
            if (v.view instanceof TextView)
                ((TextView) v.view).setTextSize((float) (((TextView) v.view).getTextSize() / screen.scaledDensity * factor));
            v.view.setLayoutParams(lp);
        }
    }

    public static void loadLayout(String layout, BA ba, ViewGroup container) throws Exception {
        Object module = ba.activity;
        screen = ba.context.getResources().getDisplayMetrics();
        float dip = screen.density;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        // B4A's own LayoutBuilder reads the binary .bal file that its designer saves, while this
        // stub reads a file of the same name as plain text.
        BufferedReader reader = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(layout + ".bal")));
        for (String line; (line = reader.readLine()) != null; ) {
            String[] f = line.trim().split("\\s+");
            if (f.length < 6 || f[0].startsWith("#"))
                continue;
            Field field = module.getClass().getField("_" + f[0]);
            Class<?> type = field.getType();
            View view;
            if (AbsObjectWrapper.class.isAssignableFrom(type)) {
                view = type == LabelWrapper.class ? new TextView(ba.context)
                        : type == ImageViewWrapper.class ? new ImageView(ba.context) : new BALayout(ba.context);
                if (view instanceof ImageView)
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                AbsObjectWrapper<View> wrapper = (AbsObjectWrapper<View>) type.getDeclaredConstructor().newInstance();
                wrapper.setObject(view);
                field.set(module, wrapper);
            } else {
                view = new BALayout(ba.context);
            }
            int[] n = new int[4];
            for (int i = 0; i < 4; i++) {
                n[i] = Integer.parseInt(f[i + 2]);
                n[i] = n[i] < 0 ? n[i] : Math.round(n[i] * dip);
            }
            view.setLayoutParams(new BALayout.LayoutParams(n[0], n[1], n[2], n[3]));
            for (int i = 6; i < f.length; i++) {
                String key = f[i].substring(0, f[i].indexOf('=')), value = f[i].substring(key.length() + 1);
                if (key.equals("bg"))
                    view.setBackgroundColor(Color.parseColor(value));
                else if (key.equals("fg"))
                    ((TextView) view).setTextColor(Color.parseColor(value));
                else if (key.equals("size"))
                    ((TextView) view).setTextSize(Float.parseFloat(value));
                else if (key.equals("image"))
                    ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(ba.context.getAssets().open(value)));
                else if (key.equals("gravity"))
                    ((TextView) view).setGravity(Integer.parseInt(value));
            }
            (f[1].equals("-") ? container : (ViewGroup) views.get(f[1]).view).addView(view);
            if (!AbsObjectWrapper.class.isAssignableFrom(type)) {
                Object custom = type.getDeclaredConstructor().newInstance();
                type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, module, f[0]);
                // B4A calls DesignerCreateView with the base panel, a label and a map of the
                // designer's properties, while this stub looks up and calls a one-argument
                // _designercreateview with only the base view.
                type.getMethod("_designercreateview", Object.class).invoke(custom, view);
                field.set(module, custom);
            }
            views.put(f[0], new ViewWrapperAndAnchor(view));
        }
        reader.close();
        try {
            Class<?> script = Class.forName(module.getClass().getPackage().getName() + ".designerscripts.LS_" + layout);
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, screen.widthPixels, screen.heightPixels, dip);
        } catch (ClassNotFoundException e) {
            // this layout has no designer script
        }
    }
}
