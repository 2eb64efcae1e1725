/*
 * Shows a 3-by-5 grid of frames cut from AnimationCanvas.ImageBeforeSprite with a VIEW RESULT bar
 * below it, a banner ad at the top and bottom of the screen, and a back button. The constructor
 * sizes the cells, builds the Sprite and starts a ResultAnimation timer. paint then draws the grid
 * only while counter is 0. Key and pointer input move selectedMenu among 0 (top ad), 1 (the result
 * bar) and MaxMenuItem+1 (bottom ad), and the OK key acts on the selected item. Ad images and URLs
 * live in static fields of MenuCanvas, which adsReceived fills when the ad library calls back.
 */
package pelvivia;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

public class ResultCanvas extends Canvas implements  AddsResponce {
    Timer AnimationTimer;
    /**
     * Field initializers run before the constructor calls setFullScreenMode(true), so these start
     * as the size of the non-full-screen canvas; sizeChanged overwrites them when the platform
     * reports a new size.
     */
    int screenH = getHeight();
    int screenW = getWidth();
    /**
     * Element 0 lets selection reach the top ad (index 0) and element 1 the bottom ad
     * (MaxMenuItem+1); selectedMenuMinMaxValue turns them into the navigation bounds.
     */
    boolean [] isAsdOn={true,true};
    Vector v = null;
    Vector v1 = null;
     Midlet AppMidlet;
    int    CellH;
    int    CellW;
    int    MaxMenuItem=1;
     int    StartCellX;
    int    StartCellY;
    int    MAXRow=5;
    int    MAXCol=3;
    /**
     * Holds the frame number for each grid cell in row-major order; the constructor fills it with
     * 0 to 14, so cell k shows frame k.
     */
    int [] RandomNumberArray=new int[MAXCol*MAXRow];
    Sprite SpriteImage;
    Font ResultFont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
    /**
     * Starts on the result bar; 0 and MaxMenuItem+1 are the two ads.
     */
    int selectedMenu=1;
   /**
    * Is 0 while the grid and result bar are shown; HandelOKKey sets it to 1, which makes paint
    * skip them.
    */
   int counter=0;
   int selectedMenuMinValue;
    int selectedMenuMaxValue;
    String SeeResult="VIEW RESULT";
    static int counter1=0;
   
    /**
     * Recomputes the centred grid origin for the new screen size and rebuilds the Sprite. Cell
     * sizes depend only on the image, so only StartCellX and StartCellY actually move.
     */
    protected void sizeChanged(int w, int h)
    {   
        screenH=h;
        screenW=w;
        LoadImage();
    CellH=AnimationCanvas.ImageBeforeSprite.getHeight()/MAXRow;
        System.out.println(CellH);
        CellW=AnimationCanvas.ImageBeforeSprite.getWidth()/MAXCol;
        System.out.println(CellW);
        StartCellX=(screenW-(MAXCol*CellW))/2;
         System.out.println(StartCellX);
         StartCellY=(screenH-(MAXRow*CellH))/2;
          System.out.println(StartCellY);
        spriteEffect();
        // On screens 240 px tall or less, the shared displacement draws the top ad 20 px above the
        // screen edge and the bottom ad 20 px below it.
        if(screenH<=240){
        MenuCanvas.AdsHeightDisplacement=20;
        }
        else{
            MenuCanvas.AdsHeightDisplacement=0;
        }
    }
    public ResultCanvas(Midlet appMidlet)
    {
        System.out.println("1");
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        LoadImage();
        selectedMenuMinMaxValue();
    // Cells are the image split into MAXCol columns and MAXRow rows. For a 120x150 image, CellW is
    // 40 and CellH is 30; on a 240x320 screen, StartCellX is (240-120)/2 = 60 and StartCellY is
    // (320-150)/2 = 85.
    CellH=AnimationCanvas.ImageBeforeSprite.getHeight()/MAXRow;
        System.out.println(CellH);
        CellW=AnimationCanvas.ImageBeforeSprite.getWidth()/MAXCol;
        System.out.println(CellW);
        StartCellX=(screenW-(MAXCol*CellW))/2;
         System.out.println(StartCellX);
         StartCellY=(screenH-(MAXRow*CellH))/2;
          System.out.println(StartCellY);
        // Must follow the cell sizes: Sprite cuts the image into CellW by CellH frames and throws
        // IllegalArgumentException unless both are nonzero and divide the image size exactly.
        spriteEffect();
        System.out.println("9");
        startTimer();
        System.out.println("10");
        for(int i=0;i<RandomNumberArray.length;i++)
        {
            RandomNumberArray[i]=i;
        }
        counter=0;
          counter1=0;
   }

    /**
     * With both flags true, the range is 0 to MaxMenuItem+1, that is 0 to 2; clearing a flag
     * removes that ad from up/down navigation. HandleUp and HandleDown wrap using these bounds, so
     * this must run before any key is handled.
     */
    void selectedMenuMinMaxValue(){
         if(isAsdOn[0]==true)
               {  selectedMenuMinValue=0;}
         else
             {
                   selectedMenuMinValue=1;}
         if(isAsdOn[1]==true)
             {  selectedMenuMaxValue=MaxMenuItem+1;}
         else
               { selectedMenuMaxValue=MaxMenuItem;}
         
    }
    void LoadImage()
    {
     }
    
    void spriteEffect()
    {
         SpriteImage=new Sprite( AnimationCanvas.ImageBeforeSprite,CellW,CellH);
    }
    
      void startTimer() 
    {
         if (AnimationTimer == null) 
         {
            AnimationTimer = new Timer();
            // Runs a ResultAnimation holding this canvas every 2000 ms after a 1000 ms delay; the
            // null check keeps a second call from creating another Timer.
            AnimationTimer.schedule(new ResultAnimation(this), 1000, 2000);
         }
    }
    
    void endTimer() 
    {
    }
    
    public void paint(Graphics g)
    {
         
         // Clears to white on each paint, then draws the grid, ads and back button over it in that
         // order, so the back button stays on top of the bottom ad.
         g.setColor(255, 255, 255);
         g.fillRect(0, 0, screenW, screenH);
         drawBackground(g);
        
        if(counter==0)
            drawMenuItem(g);
           drawAdd(g);
         drawBack(g);
    }
    
    private void drawBackground(Graphics g) 
    {
    }
      
    /**
     * Highlights are filled before the ad images, so the yellow shows only where the rectangle
     * extends past the image: 2 px below the top ad and 2 px above the bottom ad. If a MenuCanvas
     * image is still null, the NullPointerException is caught and the rest of the method is
     * skipped for that pass.
     */
    private void drawAdd(Graphics g) 
    {
        try{    
         if(selectedMenu==0)//highlight the top ad when it is selected
         {
             g.setColor(246, 234, 46);
             g.fillRect(0,-MenuCanvas.AdsHeightDisplacement , MenuCanvas. addImg.getWidth(), MenuCanvas.addImg.getHeight()+2);
          }
         if(selectedMenu==MaxMenuItem+1)//highlight the bottom ad when it is selected
         {
             g.setColor(246, 234, 46);
             g.fillRect(0,screenH -    MenuCanvas. addImg1.getHeight()-2+MenuCanvas.AdsHeightDisplacement , MenuCanvas. addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
          }
           g.drawImage(MenuCanvas. addImg1,0, screenH - MenuCanvas.addImg1.getHeight()+MenuCanvas.AdsHeightDisplacement, 0) ;  
       g.drawImage(MenuCanvas. addImg,0, -MenuCanvas.AdsHeightDisplacement, 0) ;  
            
         }    
        catch(Exception e){ }
    }

    private void drawBack(Graphics g) {
       // Placed flush in the bottom-right corner; calculateSelectionitem treats that same
       // rectangle as the back button.
       g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
    }
     
   /**
    * Paints the 15 frames row by row with a 2 px gap after each cell. k walks RandomNumberArray in
    * step with i and j, ending at MAXRow*MAXCol.
    */
   private void drawMenuItem(Graphics g)
  {
     int k=0;
     int TempStartCellX=0;
     int TempStartCellY=StartCellY;
     for(int i=0;i<MAXRow;i++)
     {
           TempStartCellX=StartCellX;
         for(int j=0;j<MAXCol;j++)
         {
                System.out.println("k =" +k);
                SpriteImage.setFrame(RandomNumberArray[k]);
                SpriteImage.setPosition(TempStartCellX,TempStartCellY);
                SpriteImage.paint(g);
                TempStartCellX+=CellW+2;
                k++;
         }
      TempStartCellY+=CellH+2;
    }
    
       // After the loop, TempStartCellY is StartCellY+MAXRow*(CellH+2), which is 85+5*32 = 245 in
       // the example, and the result bar's bottom edge sits on that line. The yellow rectangle, 2
       // px larger on each side, marks the bar when it is selected.
       if(selectedMenu==1)
               {
                g.setColor(246,234,46);
                 g.fillRect(StartCellX-2,TempStartCellY-ResultFont.getHeight()-2,AnimationCanvas. ImageBeforeSprite.getWidth()+8,ResultFont.getHeight()+4);
               }
         g.setColor(0,0,0);
         g.fillRect(StartCellX,TempStartCellY-ResultFont.getHeight(),AnimationCanvas. ImageBeforeSprite.getWidth()+4,ResultFont.getHeight());
         g.setFont(ResultFont);
         g.setColor(255,255,255);
         g.drawString(SeeResult,screenW/2,TempStartCellY-ResultFont.getHeight(),Graphics.HCENTER|Graphics.TOP);
     
    }
 
   public void drawScores(Graphics g)
   {
        g.drawString("Your Current Score is :",screenW/2,screenH/2-ResultFont.getHeight(),Graphics.HCENTER|Graphics.TOP);
    }
    
   /**
    * serviceRepaints blocks until the queued paint has run, so the new selection is on screen
    * before the key or pointer handler returns.
    */
   public void mypaint()
    {
        repaint();
        serviceRepaints();
    }
   
   /**
    * -1 and -2 move the selection up and down, -7 leaves for the menu screen and -5 activates the
    * selection; codes without a case change nothing.
    */
   public void keyPresssedMenu(int keyCode) {
        switch (keyCode)   
        {
      
            case -1:      System.out.println("selectedMenu ="+selectedMenu);
                           HandleUp();         break;
            case -2:        
                          System.out.println("selectedMenu =" + selectedMenu);
                          HandleDown();      break;
            case -6:    HandleLeft();      break;
            case -7:   HandleRight();     break;
            case -5: HandelOKKey(); break;
            default      :      break;
           
        }
   
    }
   
    protected void keyPressed(int keyCode) {
        keyPresssedMenu(keyCode);
        mypaint();
    }

    /**
     * Wraps from the minimum to the maximum: with bounds 0 and 2, Up from 0 gives -1, which
     * becomes 2.
     */
    private void HandleUp() 
    {
        selectedMenu--;
        if(selectedMenu<selectedMenuMinValue)
            selectedMenu=selectedMenuMaxValue;
       
         System.out.println(selectedMenu+"--"+selectedMenuMaxValue);
       
    }

    private void HandleDown() 
    {           
         // Down from 2 gives 3, which wraps to 0.
         selectedMenu++;
        if(selectedMenu>selectedMenuMaxValue)
            selectedMenu=selectedMenuMinValue;
     System.out.println(selectedMenu+"--"+selectedMenuMinValue);
    }

    private void HandleLeft() 
    {
    }

    private void HandleRight() 
    {
       AppMidlet.StartMenuScreen();
    }

    private void HandelOKKey() 
    {
        // Item 0 opens addURL and the last item opens addURL1. A failing platformRequest, such as
        // ConnectionNotFoundException, is only logged and the screen stays as it was.
        if(selectedMenu==0)
            {
              try 
                 {
                 AppMidlet .platformRequest(MenuCanvas.addURL);
                } 
              catch (Exception ee) 
               {
                 System.out.println("Add");
                }
             }
        else if(selectedMenu==1)
            {
                  counter=1;
            }
        else if(selectedMenu==MaxMenuItem+1)
           {
               try 
                {
                 AppMidlet .platformRequest(MenuCanvas.addURL1);
                } 
              catch (Exception ee) 
                {
                   System.out.println("Add");
                }
           }
    }
    
    /**
     * Maps a tap to a selection and returns whether pointerReleased should then send OK. addH is
     * the top ad image's height, or 0 before it loads, in which case neither ad band can match. A
     * tap within addH of the bottom edge, outside the back button, selects 0, and a tap within
     * addH of the top selects MaxMenuItem+1. The back-button corner sends -7 and returns false so
     * no OK follows; any other point selects 1.
     */
    boolean calculateSelectionitem(int x, int y)
    {
          int addH = MenuCanvas.addImg == null ? 0 : MenuCanvas.addImg.getHeight();
          if (((x > 0 && x < screenW) && (y > screenH - addH&& y < screenH - LoadingCanvas.back.getHeight()))|| ((x > 0 && x < screenW-LoadingCanvas.back.getWidth()) && (y > screenH - addH&& y < screenH))) 
                    {  selectedMenu=0; }
           else if ((x > 0 && x < screenW) && (y > 0   && y < addH))
                   {   selectedMenu=MaxMenuItem+1; }
            //handeling back click  
           else if((x > screenW-LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight()))
                     { keyPressed(-7); return false; }
           else
                   { selectedMenu=1; }
          return true;
    }

    protected void pointerPressed(int x, int y) 
    {
    }

    protected void pointerReleased(int x, int y)
    {
       if (calculateSelectionitem(x, y))
           keyPressed(-5);
       mypaint();
    }

    protected void pointerDragged(int x, int y) 
    {
    }

    /**
     * Takes element 0 of the vector as the image and element 1 as its URL, and gives the top and
     * bottom ad slots this same pair. A null image swaps in a fixed fallback URL, and the repaint
     * shows the new ads at once.
     */
    public void adsReceived(Vector vector) 
    {
         MenuCanvas.addImg= (Image) vector.elementAt(0);
         MenuCanvas.addURL= (String) vector.elementAt(1);
         MenuCanvas. addImg1=(Image) vector.elementAt(0);
          MenuCanvas. addURL1= (String) vector.elementAt(1);
         if(MenuCanvas.addImg==null)
              MenuCanvas.addURL="http://www.gamestudio.example/";
         if(MenuCanvas.addImg1==null)
              MenuCanvas.addURL1="http://www.gamestudio.example/";
         mypaint();
    }

    /**
     * On failure the images are left unchanged and only the URLs fall back, so OK on an ad slot
     * still has a link to open.
     */
    public void adsReceivedError(int i) 
    {
        MenuCanvas.addURL="http://www.gamestudio.example/";
        MenuCanvas.addURL1="http://www.gamestudio.example/";
    }
}
