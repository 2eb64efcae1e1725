/*
 * Runs an orbit game on a full-screen canvas. The player's arrow sprite circles an ellipse that
 * widens while the centre key or OK button is held and narrows when it is released. Each touch of
 * the electron sprite scores a point, moves the electron and swaps the background, and from five
 * points on, waves of bubble sprites fly out from the centre; five frames spent touching the first
 * two bubbles end the game. Each paint draws the background, ad banners and buttons, then runs one
 * game step, the pause image or the game-over screen, and requests the next repaint. setInitials
 * fills the radii and background table that paint reads, so it belongs before the first frame;
 * input handlers only set flags that the next frame reads.
 */
package pelvivia;

import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AddsResponce;

/**
 * Also receives ad results through AddsResponce and stores banner images and links in MenuCanvas
 * static fields shared with the menu.
 */
class My extends Canvas implements AddsResponce
{
	/**
	 * Bounds of the selectable menu index set by selectedMenuMinMaxValue: 0 stands for the top ad
	 * slot and MaxMenuItem+1 for the bottom one.
	 */
	int selectedMenuMinValue, selectedMenuMaxValue;
	public MenuCanvas MC;
	/**
	 * Base horizontal and vertical ring radii, ScreenW/6 and ScreenH/8; every ring, the orbit
	 * limit and the electron positions are multiples of these.
	 */
	float radious, radious1;

	/**
	 * Current size of the player's orbit, changed a step per frame by resizeOrbit.
	 */
	float ellipseW, ellipseH;
	public int x, y, Atom_x, Atom_y, ScreenW, ScreenH;
	public int Bubble_x, Bubble_y, Atom_angle, Bubble1_x, Bubble1_y, Bubble2_x, Bubble2_y, Bubble3_x, Bubble3_y, Bubble5_x, Bubble5_y, Bubble6_x, Bubble6_y;
	/**
	 * Score, frames spent touching a bubble, and index of the current background in back.
	 */
	static int  result, gameovercounter, back_no;

	Timer timer;
	
	Image []back=new Image[5]; 
	private Midlet mymidlet;

	boolean screen_size = true;	
	MIDlet myMidlet;
	boolean boolforfire, boolforAtom, boolforready, pausegame;
	
	public int MaxMenuItem = 1;
	public int selectedMenu = 1;
	/**
	 * Vertical offset added to the score text and to the OK button's drawn and touch positions.
	 */
	public static int AdsHeightDisplacement = 0;
	public static boolean []isAsdOn={true,true};
	int tempScreenW=0,	tempScreenH=0;
	
	public Image  Green, Arrow, Pinnk, imgReady, imgPause, GameOver, Background1, defaultAddImg,Electron, Bub, imgOK, Background2, Background3, Background4;
	
	float angle=0; float Electron_Random_No;
	
	/**
	 * Player orbit points for each whole degree, rebuilt every frame from the current ellipse size
	 * and indexed by Atom_angle.
	 */
	int orbitXs[] = new int[360];
	int orbitYs[] = new int[360];
	
	public boolean boolforencrement=true;
	public boolean bool_for_calculate_electron_radius=true;
	public boolean boolforbubble, boolHit, boolforAtomDraw;

	static int Electron_x, Electron_y;

	Sprite For_Electron, For_Atom, For_bubble, For_bubble1, For_bubble2, For_bubble3,For_bubble5,For_bubble6;
	private boolean boolforgamestart;
	private boolean boolforimagechange;
	public boolean boolforcollisionincrement;
public static int keycode;
	
	public My(Midlet mymidlet)
	{   
		this.mymidlet = mymidlet; 
 		this.setFullScreenMode(true);
		
		if(ScreenH<= 320)
		{
			AdsHeightDisplacement = 15;
		}
		else
		{
			AdsHeightDisplacement=0;
		}
		if(ScreenW<ScreenH)
		{
			tempScreenW = ScreenW;
			tempScreenH = ScreenH;
		}
		else
		{
			tempScreenW = ScreenH;
			tempScreenH = ScreenW;
		}

  // The size is read after setFullScreenMode so the images loaded next are scaled to the
  // full-screen area.
  ScreenW = this.getWidth();
		ScreenH = this.getHeight();
		
		System.out.println("Value of screen width = "+ScreenW+" Value of screen height = "+ScreenH);
		
		LoadImage();
	}
	
	/**
	 * Scales each image to a fraction of the screen, e.g. on 240x320 the arrow becomes 18x18
	 * ((int)(240*0.0755555)=18, (int)(320*0.0566666)=18). The first failing load jumps to the
	 * empty catch, so the images after it keep their previous values.
	 */
	public void LoadImage()
	{
		try
		{  
			Background1 	=  LoadingCanvas.scaleImage((Image.createImage("/res/item/bg.png")),ScreenW,ScreenH);
			Green 			=  LoadingCanvas.scaleImage((Image.createImage("/res/item/bg1.png")),ScreenW,ScreenH);
			Pinnk 			=  LoadingCanvas.scaleImage((Image.createImage("/res/item/bg2.png")),ScreenW,ScreenH);
			Arrow 			=  LoadingCanvas.scaleImage((Image.createImage("/res/item/arrow.png")),(int)(ScreenW *0.0755555),(int)(ScreenH *0.0566666));
			Electron		=  LoadingCanvas.scaleImage((Image.createImage("/res/item/elec.png")),(int)(ScreenW *0.07555555),(int)(ScreenH *0.05666666));
			imgReady 		= LoadingCanvas.scaleImage((Image.createImage("/res/item/ready.png")),(int)(ScreenW * 0.8333333333333334),(int)(ScreenH *0.25)); 
			imgPause 		=  LoadingCanvas.scaleImage((Image.createImage("/res/item/pause.png")),(int)(ScreenW *0.8333333333333334),(int)(ScreenH *0.25)); 
			GameOver 		=  LoadingCanvas.scaleImage((Image.createImage("/res/item/gameover.png")),(int)(ScreenW *0.8333333),(int)(ScreenH *0.3125)); 
			Bub 			=  LoadingCanvas.scaleImage((Image.createImage("/res/item/single.png")),(int)(ScreenW *0.06666666),(int)(ScreenH *0.05555555));
   			imgOK 			=  LoadingCanvas.scaleImage((Image.createImage("/res/item/ok.png")),(int)(ScreenW * 0.15416666),(int)(ScreenH *0.103125));
   			Background2 	=  LoadingCanvas.scaleImage((Image.createImage("/res/item/bg3.png")),ScreenW,ScreenH);
   			Background3	=  LoadingCanvas.scaleImage((Image.createImage("/res/item/bg4.png")),ScreenW,ScreenH);
   					
		}  
 		catch(Exception exception) 
		{ 
		}	 
	} 
	
public void setInitials()
{
	// Integer division happens before the float conversion: 240x320 gives 40 and 40.
	radious = (ScreenW / 6);
	radious1 = (ScreenH / 8);
	ellipseW = radious;
	ellipseH = radious1;

	Atom_x = (int) (ScreenW / 2 - ( radious / 20));
	Atom_y = (int) (ScreenH / 2 - ( radious1 / 2));
	boolHit = true;
	
	boolforAtom = true;
	// Only the first call creates the timer, so restarting a game does not add a second task.
	startTimer();
 	pausegame = false;
	Bubble6_x = Bubble5_x = Bubble3_x = Bubble2_x = Bubble_x = (int) (ScreenW*0.5);
	Bubble6_y = Bubble5_y = Bubble3_y = Bubble2_y = Bubble_y = (int) (ScreenH*0.5);
	boolforgamestart=true;
	boolforcollisionincrement = false;
	result = 0;
	boolforbubble = false;
	gameovercounter = 0;
	back_no=0;
	back[0]=Pinnk;
	back[1]=Green;
	back[2]=Background1;
	back[3]=Background2;
	back[4]=Background3;
	
	boolforimagechange = true;
	// Places the electron 1.5 base radii from the centre at the last random angle; with the angle
	// still 0 on 240x320 this gives (180, 160).
	Electron_x = (int) (ScreenW / 2 + (radious * 3 / 2) * Math.cos(Electron_Random_No));
	Electron_y = (int) (ScreenH / 2 + (radious * 3 / 2) * Math.sin(Electron_Random_No));
	
}

void selectedMenuMinMaxValue()
{
	if(isAsdOn[0])
	{
		selectedMenuMinValue = 0;
	}
	else
	{
		selectedMenuMinValue = 1;
	}
	if(isAsdOn[1])
	{
		selectedMenuMaxValue = MaxMenuItem+1; // including Ads space...
	}
	else
	{
		selectedMenuMaxValue = MaxMenuItem;	
	}
}
	/**
	 * Draws the player's ellipse, the base ring and rings of 3, 4 and 5 base radii across. Because
	 * radious1 is ScreenH/8, the extra ScreenH/16 shift cancels the half radious1 left in each
	 * outer ring's top, so every outer ring is centred on the screen, e.g. 240x320 gives centre y
	 * 160-40-20+60 = 160.
	 */
	public void DrawCircle(Graphics g)

	{

		g.setColor(64, 0, 128);
		g.drawArc((ScreenW / 2) - ((int) ellipseW / 2),(ScreenH / 2) - ((int) ellipseH / 2),(int) ellipseW,(int) ellipseH,0,360);
		g.drawArc((ScreenW / 2) - ((int) radious / 2),(ScreenH / 2) - ((int) radious1 / 2),(int) radious,(int) radious1,0,360);
		g.drawArc((ScreenW / 2) - (int) (radious) - ((int) radious / 2),(ScreenH / 2) - (int) (radious1) - (ScreenH / 16),(int) radious * 3,(int) radious1 * 3,0,360);

		g.drawArc((ScreenW /2) - (int) (radious * 3 / 2) - ((int) radious / 2),(ScreenH / 2) - (int) (radious1 * 3 / 2) - (ScreenH / 16),(int) radious * 4,(int) radious1 * 4,0,360);

		g.drawArc((ScreenW / 2) - (int) (radious * 2) - ((int) radious / 2),(ScreenH / 2) - (int) (radious1 * 2) - (ScreenH / 16),(int) radious * 5,(int) radious1 * 5,0,360);
		this.repaint();

	}
	
	
	/**
	 * Converts degrees to radians and subtracts ScreenW/48 and ScreenH/40, the same offsets
	 * CalculateElectronRadius uses, so arrow and electron sprites line up on the rings.
	 */
	public void CalculateRadiusClock()
	{
		for (int a = 0; a <= 359; a++)

		{
			angle = (float) (a * (0.0174532925));
			orbitXs[a] = (int) ((ScreenW / 2)- (ScreenW/48) + (ellipseW / 2) * Math.cos(angle));
			orbitYs[a] = (int) ((ScreenH / 2)- (ScreenH/40) + (ellipseH / 2) * Math.sin(angle));
		}

	}

	/**
	 * Advances the arrow one degree per frame, wrapping to 0 on reaching 359, so the orbit index
	 * stays within 0..358.
	 */
	public void RotationClock()

 	{

		Atom_angle++;
		if (Atom_angle >= 359)

		{
			Atom_angle = 0;
		}
	}


	/**
	 * Picks an angle of 0..358 degrees and a choice of 1..4 mapped to 1.5, 2, 2.5 and 2.5 base
	 * radii, so the outermost ring is chosen half the time. Example on 240x320 at 90 degrees with
	 * choice 2: x = 120-5+80*cos = 115, y = 160-8+80*1 = 232.
	 */
	public void CalculateElectronRadius() 
	{
		Random random = new Random();
		int Random_no = random.nextInt(359);
		Electron_Random_No = (float) (Random_no  * (0.0174532925));
 		int Random_no_circle_selection = random.nextInt(4) + 1;
 		if (Random_no_circle_selection == 1) {
			Electron_x = (int) ((ScreenW / 2)- (ScreenW/48) +  radious*3/2 * Math.cos(Electron_Random_No));
			Electron_y = (int) ((ScreenH / 2)- (ScreenH/40) +  radious1*3/2 * Math.sin(Electron_Random_No));
 		}
		else if (Random_no_circle_selection == 2) 
		{
			Electron_x = (int) ((ScreenW / 2)- (ScreenW/48) +  radious*4/2 * Math.cos(Electron_Random_No));
			Electron_y = (int) ((ScreenH / 2)- (ScreenH/40) +  radious1*4/2 * Math.sin(Electron_Random_No));
 		}
		else if (Random_no_circle_selection == 3) {
			Electron_x = (int) ((ScreenW / 2)- (ScreenW/48) +  radious*5/2 * Math.cos(Electron_Random_No));
			Electron_y = (int) ((ScreenH / 2)- (ScreenH/40) +  radious1*5/2 * Math.sin(Electron_Random_No));
		}
		else if (Random_no_circle_selection == 4)
		{
			Electron_x = (int) ((ScreenW / 2)- (ScreenW/48) +  radious*5/2 * Math.cos(Electron_Random_No));
			Electron_y = (int) ((ScreenH / 2)- (ScreenH/40) +  radious1*5/2 * Math.sin(Electron_Random_No));
		}

	}
	

	/**
	 * A fresh sprite is built each frame and kept in For_Atom because Is_collide tests it, so
	 * drawAtom has to run before Is_collide.
	 */
	public void drawAtom(Graphics g)
	{
		For_Atom = new Sprite(Arrow);
		For_Atom.setPosition(orbitXs[Atom_angle], orbitYs[Atom_angle]);
		For_Atom.paint(g);
	}

	
	public void drawElectron(Graphics g)
	{
  		For_Electron = new Sprite(Electron);
		For_Electron.setPosition(Electron_x, Electron_y);
		For_Electron.paint(g);
	}
	
	/**
	 * Uses pixel-level collision. paint sets boolHit before each game step and this method clears
	 * it, so at most one hit counts per frame; the background index cycles 0, 1, 2, 3 and a score
	 * of five or more starts a bubble wave.
	 */
	public void Is_collide(Graphics g)
	{
		if(boolHit)
		{
		if (For_Atom.collidesWith(For_Electron, true))
		{
			boolforimagechange = true;
 			if(boolforimagechange)
			{
				back_no++;
				if(back_no==4)
				{
					back_no=0;
				}
			}
			boolforimagechange = false;
			
 			result++;
			CalculateElectronRadius();
			if (result >= 5) {

				boolforbubble = true;
 			}
		}
		boolHit = false;
		}
	}

	public void drawscore(Graphics g)
	{
  		g.setColor(0, 0, 0);
		g.drawString("Score: " + result, 0, 50+AdsHeightDisplacement,Graphics.LEFT|Graphics.TOP);
	}
	
	/**
	 * Order matters: the orbit is resized and rebuilt before the arrow is placed, and both sprites
	 * exist before the collision test and bubble drawing use them.
	 */
	public void gamsection(Graphics g)
	{
		DrawCircle(g);
		resizeOrbit(g);
		CalculateRadiusClock();
		drawAtom(g);
		drawElectron(g);
		RotationClock();
		Is_collide(g);
		if (boolforbubble)
		{
			buuble(g);
 		}
		drawscore(g);
		this.repaint();
		
	}
	/**
	 * Each bubble moves 2 pixels per frame from the centre: the first down-right, the second
	 * up-right, from 8 points two more up-left and down-left, from 12 points two more straight
	 * down and up. The test checks each bubble only against the edge it travels toward; once any
	 * crosses, every bubble returns to the centre and the wave stops until the next electron hit
	 * sets boolforbubble again.
	 */
	public void buuble(Graphics g)
	{
		if ((Bubble_x < ScreenW)&&(Bubble_y < ScreenH)&&(Bubble1_x < ScreenW)&&(Bubble1_y > 0)&&(Bubble2_x > 0)&&(Bubble2_y > 0)&&(Bubble3_x > 0)&&(Bubble3_y < ScreenH)&&(Bubble5_y < ScreenH)&&(Bubble6_y > 0))
		{
 			For_bubble = new Sprite(Bub);
			For_bubble.setPosition(Bubble_x, Bubble_y);
 			For_bubble.paint(g);
			Bubble_x = Bubble_x+2;
			Bubble_y = Bubble_y+2;
			For_bubble1 = new Sprite(Bub);
			For_bubble1.setPosition(Bubble1_x, Bubble1_y);
	 		For_bubble1.paint(g);
			Bubble1_x = Bubble1_x+2;
			Bubble1_y = Bubble1_y-2;
			if (result >= 8)
			{

				For_bubble2 = new Sprite(Bub);
				For_bubble2.setPosition(Bubble2_x, Bubble2_y);
		 		For_bubble2.paint(g);
				Bubble2_x = Bubble2_x-2;
				Bubble2_y = Bubble2_y-2;
				For_bubble3 = new Sprite(Bub);
				For_bubble3.setPosition(Bubble3_x, Bubble3_y);
		 		For_bubble3.paint(g);
				Bubble3_x = Bubble3_x-2;
				Bubble3_y = Bubble3_y+2;
			}
			if (result >= 12) 
			{
				
				For_bubble5 = new Sprite(Bub);
				For_bubble5.setPosition(Bubble5_x, Bubble5_y);
		 		For_bubble5.paint(g);
				Bubble5_y = Bubble5_y+2;
				For_bubble6 = new Sprite(Bub);
				For_bubble6.setPosition(Bubble6_x, Bubble6_y);
		 		For_bubble6.paint(g);
				Bubble6_y = Bubble6_y-2;
			}
			// Only the first two bubbles can hit the arrow, and an overlap lasting several frames
			// adds one per frame; the game ends when the counter equals exactly 5.
			if (For_Atom.collidesWith(For_bubble, true) || For_Atom.collidesWith(For_bubble1, true))
			{
				boolforcollisionincrement = true;
 				if(boolforcollisionincrement) 
				{
					gameovercounter++;
					boolforcollisionincrement = false;
				}
 				System.out.println(gameovercounter);
				if (gameovercounter == 5)
				{
 					boolforgamestart =false;
				}
			}

		}
		else
		{
			Bubble_x = (int) (ScreenW*0.5);
			Bubble_y = (int) (ScreenH*0.5);
			Bubble1_x = (int) (ScreenW*0.5);
			Bubble1_y = (int) (ScreenH*0.5);
			Bubble2_x = (int) (ScreenW*0.5);
			Bubble2_y = (int) (ScreenH*0.5);
			Bubble3_x = (int) (ScreenW*0.5);
			Bubble3_y = (int) (ScreenH*0.5);
			Bubble5_x = (int) (ScreenW*0.5);
			Bubble5_y = (int) (ScreenH*0.5);
			Bubble6_x = (int) (ScreenW*0.5);
			Bubble6_y = (int) (ScreenH*0.5);
			boolforbubble = false;
 		}
	}
 	/**
 	 * Draws the background and overlays every frame, then either advances the game or shows the
 	 * pause image; once boolforgamestart is cleared, only the game-over screen is drawn.
 	 */
 	public void paint(Graphics g) 
	{		
  		if(boolforgamestart)
		{          
			g.drawImage(back[back_no], 0, 0,Graphics.LEFT|Graphics.TOP);
    		drawAdd(g);
    		drawOk(g);
    		drawBack(g);
    		boolHit=true;
    		if(!pausegame)
    		{
    		
    		gamsection(g);
    		}
    		if (pausegame == true)
    		{
    			drawPause(g);
    		}
		}
		else
		{
			drawGameOver(g);			
		}
		this.repaint();
	}
/**
 * Horizontal centring uses the ready image's width, vertical centring the game-over image's
 * height.
 */
public void drawReady(Graphics g)
{
 		g.drawImage(imgReady, (ScreenW/2-imgReady.getWidth()/2), (ScreenH/2-GameOver.getHeight()/2), Graphics.LEFT|Graphics.TOP);

}
public void drawPause(Graphics g)
{ 
	g.drawImage(imgPause, (ScreenW/2-imgReady.getWidth()/2), (ScreenH/2-GameOver.getHeight()/2), Graphics.LEFT|Graphics.TOP);

}


	/**
	 * Places the game-over image below the top banner, offset by half its own height; the score
	 * text is drawn below the screen centre by the banner's height.
	 */
	public void drawGameOver(Graphics g)
	{ 
	try{
		g.drawImage(Background1, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(GameOver, (ScreenW/2-GameOver.getWidth()/2), (MC.addImg.getHeight()+GameOver.getHeight()/2),Graphics.LEFT|Graphics.TOP);
		
		}catch(Exception e){}
		drawAdd(g);
		drawBack(g);
		g.setColor(0,0,0);
		g.drawString("Your Score is: " + result, (ScreenW/2-GameOver.getWidth()/3)+2, (ScreenH/2)+MC.addImg.getHeight(),Graphics.LEFT|Graphics.TOP);
	}
	void startTimer()
	{
		if(timer == null)
	    {
	    	timer = new Timer();
	    	timer.schedule(new GameAnimation(this), 20 , 440);
	    }
	}
	
	void endTimer()
	{

	}

// Widens the player's orbit while the centre key is held and shrinks it back otherwise
public void resizeOrbit(Graphics g) 
{
	if (boolforfire)
	{
		boolforencrement=false;
		// Growth stops once the width passes five base radii, the size of the outermost ring; on
		// 240x320 each frame adds exactly 1 pixel per axis.
		if (ellipseW<=radious*5 && ellipseH<=radious1*5)
		{
			ellipseH=ellipseH+ScreenH / 320.0F;
			ellipseW=ellipseW+ScreenW / 240.0F;
		}
	}
	if (!boolforfire)
	{
		boolforencrement=true;
		// Shrinking continues while the width is at least radious, so the last step can end one
		// step below the base ring.
		if (ellipseW>=radious)
		{
			ellipseH=ellipseH-ScreenH / 320.0F;
			ellipseW=ellipseW-ScreenW / 240.0F;
		}
	}

	this.repaint();	
}
/**
 * Outlines the top or bottom banner when selectedMenu points at an ad slot, then draws both
 * banners; any exception, such as from a banner not yet received, is swallowed so the frame goes
 * on.
 */
private void drawAdd(Graphics g)
{
	try 
	{
		if(selectedMenu==0)
		{
			g.fillRect(0, MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight()+2);
 		}
		if(selectedMenu==MaxMenuItem+1)
		{
			g.fillRect(0, (ScreenH-MenuCanvas.addImg1.getHeight()-2)+MenuCanvas.AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());

		}
		g.drawImage(MenuCanvas.addImg1, 0, ScreenH-MenuCanvas.addImg1.getHeight(), 0);
		g.drawImage(MenuCanvas.addImg, 0, 0, 0);
	} catch (Exception e) {	}
}
void drawBack(Graphics g)
{
	g.drawImage(LoadingCanvas.back, ScreenW-LoadingCanvas.back.getWidth(), ScreenH-LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
}
public void drawOk(Graphics g)
{
	g.drawImage(imgOK, 0,(ScreenH-50+AdsHeightDisplacement-imgOK.getHeight()-imgOK.getHeight() / 2), Graphics.LEFT|Graphics.TOP);
}

/**
 * Elements 0 and 1 hold the image and link; both banner slots receive the same pair, and a missing
 * image is replaced by defaultAddImg with a default link.
 */
public void adsReceived(Vector result)
{
	MenuCanvas.addImg=(Image)result.elementAt(0);
	MenuCanvas.addURL=(String)result.elementAt(1);
	MenuCanvas.addImg1=(Image)result.elementAt(0);
	MenuCanvas.addURL1=(String)result.elementAt(1);
	if(MenuCanvas.addImg==null)
	{
		MenuCanvas.addImg=defaultAddImg;
		MenuCanvas.addURL="http://www.gamestudio.example/";
	}
	if(MenuCanvas.addImg1==null)
	{
		MenuCanvas.addImg1=defaultAddImg;
		MenuCanvas.addURL1="http://www.gamestudio.example/";
	}
		this.repaint();
}


/**
 * Puts the default image and link in both banner slots.
 */
public void adsReceivedError(int error) 
{
	try 
	{
		MenuCanvas.addImg1=MenuCanvas.addImg=defaultAddImg;
		MenuCanvas.addURL="http://www.gamestudio.example/";
		MenuCanvas.addURL1="http://www.gamestudio.example/";
	} catch (Exception e) {}
}

/**
 * Asks the platform to open the bottom banner's link; failures are ignored.
 */
void openBottumURl()
{
	try 
    {
    	mymidlet.platformRequest(MenuCanvas.addURL1);
	}
    catch (Exception ee) 
    {
	}
}
void openTopURl()
{
	try 
    {
         mymidlet.platformRequest(MenuCanvas.addURL);
    }
    catch (Exception ee) 
    {
    	System.out.println("Top not loaded");
    	
	}
}

/**
 * Records whether the new size equals the size in Constants; paint does not read the flag.
 */
protected void sizeChanged(int w, int h) 
{
	if((w == Constants.CANVAS_WIDTH)&&(h == Constants.CANVAS_HEIGHT))
	{
		screen_size = true;
	}
	else
	{
		screen_size = false;
	}
}

/**
 * Fills the screen dark grey and prints four centred white lines asking the user to switch
 * orientation back.
 */
private void showisOrientationChange(Graphics g)
{
	int W = getWidth();
	int H = getHeight();
	//Draw dark background
	g.setColor(25, 25, 25);
	g.fillRect(0, 0, W, H);
	//Display message to user
	g.setColor(0xFFFFFF);
	g.drawString("screen orientation change", W / 2 , 55, Graphics.TOP | Graphics.HCENTER);
	g.drawString("is not supported", W / 2 , 75, Graphics.TOP | Graphics.HCENTER);
	g.drawString("Please switch back to", W / 2 , 95, Graphics.TOP | Graphics.HCENTER);
	g.drawString("previous screen orientation", W / 2 , 115, Graphics.TOP | Graphics.HCENTER);
}

/**
 * serviceRepaints blocks until the queued paint has run.
 */
public void mypaint()
{
	this.repaint();
	this.serviceRepaints();
}

/**
 * Touches on the top or bottom band open that banner's link; both bands are measured with the top
 * banner's height.
 */
void calculateSelectionitem(int touchX,int touchY)
{
	if(touchY<MenuCanvas.addImg.getHeight())
	{
		System.out.println("Top ADS");
		openTopURl();
	}
	else if(touchY >= (ScreenH - MenuCanvas.addImg.getHeight()))
	{
		System.out.println("Bottum ADS");
		openBottumURl();
	}
	else if(touchX>0&&touchX<imgOK.getWidth())
	{
		// Same band as drawOk's image: on 320 pixels with an OK height of 33 and offset 15, y must
		// lie between 236 and 285. A hit is treated as the centre key, starting the orbit
		// widening.
		if(touchY>ScreenH-50+AdsHeightDisplacement-imgOK.getHeight()-imgOK.getHeight() / 2&&touchY<(ScreenH-50+AdsHeightDisplacement-imgOK.getHeight()+imgOK.getHeight()))
		{
			keyPressed(-5);
		}
	}
	
}
/**
 * The right soft key returns to the menu and clears boolforgamestart, so paint switches to the
 * game-over screen; 2 pauses and 3 resumes.
 */
protected void keyPressed(int keyCode) 
{     
   	switch (keyCode) 
	{
		// Key handling...       
	case -7: //Right soft key
		mymidlet.StartMenuScreen();	
		boolforgamestart=false;
		break;
		
	case -5: //center key
		boolforfire=true;
		break;
	case Canvas.KEY_NUM2:
		pausegame = true;
		break;
	case Canvas.KEY_NUM3:
		pausegame = false;
		break;
	} 	
	this.repaint();
} 

/**
 * Releasing the centre key ends the widening started in keyPressed.
 */
protected void keyReleased(int keyCode) 
{
   	switch (keyCode) 
	{
		// Key handling...		
	case -5: //center key	     
		boolforfire=false;
		System.out.println("Relaesed");
		break;
	}
	this.repaint();
}


protected void pointerPressed(int x, int y) 
{
	// A press in the bottom-right corner covered by the back image returns to the menu.
	if(x>(ScreenW-LoadingCanvas.back.getWidth())&&y>(ScreenH-LoadingCanvas.back.getHeight()))
	{
		mymidlet.StartMenuScreen();
	}
	else
	{
		calculateSelectionitem(x,y);
	}	
}

protected void pointerReleased(int x, int y) 
{
	// Widening ends only when the pointer is released inside the OK button band used by
	// calculateSelectionitem.
	if(x>0&&x<imgOK.getWidth()&&y>ScreenH-50+AdsHeightDisplacement-imgOK.getHeight()-imgOK.getHeight() / 2&&y<(ScreenH-50+AdsHeightDisplacement-imgOK.getHeight()+imgOK.getHeight()))
	{
		boolforfire=false;
	}
}
}
