/*
 one ad of the ad server's response
 */
public final class AdItem {
 /**
  * Fields start as empty strings, never null; impressions starts at zero.
  */
 String id="";
 String title="";
 int impressions;
}
