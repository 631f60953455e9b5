/*
 * Runs a full-screen TV channel browser on Android, driven by a process-wide BA object. The
 * lifecycle callbacks forward to that object, and it raises named events that the static
 * underscore subs handle. Startup is the resumable sub for activity_create: it checks for the
 * external player packages, downloads the channel database, opens it, fills a category row (_clv2)
 * and a channel row (_clv1), and starts a clock timer. Key presses move a red focus border between
 * the two rows using _vert and _oriz, and clicks launch stream intents. Calls run in a fixed
 * order: onCreate, WaitForLayout, afterFirstLayout, process globals once, _globals,
 * activity_create, then activity_resume.
 */
package bry.iprotv.com;

import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import mirorio.miroRio;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity implementing the B4A contract; only the instance held in mostCurrent is treated as
 * live, and the static subs reach every view through it.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * event subs dereference it, so they assume a live instance while they run.
	 */
	public static main mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero layout width, which ensures afterFirstLayout
	 * runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; it is passed as _firsttime and then
	 * cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of each module are built once per
     * process, not once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different object, so two copies never stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Created by the first onCreate from the application context, so it outlives individual
     * activity instances; every event and hook in this class is dispatched through it.
     */
    public static BA processBA;

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public doubletaptoclose _d = null;
public anywheresoftware.b4a.objects.PanelWrapper _vsv1 = null;
public bry.iprotv.com.scrollinglabel _scrollinglabel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlvertical = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcard = null;
public b4a.example3.customlistview _clv1 = null;
public b4a.example3.customlistview _clv2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcard = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtop = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _backdata = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
/**
 * Set just before each call to _createitem or _createcateg, which read it instead of taking a
 * parameter, so it must be assigned before each card is built.
 */
public static String _logo = "";
/**
 * Stream id for the next channel card; _createitem stores it as the panel tag, and _clv1_itemclick
 * later reads it back.
 */
public static String _strm = "";
/**
 * 0 while startup runs, 1 once a fresh database was downloaded; _activity_resume acts only when it
 * is 1.
 */
public static int _focuz = 0;
/**
 * Index of the focused item within the row selected by _vert; the key handler keeps it between 0
 * and size-1 of that row.
 */
public static int _oriz = 0;
/**
 * Index of the focused child of _pnlvertical; the key handler starts at 2 and moves only between 1
 * and 2.
 */
public static int _vert = 0;
/**
 * False until the first non-back key press, which switches on remote-control navigation and draws
 * the first focus border.
 */
public static boolean _tastatura = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblclock = null;
public anywheresoftware.b4a.objects.Timer _timclock = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _catego = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _timefont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _labelfont = null;
public anywheresoftware.b4a.objects.LabelWrapper _label222 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _whats = null;
/**
 * Encrypted database connection to iptvz.db; it is created in _process_globals and opened during
 * startup, after the download settles.
 */
public static SQLCipher _sql1 = null;
public starter _starter = null;
public bry.iprotv.com.httputils2service _httputils2service = null;
public bry.iprotv.com.xuiviewsutils _xuiviewsutils = null;
/**
 * Store kept in kvs.dat whose key "xxx" holds ON or OFF for the adult category.
 */
public static bry.iprotv.com.keyvaluestore _kvs = null;

public static int _currentindex = 0;
public static anywheresoftware.b4a.objects.collections.List _rowidlist = null;
/**
 * Focus position on the category row, saved when moving up and restored when moving down, so
 * returning lands on the same category.
 */
public static int _pozitie = 0;
public b4a.example.dateutils _dateutils = null;

/**
 * Gives true whenever mostCurrent is non-null, which onPause clears unless dontPause is set.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
 
 /**
  * Cached results of subExists for the key handlers; they stay null until the first key event and
  * are then looked up only once.
  */
 private Boolean onKeySubExist = null;
 private Boolean onKeyUpSubExist = null;

	public static Class<?> getObject() {
		return main.class;
	}

/**
 * Collects items before the options menu is built; the list is created lazily on the first add.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
 private ArrayList<B4AMenuItem> menuItems;

@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	    				getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul so it matches the lowercase sub names
			// registered by loadHtSubs.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is reported as activity_actionbarhomeclick and consumed; other items fall
    // through to the platform.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The focus event is raised only when a handler sub exists, saving a dispatch on every focus
 * change.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled after the current event so that the activity can finish safely
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result means the sub consumed the key; a false result for back finishes
         * the activity. _activity_keypress always returns true, so back is handled by the
         * double-tap helper instead of closing directly.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
/**
 * One listener per menu item; a click raises the item's lowercased event name plus _click, with
 * the item title as sender.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
 
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "bry.iprotv.com", "bry.iprotv.com.main");
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);


        // The title feature must be requested before setContentView below, or the platform rejects
        // the request.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Drops the reference to the previous activity BA; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
       WaitForLayout wl = new WaitForLayout();
       if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
    /**
     * Polls every 5 ms until the layout has a width, pins the layout params to the measured size,
     * and then calls afterFirstLayout once; it does nothing if the layout was already handled or
     * no instance is current.
     */
    static class WaitForLayout implements Runnable {
    	public void run() {
            if (!afterFirstLayout && mostCurrent != null) {
			    if (mostCurrent.layout.getWidth() == 0) {
				    BA.handler.postDelayed(this, 5);
				    return;
			    }
			    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
		}
    }
    /**
     * Returns early if another instance took over. It builds the activity BA, resets the view id
     * counter, and wraps the activity, then runs process globals once, per-instance globals, and
     * activity_create. Unless superseded during create, it unpauses, raises activity_resume and
     * refreshes the options menu.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bry.iprotv.com", "bry.iprotv.com.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "bry.iprotv.com.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create can yield while startup waits for the download,
		// and another instance may have become current meanwhile.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    /**
     * Raises one permission event per entry, pairing the permission name with whether its result
     * equals PERMISSION_GRANTED; both arrays are indexed together.
     */
    public void onRequestPermissionsResult(int requestCode, 
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};                
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    
	@Override
	 public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        
	}
	/**
	 * Does nothing before layout finishes (_activity null) or for a superseded instance. It
	 * dismisses any open message box and raises activity_pause with isFinishing. Unless dontPause
	 * is set, it marks the activity paused and clears mostCurrent, and it remembers itself in
	 * previousOne when not finishing.
	 */
	public void onPause() {
	    super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so a destroyed instance is never finished again by a later onCreate.
	 */
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	 public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
        // Passes the result to processBA first, then lets hooks see the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and rebuilds the per-instance fields before
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Starts the startup state machine with no parent; resume runs states until the download wait
 * suspends it.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
// Activity_Create as a state machine: it pauses while the channel database is downloaded
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(bry.iprotv.com.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
/**
 * Locals are held as fields so their values survive the suspension at WaitFor.
 */
bry.iprotv.com.main parent;
boolean _firsttime;
CanvasWrapper.BitmapWrapper _bitmap1 = null;
int _res = 0;
IntentWrapper _intent1 = null;
PackageManagerWrapper _mpackagemanager = null;
int _acestreamversion = 0;
miroRio _dt = null;
httpjob _j = null;
File.OutputStreamWrapper _out = null;
SQL.ResultSetWrapper _resultset1 = null;
String _nws = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bitmap1 = new CanvasWrapper.BitmapWrapper();
_res = 0;
_intent1 = new IntentWrapper();
Common.LogImpl("3131077",BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),0);
break;

case 1:
this.state = 8;
// The install dialog (state 3) appears only when neither checked package is installed; otherwise
// control skips to state 8.
if (_check_package1("org.acestream.core")==0 && _check_package1("org.acestream.media")==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ace.png");
// The modal dialog returns a DialogResponse; a positive answer opens the download intent in state
// 6, and state 7 then exits the application whichever answer was given.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Programul ACESTREAM nu este instalat. Fara acest program aplicatia nu poate functiona."),BA.ObjectToCharSequence("Doresti sa instalezi ACESTREAM?"),"DA","","NU",_bitmap1.getObject(),main.mostCurrent.activityBA);
break;

case 4:
this.state = 7;
if (_res==DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_intent1.Initialize("android.intent.action.VIEW","https://downloads.example/acestream-core.apk");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_intent1.getObject());
break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 8:
this.state = 19;
// Only when the core package is installed is its version code read; a code above 301610013 shows a
// warning dialog (13), e.g. 301610014 shows it and 301610013 does not. Both answers continue at
// state 19.
if (_check_package1("org.acestream.core")==1) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
_mpackagemanager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_acestreamversion = _mpackagemanager.GetVersionCode("org.acestream.core");
anywheresoftware.b4a.keywords.Common.LogImpl("3131094",BA.NumberToString(_acestreamversion),0);
break;

case 11:
this.state = 18;
if (_acestreamversion>301610013) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ace.png");
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Aveti instalata versiunea AceStream (3.1.63). Aceasta versiune are unele probleme de incompatibilitate cu aplicatia noastra.Recomandam folosirea unei versiuni mai vechi de AceStream"),BA.ObjectToCharSequence(""),"DOWNLOADEAZA AceStream 3.15","","CONTINUA",_bitmap1.getObject(),main.mostCurrent.activityBA);
break;

case 14:
this.state = 17;
if (_res==DialogResponse.POSITIVE) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_intent1.Initialize("android.intent.action.VIEW","https://downloads.example/acestream-core.apk");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_intent1.getObject());
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 20;
// Sets the double-tap-to-close message and a toast helper, then resets _focuz and _tastatura
// before the download starts.
mostCurrent._d._initialize(processBA,"Apasa din nou pentru a inchide aplicatia");
_dt = new miroRio();
_dt.Initialize(processBA);
_dt.setInformationMessageToast("Se incarca lista de canale");
_focuz = 0;
_tastatura = anywheresoftware.b4a.keywords.Common.False;
// A connection left open by an earlier start is closed before its database is replaced.
if (_sql1.IsInitialized()) {
_sql1.Close();
}
_j = new httpjob();
// The job reports to the main module, so its jobdone completion can reach the WaitFor below.
_j._initialize(processBA,"",main.getObject());
_j._download("https://channels.example/list.db");
// WaitFor registers this sub for jobdone from _j; the return leaves the loop, and resume later
// arrives with the finished job in result[0] and state 50.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 50;
return;

case 20:
this.state = 31;
// A successful job goes to state 22 to replace the file; a failed one goes to state 30 to try the
// existing file.
if (_j._success) { 
this.state = 22;
}else {
this.state = 30;
}
break;

case 22:
this.state = 23;
// The previous database is deleted only once the new one has come, so a failed download keeps it.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"iptvz.db");
// The output is opened without append, so the copy below fully replaces the file, and it is closed
// before the database is opened.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"iptvz.db",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_j._getinputstream().getObject(),_out.getObject());
_out.Close();
// Marks a fresh download so _activity_resume refreshes the view on later resumes.
_focuz = 1;
break;

case 23:
this.state = 28;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"iptvz.db"))) { 
this.state = 25;
}else {
this.state = 27;
}
break;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 31;
_j._release();
// The job is released before the database opens with the create flag set, so a missing file is
// created empty rather than failing.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"iptvz.db",anywheresoftware.b4a.keywords.Common.True,"<db-password>","");
break;

case 30:
this.state = 31;
// With no earlier list there are no channels to show: the app says so and ends.
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"iptvz.db")) {
_dt.setErrorMessageToast("Lista de canale nu a putut fi descarcata");
mostCurrent._activity.Finish();
this.state = -1;
break;
}
// Falls back to the database left by an earlier successful download.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"iptvz.db",anywheresoftware.b4a.keywords.Common.True,"<db-password>","");
break;

case 31:
this.state = 32;
// Loads the main layout and puts _vsv1 at the bottom, 67% of the screen tall; e.g. a 1080 px tall
// activity gives height 723 and top 357. _clv2 then sits at the bottom of _vsv1 (height 12%y ≈
// 129, top 723−129 = 594).
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._vsv1.setHeight(Common.PerYToCurrent(67.0F,mostCurrent.activityBA));
mostCurrent._vsv1.setTop(mostCurrent._activity.getHeight()-mostCurrent._vsv1.getHeight());
mostCurrent._vsv1.LoadLayout("2",mostCurrent.activityBA);
mostCurrent._pnlvertical.setHeight(mostCurrent._vsv1.getHeight());
mostCurrent._clv1._asview().setTop(0);
mostCurrent._clv1._asview().setWidth(Common.PerXToCurrent(70.0F,mostCurrent.activityBA));
mostCurrent._clv1._asview().setLeft(Common.PerXToCurrent(7.0F,mostCurrent.activityBA));
mostCurrent._clv2._asview().setHeight(Common.PerYToCurrent(12.0F,mostCurrent.activityBA));
mostCurrent._clv2._asview().setWidth(Common.PerXToCurrent(90.0F,mostCurrent.activityBA));
mostCurrent._clv2._asview().setLeft(Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._clv2._asview().setTop(mostCurrent._vsv1.getHeight()-mostCurrent._clv2._asview().getHeight());
// Each arrow is centred on its list: top = listTop + listHeight/2 − arrowHeight/2; e.g. list top
// 0, height 400, arrow 60 gives 170.
mostCurrent._imageview2.setTop((int) (((mostCurrent._clv1._asview().getTop()+(mostCurrent._clv1._asview().getHeight()/2.0))-(mostCurrent._imageview2.getHeight()/2.0))));
mostCurrent._imageview3.setTop((int) (((mostCurrent._clv1._asview().getTop()+(mostCurrent._clv1._asview().getHeight()/2.0))-(mostCurrent._imageview3.getHeight()/2.0))));
mostCurrent._imageview4.setTop((int) (((mostCurrent._clv2._asview().getTop()+(mostCurrent._clv2._asview().getHeight()/2.0))-(mostCurrent._imageview4.getHeight()/2.0))));
anywheresoftware.b4a.keywords.Common.LogImpl("3131170",BA.NumberToString(mostCurrent._clv2._asview().getTop()),0);
mostCurrent._imageview4.setLeft(Common.PerXToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._imageview5.setTop((int) (((mostCurrent._clv2._asview().getTop()+(mostCurrent._clv2._asview().getHeight()/2.0))-(mostCurrent._imageview5.getHeight()/2.0))));
mostCurrent._labelfont = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("roboto.ttf"));
mostCurrent._lbldate.setWidth(mostCurrent._backdata.getWidth());
mostCurrent._lbldate.setLeft(mostCurrent._backdata.getLeft());
_nws = "";
// States 32 and 34 loop over the NWS rows, keeping the last strm value for the scrolling label, or
// an empty string when no row matches.
_resultset1 = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),_sql1.ExecQuery("SELECT * FROM canale WHERE numecanal = 'NWS'"));
break;

case 32:
this.state = 35;
if (_resultset1.NextRow()) {
this.state = 34;
}
break;

case 34:
this.state = 32;
_nws = _resultset1.GetString("strm");
break;

case 35:
this.state = 36;
_resultset1.Close();
mostCurrent._scrollinglabel1._settext(_nws);
// States 36 and 38 add one category card per distinct gencanal value; _logo is set before each
// call because _createcateg checks it.
_resultset1 = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),_sql1.ExecQuery("SELECT DISTINCT gencanal FROM canale"));
break;

case 36:
this.state = 39;
if (_resultset1.NextRow()) {
this.state = 38;
}
break;

case 38:
this.state = 36;
mostCurrent._logo = "categorii.png";
mostCurrent._clv2._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_createcateg(_resultset1.GetString("gencanal"),(int) (mostCurrent._vsv1.getHeight()/2.0)).getObject()),"");
// The list is stored as its own view's tag so the key handler can recover it from the children of
// _pnlvertical.
mostCurrent._clv2._asview().setTag(mostCurrent._clv2);
break;

case 39:
this.state = 40;
_resultset1.Close();
break;

case 40:
this.state = 45;
// Without kvs.dat this is a first run: the store is created and the adult category is switched ON;
// state 45 then opens the store in either case.
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kvs.dat")) { 
this.state = 42;
}else {
this.state = 44;
}
break;

case 42:
this.state = 45;
// first run: the adult category starts enabled
_kvs._initialize(processBA,main.mostCurrent._xui.getDefaultFolder(),"kvs.dat");
anywheresoftware.b4a.keywords.Common.LogImpl("3131238","KVS "+BA.ObjectToString(_kvs._get("xxx")),0);
_kvs._put("xxx","ON");
break;

case 44:
this.state = 45;
break;

case 45:
this.state = 46;
_kvs._initialize(processBA,main.mostCurrent._xui.getDefaultFolder(),"kvs.dat");
break;

case 46:
this.state = 49;
// The adult card is expected second to last, just before the settings card; it is removed only
// when the setting is OFF and that position is really tagged xxx.
if (_kvs._get("xxx").equals("OFF") && mostCurrent._clv2._getpanel(mostCurrent._clv2._getsize()-2).getTag().equals("xxx")) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
mostCurrent._clv2._removeat(mostCurrent._clv2._getsize()-2);
break;

case 49:
this.state = -1;
// Fills the channel row from the first category. Label text sizes are 3.8% of screen height
// divided by the scale to give density-independent units; e.g. 1080 px height and scale 1.5 give
// 41/1.5 ≈ 27. The later date size at 709 replaces the one set here.
_clv2_itemclick(0,1);
mostCurrent._vsv1.BringToFront();
mostCurrent._lblclock.setTextSize((float) ((double) Common.PerYToCurrent(3.8F,mostCurrent.activityBA)/Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
mostCurrent._lblclock.setText(BA.ObjectToCharSequence("00:00"));
DateTime.setTimeFormat("HH:mm");
mostCurrent._lblclock.setText(BA.ObjectToCharSequence(DateTime.Time(DateTime.getNow())));
// The timer ticks every 20000 ms into _timclock_tick, so the clock can lag a minute change by up
// to 20 seconds.
mostCurrent._timclock.Initialize(processBA,"timClock",20000);
mostCurrent._timclock.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timefont = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("roboto.ttf"));
mostCurrent._lblclock.setTypeface(mostCurrent._timefont.getObject());
mostCurrent._lbldate.setTextSize((float) (mostCurrent._clv1._asview().getHeight()/20.0));
mostCurrent._lbldate.setText(BA.ObjectToCharSequence("00:00"));
DateTime.setDateFormat("dd MMM yyyy");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
mostCurrent._lbldate.setTextSize((float) ((double) Common.PerYToCurrent(3.8F,mostCurrent.activityBA)/Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
mostCurrent._timefont = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("roboto.ttf"));
mostCurrent._lbldate.setTypeface(mostCurrent._timefont.getObject());
mostCurrent._catego.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
mostCurrent._catego.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
mostCurrent._catego.setTop(mostCurrent._imageview3.getTop());
mostCurrent._timefont = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("roboto.ttf"));
mostCurrent._lbldate.setTypeface(mostCurrent._timefont.getObject());
break;

case 50:
this.state = 20;
// Keeps the finished job handed over by WaitFor and returns to state 20 to check its result.
_j = (httpjob) result[0];
break;

default:
break;
            }
        }
    }
}
/**
 * Always returns true, so runDirectly treats every key as consumed. Back goes to the double-tap
 * helper. The first other key only switches on navigation and highlights the first card of row 2;
 * later keys move the red border.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
customlistview _clv = null;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._d._taptoclose();
}else if(_tastatura==anywheresoftware.b4a.keywords.Common.False) { 
// first key press: start remote navigation on the category row
_tastatura = anywheresoftware.b4a.keywords.Common.True;
_oriz = 0;
_vert = 2;
// The child's tag is the list itself, set when cards or channels are added.
_clv = (b4a.example3.customlistview)(mostCurrent._pnlvertical.GetView(_vert).getTag());
_clv._getpanel(_oriz).SetColorAndBorder(_xui.Color_Red,2*5,_xui.Color_Red,2*10);
 }else {
_clv = (b4a.example3.customlistview)(mostCurrent._pnlvertical.GetView(_vert).getTag());
// _oriz is kept between 0 and size-1 of the current list.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_RIGHT && _oriz<_clv._getsize()-1) { 
_clv._getpanel(_oriz).SetColorAndBorder(0,5,0,2*10);
_oriz = _oriz+1;
_clv = (b4a.example3.customlistview)(mostCurrent._pnlvertical.GetView(_vert).getTag());
_clv._getpanel(_oriz).SetColorAndBorder(_xui.Color_Red,2*5,_xui.Color_Red,2*10);
if (_oriz>3 && _vert==1) { 
_clv._scrolltoitem(_oriz-3);
 };
if (_oriz>2 && _vert==2) { 
_clv._scrolltoitem(_oriz-2);
 };
if (_vert==2) { 
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_LEFT && _oriz>0) { 
_clv = (b4a.example3.customlistview)(mostCurrent._pnlvertical.GetView(_vert).getTag());
_clv._getpanel(_oriz).SetColorAndBorder(0,5,0,2*10);
_oriz = _oriz-1;
_clv = (b4a.example3.customlistview)(mostCurrent._pnlvertical.GetView(_vert).getTag());
_clv._getpanel(_oriz).SetColorAndBorder(_xui.Color_Red,2*5,_xui.Color_Red,2*10);
if (_oriz<_clv._getsize()-4 && _vert==1 && _oriz>2) { 
_clv._scrolltoitem(_oriz-3);
 };
if (_oriz<_clv._getsize()-2 && _vert==2 && _oriz>1) { 
_clv._scrolltoitem(_oriz-2);
 };
if (_vert==2) { 
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_DOWN && _vert<2) { 
_clv = (b4a.example3.customlistview)(mostCurrent._pnlvertical.GetView(_vert).getTag());
_clv._getpanel(_oriz).SetColorAndBorder(0,5,0,2*10);
_vert = _vert+1;
_oriz = 0;
_clv = (b4a.example3.customlistview)(mostCurrent._pnlvertical.GetView(_vert).getTag());
_oriz = _pozitie;
_clv._getpanel(_oriz).SetColorAndBorder(_xui.Color_Red,2*5,_xui.Color_Red,2*10);
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_UP && _vert>1) { 
_pozitie = _oriz;
_vert = _vert-1;
_oriz = 0;
_clv = (b4a.example3.customlistview)(mostCurrent._pnlvertical.GetView(_vert).getTag());
_clv._getpanel(_oriz).SetColorAndBorder(_xui.Color_Red,2*5,_xui.Color_Red,2*10);
_clv._getpanel(_oriz).GetView(0).GetView(0).setTextSize(_clv._getpanel(_oriz).GetView(0).GetView(0).getTextSize()+10);
_clv._scrolltoitem(_oriz);
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_CENTER || _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_NUMPAD_ENTER) { 
if (_vert==2) {
_clv2_itemclick(_oriz,1);};
if (_vert==1) {
_clv1_itemclick(_oriz,1);};
 };
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Acts only after a fresh download: it resets the scrolling label to its own text and brings the
 * lower panel to the front again.
 */
public static String  _activity_resume() throws Exception{
if (_focuz==1) { 
mostCurrent._scrollinglabel1._settext(mostCurrent._scrollinglabel1._gettext());
mostCurrent._vsv1.BringToFront();
return "";
};
return "";
}
/**
 * Scans installed package names one by one, comparing case-insensitively; it returns 1 on the
 * first match and 0 otherwise, also for an empty list, where the limit is -1.
 */
public static int  _check_package1(String _pack) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
_list1 = new PackageManagerWrapper().GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = _list1.getSize()-1;
for (_i = 0; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = _i + step3) {
if (BA.ObjectToString(_list1.Get(_i)).toLowerCase().equals(_pack.toLowerCase())) { 
return 1;
 };
 }
};
return 0;
}
/**
 * The tag of the card's inner label chooses the action: the first tag string toggles the adult
 * setting, the second opens the panel tag as a link, and every other card is a channel whose panel
 * tag is the stream id.
 */
public static String  _clv1_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
miroRio _toast = null;
int _v = 0;
_lbl = mostCurrent._clv1._getpanel(_index);
anywheresoftware.b4a.keywords.Common.LogImpl("3524291","TAG "+BA.ObjectToString(_lbl.GetView(0).GetView(0).getTag()),0);
switch (BA.switchObjectToInt(_lbl.GetView(0).GetView(0).getTag(),"XXX On/Off","AceStream fara reclame")) {
case 0: {
_kvs._initialize(processBA,main.mostCurrent._xui.getDefaultFolder(),"kvs.dat");
anywheresoftware.b4a.keywords.Common.LogImpl("3524296","KVS"+BA.ObjectToString(_kvs._get("xxx")),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3524297","XXX",0);
// Turning ON only stores the value, because the category is added during startup; turning OFF also
// removes the adult card at once if it is second to last.
if (_kvs._get("xxx").equals("OFF")) { 
_kvs._put("xxx","ON");
_lbl.GetView(0).GetView(0).setText(BA.ObjectToCharSequence("ON"));
_toast = new miroRio();
_toast.Initialize(processBA);
_toast.setInformationMessageToast("Canalele XXX vor aparea la urmatoarea rulare a programului");
 }else {
_lbl.GetView(0).GetView(0).setText(BA.ObjectToCharSequence("OFF"));
_toast = new miroRio();
_toast.Initialize(processBA);
_toast.setInformationMessageToast("Canalele XXX au fost dezactivate");
_kvs._put("xxx","OFF");
anywheresoftware.b4a.keywords.Common.LogImpl("3524311","BAU "+BA.ObjectToString(mostCurrent._clv2._getpanel(mostCurrent._clv2._getsize()-2).getTag()),0);
// the adult category sits just before the settings entry
if (mostCurrent._clv2._getpanel(mostCurrent._clv2._getsize()-2).getTag().equals("xxx")) { 
mostCurrent._clv2._removeat(mostCurrent._clv2._getsize()-2);
 };
 };
 break; }
case 1: {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// For this entry the panel tag holds the address to view, not a stream id.
_in.Initialize("android.intent.action.VIEW",BA.ObjectToString(_lbl.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("3524320","ACE",0);
 break; }
default: {
// With the core package above version code 301610013 the stream opens through a VIEW link; older
// versions, or only the other package, get the start_content action with a content_id query.
if (_check_package1("org.acestream.core")==1) { 
_v = new PackageManagerWrapper().GetVersionCode("org.acestream.core");
anywheresoftware.b4a.keywords.Common.LogImpl("3524336",BA.NumberToString(_v),0);
if (_v>301610013) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","acestream://"+BA.ObjectToString(_lbl.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("3524341","Start Nou",0);
 }else {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("org.acestream.action.start_content","acestream:?content_id="+BA.ObjectToString(_lbl.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("3524348","Start Vechi1",0);
 };
 }else {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("org.acestream.action.start_content","acestream:?content_id="+BA.ObjectToString(_lbl.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("3524356","Start Vechi",0);
 };
 break; }
}
;
return "";
}
/**
 * The left arrow shows while items are hidden before the first visible one, and the right arrow
 * while the last is not visible; e.g. 10 items showing 0..4 hide the left arrow and show the
 * right.
 */
public static String  _clv1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
if (_firstindex>0) { 
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_lastindex==mostCurrent._clv1._getsize()-1) { 
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Rebuilds the channel row for one category: clears it, loads online channels for the card's tag
 * sorted by name, and sets _logo and _strm before each _createitem. The heading shows the name and
 * count, e.g. "FILME: 12", or the settings heading for the settings card.
 */
public static String  _clv2_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;
SQL.ResultSetWrapper _cursor2 = null;
_lbl = mostCurrent._clv2._getpanel(_index);
mostCurrent._clv1._clear();
// The card tag is the raw gencanal code set in _createcateg, which is why it can be passed
// straight into this query.
_cursor2 = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),_sql1.ExecQuery2("SELECT * FROM canale WHERE gencanal = ? AND online='da' ORDER BY numecanal ASC",new String[] {BA.ObjectToString(_lbl.getTag())}));
while (_cursor2.NextRow()) {
mostCurrent._logo = _cursor2.GetString("logocanal")+".png";
mostCurrent._strm = _cursor2.GetString("strm");
mostCurrent._clv1._add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_createitem(_cursor2.GetString("numecanal"),mostCurrent._clv1._asview().getHeight()).getObject()),"");
mostCurrent._clv1._asview().setTag(mostCurrent._clv1);
 }
;
_cursor2.Close();
if ((_lbl.GetView(0).GetView(1).getText().equals("SETARI")==false)) { 
mostCurrent._catego.setText(BA.ObjectToCharSequence(_lbl.GetView(0).GetView(1).getText()+": "+BA.NumberToString(mostCurrent._clv1._getsize())));
 }else {
mostCurrent._catego.setText(BA.ObjectToCharSequence("SETARI APLICATIE"));
 };
mostCurrent._catego.setTextSize((float) ((double) Common.PerYToCurrent(4.0F,mostCurrent.activityBA)/Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
mostCurrent._clv1._asview().setWidth(Common.PerXToCurrent(90.0F,mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.LogImpl("3720947","X "+BA.NumberToString(Common.PerXToCurrent(90.0F,mostCurrent.activityBA)),0);
mostCurrent._clv1._jumptoitem(0);
return "";
}
public static String  _clv2_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
if (_firstindex>0) { 
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_lastindex==mostCurrent._clv2._getsize()-1) { 
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds one category card 20% of screen width wide. After layout "4" loads, _pnlcard, _lblcard
 * and _imageview1 are the new card's views, so the settings below apply to it; known codes get
 * fixed display names and unknown ones are upper-cased.
 */
public static PanelWrapper  _createcateg(String _text,int _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _xlbl = null;
_xlbl = _xui.CreatePanel(processBA,"");
_xlbl.SetLayoutAnimated(0,0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,mostCurrent.activityBA),30);
_xlbl.LoadLayout("4",mostCurrent.activityBA);
mostCurrent._pnlcard.setHeight(mostCurrent._clv2._asview().getHeight());
switch (BA.switchObjectToInt(_text,"divertisment","muzica","filme","desene","docu","ss","md","xxx","SETARI")) {
case 0: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence("DIVERTISMENT"));
 break; }
case 1: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence("MUZICA"));
 break; }
case 2: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence("FILME"));
 break; }
case 3: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence("DESENE ANIMATE"));
 break; }
case 4: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence("DOCUMENTARE"));
 break; }
case 5: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence("STIRI & SPORT"));
 break; }
case 6: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence("CANALE MOLDOVA"));
 break; }
case 7: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence("XXX (18+)"));
 break; }
case 8: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence("SETARI"));
 break; }
default: {
mostCurrent._lblcard.setText(BA.ObjectToCharSequence(_text.toUpperCase()));
 break; }
}
;
mostCurrent._pnlcard.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,mostCurrent.activityBA));
mostCurrent._pnlcard.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(11,mostCurrent.activityBA));
mostCurrent._lblcard.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,mostCurrent.activityBA));
mostCurrent._lblcard.setLeft(0);
mostCurrent._lblcard.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._lblcard.setTypeface(mostCurrent._labelfont.getObject());
mostCurrent._lblcard.setTextSize((float) ((double) Common.PerYToCurrent(3.8F,mostCurrent.activityBA)/Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
mostCurrent._lblcard.setTop(0);
// The raw code, not the display name, becomes the tag, because the channel query and the
// adult-card check both compare against it.
_xlbl.setTag(_text);
// Only when the _logo asset is missing is the fallback image loaded; otherwise the layout's own
// image stays.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._logo)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tvnologo.png").getObject());
 };
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,mostCurrent.activityBA));
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(10,mostCurrent.activityBA));
return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _xlbl.getObject());
}
/**
 * Builds one channel card two-thirds as wide as it is tall (height 300 gives width 200) from
 * layout "3"; the label is tagged with the channel name and the panel with _strm for
 * _clv1_itemclick.
 */
public static PanelWrapper  _createitem(String _text,int _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _xlbl = null;
_xlbl = _xui.CreatePanel(processBA,"");
_xlbl.SetLayoutAnimated(0,0,0,(int) ((_height/3d*2)),_height);
_xlbl.LoadLayout("3",mostCurrent.activityBA);
mostCurrent._lblcard.setText(BA.ObjectToCharSequence(_text));
mostCurrent._lblcard.setTypeface(mostCurrent._labelfont.getObject());
mostCurrent._lblcard.setTag(_text);
_xlbl.setTag(mostCurrent._strm);
// Loads the channel logo named by _logo from assets when it exists, else the fallback image.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._logo)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._logo).getObject());
 }else {
mostCurrent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tvnologo.png").getObject());
 };
return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _xlbl.getObject());
}
/**
 * Runs once per activity instance before activity_create, so navigation state (_oriz, _vert,
 * _tastatura, _pozitie) and _focuz restart with each new instance.
 */
public static String  _globals() throws Exception{
mostCurrent._d = new doubletaptoclose();
mostCurrent._vsv1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollinglabel1 = new bry.iprotv.com.scrollinglabel();
mostCurrent._pnlvertical = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcard = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._clv1 = new b4a.example3.customlistview();
mostCurrent._clv2 = new b4a.example3.customlistview();
mostCurrent._lblcard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgtop = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._backdata = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._logo = "";
mostCurrent._strm = "";
_focuz = 0;
_oriz = 0;
_vert = 0;
_tastatura = false;
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblclock = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timclock = new anywheresoftware.b4a.objects.Timer();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._catego = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._labelfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._label222 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._whats = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pozitie = 0;
return "";
}
/**
 * The startup sub receives the finished job through WaitFor.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}

/**
 * Builds the process globals of each listed module once per process; a checked exception is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
main._process_globals();
starter._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}public static String  _process_globals() throws Exception{
// Creates the shared objects: the cipher connection is created here but opened only during
// startup, after the download step.
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sql1 = new SQLCipher();
_kvs = new bry.iprotv.com.keyvaluestore();
_currentindex = -1;
_rowidlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Refreshes the clock with the HH:mm format set during startup.
 */
public static String  _timclock_tick() throws Exception{
mostCurrent._lblclock.setText(BA.ObjectToCharSequence(DateTime.Time(DateTime.getNow())));
return "";
}
}
