/*
 * Shows a full-screen about screen of five centered text lines, redrawn on a background thread
 * every 100 ms until any key is down, then asks the midlet to show its animation canvas. start()
 * launches the thread and fills in the screen size and anchor that run() reads. Font and geometry
 * are static, so every instance shares them.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class AboutCanvas 
extends GameCanvas 
implements ExitLabels, Runnable {
 private int keyStates;
 private boolean running = false;
 private Graphics graphics;
 
 private static Font font;

 private int lineHeight;
 private int y;
 
 private static int width;
 private static int height;
 private static int centerX;
 private static int textAnchor;

 private IQChainsaw midlet;

 
 public AboutCanvas(IQChainsaw midlet) {
  // Passing true suppresses key events, so keys are seen only by polling getKeyStates in run().
  super(true);
  this.midlet = midlet;
  keyStates = getKeyStates();
  graphics = getGraphics();
  
  font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_MEDIUM);
  
 }

 public final void start() {
  /*start the backgroud thread.  In the thread's run method, the about 
        text is drawn until a key is pressed. */
  Thread t = new Thread(this);
  t.start();
  running = true;

  setFullScreenMode(true);

  // The sizes are read after setFullScreenMode, so they describe the full-screen area.
  lineHeight = font.getHeight();
  width  = this.getWidth();
  height = this.getHeight();
  centerX = width/2;

  // anchor used when drawing the text lines
  textAnchor = Graphics.HCENTER | Graphics.BASELINE;
 }
 
 
 public final void run() {
  while (running) {
   graphics.setColor(0x0);
   graphics.fillRect(0, 0, width, height);

   graphics.setColor(0xffff);
   graphics.setFont(font);

   // Centers a six-line block and puts the first baseline one line into it: height 320 and
   // lineHeight 20 give (320-120)/2+20 = 120, then 140, 160, 180 and 200.
   y = ((height - lineHeight*6) / 2) + lineHeight;
   graphics.drawString("IQ Chainsaw",    centerX, y, textAnchor);
   y += lineHeight;
   graphics.drawString("1.0",    centerX, y, textAnchor);
   y += lineHeight;
   graphics.drawString("English", centerX, y, textAnchor);
   y += lineHeight;
   graphics.drawString("Example Mobile",    centerX, y, textAnchor);
   y += lineHeight;  
   graphics.drawString("www.mobile-apps.example", centerX, y, textAnchor);
   
   flushGraphics();

   // getKeyStates latches presses made since the last call, so a short press between two polls
   // still ends the loop.
   keyStates = this.getKeyStates();
   // Si se presiona
   if (keyStates != 0) {
    midlet.showCanvas();
    // Clearing running ends the loop after the current sleep; the constructor reassigns the static
    // font for any later instance.
    running = false;
    midlet = null;
    graphics = null;
    font = null;
   }
   // Retardo......
   try {
    Thread.sleep(100);
   } catch (InterruptedException e) {
    e.printStackTrace();
   }
  }
  
 }

}
