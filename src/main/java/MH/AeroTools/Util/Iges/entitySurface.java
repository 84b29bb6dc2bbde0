/*
 * Holds a grid of jCurves curves with iPoints points each and writes it as an IGES type 128
 * B-spline surface. The surface is degree 3 in both directions, with clamped uniform knots and
 * unit weights. Callers fill each curve through setXYCurve before addToFile; curves left unfilled
 * stay at zero. addToFile derives all counts from the array sizes. It writes knots, weights,
 * points and parameter range to the parameter block, then records the directory entry.
 */
package MH.AeroTools.Util.Iges;

import MH.AeroTools.Airfoils.DoublePoint;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class entitySurface extends igesEntity
{
	/**
	 * Indexed [jCurve][iPoint]; the first index runs along the K2 direction and the second along
	 * K1.
	 */
	private double[][] m_x;
	private double[][] m_y;
	private double[][] m_z;
	
	public entitySurface(int iPoints, int jCurves)
	{
		m_x=new double[jCurves][iPoints];
		m_y=new double[jCurves][iPoints];
		m_z=new double[jCurves][iPoints];		
	}
	
	public void setXYCurve(int jCurve, DoublePoint[] pts, double z)
	{
		// An out-of-range jCurve, or a point count other than iPoints, returns silently. The
		// doubles are copied, so later changes to pts leave the stored curve unchanged.
		if(jCurve<0 || jCurve>=m_x.length || pts.length!=m_x[0].length) return;
		
		for(int i=0;i<m_x[0].length;i++)
		{
			m_x[jCurve][i]=pts[i].dX; 
			m_y[jCurve][i]=pts[i].dY; 
			m_z[jCurve][i]=z; 
		}
	}

	public void setXYCurve(int jCurve, double[] x, double[] y, double[] z)
	{
		// Only the length of x is checked; y and z need at least as many entries.
		if(jCurve<0 || jCurve>=m_x.length || x.length!=m_x[0].length) return;
		
		for(int i=0;i<m_x[0].length;i++)
		{
			m_x[jCurve][i]=x[i]; 
			m_y[jCurve][i]=y[i]; 
			m_z[jCurve][i]=z[i]; 
		}
	}
	
	@Override
	protected void addToFile(igesFile file) 
	{
		DecimalFormat formatter=new DecimalFormat("0.0000E00",new DecimalFormatSymbols(Locale.US));

		int startParamIndex=file.getParamIndex();	
		// K1 and K2 are the last control point index in each direction, and N1 and N2 are the
		// segment counts. For 5 points and 6 curves this gives K1=4, N1=2, K2=5 and N2=3. Fewer
		// than 4 in a direction makes N zero or negative, and an empty grid throws on m_x[0].
		int K1=m_x[0].length-1;
		int K2=m_x.length-1;
		int M1=3;
		int M2=3;
		int N1=1+K1-M1;
		int N2=1+K2-M2;
		int A=N1+2*M1;
		int B=N2+2*M2;
		int C=(K1+1)*(K2+1);
		
		file.addToParamBlock("128,");			//Entity Type
		file.addToParamBlock(K1+",");			//K1
		file.addToParamBlock(K2+",");			//K2
		file.addToParamBlock(M1+",");			//M1
		file.addToParamBlock(M2+",");			//M2
		file.addToParamBlock("0,0,");			//PROP1 PROP2
		file.addToParamBlock("1,");				//PROP3 e.g. Rational?
		file.addToParamBlock("0,0,");			//PROP4 PROP5

		// Clamped knots: M1 zeros, then 0 to N1, then N1 repeated M1 more times, giving N1+2*M1+1
		// values. For N1=2 that is 0,0,0,0,1,2,2,2,2, written by Double.toString as 0.0, 1.0 and
		// so on.
		double s;
		s=0;
		for(int i=0;i<M1;i++)
		{
			file.addToParamBlock(Double.toString(s));	
			file.addToParamBlock(",");	
		}
		for(int i=0;i<=N1;i++)
		{
			file.addToParamBlock(Double.toString(s));	
			file.addToParamBlock(",");	
			s=s+1.0;
		}
		s=s-1.0;
		for(int i=0;i<M1;i++)
		{
			file.addToParamBlock(Double.toString(s));	
			file.addToParamBlock(",");	
		}
		
		double t;
		t=0;
		for(int i=0;i<M2;i++)
		{
			file.addToParamBlock(Double.toString(t));	
			file.addToParamBlock(",");	
		}
		for(int i=0;i<=N2;i++)
		{
			file.addToParamBlock(Double.toString(t));	
			file.addToParamBlock(",");	
			t=t+1;
		}
		t=t-1;
		for(int i=0;i<M2;i++)
		{
			file.addToParamBlock(Double.toString(t));	
			file.addToParamBlock(",");	
		}
		
		// One weight per control point, all equal to 1.0.
		for(int i=0;i<C;i++)
		{
			file.addToParamBlock("1.0,");
		}

		//Loop over curves in J and points in I
		for(int jCurve=0; jCurve<m_x.length;jCurve++)
		{
			for(int iPoint=0; iPoint<m_x[0].length;iPoint++)
			{
				file.addToParamBlock(formatter.format(m_x[jCurve][iPoint]));				
				file.addToParamBlock(",");
				file.addToParamBlock(formatter.format(m_y[jCurve][iPoint]));				
				file.addToParamBlock(",");
				file.addToParamBlock(formatter.format(m_z[jCurve][iPoint]));				
				file.addToParamBlock(",");
			}			
		}
				
		// Parameter range 0 to N1 and 0 to N2, matching the end knot values; the ';' closes the
		// record.
		file.addToParamBlock(formatter.format(0.0));				
		file.addToParamBlock(","); 
		file.addToParamBlock(formatter.format(N1));				
		file.addToParamBlock(","); 
		file.addToParamBlock(formatter.format(0.0));				
		file.addToParamBlock(","); 
		file.addToParamBlock(formatter.format(N2));				
		file.addToParamBlock(";");
		
		file.flushParameterLine();
		int ParamCount=file.getParamIndex()-startParamIndex;
		file.addToDirectoryBlock('S',128,0,startParamIndex,ParamCount);
	}
	
	/**
	 * Prints x, y and z of each curve to standard error, one row per coordinate.
	 */
	private void debugOut()
	{
		for(int jCurve=0; jCurve<m_x.length;jCurve++)
		{
			System.err.print("x["+jCurve+"] =");
			for(int iPoint=0; iPoint<m_x[0].length;iPoint++)
			{
				System.err.print(" ");
				System.err.print(m_x[jCurve][iPoint]);				
			}
			System.err.println();
			System.err.print("y["+jCurve+"] =");
			for(int iPoint=0; iPoint<m_y[0].length;iPoint++)
			{
				System.err.print(" ");
				System.err.print(m_y[jCurve][iPoint]);				
			}
			System.err.println();
			System.err.print("z["+jCurve+"] =");
			for(int iPoint=0; iPoint<m_z[0].length;iPoint++)
			{
				System.err.print(" ");
				System.err.print(m_z[jCurve][iPoint]);				
			}
			System.err.println();
		}
		System.err.println();
	}
	
	/**
	 * Builds six curves at z=0 to 5 from one five-point profile and scales its y by 1.5 after each
	 * copy, so point 1 has y 0.1, 0.15, 0.225 in curves 0, 1, 2.
	 */
	public static void main(String[] args) 
	{
		igesFile f=new igesFile();
		
		entitySurface s=new entitySurface(5,6);

		DoublePoint[] pts=new DoublePoint[5];
		pts[0]=new DoublePoint(0.0,0.0);
		pts[1]=new DoublePoint(0.33,0.1);
		pts[2]=new DoublePoint(0.5,-0.1);
		pts[3]=new DoublePoint(0.75,0.0);
		pts[4]=new DoublePoint(1.0,0.0);
		
		for(int iCurve=0;iCurve<6;iCurve++)
		{
			double zValue=iCurve;
			s.setXYCurve(iCurve, pts, zValue);
			for(int iPoint=0;iPoint<pts.length;iPoint++)
			{
				pts[iPoint].dY=pts[iPoint].dY*1.5;
			}
		}
		
		
		s.addToFile(f);
	
		f.dump();
	}

}
