/*
 * Registers a user id with a remote endpoint on a background thread and prints the reply. send()
 * stores the id and starts the thread. run() calls fetchResponse, which encodes the id into a GET
 * request URL and returns the body on a 200 reply, or "Error:" plus the status code otherwise.
 * Exceptions are printed, not rethrown.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class UserRegistrar implements Runnable {
    private String userId;
    
    public final void send(String userId) {
        this.userId = userId;
        Thread t = new Thread(this);
        t.start();
    }
    
    public final void run() {
        try {  
		System.out.println(fetchResponse(userId));
        }
        catch( Exception e ) {
            System.out.println( e.toString() );
        }
    }
    
    private String fetchResponse(String handle) throws IOException {
		String uId=UserIdEncoder.encode(handle);
			
        HttpConnection c = null;
		String url = "http://registration.example/app/newuser.php?id="+uId;
        InputStream i = null;
		String content = "";
		System.out.println("MY REQUEST URL: >"+uId+"<");
        try {
            c = (HttpConnection) Connector.open(url, Connector.WRITE );
            c.setRequestMethod( HttpConnection.GET );
            c.setRequestProperty( "User-Agent", "Profile/MIDP-1.0 Confirguration/CLDC-1.0" );
            
            int iRC = c.getResponseCode();
            System.out.println("RESP CODE : "+iRC);
            if ( iRC == HttpConnection.HTTP_OK ) {
                StringBuffer data = new StringBuffer();
           i= c.openInputStream();

           // getLength gives -1 when the reply has no Content-Length, which selects the
           // byte-by-byte branch below.
           int contentLength = (int)c.getLength();

           if (contentLength != -1)
           {
               byte[] rawdata = new byte[contentLength];
               // a single read may return fewer bytes than the content length
               int len = 0;
               // If the stream ends early, len stays below contentLength and the unread tail of
               // rawdata stays zero bytes.
               while (len < contentLength) {
                   int n = i.read(rawdata, len, contentLength - len);
                   if (n == -1) break;
                   len += n;
               }

               // new String(byte[]) decodes with the platform default encoding.
               content=new String(rawdata);
            
           }
           else
           {
               ByteArrayOutputStream baos = new ByteArrayOutputStream();

               int ch;
               while ((ch = i.read()) != -1)
               {
                   baos.write(ch);
               }

               content=new String(baos.toByteArray());
                baos.close();
           }
            System.out.println("File Contents: " + content);

            }
            else {
                // A non-200 status becomes the returned text, e.g. 404 gives "Error:404", which
                // run() prints like any reply.
                content = "Error:" + iRC;
            }
            
        }
        finally {
            // The stream, then the connection, are closed even when an IOException leaves the try
            // block.
            if ( i != null )
                i.close();
            if ( c != null )
                c.close();
        }
        return content;
    }
}
