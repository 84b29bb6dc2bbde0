/*
 * Models a truncated cone unrolled into a flat ring segment. The constructor turns a length and
 * two diameters into a segment angle and inner and outer radii. drawCone sketches that segment
 * with labels on a Graphics2D at a given scale, and getDXF writes its outline through ExportDXF.
 * The unit label is a static field shared by every cone.
 */
package MH;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.text.DecimalFormat;

public class Cone {

    /**
	 * phi: Opening Angle
	 * R1: Inner Radius
	 * R2: Outer Radius
	 * Length: Total Length
	 * Name: Name to be drawn
	 */
	private double m_Phi;
	private double m_R1;
	private double m_R2;
	private double m_Length;
	private String m_Name;
        private static String unitMM;

        
	/**
	 * Constructor.
	 */
	Cone(String Name, double Length, double Dia1, double Dia2) {
		m_Name = Name;
		// The circumference difference is divided by the slant length. For example, L=0.4, D1=0.04
		// and D2=0.1 give a slant of 0.4011, φ≈0.470 rad, R1≈0.267 and R2≈0.669, and R2−R1 equals
		// the slant. Equal diameters make φ zero and the radii infinite.
		m_Phi = Math.PI*(Dia2-Dia1) / Math.sqrt(Math.pow(Length,2)+Math.pow((Dia2-Dia1)/2,2));
		m_R1 = Math.PI*Dia1/m_Phi;
		m_R2 = Math.PI*Dia2/m_Phi;
		m_Length = Length;
        // Each new cone resets the shared unit to "mm", so setUnitMM only takes effect if it is
        // called after the cones are built.
        unitMM = "mm";
	}

    public static void setUnitMM(String unitString) {
        unitMM = unitString;
    }
      
    /**
	 * getBBoxWidth
	 * @return double, Width of bounding box of flattened cone
	 */
	public double getBBoxWidth(double dScale) {
		// Spans from the inner arc's chord at R1·cos(φ/2) out to the outer arc's apex at R2.
		return dScale * (m_R2-m_R1*Math.cos(m_Phi/2));
	}
	/**
	 * getBBoxHeight
	 * @return double, Height of bounding box of flattened cone
	 */
	public double getBBoxHeight(double dScale) {
		return dScale *2*m_R2*Math.sin(m_Phi/2);
	}

    
    public double getPhiDeg() {
        return Math.toDegrees(m_Phi);
    }
    public double getR1() {
        return m_R1;
    }
    public double getR2() {
        return m_R2;
    }
	
	/**
	 * drawCone
	 * @param g Graphics context
	 * @param dScale Scale, in pixels per unit
	 */
	public void drawCone(Graphics2D g,double dScale) {
		DecimalFormat theFormat;
		theFormat = new DecimalFormat();

		theFormat.setMaximumFractionDigits(1);
		theFormat.setMinimumFractionDigits(1);

        FontMetrics fm = g.getFontMetrics();

        
		// Shifting left by the inner chord's x puts the shape's left edge at the caller's origin.
		// The shift is undone at the end, so the caller's transform comes back unchanged.
		double dXOffset = dScale*m_R1*Math.cos(m_Phi/2);
		String sAngle;
		g.translate(-dXOffset,0);
		// --inner arc:
		g.draw(new Arc2D.Double(
				-m_R1*dScale, -m_R1*dScale,
				2*m_R1*dScale, 2*m_R1*dScale,
				Math.toDegrees(-m_Phi/2),
				Math.toDegrees(m_Phi),
				Arc2D.OPEN));
		// --outer arc:
		g.draw(new Arc2D.Double(
				-m_R2*dScale, -m_R2*dScale,
				2*m_R2*dScale, 2*m_R2*dScale,
				Math.toDegrees(-m_Phi/2),
				Math.toDegrees(m_Phi),
				Arc2D.OPEN));
        // --angle indicator
		sAngle = "\u03c6 =" + theFormat.format(getPhiDeg()) + "\u00b0";
		g.drawString(sAngle
				,(int) (m_R1*dScale)+5
				,g.getFontMetrics().getHeight() / 2);
		// --Radius indicators:
		String sR;
        // Radii are multiplied by 1000 before they are printed with the unit text.
        sR = "R1 = " + theFormat.format(m_R1*1000) + " " + unitMM + " ";
		// Write R1 downwards at left edge:
		g.rotate(-Math.PI/2+m_Phi/2
				,dScale * m_R1 * Math.cos(m_Phi/2)
				,dScale * m_R1 * Math.sin(m_Phi/2));
		// After rotating about the inner corner on the positive-y side, the label is right-aligned
		// to end at that corner so it runs along the side. The next rotate undoes this before
		// further drawing.
		g.drawString(sR
				, (int)(dScale * m_R1 * Math.cos(m_Phi/2)) - fm.stringWidth(sR)
				, (int)(dScale * m_R1 * Math.sin(m_Phi/2)+fm.getAscent()));
		g.rotate(Math.PI/2-m_Phi/2
				,dScale * m_R1 * Math.cos(m_Phi/2)
				,dScale * m_R1 * Math.sin(m_Phi/2));
        // Write R2:
        sR = "R2 = " + theFormat.format(m_R2*1000) + " " + unitMM + " ";
		g.rotate(-Math.PI/2+m_Phi/2
				,dScale * m_R2 * Math.cos(m_Phi/2)
				,dScale * m_R2 * Math.sin(m_Phi/2));
		g.drawString(sR
				, (int)(dScale * m_R2 * Math.cos(m_Phi/2)) - fm.stringWidth(sR)
				, (int)(dScale * m_R2 * Math.sin(m_Phi/2)-fm.getAscent()/2));
		g.rotate(Math.PI/2-m_Phi/2
				,dScale * m_R2 * Math.cos(m_Phi/2)
				,dScale * m_R2 * Math.sin(m_Phi/2));

		// --sides:
		g.draw(new Line2D.Double(m_R1*dScale*Math.cos(m_Phi/2)
								,m_R1*dScale*Math.sin(m_Phi/2)
								,m_R2*dScale*Math.cos(m_Phi/2)
								,m_R2*dScale*Math.sin(m_Phi/2)
								)
							);
		// Mirror of the first side across the x axis.
		g.draw(new Line2D.Double(m_R1*dScale*Math.cos(m_Phi/2)
				,-m_R1*dScale*Math.sin(m_Phi/2)
				,m_R2*dScale*Math.cos(m_Phi/2)
				,-m_R2*dScale*Math.sin(m_Phi/2)
				)
			);
			
		g.drawString(m_Name
			,(int)( (0.5 * ((m_R1+m_R2)*dScale - fm.stringWidth(m_Name)) ) )
			,fm.getHeight() / 2);
		g.translate(dXOffset,0);		
		
		
	}

	/**
	 * Create a DXF corresponding to the cone
	 * @return String dxf-File content
	 */
	public String getDXF() {
		double dScale=1000;
		ExportDXF theDXF=new ExportDXF(-0.001*dScale, m_Length*dScale,
				-m_R2*dScale*Math.sin(m_Phi/2), m_R2*dScale*Math.sin(m_Phi/2));

		// The outline is one polyline: inner corner and outer corner on the positive-y side, then
		// the outer arc swept by −φ in 21 points, then the negative-y inner corner, then the inner
		// arc back to the start. The arc end points repeat the corners.
		theDXF.beginPolygon();

		theDXF.addPolygonPoint(m_R1*dScale*Math.cos(m_Phi/2),m_R1*dScale*Math.sin(m_Phi/2));
		theDXF.addPolygonPoint(m_R2*dScale*Math.cos(m_Phi/2),m_R2*dScale*Math.sin(m_Phi/2));
		theDXF.addArc(0, 0, m_R2*dScale, m_Phi/2, -m_Phi, 20,true);
		theDXF.addPolygonPoint(m_R1*dScale*Math.cos(m_Phi/2),-m_R1*dScale*Math.sin(m_Phi/2));
		theDXF.addArc(0, 0, m_R1*dScale, -m_Phi/2, m_Phi, 20,true);

		theDXF.endPolygon();
		return theDXF.getDXF();
	}
}
