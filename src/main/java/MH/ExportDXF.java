/*
 * Builds ASCII DXF text in a buffer. The constructor writes the header with the drawing extents
 * and an empty tables section, then opens the entities section. Polylines are added with
 * beginPolygon, then addPolygonPoint or addArc, then endPolygon, in that order. getDXF appends the
 * closing lines to a copy, so the buffer stays open for more entities.
 */
package MH;

import java.text.NumberFormat;
import java.util.Locale;

public class ExportDXF {
	private StringBuffer sb;
	private NumberFormat theFormat;
	String sNewLine;
	
	ExportDXF(double xMin,double xMax,double yMin,double yMax) {
		// The US locale forces a decimal point, with six fixed decimals and no grouping, e.g. 1.5
		// becomes 1.500000 and 1234.5 becomes 1234.500000.
		theFormat = NumberFormat.getNumberInstance(Locale.US);
		theFormat.setGroupingUsed(false);
		theFormat.setMaximumFractionDigits(6);
		theFormat.setMinimumFractionDigits(6);

		try {
			sNewLine=System.getProperty("line.separator");
		} catch (SecurityException theException) {
			sNewLine="" + sNewLine;
		}
		sb=new StringBuffer();
		// Each value line follows a group-code line: 0 starts an entity or section, 2 names a
		// section, 9 names a header variable, and 10 and 20 carry x and y.
		sb.append("  0" + sNewLine
			 + "SECTION" + sNewLine
			 + "  2" + sNewLine
			 + "HEADER" + sNewLine
			 + "  9" + sNewLine
			 + "$EXTMIN" + sNewLine
			 );
		sb.append(" 10" + sNewLine
		    + theFormat.format(xMin) + sNewLine
			);
		sb.append(" 20" + sNewLine
					+ theFormat.format(yMin) + sNewLine
			);
		sb.append("  9" + sNewLine
					+ "$EXTMAX" + sNewLine
			);
		sb.append(" 10" + sNewLine
		    + theFormat.format(xMax) + sNewLine
			);
		sb.append(" 20" + sNewLine
		    + theFormat.format(yMax) + sNewLine
			);
		sb.append("  0" + sNewLine
					+ "ENDSEC" + sNewLine
					+ "  0" + sNewLine
					+ "SECTION" + sNewLine
					+ "  2" + sNewLine
					+ "TABLES" + sNewLine
					+ "  0" + sNewLine
					+ "ENDSEC" + sNewLine
			);
		sb.append("  0" + sNewLine
					+ "SECTION" + sNewLine
					+ "  2" + sNewLine
					+ "ENTITIES" + sNewLine
			);
	}

	public void beginPolygon() {
		// Group 8 puts the polyline on layer 0, and group 66 set to 1 says that vertices follow
		// until SEQEND.
		sb.append("  0" + sNewLine
							+ "POLYLINE" + sNewLine
							+ "  8" + sNewLine
							+ "0" + sNewLine
  							+ " 66" + sNewLine 
  							+ "     1" + sNewLine
			);
	}

	public void addPolygonPoint(double x,double y) {
		sb.append("  0" + sNewLine
							+ "VERTEX" + sNewLine
							+ "  8" + sNewLine
							+ "0" + sNewLine
			);
		sb.append(" 10" + sNewLine
						  + theFormat.format(x) + sNewLine);
		sb.append(" 20" + sNewLine
						  + theFormat.format(y) + sNewLine);
	}

	public void endPolygon() {
		sb.append("  0" + sNewLine
							+ "SEQEND" + sNewLine
							+ "  8" + sNewLine
							+ "0" + sNewLine
			);
	}
	
	
  public void addArc(double xCenter, double yCenter, double Radius
                    ,double Start, double Span, int Steps, boolean Append) {
    // Steps segments yield Steps+1 points, with both ends included. For example, a Span of −0.47
    // with 20 steps gives 21 points 0.0235 rad apart. With Append true, the points join the
    // polyline that is already open.
    double PhiStep = Span/Steps;
    double Phi = Start;

    if (!Append) beginPolygon();
    for (int i=0; i<=Steps; i++) {
      addPolygonPoint(xCenter+Radius*Math.cos(Phi),yCenter+Radius*Math.sin(Phi));
      Phi += PhiStep;
    }
    if (!Append) endPolygon();
  }

  public String getDXF () {
		return sb.toString()
			+ "  0" + sNewLine
			+ "ENDSEC" + sNewLine
			+ "  0" + sNewLine
			+ "EOF" + sNewLine;
	}
}
