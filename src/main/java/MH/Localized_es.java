/*
 * Spanish table with the same keys as the English one. Values that are English text here are shown
 * as they are, and keys missing here, such as the UNIT_ entries, come from the base table in
 * Localized when loaded through ResourceBundle.
 */
package MH;

public class Localized_es extends Localized {

	/**
	 * Returns this class's own table; without this override, lookups would use the base class's
	 * English one.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Accented letters are written as Unicode escapes, as in the other tables.
	 */
	static final Object[][] contents = {
          {"CREATOR"      , "creado por"},
          {"RPM"          , "velocidad de la rotaci\u00f3n (rpm)"},
          {"EX_ANGLE"     , "agote el \u00e1ngulo portuario"},
          {"TR_ANGLE"     , "transfiera el \u00e1ngulo portuario"},
          {"EX_AREA"      , "agote el \u00e1rea portuaria"},
          {"TR_ANGLE"     , "transfiera el \u00e1ngulo portuario"},
          {"EX_TEMP"      , "temperatura de gas de descarga"},
          {"ENTER"        , "actualizar: [Entre]"}, 
          {"ADJUST"       , "actualizar: ajuste"},
          {"FUEL"         , "tipo de combustible"},
          {"METH"         , "metanol"},
          {"GAS"          , "gasolina"},
          {"PRINT"        , "Impresi\u00f3n..."},
          {"EXPORT"       , "Exporte..."},
          {"DISPL"        , "desplazamiento de motor"},
          {"VOL"          , "volumen de tubo"},
          {"DIF"          , "difusor"},
          {"REF"          , "reflector"},
          {"SID"          , "SideView"},
          {"NOS"          , "no para pesar"},
          {"11S"          , "1/1 scale"},
		  {"ERR_K_C"      , "Automatic Correction"},
          {"TEMP_K_C"     , "Temperature must be in Kelvin!"},
          {"NOTES"        , "Notes:"},
          {"NOTES_1"      , "the radii are for inner resp. outer arc of flattened cones."},
          {"NOTES_2"      , "the angles \u03c6 specify the segment angle of the flattened cones."},
          {"NOTES_3"      , "the flattened cones are printed on next page."},
	      {""             , ""}
	    };
}
