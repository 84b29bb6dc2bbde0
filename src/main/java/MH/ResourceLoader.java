/*
 * Loads an image named relative to a "resources/" folder and blocks until it has loaded. It tries
 * the class path first and falls back to a plain file path; the class extends Component so it can
 * serve as the MediaTracker's component.
 */
package MH;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

//=============================================================================

public class ResourceLoader extends Component {


  //=============================================================================
  public Image getImageResource(String sIconFile) {
    //---------------------------------------------------------------------
    //  Description:
    //   - helper function to get icons from a jar file.
    //---------------------------------------------------------------------


    // Prepare to read image from file:
    String sFilePath = "resources/"+sIconFile;

    ClassLoader cl = this.getClass().getClassLoader();

    // The class loader returns null when the path is not on the class path.
    URL url = cl.getResource(sFilePath);

    Image theIcon;
    // Otherwise the same relative path is read as a file from the working directory.
    if (url != null)  theIcon = Toolkit.getDefaultToolkit().createImage(url);
    else              theIcon = Toolkit.getDefaultToolkit().getImage(sFilePath);

    MediaTracker tracker = new MediaTracker(this);
    tracker.addImage(theIcon,0);
    //MediaTracker.waitForID() throws InterruptedException
    try {
      // Waits at most 10 seconds, so a slow image may come back only partly loaded.
      tracker.waitForID(0,10000);
    } catch(InterruptedException e) {
      System.err.println("Download Error for " + sIconFile +".");
    }

    return theIcon;

  }


} // class ResourceLoader
