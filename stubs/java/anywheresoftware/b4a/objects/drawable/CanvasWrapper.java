// Stand-in for the B4A runtime's CanvasWrapper (outside code): only its BitmapWrapper, a bitmap
// loaded from a folder or from the assets.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws java.io.IOException {
            java.io.InputStream in = Common.File.OpenInput(dir, fileName);
            setObject(BitmapFactory.decodeStream(in));
            in.close();
        }
    }
}
