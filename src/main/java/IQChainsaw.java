/*
 * Entry point that moves between an ad form, an about screen and an animation canvas. startApp
 * builds the ad form and starts it at once when AdMidlet.isOnline() is false; otherwise it shows
 * the about screen. A key on the about screen leads to the animation canvas, whose exit command
 * returns to the ad form.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class IQChainsaw extends MIDlet implements ExitLabels,CommandListener {
 public Display display;

 private AboutCanvas aboutScreen;
 private AnimationCanvas canvas;
 private AdMidlet mainForm=null;
 public IQChainsaw() {
 }
 
 /* 
  launch the AdMidlet Display
  */
 public void startApp() {  
  mainForm = new AdMidlet();
  if (!AdMidlet.isOnline()) {
   mainForm.start(this, 117095, 29368, 0, 2);
   return;
  }
  // Later screen switches and alerts go through this display.
  display = Display.getDisplay(this);  
  showAboutScreen();   
 }

 // Terminates this midlet
 public void exit() { 
  display = null;
  notifyDestroyed();
  destroyApp(false);
 }

 public void doCleanup() {
  // Dropping both screen references lets a newly built screen replace the old one.
  aboutScreen=null;   
  canvas=null;   
 }

 public void showCanvas() {
  doCleanup();
  canvas = new AnimationCanvas(this, display); 
  display.setCurrent( canvas);
 }


 public void showMainForm(){
  mainForm.start(this, 117095, 29368, 0, 2);
 } 

 public void showAboutScreen() {

  doCleanup();
  aboutScreen = new AboutCanvas(this);
  display.setCurrent(aboutScreen);
  aboutScreen.start();
 }

 public void showAlert(String text) {
  Alert alert = new Alert("Error");
  alert.setString(text);   
  // FOREVER keeps the alert up until the user picks a command.
  alert.setTimeout(Alert.FOREVER);
  // With this midlet as listener, any command on the alert reaches commandAction and closes the
  // application.
  alert.setCommandListener(this);
  System.out.println(text);
  display.setCurrent(alert);
 } 

 public void pauseApp() {
 }
 
 public void destroyApp(boolean unconditional) {
 }
 
 public void commandAction(Command c, Displayable d) {
  exit(); 
 }
}
