/*
 * Exposes four styled toast kinds from MyDynamicToast to B4A code as DynamicToast. Each method
 * shows its message at once through a static call with the application context. No state is kept
 * between calls, and Initialize only stores the BA.
 */
package mirorio;

import anywheresoftware.b4a.BA;

import com.desai.vatsal.mydynamictoast.MyDynamicToast;

@BA.ShortName("DynamicToast")
@BA.Author("Github: Alex Example, Wrapped by: Sam Sample")
@BA.Version(1.01f)
public class miroRio {
    private BA ba;
    private MyDynamicToast cv;
    public void Initialize(BA ba) {
        _initialize(ba, null);
    }
    @BA.Hide
    public void _initialize(BA ba, Object cv) {
        this.ba = ba;
    }
    //Error toast
    public void setErrorMessageToast(String message )
    {
        // Displays the message immediately; despite the set prefix, nothing is stored.
        MyDynamicToast.errorMessage(BA.applicationContext,message);
    }
    //Warning toast
    public void setWarningMessageToast(String message)
    {
        MyDynamicToast.warningMessage(BA.applicationContext,message);
    }
    //Success toast
    public void setSuccessMessageToast(String message)
    {
        MyDynamicToast.successMessage(BA.applicationContext,message);
    }
    //Information toast
    public void setInformationMessageToast(String message)
    {
        MyDynamicToast.informationMessage(BA.applicationContext,message);
    }
}
