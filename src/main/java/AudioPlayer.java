import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

// Clase con un hilo que se encarga de reproducir en loop el archivo de audio.
public final class AudioPlayer implements Runnable {
 /**
  * The player is created only in run(). A stop() before that throws, and the exception is caught
  * and logged.
  */
 private Player player;   
    private InputStream inputStream;
    
    /*
     Reproducir el sonido....
    */
    private void startPlaying() {        
        // Returns early when already playing so start is not repeated.
        if ( player.getState() == Player.STARTED ) return;
        try {
            player.start();
        } catch (Exception e) {
            System.out.println("startPlaying:"+e);
        }
    }
    
    // Detiene el sonido.
    public final void stop() {        
        try {
            player.stop();            
        } catch (Exception e) {
            System.out.println("stopPlaying:"+e);
        }
    }
 
    public final void run() {
        try {            
            // /c1.wav must be in the jar. Any failure here is logged and no sound plays.
            inputStream = getClass().getResourceAsStream("/c1.wav");
            player = Manager.createPlayer(inputStream, "audio/x-wav");            
            player.realize();
            player.setLoopCount( -1 ); // Loop indefinidamente.
            VolumeControl vControl = (VolumeControl) player.getControl("VolumeControl"); // Cntrol de volumen.
            vControl.setLevel(100); // Pongo el volumen al 100%.
            while ( player.getState() != Player.REALIZED ) Thread.sleep(100); // Espero a que se realize el player.
            startPlaying();  // Comienzo la reproduccion.
        } catch (Exception e) {
            System.out.println("Prepare Player:"+e);
        } 
    }
}
