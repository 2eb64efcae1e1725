/*
 * Shows a full-screen banner ad whose follow-up depends on isOnStart. AdsForm asks GetAddsData for
 * a banner through getAdsBannerInThread and starts a 500 ms WrapperAnimation timer, which cycles
 * the loading dots and gives up after 30 ticks. When the library calls back with an image, it is
 * shown with Click plus Skip or Exit commands. A null image, an error or the timeout instead
 * continue at once: isOnStart true calls startMainApp, and false calls midpStop.
 */
package pelvivia;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener
    {
    public static GetAddsData getAds;
    Image addImg = null;
    String addURL ;
    String [] loadingdata={"Loading Data.","Loading Data..","Loading Data..."};
    Command Click;
    Command Skip;
    /**
     * When true, continuing starts the main app and Skip is offered; when false, continuing stops
     * the MIDlet and Exit is offered.
     */
    boolean isOnStart=true;
    Command exit;
    Midlet aMidlet;
    int ScreenW=getWidth();
    int ScreenH=getHeight();
    Timer Wrappertimer;
    Font WrapperFont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL);
    /**
     * Counts timer ticks since AdsForm; count%3 picks the dot frame, and WrapperAnimation stops
     * waiting once it reaches 30.
     */
    int count=0;
public void  sizeChanged(int w,int h)
   {
        ScreenH=h;
        ScreenW=w;
    }
    public WrapperAd()
    {this.setFullScreenMode(true);}

    public void AdsForm(Midlet appMidlet,boolean AdPosition) 
    {
          // Resets the tick count and re-reads the screen size, since full-screen mode set in the
          // constructor can change it after the fields were initialised.
          count=0;
          aMidlet = appMidlet;
          ScreenW=getWidth();
          ScreenH=getHeight();
          isOnStart=AdPosition;
          getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH,this,"other","true");
          getAds.getAdsBannerInThread();
          startTimer();
    }

    protected void paint(Graphics g) {
         if("other".equals("ovi"))
          g.setColor(255, 255, 255);
        else    
         g.setColor(0,0 , 0);
          g.fillRect(0,0,ScreenW,ScreenH);
          g.setFont(WrapperFont);
        if("other".equals("ovi"))
          g.setColor(0, 0, 0);
        else    
          g.setColor(255,255 , 255);
          // Until an image arrives, the label cycles through the three loadingdata strings as
          // count%3 goes 0, 1, 2, 0 and so on.
          if(addImg!=null)
              g.drawImage(addImg,ScreenW/2,ScreenH/2,Graphics.HCENTER|Graphics.VCENTER);
          else
              g.drawString(loadingdata[count%3],ScreenW/2,ScreenH/2,Graphics.HCENTER|Graphics.TOP);
    }

    public void adsReceived(Vector vector) {
        // Element 0 is the banner image and element 1 its URL. ShowAd or the continue path runs
        // first, and then endTimer stops the timeout so WrapperAnimation cannot also continue
        // later.
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        if (addImg != null) {
            ShowAd();
            endTimer();
        } else {
            if(isOnStart)
               aMidlet.startMainApp();
             else
                 aMidlet.midpStop();
            endTimer();
        }
    }

    public void adsReceivedError(int i) {
         if(isOnStart)
               aMidlet.startMainApp();
          else
             aMidlet.midpStop();
        endTimer();
    }
    
     public void startTimer()
   {
         if (Wrappertimer == null) 
         {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
         }
   }
     
    void endTimer()
   {
      // Nulling the field lets startTimer build a fresh Timer next time, since a cancelled
      // java.util.Timer cannot schedule again.
      if (Wrappertimer != null)
      {
       Wrappertimer.cancel();
       Wrappertimer = null;
      }
   }
     
      /**
       * Forces the image onto the screen before attaching commands; the commands are new objects
       * on each call, and commandAction tells them apart by identity with these fields.
       */
      void ShowAd() {
      
        repaint();
        serviceRepaints();
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        exit = new Command("Exit", Command.EXIT , 3);
        try {
            this.removeCommand(Click);
            this.removeCommand(Skip);
            this.removeCommand(exit);
        } catch (Exception E) {
        }
        if(isOnStart)
        {
          this.addCommand(Click);
          this.addCommand(Skip);
        }
        else
        {
          this.addCommand(Click);
          this.addCommand(exit);
        }
        this.setCommandListener(this);
    }

    /**
     * Click opens the ad link and leaves the ad on screen; if no handler exists for the link, the
     * stack trace is only printed.
     */
    public void commandAction(Command c, Displayable d){
         if (c == Click) {
             try {
                 aMidlet.platformRequest(addURL);
             } catch (ConnectionNotFoundException ex) {
                 ex.printStackTrace();
             }
        }
        if (c == Skip) {
          aMidlet.startMainApp();
        }
         if (c == exit) {  
          aMidlet.midpStop();
        }
    }
}
