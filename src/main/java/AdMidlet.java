import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * This class starts the ad fetching process and uses a list to display
 * the response.
 */

public final class AdMidlet implements LocalizedStrings, CommandListener {

  
  private MIDlet midlet;
 
  private AdFetcher  adFetcher;
  
  public  AdResponseParser adData;


 
  
  /**
   * Index of the message shown to first-time users.
   */ 
  public int messageIndex;

    public boolean adsEnabled = true; 
  
    public static int adsShown;
  
    static boolean loading = true;
  
	private int publisherId;
  
	private int channelId;

	private String userAgent;

	/**
	 * Online here means a user ID has been stored, which happens only after an ad is visited.
	 */
	public static boolean isOnline() {  return UserIdStore.hasUserId(); }  
  
  
  public AdMidlet() {
    UserIdStore.load();
  }
  
 
    /**
     * The ad fetching process starts with this method.
     */    
    public final void start(Object midlet, int publisherId, int channelId, int language, int adsShown) {
 
        this.midlet = (MIDlet)midlet;
 
    loading = true;
    this.publisherId = publisherId;
    this.channelId   = channelId;
 
    userAgent        = "unknown";
    messageIndex     = language;
    AdMidlet.adsShown = adsShown; 

    try {
      // getAppProperty returns null when the property is absent, and null then becomes the text
      // "null" in the request.
      userAgent = this.midlet.getAppProperty(
                                       "DOWNLOADED_WITH_USER_AGENT"); 
    }
    catch(Exception ex) {
       userAgent = "notAvailable"; 
    }
    
    UserIdStore.load();
    
    // On first run, fetching waits until a command on the alert calls commandAction.
    if(!UserIdStore.hasUserId()) {
      Alert alert = new Alert(infoTitles[messageIndex]);
      
      alert.setString(firstRunMessages[messageIndex]);
      // FOREVER keeps the alert up until a command dismisses it, and that command starts the
      // fetch.
      alert.setTimeout(Alert.FOREVER);
      alert.setCommandListener(this);
      
      Display.getDisplay(this.midlet).setCurrent(alert);
       
    } else {
      startFetch();
    }
  }
    
  /**
   * Listeners call this method when a response for the ad request is received
     *
     * @param response   the ad server's response
   */
  public final void onAdReady(String response) {
 
        // Only these three replies disable ads. Any other text, including "no answer" from a stop,
        // is parsed.
        if(response.equals("N/A") ||
            response.equals("no ads") ||
            response.equals("no publisher")) {
      loading = false;
      adsEnabled    = false;
      return;
    }
 
      adData = new AdResponseParser(response);

  }
  
  
  
  private void startFetch() {
    // The menu is shown first. The fetch runs on its own thread and fills in adData later.
    MenuList list = new MenuList(this);
 
    Display.getDisplay(midlet).setCurrent(list);
   
  // start retriving ads from getJAR Ad Server
  try {
    adFetcher = new AdFetcher(this);
    adFetcher.start(publisherId, channelId, userAgent);
    
  } catch (Exception e) {
          System.out.println("ERR:"+e.toString());
  }
  
  }
 
    
   /**
     * Sends the user to the selected ad.
     * @param selection The menu index of the ad
     */
  public final void onAdSelected(int selection) {
    String clickURL;
    String appName;  
    int visited = 1;
    // -1 means the user quit without choosing an ad.
    if(selection == -1) {
      midlet.notifyDestroyed();
      return;
      
    } 
    
    UserRegistrar stats = new UserRegistrar();

    String midletInfo = midlet.getAppProperty("MIDlet-1");

    clickURL = adData.buildClickUrl(selection);

    // Takes the text before the first comma, for example "Game,/i.png,Main" gives "Game". The
    // property must contain a comma.
    appName = midletInfo.substring(0, midletInfo.indexOf(","));
 
    stats.send(appName + ":usr=" + UserIdStore.userId +
                                   ":agent=" + userAgent + ":ad="+ clickURL);

     
    try {
      midlet.platformRequest(clickURL);
    } catch (Exception e) {
            visited = 0;
      System.out.println("Error launching browser");
    }

    // The ID is saved only after a successful browser launch, and only once, so later runs skip
    // the first-run alert.
    if(visited != 0 && !UserIdStore.hasUserId()) {
      UserIdStore.save();
        }
    // Exits after every selection, whether or not the browser launched.
    exit();
  }

  public final void exit() {
    midlet.notifyDestroyed();
  }
  
  public final void commandAction(Command c, Displayable d) {
    startFetch();
  }    
}
