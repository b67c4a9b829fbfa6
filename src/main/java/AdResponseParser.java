import java.util.Vector;

/*
 parse the results of the ad query, holding the information for all the ads
 returned in response to the request
 */
public final class AdResponseParser implements LocalizedStrings {
/* The parsed ad list */
Vector ads;
private String userId="";
private String link="";
 
/**
 * The text is parsed here, and clearing AdMidlet.loading lets LoadingAnimator leave its loop and
 * fill the menu.
 */
public AdResponseParser(String results) {
	super();
	ads=new Vector();
	parseResponse(results);
	AdMidlet.loading=false;
 }



 // Build URL
 public final String buildClickUrl(int index){ 
	 String clickId = ((AdItem)ads.elementAt(index)).id; 
	 String imps="";
	int j = this.ads.size();   	 
	// Impressions are reported only for the first AdMidlet.adsShown ads, as "id-impressions"
	// joined by commas, e.g. "7-2,9-1".
	if (j>AdMidlet.adsShown) j=AdMidlet.adsShown;

	for (int i=0; i<j; i++) {		
		imps+=((AdItem)ads.elementAt(i)).id;	
		imps+="-";
		imps+=((AdItem)ads.elementAt(i)).impressions;
		if (i!=j-1)
		imps+=",";
	    }

   return link
	 +"&clickID="+clickId
	 +"&imps="+imps;
 } 
 

 /*
  * parse the message and set the data in the appropriate structures.
  parameters: text- The complete parameter part of the message.
  */
 private void parseResponse(String text) {
    String line;
  // Input is newline-separated "key=value" lines, and a final line with no trailing newline is
  // never read.
  while(text.indexOf('\n')!=-1)  {
   line=text.substring(0,text.indexOf('\n'));
   text=text.substring(text.indexOf('\n')+1);

   int pos=line.indexOf('=');
   String id=line.substring(0,pos);
   line=line.substring(pos+1);
	System.out.println("ID:<"+id+">");
    if (id.compareTo("userID") == 0) {
			   userId=line;
			   System.out.println(userId);
    }
	else if (id.compareTo("link") == 0) { 
		link=line;
		System.out.println(link);
	} 

	
    else  if (id.compareTo("ad") == 0)	{
	
	AdItem ad=new AdItem();
	// An ad value is "id__x__title__". The second field is not kept, and the title must be
	// followed by "__".
	pos=line.indexOf("__");
	ad.id=line.substring(0,pos);
	line=line.substring(pos+2);
	pos=line.indexOf("__");
	line.substring(0,pos);
	line=line.substring(pos+2);
	pos=line.indexOf("__");   	
	ad.title=line.substring(0,pos);
	// Valido que todos los datos sean validos....
	if(ad.id.length()!=0 && ad.title.length()!=0)  {					
				ads.addElement(ad);
		   }
    }
   }
}
}
