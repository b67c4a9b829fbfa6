import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/*
 the userid store
*/
public final class UserIdStore {

 public static String userId="";   
 
 private static RecordStore rs = null;
 
 
 /*
  Load the user id from the phone's record store, if it is there
  */
 public static void load() {
  boolean ok=false;
  try {
    // false means the store is not created. When it is missing the call throws and userId stays
    // "".
    rs = RecordStore.openRecordStore("IQREGM", false);
   
	ByteArrayInputStream bin;
	DataInputStream din;    
	RecordEnumeration renum = rs.enumerateRecords(null, null, false);
	// Only the first enumerated record is read, and without a comparator the order is not defined.
	int recId = renum.nextRecordId();
	bin = new ByteArrayInputStream(rs.getRecord(recId));
	din = new DataInputStream(bin);		
	userId=din.readUTF();
	ok=true;
  }
  catch (Exception e) { 
   System.out.println("ERROR READING:"+e.toString());
  }
  if (ok) {
	  System.out.println("READ");
  }
 }

 /**
  * True only for a non-empty id.
  */
 public static boolean hasUserId()    {
     if ( userId.length() <= 0 ){
         return false;
     }  else {
         return true;
     }
 }
    
 /*
  Save the user id in the phone's record store
  */
 public static void save() {
  try {   
    rs = RecordStore.openRecordStore("IQREGM", true);
    ByteArrayOutputStream bostream = new ByteArrayOutputStream();
    DataOutputStream dstream = new DataOutputStream(bostream);
    // get random number as user id if no id has been assigned
	if (userId.length()==0) {
	  // seed the random number generator with the clock time. 
    Random rn=new Random(System.currentTimeMillis());
	  // The id is the decimal string of a random int, e.g. nextInt -42 gives "41".
	  userId=Math.abs(1+rn.nextInt())+""; 
	}
    dstream.writeUTF(userId);	
    byte[] data = bostream.toByteArray();
    // Each save appends a new record and leaves earlier records in place.
    rs.addRecord(data, 0, data.length);
    rs.closeRecordStore();

  }
  catch (Exception e) {             
   // errors while saving are ignored
  }

 }

}
