package bry.iprotv.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_3 { 
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
//scale all views with a scale rate of 0.3
LayoutBuilder.setScaleRate (0.3);
// Must follow setScaleRate, since scaleAll applies the rate last set.
LayoutBuilder.scaleAll (views);
}
}
