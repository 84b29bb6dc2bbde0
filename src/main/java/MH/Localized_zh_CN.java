package MH;

/**
 * Translation table for zh_CN. The class can also be run on its own to write this table to a text
 * file.
 */
public class Localized_zh_CN extends Localized {

  // returns the translation table
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so a change made by a caller alters the
    // table for every later caller.
    return contents;
  }

  // the definition of all the used strings for translation
  static final Object[][] contents = {

    {"CREATOR", "\u521b\u5efa\u8005\u4e3a"}, // "Created by"
    {"UNIT_LENGTH_MM", "\u6beb\u7c73"}, // "millimeter"
    {"UNIT_AREA_MM2","\u6beb\u7c73\u00b2"}, // "millimeter^2"
    {"UNIT_RPM","1/\u5206"}, // "1/min"
    {"UNIT_DEGREE","\u5ea6"}, // "degree"
    {"UNIT_KELVIN","K"},  // "kelvin"

    {"RPM", "\u8f6c\u901f (RPM)"}, // "Speed"
    {"EX_ANGLE", "\u6392\u6c14\u6b63\u65f6\u89d2"}, // "Exhaust open"
    {"TR_ANGLE", "\u626b\u6c14\u6b63\u65f6\u89d2"}, // "Transfer closed"
    {"EX_AREA", "\u6392\u6c14\u5b54\u9762\u79ef"}, // "Exhaust area"
    {"TR_ANGLE", "\u626b\u6c14\u6b63\u65f6\u89d2"}, // "Transfer closed"
    {"EX_TEMP", "\u6392\u6c14\u6e29\u5ea6"}, // "Temperature exhaust"
    {"ENTER", "\u6309 [\u56de\u8f66\u952e] \u6765\u66f4\u65b0"}, // "Press [Enter] to update"
    {"ADJUST", "\u8c03\u6574 \u6eda\u52a8\u6761 \u6765\u66f4\u65b0"}, // "Adjust slider to update"

    // Fuel form choice:
    {"FUEL", "\u71c3\u6599\u5f62\u5f0f"}, // "Fuel type"
    {"METH",  "\u7532\u9187\u57fa\u71c3\u6599"}, // "Methanol"
    {"GAS",  "\u6c7d\u6cb9"}, // "Gasoline"

    {"PRINT","\u6253\u5370..."}, // "Print..."
    {"EXPORT","\u5bfc\u51fa..."}, // "Export..."

    {"DISPL", "\u53d1\u52a8\u673a\u6392\u6c14\u91cf"}, // "Displacement"
    {"VOL", "\u6392\u6c14\u7ba1\u4f53\u79ef"}, // "Ex-Pipe Volume"
    {"DIF", "\u6269\u6563\u6bb5"}, // "Exhaust Dif."
    {"REF", "\u53cd\u5c04\u6bb5"}, // "Refl. dif."
    {"SID", "\u4fa7\u89c6\u56fe"}, // "Side View"
    {"NOS", "\u672a\u6309\u6bd4\u4f8b\u7ed8\u5236"}, // "Not in proportions"
    {"11S", "1\u6bd41"}, // "1:1 Size"
    {"ERR_K_C","\u81ea\u52a8\u4fee\u6b63"},
    {"TEMP_K_C","\u6e29\u5ea6\u5fc5\u987b\u4f7f\u7528\u5f00\u5c14\u6587\u6e29\u6807!"},
    {"NOTES", "\u5907\u6ce8:"},

    {"NOTES_1", // "All marked diametres actually displays an inner diameter and corresponds to an outer circle on the circle diagram."
    "\u6b64\u56fe\u6240\u6709\u76f4\u5f84\u6807\u6ce8" +
    "\u7686\u8868\u793a\u5185\u5f84\uff0c\u4e14\u5bf9\u5e94" +
    "\u5230\u644a\u5e73\u5706\u9525\u56fe\u7684\u5916\u5f27\u3002"},
    {"NOTES_2", // "The value of 'phi' in the side view is the angle spanned out in the circle diagram."
    "\u644a\u5e73\u5706\u9525\u56fe\u4e2d\u7684\u03c6\u8868\u793a" +
    "\u56fe\u4e0a\u8be5\u6bb5\u6240\u5360\u7684\u89d2\u5ea6\u3002"},
    {"NOTES_3", // "The circle diagram is printed to next page."
    "\u644a\u5e73\u5706\u9525\u56fe\u6253\u5370\u5728\u4e0b\u4e00\u9875\u3002"},
    {"",""}
  };

  // main to generate the file
  public static void main(String args[]) {

    // Generate standard file name..
    String fileName;
    // A first argument overrides the output file name. Without one, the name is the fully
    // qualified class name plus ".txt", for example "MH.Localized_zh_CN.txt", which is written
    // relative to the working directory.
    if(args.length>0)
      fileName=args[0];
    else
      fileName=Localized_zh_CN.class.getName()+".txt";

    // Write the translation to the text file..
    printToFile(fileName, Localized_zh_CN.class.getName());
  }
}
