// Clase con un hilo que se encarga de manejar la animacion....
final class LoadingAnimator implements Runnable {
    private final MenuList owner;    
	private String [] waitStrings;
	private int animCount;
		
    public LoadingAnimator( MenuList owner ) {
        this.owner = owner;
        animCount =0 ;    	    	
        waitStrings = new String[] {"",".","..","...","....","....."};
        Thread t = new Thread( this);
        t.start();
    }
	
	// Metodo que en cada iteracion agrega puntos al texto de carga mientras dure la sesion.
    public final void run() {   		
        // Loops until AdResponseParser clears AdMidlet.loading, then fills the list.
        while( AdMidlet.loading) {
        	animCount++;
        	// Cycles 1..5 and then 0, so it never exceeds the last index of waitStrings.
        	if ( animCount == 6 ) animCount=0;
        	// Item 1 is the loading label that MenuList appends second.
        	owner.set(1, LocalizedStrings.loadingLabels[owner.language]+waitStrings[animCount],null);
        	
				try  { 
					Thread.sleep( 300 );
				}
				catch(Exception e) {
					System.out.println("error sleeping");
				}	
		}
		MenuList.updateItems(owner);
	}
}
