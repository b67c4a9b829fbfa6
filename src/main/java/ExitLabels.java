/**
 * Five localized exit labels: English, French, German, Spanish, Italian.
 */
public interface ExitLabels {
String [] exitLabels= {"Exit","Quiter","Ausgang","Salir","Uscire"};
};
