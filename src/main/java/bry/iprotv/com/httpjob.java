/*
 * _download stores the link and hands the job to httputils2service, which fetches it on another
 * thread and calls _complete on the UI thread. _complete stores the body and raises jobdone. The
 * body is then read through _getinputstream until _release drops it.
 */
package bry.iprotv.com;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;

/**
 * One download. When it ends, it raises JobDone on its target with itself as sender and argument,
 * so a Wait For on JobDone resumes there; _success tells whether the body was received.
 */
public class httpjob {
    public BA ba;
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    public String _link = "";
    private byte[] body;

    public String _initialize(BA ba, String name, Object target) throws Exception {
        this.ba = ba;
        _jobname = name;
        _target = target;
        return "";
    }

    public String _download(String link) throws Exception {
        _link = link;
        httputils2service._submitjob(this);
        return "";
    }

    void _complete(byte[] body, String error) {
        this.body = body;
        // A null body means the fetch failed; _errormessage then holds the exception text, and it
        // is empty on success.
        _success = body != null;
        _errormessage = error;
        ba.raiseEvent2(this, true, "jobdone", true, this);
    }

    public File.InputStreamWrapper _getinputstream() throws Exception {
        File.InputStreamWrapper in = new File.InputStreamWrapper();
        // Each call wraps the same array in a new stream, so the body can be read again until
        // _release clears it.
        in.setObject(new ByteArrayInputStream(body));
        return in;
    }

    public String _release() throws Exception {
        body = null;
        return "";
    }
}
