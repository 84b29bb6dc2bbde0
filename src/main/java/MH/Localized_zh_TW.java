package MH;

/**
 * Translation table for zh_TW, with the same keys in the same order as the zh_CN table. The class
 * can also be run on its own to write this table to a text file.
 */
public class Localized_zh_TW extends Localized {

  // returns the translation table
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so a change made by a caller alters the
    // table for every later caller.
    return contents;
  }

  // the definition of all the used strings for translation
  static final Object[][] contents = {

    {"CREATOR", "\u5275\u5efa\u8005\u70ba"}, // "Created by"
    {"UNIT_LENGTH_MM", "\u6beb\u7c73"}, // "millimeter"
    {"UNIT_AREA_MM2","\u6beb\u7c73\u00b2"}, // "millimeter^2"
    {"UNIT_RPM","1/\u5206"}, // "1/min"
    {"UNIT_DEGREE","\u5ea6"}, // "degree"
    {"UNIT_KELVIN","K"},  // "kelvin"

    {"RPM", "\u8f49\u901f (RPM)"}, // "Speed"
    {"EX_ANGLE", "\u6392\u6c23\u6b63\u6642\u89d2"}, // "Exhaust open"
    {"TR_ANGLE", "\u6383\u6c23\u6b63\u6642\u89d2"}, // "Transfer closed"
    {"EX_AREA", "\u6392\u6c23\u5b54\u9762\u7a4d"}, // "Exhaust area"
    {"TR_ANGLE", "\u6383\u6c23\u6b63\u6642\u89d2"}, // "Transfer closed"
    {"EX_TEMP", "\u6392\u6c23\u6eab\u5ea6"}, // "Temperature exhaust"
    {"ENTER", "\u6309 [\u56de\u8eca\u9375] \u4f86\u66f4\u65b0"}, // "Press [Enter] to update"
    {"ADJUST", "\u8abf\u6574 \u6efe\u52d5\u689d \u4f86\u66f4\u65b0"}, // "Adjust slider to update"

    // Fuel form choice:
    {"FUEL", "\u71c3\u6599\u5f62\u5f0f"}, // "Fuel type"
    {"METH",  "\u7532\u9187\u57fa\u71c3\u6599"}, // "Methanol"
    {"GAS",  "\u6c7d\u6cb9"}, // "Gasoline"

    {"PRINT","\u6253\u5370..."}, // "Print..."
    {"EXPORT","\u5c0e\u51fa..."}, // "Export..."

    {"DISPL", "\u767c\u52d5\u6a5f\u6392\u6c23\u91cf"}, // "Displacement"
    {"VOL", "\u6392\u6c23\u7ba1\u9ad4\u7a4d"}, // "Ex-Pipe Volume"
    {"DIF", "\u64f4\u6563\u6bb5"}, // "Exhaust Dif."
    {"REF", "\u53cd\u5c04\u6bb5"}, // "Refl. dif."
    {"SID", "\u5074\u8996\u5716"}, // "Side View"
    {"NOS", "\u672a\u6309\u6bd4\u4f8b\u7e6a\u88fd"}, // "Not in proportions"
    {"11S", "1\u6bd41"}, // "1:1 Size"
    {"ERR_K_C","\u81ea\u52d5\u4fee\u6b63"},
    {"TEMP_K_C","\u6eab\u5ea6\u5fc5\u9808\u4f7f\u7528\u958b\u723e\u6587\u6eab\u6a19!"},
    {"NOTES", "\u5099\u8a3b:"},

    {"NOTES_1", // "All marked diametres actually displays an inner diameter and corresponds to an outer circle on the circle diagram."
    "\u6b64\u5716\u6240\u6709\u76f4\u5f91\u6a19\u8a3b" +
    "\u7686\u8868\u793a\u5185\u5f91\uff0c\u4e14\u5c0d\u61c9" +
    "\u5230\u6524\u5e73\u5713\u9310\u5716\u7684\u5916\u5f27\u3002"},
    {"NOTES_2", // "The value of 'phi' in the side view is the angle spanned out in the circle diagram."
    "\u6524\u5e73\u5713\u9310\u5716\u4e2d\u7684\u03c6\u8868\u793a" +
    "\u5716\u4e0a\u8a72\u6bb5\u6240\u4f54\u7684\u89d2\u5ea6\u3002"},
    {"NOTES_3", // "The circle diagram is printed to next page."
    "\u6524\u5e73\u5713\u9310\u5716\u6253\u5370\u5728\u4e0b\u4e00\u9801\u3002"},
    {"",""}
  };

  // main to generate the file
  public static void main(String args[]) {

    // Generate standard file name..
    String fileName;
    // A first argument overrides the output file name. Without one, the name is the fully
    // qualified class name plus ".txt", for example "MH.Localized_zh_TW.txt", which is written
    // relative to the working directory.
    if(args.length>0)
      fileName=args[0];
    else
      fileName=Localized_zh_TW.class.getName()+".txt";

    // Write the translation to the text file..
    printToFile(fileName, Localized_zh_TW.class.getName());
  }
}
