import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class MenuList extends List  implements LocalizedStrings,CommandListener { 
    private AdMidlet owner;
    private Command exitCommand;
    private Command okCommand;
	int language;
	
	// Creo el menu.... junto con sus labels de acuerdo al lenguaje....
    public MenuList(AdMidlet owner) {      
	// owner.messageIndex must be 0..4 to index the label arrays.
	super(visitSponsorLabels[owner.messageIndex], Choice.IMPLICIT );    	
	this.owner = owner;
	language=owner.messageIndex;
	// creamos los comandos para los labels....
	okCommand = new Command(okLabels[language], Command.OK, 1);   
	exitCommand = new Command(exitLabels[language], Command.EXIT , 2);
	// Mensaj de espera para descargar los anuncios...
	append(waitLabels[language],null);
	append(loadingLabels[language],null);
	// labels de comandos....
	setCommandListener(this);        
	setFitPolicy(Choice.TEXT_WRAP_ON);
	// The animator thread calls updateItems once loading ends.
	new LoadingAnimator(this);
	}
	
	// dependiendo del label...realizo una determinada accion.....
	public final void commandAction(Command c, Displayable d) {
	if( c == okCommand ) {
	if(owner.adsEnabled) 
		owner.onAdSelected( this.getSelectedIndex() ); 
	else 
		owner.exit();
	}
	else if( c == exitCommand) 
		owner.exit();
  }


	// Actualizo el listado con los labels de .....
	static void updateItems(MenuList menu) {
		// Runs on the animator thread and clears the placeholders.
		menu.deleteAll();		
	// acabo el REQUEST.... por lo tanto, tengo que realizar accion de acuerdo
	// a la respuesta recibida.
	if( menu.owner.adsEnabled && menu.owner.adData.ads.size()>0) {
				
	String adTitle="empty";
	int i=0;	
	// Para cada uno de los anuncios aumento el NUMERO DE IMPRESIONES
	// y agrego un label con el titulo del anuncio....
	for(;adTitle.length() != 0 && i<AdMidlet.adsShown ;i++) {
	if (i < menu.owner.adData.ads.size()) {
		((AdItem)menu.owner.adData.ads.elementAt(i)).impressions++;
		adTitle = ((AdItem)menu.owner.adData.ads.elementAt(i)).title;
	}
	else {
		adTitle = "";
	}
	if(adTitle.length() != 0)
	menu.append(adTitle,null);
	}
	// Making OK the select command means choosing an item triggers onAdSelected.
	menu.setSelectCommand(menu.okCommand);
	menu.addCommand(menu.exitCommand);
	}
	else {
	// With no ads, an online session exits, while an offline one shows the restart message.
	if( AdMidlet.isOnline() ) {	
	menu.owner.exit();
	}
	else {	
	// le indico al usuario que reinicie la aplicacion y permita el acceso a Internet.
	menu.append(restartMessages[menu.language],null);
	}
	menu.addCommand(menu.exitCommand);
	}
	}	
	
 
}
