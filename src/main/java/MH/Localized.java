/*
 * Default text table for the user interface, mapping keys to English labels and unit symbols. The
 * locale subclasses supply their own tables; when loaded through ResourceBundle.getBundle, any
 * keys they lack, such as the UNIT_ entries, come from this base bundle. printToFile and print
 * dump a bundle's table as Java source.
 */
package MH;

import java.io.PrintStream;
import java.util.ListResourceBundle;

public class Localized extends ListResourceBundle {
    /**
     * Each subclass overrides this to return its own static table, since a static field is hidden
     * rather than overridden.
     */
    public Object[][] getContents() {
        return contents;
    }

    static private final Object[][] contents
    = {
        {"CREATOR"      , "Created by"},
        {"UNIT_LENGTH_MM", "mm"},
        {"UNIT_AREA_MM2", "mm\u00b2"},
        {"UNIT_RPM", "1/min"},
        {"UNIT_DEGREE", "\u00b0"},
        {"UNIT_KELVIN", "K"},



        {"RPM"          , "Velocity of Rotation (RPM)"},
        {"EX_ANGLE"     , "Exhaust Port Angle"},
        {"TR_ANGLE"     , "Transfer Port Angle"},
        {"EX_AREA"      , "Exhaust Port Area"},
        {"TR_ANGLE"     , "Transfer Port Angle"},
        {"EX_TEMP"      , "Exhaust Gas Temperature"},
        {"ENTER"        , "[Return] to update"},
        {"ADJUST"       , "Adjust to update"},
        {"FUEL"         , "Fuel Type"},
        {"METH"         , "Methanol"},
        {"GAS"          , "Gasoline"},
        {"PRINT"        , "Print..."},
        {"EXPORT"       , "Export..."},
        {"DISPL"        , "Engine Displacement"},
        {"VOL"          , "Pipe Volume"},
        {"DIF"          , "Diffuser"},
        {"REF"          , "Reflector"},
        {"SID"          , "SideView"},
        {"NOS"          , "not to scale"},
        {"11S"          , "1/1 scale"},
        {"ERR_K_C"      , "Automatic Correction"},
        {"TEMP_K_C"     , "Temperature must be given in Kelvin!"},
        {"NOTES"        , "Notes:"},
        {"NOTES_1"      , "the radii are for inner resp. outer arc of flattened cones."},
        {"NOTES_2"      , "the angles \u03c6 specify the segment angle of the flattened cones."},
        {"NOTES_3"      , "the flattened cones are printed on next page."},       {""             , ""}

    };
    public static void printToFile(String fileName, String className) {
      // Writes in UTF-16 and swallows every exception, so a bad file name or class name leaves no
      // output and no message.
      try (PrintStream ps = new PrintStream (fileName, "utf-16")) {
          print(ps,className);
      } catch(Exception e) {}
    }

    /**
     * Prints the table of the class that className names, as a Java array literal. Newlines in
     * values become the two characters \n.
     */
    public static void print( PrintStream out, String className) throws ReflectiveOperationException
    {
        // The named class needs an accessible no-argument constructor and must be a Localized
        // subclass; otherwise reflection or the cast throws.
        Object[][] contents = ((Localized) Class.forName(className).getDeclaredConstructor().newInstance()).getContents();
        out.println("resources in class " + className +":");
        out.println();
        out.println("static final Object[][] contents = {");
        for( int i=0; i<contents.length; i++)
        {
            String s = contents[i][1].toString();
            // The replacement string is regex-escaped: the Java literal yields two backslashes,
            // which the replacement turns into one.
            s=s.replaceAll("\n", "\\\\n");

            out.println( "\t{\"" + contents[i][0] + "\","
                    + " \"" + s + "\""
                    + "},");
        }
        out.println("};");
    }


}
