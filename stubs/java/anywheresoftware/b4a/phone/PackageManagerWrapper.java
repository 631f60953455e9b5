// Stand-in for the B4A Phone library's PackageManagerWrapper (outside code): the installed packages.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class PackageManagerWrapper {
    /** The names of the installed packages. */
    public List GetInstalledPackages() {
        java.util.List<Object> names = new ArrayList<>();
        for (PackageInfo info : BA.applicationContext.getPackageManager().getInstalledPackages(0))
            names.add(info.packageName);
        List list = new List();
        list.setObject(names);
        return list;
    }

    public int GetVersionCode(String packageName) throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    }
}
