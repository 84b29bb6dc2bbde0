package MH.AeroTools.Util;

/**
 * Natural cubic spline v(s) through the points (s[i], v[i]), s increasing. The second derivative
 * is zero at both ends. On segment i, v(t) = A[i]·h³ + B[i]·h² + C[i]·h + D[i] with h = t - s[i].
 */
public class CubicSpline
{
	private double[] m_S;
	private double[] m_A;
	private double[] m_B;
	private double[] m_C;
	private double[] m_D;

	public CubicSpline(double[] s, double[] v)
	{
		int n = s.length;
		m_S = s;
		m_A = new double[n - 1];
		m_B = new double[n - 1];
		m_C = new double[n - 1];
		m_D = new double[n - 1];

		double[] h = new double[n - 1];
		for (int i = 0; i < n - 1; i++)
		{
			h[i] = s[i + 1] - s[i];
		}

		// Second derivatives M at the points, M[0] = M[n-1] = 0, from the tridiagonal system
		// h[i-1]·M[i-1] + 2·(h[i-1]+h[i])·M[i] + h[i]·M[i+1] = 6·(slope[i] - slope[i-1]),
		// solved by forward elimination and back substitution.
		double[] M = new double[n];
		double[] diag = new double[n];
		double[] rhs = new double[n];
		for (int i = 1; i < n - 1; i++)
		{
			diag[i] = 2.0 * (h[i - 1] + h[i]);
			rhs[i] = 6.0 * ((v[i + 1] - v[i]) / h[i] - (v[i] - v[i - 1]) / h[i - 1]);
			if (i > 1)
			{
				double f = h[i - 1] / diag[i - 1];
				diag[i] -= f * h[i - 1];
				rhs[i] -= f * rhs[i - 1];
			}
		}
		for (int i = n - 2; i > 0; i--)
		{
			M[i] = (rhs[i] - h[i] * M[i + 1]) / diag[i];
		}

		for (int i = 0; i < n - 1; i++)
		{
			m_A[i] = (M[i + 1] - M[i]) / (6.0 * h[i]);
			m_B[i] = 0.5 * M[i];
			m_C[i] = (v[i + 1] - v[i]) / h[i] - h[i] * (2.0 * M[i] + M[i + 1]) / 6.0;
			m_D[i] = v[i];
		}
	}

	/** Cube coefficients, one per segment. */
	public double[] getA()
	{
		return m_A;
	}

	/** Square coefficients, one per segment. */
	public double[] getB()
	{
		return m_B;
	}

	/** Linear coefficients, one per segment. */
	public double[] getC()
	{
		return m_C;
	}

	/** Constant coefficients, one per segment: the values at the segment starts. */
	public double[] getD()
	{
		return m_D;
	}

	/**
	 * The segment that holds t; values outside s[0] .. s[n-1] use the first or last segment.
	 */
	private int getSegment(double t)
	{
		int i = 0;
		while (i < m_A.length - 1 && t >= m_S[i + 1])
		{
			i++;
		}
		return i;
	}

	public double EvalPoint(double t)
	{
		int i = getSegment(t);
		double h = t - m_S[i];
		return ((m_A[i] * h + m_B[i]) * h + m_C[i]) * h + m_D[i];
	}

	/**
	 * The first, second or third derivative at t; higher orders of a cubic are zero.
	 */
	public double EvalDerivative(double t, int order)
	{
		int i = getSegment(t);
		double h = t - m_S[i];
		switch (order)
		{
			case 1: return (3.0 * m_A[i] * h + 2.0 * m_B[i]) * h + m_C[i];
			case 2: return 6.0 * m_A[i] * h + 2.0 * m_B[i];
			case 3: return 6.0 * m_A[i];
		}
		return 0.0;
	}
}
