/*
 encodes the registration record for the query string (CLDC has no URLEncoder)
 */
public final class UserIdEncoder {
 private static final String HEX="0123456789ABCDEF";

 /**
  * Percent-encodes the UTF-8 bytes, keeping only ASCII letters, digits and -_.* as they are; a
  * space (0x20) becomes %20 and é (C3 A9) becomes %C3%A9.
  */
 public static String encode(String text) {
  StringBuffer out=new StringBuffer();
  byte[] bytes;
  try {
   bytes=text.getBytes("UTF-8");
  }
  catch (Exception e) {
   bytes=text.getBytes();
  }
  for (int i=0; i<bytes.length; i++) {
   // Masking with 0xff turns negative bytes into 128..255, so b>>4 stays a HEX index below 16.
   int b=bytes[i] & 0xff;
   if ((b>='a' && b<='z') || (b>='A' && b<='Z') || (b>='0' && b<='9')
       || b=='-' || b=='_' || b=='.' || b=='*') {
    out.append((char)b);
   }
   else {
    out.append('%');
    out.append(HEX.charAt(b>>4));
    out.append(HEX.charAt(b & 0xf));
   }
  }
  return out.toString();
 }
}
