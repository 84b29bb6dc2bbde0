/*
 * Writes a full circle of given center and radius, lying in one of three axis planes, as an IGES
 * type 126 rational B-spline curve of degree 2 with nine control points. addToFile appends the
 * parameter data to the igesFile parameter block. It then flushes the line and records a directory
 * entry from the parameter index taken before and after. The plane constant picks a unit-square
 * control table, which is scaled by the radius and shifted to the center.
 */
package MH.AeroTools.Util.Iges;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class entityCircle extends igesEntity
{

	public static final int PLANE_XY=1;
	public static final int PLANE_YZ=2;
	public static final int PLANE_XZ=3;
	
	double m_x0,m_y0,m_z0,m_r;
	/**
	 * Must be PLANE_XY, PLANE_YZ or PLANE_XZ; any other value leaves trafo null in addToFile, so
	 * writing throws NullPointerException.
	 */
	int m_plane;
	
	public entityCircle(double x0,double y0,double z0,double r,int plane)
	{
		m_plane=plane;
		
		m_x0=x0;
		m_y0=y0;
		m_z0=z0;
		m_r=r;
	}

	@Override
	protected void addToFile(igesFile file) 
	{
		// Locale.US keeps a dot as decimal separator, and the pattern gives five significant
		// digits, e.g. 1/√2 prints as 7.0711E-01.
		DecimalFormat formatter=new DecimalFormat("0.0000E00",new DecimalFormatSymbols(Locale.US));

		int startParamIndex=file.getParamIndex();		
		file.addToParamBlock("126,");//Entity Type
			
		file.addToParamBlock("8,");//K
		file.addToParamBlock("2,");//M
		file.addToParamBlock("1,");//PROP1: Planar?
		file.addToParamBlock("1,");//PROP2: Closed?
		file.addToParamBlock("0,");//PROP4: Periodic?
		file.addToParamBlock("1,");//Rationale?
		
		// Twelve knots result: 0 three times, then π/2, π and 3π/2 twice each, then 2π three
		// times, because t stops rising after i=3.
		double t=0;
		
		file.addToParamBlock(formatter.format(t));
		file.addToParamBlock(",");
		
		for(int i=0;i<5;i++)
		{
			file.addToParamBlock(formatter.format(t));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(t));
			file.addToParamBlock(",");
			
			if(i<4){ t=t+(Math.PI/2); } 
		}
		file.addToParamBlock(formatter.format(t));
		file.addToParamBlock(",");
		
		// Weight 1 on points on the circle and 1/√2 on square corners makes each quadratic quarter
		// an exact arc.
		for(int i=0;i<4;i++)
		{
			file.addToParamBlock(formatter.format(1.0));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(1/Math.sqrt(2.0)));
			file.addToParamBlock(",");
		}
		file.addToParamBlock(formatter.format(1.0));
		file.addToParamBlock(",");
		
		
		// Nine unit-square points close the loop, first equal to last, and row 9 feeds the normal.
		// Each table is named by the plane its points lie in.
		double[][] pyz={{0,1,0},{0,1,1},{0,0,1},{0,-1,1},{0,-1,0},{0,-1,-1},{0,0,-1},{0,1,-1},{0,1,0},{1,0,0}};
		double[][] pxz={{1,0,0},{1,0,1},{0,0,1},{-1,0,1},{-1,0,0},{-1,0,-1},{0,0,-1},{1,0,-1},{1,0,0},{0,1,0}};
		double[][] pxy={{1,0,0},{1,1,0},{0,1,0},{-1,1,0},{-1,0,0},{-1,-1,0},{0,-1,0},{1,-1,0},{1,0,0},{0,0,1}};
		
		double[][] trafo=null;
		
		switch(m_plane)
		{
			case PLANE_XY:trafo=pxy;break;
			case PLANE_YZ:trafo=pyz;break;
			case PLANE_XZ:trafo=pxz;break;
		}
				
		//CONTROL POINTS
		for(int i=0;i<9;i++)
		{
			file.addToParamBlock(formatter.format(m_x0+m_r*trafo[i][0]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_y0+m_r*trafo[i][1]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_z0+m_r*trafo[i][2]));
			file.addToParamBlock(",");
		}

		//KNOTS
		t=0;
		file.addToParamBlock(formatter.format(t));
		file.addToParamBlock(",");
		t=2*Math.PI;
		file.addToParamBlock(formatter.format(t));
		file.addToParamBlock(",");
		
		//XNORMAL
		file.addToParamBlock(formatter.format(trafo[9][0]));
		file.addToParamBlock(",");
		file.addToParamBlock(formatter.format(trafo[9][1]));
		file.addToParamBlock(",");
		file.addToParamBlock(formatter.format(trafo[9][2]));
		file.addToParamBlock(";");
		
		file.flushParameterLine();
		int ParamCount=file.getParamIndex()-startParamIndex;
		file.addToDirectoryBlock('C',126,2,startParamIndex,ParamCount);		
	}
	
	public static void main(String[] args) 
	{
		igesFile f=new igesFile();
		
		entityCircle c=new entityCircle(0, 0, 0, 1.0, PLANE_XY);
		c.addToFile(f);
		
		c=new entityCircle(0, 0.2, 0, 1.0, PLANE_XY);
		c.addToFile(f);
		
		c=new entityCircle(0, -0.2, 0, 1.0, PLANE_XY);
		c.addToFile(f);
		
		f.dump();

	}
		
}
