/*
 * Fits cubic splines x(s), y(s) and z(s) through a point sequence and writes them as an IGES type
 * 112 parametric spline curve. The curve is parameterized by cumulative chord length. Every
 * constructor reduces to construct, which fills s and the three CubicSpline objects. addToFile
 * then reads their per-segment coefficients and their end derivatives. Two-dimensional input gets
 * z=0.
 */
package MH.AeroTools.Util.Iges;

import MH.AeroTools.Airfoils.DoublePoint;
import MH.AeroTools.Util.CubicSpline;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class entitySpline extends igesEntity
{
	
	CubicSpline[] m_SplineCurve;
	double[] s;
	
	/**
	 * x sets the point count; y and z need at least as many entries.
	 */
	public entitySpline(double[] x, double[] y, double[] z)
	{
		construct(x,y,z);	
	}
		
	public entitySpline(double[] x, double[] y)
	{
		double[] z=new double[x.length];
		for(int i=0;i<x.length;i++){ z[i]=0; }
	
		construct(x,y,z);	
	}

	public entitySpline(DoublePoint[] pts)
	{
		double[] x=new double[pts.length];
		double[] y=new double[pts.length];
		double[] z=new double[pts.length];
		
		for(int i=0;i<x.length;i++){ x[i]=pts[i].dX; y[i]=pts[i].dY; z[i]=0; }
		construct(x,y,z);	
	}
		
	private void construct(double[] x, double[] y, double[] z)
	{
		s=new double[x.length];
		m_SplineCurve=new CubicSpline[3];
		
		//Parameterize the Spline by simple setting s = 0 .. s_end
		s[0]=0;
		// s[i] adds the straight distance from point i-1 to point i; e.g. (0,0,0) to (1,0,1) gives
		// s[1]=√2≈1.4142. Coincident consecutive points repeat a value of s.
		for(int i=1;i<x.length;i++)
		{
			double dx=x[i]-x[i-1];
			double dy=y[i]-y[i-1];
			double dz=z[i]-z[i-1];
			
			s[i]=s[i-1]+Math.sqrt(dx*dx+dy*dy+dz*dz);
		}
		
		//Generate a Spline x(s),y(s),z(s)
		m_SplineCurve[0]=new CubicSpline(s,x);
		m_SplineCurve[1]=new CubicSpline(s,y);
		m_SplineCurve[2]=new CubicSpline(s,z);
	}

	@Override
	protected void addToFile(igesFile file) 
	{
		DecimalFormat formatter=new DecimalFormat("0.0000E00",new DecimalFormatSymbols(Locale.US));

		int startParamIndex=file.getParamIndex();		
		file.addToParamBlock("112,");//Entity Type
		
		file.addToParamBlock("3,");//C - Continuity
		file.addToParamBlock("2,");//H - Dimension
		file.addToParamBlock("3,");//N - SplineSpaces
		// One segment per gap between points: n points give n-1 segments, and the next loop writes
		// all n breakpoints s[0] to s[n-1].
		file.addToParamBlock(Integer.toString(this.s.length-1));//M - Segments
		file.addToParamBlock(",");

		//Parameter Sections
		for(int i=0;i<s.length;i++)
		{			
			file.addToParamBlock(formatter.format(s[i]));
			file.addToParamBlock(",");
		}
		
		// Twelve coefficients per segment, for x, then y, then z, each in the order getD, getC,
		// getB, getA of that axis's spline.
		for(int i=0;i<s.length-1;i++)
		{			
			file.addToParamBlock(formatter.format(m_SplineCurve[0].getD()[i]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[0].getC()[i]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[0].getB()[i]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[0].getA()[i]));
			file.addToParamBlock(",");

			file.addToParamBlock(formatter.format(m_SplineCurve[1].getD()[i]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[1].getC()[i]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[1].getB()[i]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[1].getA()[i]));
			file.addToParamBlock(",");

			file.addToParamBlock(formatter.format(m_SplineCurve[2].getD()[i]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[2].getC()[i]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[2].getB()[i]));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[2].getA()[i]));
			file.addToParamBlock(",");
		}
		
		// Terminal data at the last breakpoint: for each axis the value and the first three
		// derivatives divided by 1, 2 and 6, which are the Taylor coefficients there. Only the
		// final z entry ends with the ';' record terminator.
		for(int i=0;i<3;i++)
		{
			file.addToParamBlock(formatter.format(m_SplineCurve[i].EvalPoint(s[s.length-1])/1.0));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[i].EvalDerivative(s[s.length-1],1)/1.0));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[i].EvalDerivative(s[s.length-1],2)/2.0));
			file.addToParamBlock(",");
			file.addToParamBlock(formatter.format(m_SplineCurve[i].EvalDerivative(s[s.length-1],3)/6.0));

			if(i<2) 
			{ 
				file.addToParamBlock(","); 
			} else {
				file.addToParamBlock(";");
			}

		}
		file.flushParameterLine();
		int ParamCount=file.getParamIndex()-startParamIndex;
		file.addToDirectoryBlock('C',112,0,startParamIndex,ParamCount);
	}
	
	/**
	 * Writes the same five x,y points three times: with a 3D z, with z alternating 10 and 8, and
	 * with z=0 through the two-array constructor.
	 */
	public static void main(String[] args) 
	{
		double[] x=new double[5];
		double[] y=new double[5];
		double[] z=new double[5];
		
		x[0]=0;x[1]=1;x[2]=2;x[3]=1;x[4]=0;
		y[0]=0;y[1]=0;y[2]=1;y[3]=1;y[4]=1;
		z[0]=0;z[1]=1;z[2]=1;z[3]=1;z[4]=0;
		
		igesFile f=new igesFile();
		
		entitySpline s=new entitySpline(x,y,z);
		s.addToFile(f);
		
		z[0]=10;z[1]=8;z[2]=10;z[3]=8;z[4]=10;		
		s=new entitySpline(x,y,z);
		s.addToFile(f);
		
		s=new entitySpline(x,y);
		s.addToFile(f);
		
		f.dump();
	}

}
