package MH.AeroTools.Airfoils;

/**
 * A point in the plane with double coordinates.
 */
public class DoublePoint
{
	public double dX;
	public double dY;

	public DoublePoint(double x, double y)
	{
		dX = x;
		dY = y;
	}
}
