// Strings para cada uno de los diferentes idiomas.
public interface LocalizedStrings {
 /**
  * Every array here holds one entry per language in one order: English, French, German, Spanish,
  * Italian. Callers index them all with the same language number, so each array must keep five
  * entries in this order.
  */
 String [] visitSponsorLabels= {"Visit our Sponsor","Visitez notre Sponsor","Besuchen Sie unseren Sponsor","Visita nuestro Patrocinador","Visita il nostro Sponsor"};
 String [] okLabels= {"Ok","Oui","Ja","Si","Si"};
 /**
  * Same contents and order as ExitLabels.exitLabels, so changes must be made in both.
  */
 String [] exitLabels= {"Exit","Quiter","Ausgang","Salir","Uscire"};
 String [] waitLabels= {"Please wait","S'il vous plaît attendre","Bitte warten","Por favor, espere","Si prega di attendere"};
 /**
  * LoadingAnimator shows this label with zero to five dots appended, cycling every 300 ms.
  */
 String [] loadingLabels={"Loading","Chargeant","Ladend","Cargando","Caricando"};
 /**
  * MenuList shows this in place of ads when there are no ads and the device is offline.
  */
 String[] restartMessages={"Please restart the application and allow internet access","S'il vous plaît redémarrer l'application et permettre l'accès à Internet","Bitte starten Sie das Programm und die Internet-Zugang","Por favor, reinicie la aplicación y permite el acceso a Internet","Si prega di riavviare l'applicazione e consentire l'accesso a Internet"};
 String[] firstRunMessages={"The first time you open the application you must visit our sponsor, after this, the application will be unlocked",
							"La première fois que vous ouvrez l'application, vous devez visiter notre sponsor, après cela, la demande sera déverrouillée",
							"Beim ersten Öffnen der Anwendung müssen Sie besuchen Sie unsere Sponsoren, nach diesem, wird der Antrag freigeschaltet",
							"La primera vez que abra la aplicación debe visitar nuestro patrocinador, después de esto, la aplicación se desbloqueará",
							"La prima volta che si apre l'applicazione si deve visitare il nostro sponsor, dopo questo, la domanda sarà sbloccato"}; 
String [] infoTitles={"Information","Informations","Informationen","Información","Informazioni"};
};
