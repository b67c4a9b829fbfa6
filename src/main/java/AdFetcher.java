/*
 * Fetches ad text on a background thread by POSTing form parameters to an ad server, retrying up
 * to three times, and passes the result to the AdMidlet listener through onAdReady. start stores
 * the request settings and launches the thread, and run drives requestAd. stop sets the shared
 * stopped flag and reports "no answer". run skips its own report when stopped is already set.
 */
import java.io.DataInputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class AdFetcher implements LocalizedStrings, Runnable {
  
 
  
  private int publisherId;
  
  private int channelId;
  
  private String userAgent;

  private AdMidlet listener;
  
  private Thread thread;

  boolean stopped;

  
  public AdFetcher(AdMidlet listener) {
    this.listener  = listener;
  }

    
  
  public final void start(int publisherId, int channelId, String userAgent) {
  
	  this.publisherId = publisherId;
      this.channelId   = channelId;
      this.userAgent   = userAgent;

      stopped   = false;
      thread    = new Thread(this);
      thread.start();
    }
 

	/**
	 * Collects the whole response body, or returns "N/A" if opening, writing, reading or closing
	 * throws. onAdReady treats "N/A" as a reason to disable ads.
	 */
	private String requestAd(int publisherId,int adChannelId,
							 String version,String ua,
							 String userId,String impressions)  {

		String resultHTTP = "";
		DataInputStream dis = null;
		HttpConnection c    = null;
		OutputStream os     = null;

		try
		{
			c = (HttpConnection) Connector.open("http://ad.getjar.com/export/");

			String params = "&publisherID=" + publisherId
						  +"&channelID=" + adChannelId
						  +"&version=" + version
						  +"&userAgent=" + ua
						  +"&userID=" + userId
						  +"&impressions="+impressions;

			c.setRequestMethod(HttpConnection.POST);
			c.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
			c.setRequestProperty( "Content-Length", Integer.toString( params.length() ) );

			os = c.openOutputStream();
			os.write(params.getBytes());// POST

			dis = new DataInputStream(c.openInputStream());
			int ch;

			while ((ch = dis.read()) != -1)
			{
				// Each byte read becomes one char, so a multi-byte response is not decoded as
				// text.
				resultHTTP += (char) ch;
			}

		}	catch (Exception err) {
				System.out.println("Error(1):"+err.toString());
				return "N/A";
			}
		finally
		{
			try {if (c != null) {c.close();} } catch (Exception err) {System.out.println("Error(2):"+err.toString());return "N/A";}
			try {if (dis != null) {dis.close();}} catch (Exception err) {System.out.println("Error(3):"+err.toString());return "N/A";}
            try {if (os != null) { os.close(); } } catch(Exception err) {System.out.println("Error(4):"+err.toString());return "N/A";}
		}

		System.out.println("GOT BACK:" + resultHTTP);
		return resultHTTP;

	}
  

    
    public final void run() {
 
        String response = "";
 
        String version = "1.2";

        int numTries  = 0;

        new TimeoutWatcher(this);
 
 
 		while(numTries<3)
		{
			response = requestAd(publisherId, channelId,
									version,userAgent,
                                    "",  // user ID
									""); // impressions
		
			numTries++;
			// Any reply longer than 50 characters counts as an ad and ends the loop by forcing
			// numTries to 3. Otherwise there are three attempts, and if all three fail, response
			// holds the last "N/A".
			if(response.length() > 50)
			{
				numTries   = 3;
			}
 
 
			System.out.println("Internet Calls:"+numTries + "\n" + response);
		}

        // If stop has already reported, this result is dropped.
        if(!stopped) {
            stopped = true;
 
       
            listener.onAdReady(response);
        }
 
    }
    
    
    /**
     * "no answer" is not one of the strings onAdReady rejects, so it is handed to
     * AdResponseParser.
     */
    public final void stop() {
        stopped = true;
        System.out.println("STOP AD RETRIVER");
        listener.onAdReady("no answer");
     }       
}
