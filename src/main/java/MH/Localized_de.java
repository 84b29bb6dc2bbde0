/*
 * German table for the user interface, picked by ResourceBundle for German locales. Keys it lacks,
 * such as the UNIT_ entries, are taken from the base table in Localized.
 */
package MH;

public class Localized_de extends Localized {

	/**
	 * Returns this class's own table; the inherited getContents would return the base English one,
	 * since static fields are hidden rather than overridden.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Non-ASCII letters are written as Unicode escapes, so the source file stays plain ASCII.
	 */
	static final Object[][] contents = {
			{"CREATOR", "Erstellt von"},
	        {"RPM", "Drehzahl (RPM)"},
	        {"EX_ANGLE", "Ausla\u00dfwinkel"},
	        {"TR_ANGLE", "\u00dcberstr\u00f6mwinkel"},
	        {"EX_AREA", "Ausla\u00dffensterfl\u00e4che"},
	        {"EX_TEMP", "Abgastemperatur"},
	        {"ENTER", "\u00c4ndern: [Eingabe]"},
	        {"ADJUST", "\u00c4ndern: verschieben"},
	        {"FUEL", "Kraftstoff"},
	        {"METH", "Methanol"},
	        {"GAS", "Benzin"},
	        {"PRINT", "Drucken..."},
	        {"EXPORT", "Export..."},
	        {"DISPL", "Hubraum"},
	        {"VOL", "Auspuffvolumen"},
	        {"DIF", "Diffusor"},
	        {"REF", "Reflektor"},
	        {"SID", "Seitenansicht"},
	        {"NOS", "nicht ma\u00dfst\u00e4blich"},
	        {"11S", "Ma\u00dfstab 1:1"},
	        {"ERR_K_C", "Automatische Korrektur"},
	        {"TEMP_K_C", "Temperatur muss in Kelvin angegeben werden!"},
	        {"NOTES", "Anmerkungen:"},
	        {"NOTES_1", "Die Radien R definieren den inneren bzw. \u00e4u\u00dferen Bogen der abgewickelten Koni."},
	        {"NOTES_2", "Die Winkel \u03c6 definieren den \u00d6ffnungswinkel der abgewickelten Koni."},
	        {"NOTES_3", "Die abgewickelten Koni werden auf der n\u00e4chsten Seite gezeichnet."},

	        {"", ""}

	};

}
