/*
 * English table. It differs from the base table in Localized only in the wording of ENTER, ADJUST
 * and TEMP_K_C, and keys it lacks, such as the UNIT_ entries, fall back to the base when loaded
 * through ResourceBundle.
 */
package MH;

public class Localized_en extends Localized {

    /**
     * Overridden so that lookups see this table rather than the base one, since static fields are
     * hidden, not overridden.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {"CREATOR", "Created by"},
        {"RPM", "Velocity of Rotation (RPM)"},
        {"EX_ANGLE", "Exhaust Port Angle"},
        {"TR_ANGLE", "Transfer Port Angle"},
        {"EX_AREA", "Exhaust Port Area"},
        {"TR_ANGLE", "Transfer Port Angle"},
        {"EX_TEMP", "Exhaust Gas Temperature"},
        {"ENTER", "Update: Press [Enter]"}, 
        {"ADJUST", "Update: Adjust"},
        {"FUEL", "Fuel Type"},
        {"METH", "Methanol"},
        {"GAS", "Gasoline"},
        {"PRINT", "Print..."},
        {"EXPORT", "Export..."},
        {"DISPL", "Engine Displacement"},
        {"VOL", "Pipe Volume"},
        {"DIF", "Diffuser"},
        {"REF", "Reflector"},
        {"SID", "SideView"},
        {"NOS", "not to scale"},
        {"11S", "1/1 scale"},
        {"ERR_K_C", "Automatic Correction"},
        {"TEMP_K_C", "Temperature must be in Kelvin!"},
        {"NOTES", "Notes:"},
        {"NOTES_1", "the radii are for inner resp. outer arc of flattened cones."},
        {"NOTES_2", "the angles \u03c6 specify the segment angle of the flattened cones."},
        {"NOTES_3", "the flattened cones are printed on next page."},
	        {"", ""}	};

}
