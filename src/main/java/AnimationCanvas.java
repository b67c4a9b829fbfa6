import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
   This canvas shows the animation frames while the audio loops
 */
public final class AnimationCanvas extends GameCanvas implements ExitLabels,Runnable,CommandListener {
  private boolean running;
  private IQChainsaw midlet;
  private Display display;
  private Graphics graphics;
  private int height,width;
  private boolean fullScreen;

  /**
   * These counts must match the /dN.png and /mN.png resources loaded in run().
   */
  private int imageCount=2;
  private int maskCount=3;
  private Command exitCommand;
  private AudioPlayer audio;
  /** Create the animation canvas */
  public AnimationCanvas(IQChainsaw owner,Display display) {

	// false means key events are not suppressed.
	super(false);
	try {
		this.midlet = owner;
		this.display=display;
		exitCommand = new Command(exitLabels[0], Command.EXIT , 1);
		graphics= getGraphics();
		setCommandListener(this);
		addCommand(exitCommand);			
		/* seed the random number generator with the clock time. */
		random = new Random(System.currentTimeMillis());

		/*start the backgroud thread.  In the thread's run method, the images 
		  are constructed and the animation is done.  Start() causes the run 
		  method to be called. */
		Thread t = new Thread(this);
		t.start();
		
	}
	catch (Exception e) {
	  midlet.showAlert(e.toString()); 
	}
  }

  /**
   * Toggle FullScreen Mode
   */
  protected final void keyPressed(int keyCode) {
	// Any key toggles full screen, and the exit command shows only when full screen is off.
	if (fullScreen) {
	  setFullScreenMode(false);					
	  fullScreen=false;
      setCommandListener(this);
	}
	else {
	  setFullScreenMode(true);
	  fullScreen=true;
	}
  }

  public final void commandAction(Command c, Displayable d) {
    // Clearing running ends the animation loop at its next check, after the looping audio is
    // stopped.
    if (c==exitCommand) {
	  audio.stop();
	  running=false;
	  midlet.showMainForm();
    }

  }

  /**
     Run the animation.  This code is called when the background 
     thread starts.
  */
  public final void run() {
	Image images[]=null;
	Image masks[]=null;
	/* create an audio player. */        
 audio=new AudioPlayer();
 // The audio player is realized on its own thread so that loading the sound does not hold up the
 // animation.
 Thread t = new Thread( audio ); // Inicializo el Thread del nuevo Player.
 t.start();

	try {		
	  display.setCurrent(this);
	  setFullScreenMode(true);
	  fullScreen=true;		
	  height=getHeight();
	  width=getWidth();

	  //clear the canvas just once here, rather than on each frame of animation.		
	  graphics.setColor(0);
	  graphics.fillRect(0, 0, width, height);

	  //array to hold all the frames
	  images=new Image[imageCount];	
	  masks=new Image[maskCount];
	  /*
		Load the images from the jar. They are .png images
		named /d1.png, /d2.png ... and /m1.png, /m2.png ...
	  */    		
	  for (int i=1; i<=imageCount; i++) {	    		
		images[i-1]=Image.createImage("/d"+i+".png");		
	  }
	  for (int i=1; i<=maskCount; i++) {	    		
		masks[i-1]=Image.createImage("/m"+i+".png");		
	  }
	  
	}
	catch (Exception e) {
	  midlet.showAlert(e.toString()); 
	}
	try {
	  int frameIndex=0;
	  // running becomes true only after the frames are loaded.
	  running = true;		
	  while (running) {	    	
		// Each frame draws the base image and then a random mask over it, both centred.
		graphics.drawImage(images[frameIndex], width/2, height/2, Graphics.HCENTER | Graphics.VCENTER);
		// nextInt may be negative, so abs of the remainder keeps the index in 0..maskCount-1.
		// Example: -7 % 3 = -1, giving index 1.
		graphics.drawImage(masks[Math.abs(random.nextInt()%maskCount)], width/2, height/2, Graphics.HCENTER | Graphics.VCENTER);
		   
		flushGraphics();               		    
		// With imageCount 2 the frames alternate 0, 1, 0, 1.
		frameIndex=(frameIndex + 1) % imageCount; //Increment the index for next frame		    
		// About 50 ms per frame, so at most roughly 20 frames a second.
		Thread.sleep(50);		    
	  } 
	} 
	catch (Exception e) {		
	  midlet.showAlert(e.toString()); 
	}

	// Because we are done animating, make sure the images are freed.
	System.out.println("\nEXITED THREAD \n");
	for (int i=1; i<=imageCount; i++) {
	  images[i-1]=null;		
	  masks[i-1]=null;
	}
  }

  /**
     Make a Random number generator available for all the methods.
   */
  private static Random random;
}
