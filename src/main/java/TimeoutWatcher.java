/**
 * Counts seconds on its own thread, started by the constructor. Unless the owner's stopped flag
 * becomes true first, it calls the owner's stop() after 30 one-second sleeps.
 */
final class TimeoutWatcher implements Runnable {
	private int timeoutSeconds;
	private int counter;
	private AdFetcher owner;

 /* 
	create the timout watcher
  */
	public TimeoutWatcher (AdFetcher owner) {
		this.owner=owner;				
		timeoutSeconds=30;
		counter=0;
		Thread t=new Thread(this);
		t.start();
	}

	public final void run() {
		while (counter<timeoutSeconds) { 
			try {
				Thread.sleep(1000); 
				System.out.println("Sleeping for:"+counter);
			}
			catch (Exception e) {	
				System.out.println("Timeout Cannot sleep");
			}
			counter++;
			if (owner.stopped)
				return;
		}
		owner.stop();
    }
}
